/*
 * Binds the item_mycollect_sounds layout to an object whose final fields hold an ImageView and
 * three TextViews under a ConstraintLayout root. inflate builds the tree from
 * R.layout.item_mycollect_sounds and passes it to bind. bind looks up imageView6,
 * tv_collect_source, tv_collect_time and tv_sounds_size in that order. It throws a
 * NullPointerException naming the first one it cannot find, so a returned binding always holds
 * real views.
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

public final class ItemMycollectSoundsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView tvCollectSource;

  @NonNull
  public final TextView tvCollectTime;

  @NonNull
  public final TextView tvSoundsSize;

  /**
   * Private, so every instance is the result of a successful bind.
   */
  private ItemMycollectSoundsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView6, @NonNull TextView tvCollectSource,
      @NonNull TextView tvCollectTime, @NonNull TextView tvSoundsSize) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.tvCollectSource = tvCollectSource;
    this.tvCollectTime = tvCollectTime;
    this.tvSoundsSize = tvSoundsSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMycollectSoundsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached, and no container supplies its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMycollectSoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A supplied parent only provides LayoutParams here. Attaching happens separately so that bind
    // sees the item root, not the parent.
    View root = inflater.inflate(R.layout.item_mycollect_sounds, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMycollectSoundsBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names it.
    int id;
    // The first missing id in the order imageView6, tv_collect_source, tv_collect_time,
    // tv_sounds_size is the one reported. For example, tv_collect_time is named ahead of
    // tv_sounds_size.
    missingId: {
      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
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

      id = R.id.tv_sounds_size;
      TextView tvSoundsSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundsSize == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemMycollectSoundsBinding((ConstraintLayout) rootView, imageView6,
          tvCollectSource, tvCollectTime, tvSoundsSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
