/*
 * Binds the item_mycollect_file layout to an object with typed, final fields: an ImageView and
 * four TextViews under a ConstraintLayout root. inflate builds the tree from
 * R.layout.item_mycollect_file and hands it to bind. bind looks up each child by id, in a fixed
 * order, and creates the object only when all five are present. Otherwise it throws a
 * NullPointerException that names the first id it did not find, so no public field of a returned
 * binding is ever null.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;

public final class ItemMycollectFileBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose ConstraintLayout return type spares callers a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView tvCollectFilename;

  @NonNull
  public final TextView tvCollectFilesize;

  @NonNull
  public final TextView tvCollectSource;

  @NonNull
  public final TextView tvCollectTime;

  /**
   * Private, so every instance comes from bind after its null checks.
   */
  private ItemMycollectFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView5, @NonNull TextView tvCollectFilename,
      @NonNull TextView tvCollectFilesize, @NonNull TextView tvCollectSource,
      @NonNull TextView tvCollectTime) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.tvCollectFilename = tvCollectFilename;
    this.tvCollectFilesize = tvCollectFilesize;
    this.tvCollectSource = tvCollectSource;
    this.tvCollectTime = tvCollectTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMycollectFileBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent: it is not attached and gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMycollectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides LayoutParams here. Passing true would make inflate return
    // the parent, and bind would then search the wrong root.
    View root = inflater.inflate(R.layout.item_mycollect_file, parent, false);
    if (attachToParent) {
      // This throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMycollectFileBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names it.
    int id;
    // The lookups run imageView5, tv_collect_filename, tv_collect_filesize, tv_collect_source,
    // tv_collect_time. With both tv_collect_filesize and tv_collect_time missing,
    // tv_collect_filesize is the one reported.
    missingId: {
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.tv_collect_filename;
      TextView tvCollectFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectFilename == null) {
        break missingId;
      }

      id = R.id.tv_collect_filesize;
      TextView tvCollectFilesize = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectFilesize == null) {
        break missingId;
      }

      id = R.id.tv_collect_source;
      TextView tvCollectSource = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectSource == null) {
        break missingId;
      }

      id = R.id.tv_collect_time;
      TextView tvCollectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectTime == null) {
        break missingId;
      }

      // Any root type other than ConstraintLayout makes this cast throw ClassCastException.
      return new ItemMycollectFileBinding((ConstraintLayout) rootView, imageView5,
          tvCollectFilename, tvCollectFilesize, tvCollectSource, tvCollectTime);
    }
    // getResourceName maps the int id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
