/*
 * Wraps the item_membercenter layout, a ConstraintLayout root holding three TextViews, in an
 * object with typed, final fields. inflate builds the tree and hands it to bind. bind checks
 * tv_add_number, tv_add_type and tv_date in that order and throws a NullPointerException naming
 * the first one it does not find, so a returned binding always has all three views.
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

public final class ItemMembercenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddNumber;

  @NonNull
  public final TextView tvAddType;

  @NonNull
  public final TextView tvDate;

  /**
   * Private constructor, reached only from bind after every lookup has succeeded.
   */
  private ItemMembercenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAddNumber, @NonNull TextView tvAddType, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.tvAddNumber = tvAddNumber;
    this.tvAddType = tvAddType;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembercenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembercenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams at this point. Attaching is a separate step so that
    // bind receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_membercenter, parent, false);
    if (attachToParent) {
      // This throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembercenterBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names it.
    int id;
    // A layout missing both tv_add_type and tv_date reports tv_add_type, because that lookup comes
    // first.
    missingId: {
      id = R.id.tv_add_number;
      TextView tvAddNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNumber == null) {
        break missingId;
      }

      id = R.id.tv_add_type;
      TextView tvAddType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddType == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemMembercenterBinding((ConstraintLayout) rootView, tvAddNumber, tvAddType,
          tvDate);
    }
    // getResourceName turns the int id into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
