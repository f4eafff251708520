/*
 * Binds the fragment_myselfheard layout, a ConstraintLayout root with one required ImageView
 * child, along the same inflate-then-bind path as the other bindings: bind either returns a
 * binding holding both views or throws.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;

public final class FragmentMyselfheardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserAvatar;

  private FragmentMyselfheardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUserAvatar) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyselfheardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyselfheardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_myselfheard, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyselfheardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.iv_user_avatar;
      // Only descendants of rootView are searched, not rootView itself, so the avatar view must be
      // a child of the root rather than the root.
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      return new FragmentMyselfheardBinding((ConstraintLayout) rootView, ivUserAvatar);
    }
    // With a single lookup, reaching this line always means iv_user_avatar was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
