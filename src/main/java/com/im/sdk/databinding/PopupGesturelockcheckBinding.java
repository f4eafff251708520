/*
 * Binds the popup_gesturelockcheck layout to typed fields: a ConstraintLayout root holding two
 * ImageViews, a PatternIndicatorView, a PatternLockerView, a RelativeLayout and three TextViews.
 * inflate produces the tree and passes it to bind, which first takes clParent as the root itself
 * and then resolves eight children by id in order. The first missing child ends the search with a
 * NullPointerException carrying its resource name. Otherwise the private constructor stores all
 * references, so every field is non-null for the life of the binding.
 */
package com.im.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ihsg.patternlocker.PatternIndicatorView;
import com.github.ihsg.patternlocker.PatternLockerView;
import com.im.sdk.R;

public final class PopupGesturelockcheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView; bind assigns it by cast, not by id.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivPopupBack;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final PatternIndicatorView patternIndicatorView;

  @NonNull
  public final PatternLockerView patternLockerView;

  @NonNull
  public final RelativeLayout rlGestureLockTitle;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvForgetGesture;

  @NonNull
  public final TextView tvGestureLockTitle;

  /**
   * Private: the only path to a holder is bind, after all eight lookups succeed.
   */
  private PopupGesturelockcheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ImageView ivPopupBack,
      @NonNull ImageView ivUserAvatar, @NonNull PatternIndicatorView patternIndicatorView,
      @NonNull PatternLockerView patternLockerView, @NonNull RelativeLayout rlGestureLockTitle,
      @NonNull TextView textView11, @NonNull TextView tvForgetGesture,
      @NonNull TextView tvGestureLockTitle) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivPopupBack = ivPopupBack;
    this.ivUserAvatar = ivUserAvatar;
    this.patternIndicatorView = patternIndicatorView;
    this.patternLockerView = patternLockerView;
    this.rlGestureLockTitle = rlGestureLockTitle;
    this.textView11 = textView11;
    this.tvForgetGesture = tvForgetGesture;
    this.tvGestureLockTitle = tvGestureLockTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGesturelockcheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGesturelockcheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. addView attaches the root when attachToParent is
    // true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_gesturelockcheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGesturelockcheckBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast instead of looked up because findChildViewById searches only below the
      // root. A root that is not a ConstraintLayout throws ClassCastException here, before any id
      // is set.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.iv_popup_back;
      ImageView ivPopupBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupBack == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      // Ids mix camelCase and snake_case and must match the layout exactly. For example, a layout
      // lacking patternIndicatorView stops here and the message names it, leaving
      // patternLockerView and later ids unchecked.
      id = R.id.patternIndicatorView;
      PatternIndicatorView patternIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (patternIndicatorView == null) {
        break missingId;
      }

      id = R.id.patternLockerView;
      PatternLockerView patternLockerView = ViewBindings.findChildViewById(rootView, id);
      if (patternLockerView == null) {
        break missingId;
      }

      id = R.id.rl_gesture_lock_title;
      RelativeLayout rlGestureLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlGestureLockTitle == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tv_forget_gesture;
      TextView tvForgetGesture = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetGesture == null) {
        break missingId;
      }

      id = R.id.tv_gesture_lock_title;
      TextView tvGestureLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGestureLockTitle == null) {
        break missingId;
      }

      return new PopupGesturelockcheckBinding((ConstraintLayout) rootView, clParent, ivPopupBack,
          ivUserAvatar, patternIndicatorView, patternLockerView, rlGestureLockTitle, textView11,
          tvForgetGesture, tvGestureLockTitle);
    }
    // id holds the failed lookup. It is always assigned before the first break, because clParent
    // needs no id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
