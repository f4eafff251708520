/*
 * Binds the item_user_picture layout, a ConstraintLayout root holding one RoundedImageView, to a
 * typed holder. Inflation always ends in bind, which looks up that single child by id and throws a
 * NullPointerException with its resource name when it is absent.
 */
package com.im.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.sdk.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemUserPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child reference. bind guarantees it is non-null once the holder exists.
   */
  @NonNull
  public final RoundedImageView rvPicture;

  private ItemUserPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView rvPicture) {
    this.rootView = rootView;
    this.rvPicture = rvPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. addView attaches the root when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_user_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserPictureBinding bind(@NonNull View rootView) {
    // With a single lookup, the check throws directly instead of breaking out of a labeled block.
    int id = R.id.rv_picture;
    RoundedImageView rvPicture = ViewBindings.findChildViewById(rootView, id);
    if (rvPicture == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemUserPictureBinding((ConstraintLayout) rootView, rvPicture);
  }
}
