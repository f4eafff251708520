/*
 * Wraps a layout with a ConstraintLayout root and no child views looked up by id. An instance
 * holds only that root, reached through getRoot.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvoro.im.R;

public final class FragmentMailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentMailBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMailBinding bind(@NonNull View rootView) {
    // Without any child lookup, this check is the only guard on input; a null rootView fails here
    // with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null rootView of any other class throws ClassCastException here.
    return new FragmentMailBinding((ConstraintLayout) rootView);
  }
}
