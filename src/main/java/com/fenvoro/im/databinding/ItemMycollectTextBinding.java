/*
 * Wraps the item_mycollect_text layout, a ConstraintLayout root holding three TextViews, in an
 * object with typed, final fields. inflate creates the tree from R.layout.item_mycollect_text and
 * delegates to bind. bind checks tv_collect_source, tv_collect_text and tv_collect_time in that
 * order and throws a NullPointerException naming the first absent id. A returned binding therefore
 * never has a null field.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;

public final class ItemMycollectTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCollectSource;

  @NonNull
  public final TextView tvCollectText;

  @NonNull
  public final TextView tvCollectTime;

  /**
   * Private; bind is the only way to get an instance, and it checks each view for null first.
   */
  private ItemMycollectTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCollectSource, @NonNull TextView tvCollectText,
      @NonNull TextView tvCollectTime) {
    this.rootView = rootView;
    this.tvCollectSource = tvCollectSource;
    this.tvCollectText = tvCollectText;
    this.tvCollectTime = tvCollectTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMycollectTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and has no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMycollectTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the item root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_mycollect_text, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMycollectTextBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names it.
    int id;
    // With tv_collect_text and tv_collect_time both missing, tv_collect_text is reported because
    // it is looked up first.
    missingId: {
      id = R.id.tv_collect_source;
      TextView tvCollectSource = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectSource == null) {
        break missingId;
      }

      id = R.id.tv_collect_text;
      TextView tvCollectText = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectText == null) {
        break missingId;
      }

      id = R.id.tv_collect_time;
      TextView tvCollectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectTime == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ItemMycollectTextBinding((ConstraintLayout) rootView, tvCollectSource,
          tvCollectText, tvCollectTime);
    }
    // getResourceName turns the int id into the readable package:type/name form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
