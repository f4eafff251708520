/*
 * Binds the fragment_myselfback layout, whose root is a ConstraintLayout, to one TextView and two
 * ImageView fields. inflate builds the tree and passes its root to bind, which checks the three
 * required children in order and constructs the binding only when all are found; otherwise it
 * throws with the name of the first missing id.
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

public final class FragmentMyselfbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnChangeBack;

  @NonNull
  public final ImageView ivMyselfBack;

  @NonNull
  public final ImageView ivTureBack;

  /**
   * Private; bind is the only caller and supplies views it has already checked for null.
   */
  private FragmentMyselfbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnChangeBack, @NonNull ImageView ivMyselfBack,
      @NonNull ImageView ivTureBack) {
    this.rootView = rootView;
    this.btnChangeBack = btnChangeBack;
    this.ivMyselfBack = ivMyselfBack;
    this.ivTureBack = ivTureBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyselfbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyselfbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself; parent, if given,
    // only supplies layout params unless attachToParent adds the root below.
    View root = inflater.inflate(R.layout.fragment_myselfback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyselfbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.btn_change_back;
      TextView btnChangeBack = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeBack == null) {
        break missingId;
      }

      id = R.id.iv_myself_back;
      ImageView ivMyselfBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMyselfBack == null) {
        break missingId;
      }

      id = R.id.iv_ture_back;
      ImageView ivTureBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTureBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new FragmentMyselfbackBinding((ConstraintLayout) rootView, btnChangeBack, ivMyselfBack,
          ivTureBack);
    }
    // id still holds the failed lookup, e.g. the iv_ture_back id when the first two views exist
    // but the third does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
