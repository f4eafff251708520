/*
 * Wraps the inflated fragment_commonimage view tree and holds its one ImageView, found once so
 * callers need no lookups of their own. Both inflate overloads build the tree and hand it to bind,
 * which looks up the image by id and either builds the binding or throws with the missing id's
 * resource name.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;

/**
 * Binds fragment_commonimage: a FrameLayout root holding ImageView iv_common_image.
 */
public final class FragmentCommonimageBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; getRoot hands it back for the fragment to show.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCommonImage;

  private FragmentCommonimageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCommonImage) {
    this.rootView = rootView;
    this.ivCommonImage = ivCommonImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_commonimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonimageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_common_image;
      ImageView ivCommonImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonImage == null) {
        break missingId;
      }

      return new FragmentCommonimageBinding((FrameLayout) rootView, ivCommonImage);
    }
    // getResourceName gives a full name of the form package:id/iv_common_image, so the message
    // names the absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
