/*
 * Binds the views of the item_square layout: a RelativeLayout root holding two RoundedImageView
 * children. inflate builds the tree from the layout and hands it to bind. bind looks up the two
 * images by id and exposes the root a second time as the field relayout.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemSquareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivRundMore;

  /**
   * Holds the same object as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout relayout;

  @NonNull
  public final RoundedImageView userPhoto;

  private ItemSquareBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView ivRundMore,
      @NonNull RelativeLayout relayout, @NonNull RoundedImageView userPhoto) {
    this.rootView = rootView;
    this.ivRundMore = ivRundMore;
    this.relayout = relayout;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params; the view is attached below only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSquareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so that, on a null result, the message names the first view
    // that was missing.
    missingId: {
      id = R.id.iv_rund_more;
      RoundedImageView ivRundMore = ViewBindings.findChildViewById(rootView, id);
      if (ivRundMore == null) {
        break missingId;
      }

      // The root is not looked up by id, since findChildViewById searches only below rootView. It
      // is taken by casting instead, which needs no null check. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout relayout = (RelativeLayout) rootView;

      id = R.id.user_photo;
      RoundedImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      return new ItemSquareBinding((RelativeLayout) rootView, ivRundMore, relayout, userPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
