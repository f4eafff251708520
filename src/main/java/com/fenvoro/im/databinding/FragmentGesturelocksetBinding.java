/*
 * Gives typed access to the views of the gesture-set layout: a pattern indicator, a pattern locker
 * view and a tips text view. inflate builds the layout and passes its root to bind. bind looks the
 * three views up by id in that order and throws on the first absent one, so a returned instance
 * always has all fields set.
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
import com.github.ihsg.patternlocker.PatternIndicatorView;
import com.github.ihsg.patternlocker.PatternLockerView;

public final class FragmentGesturelocksetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PatternIndicatorView patternIndicatorView;

  @NonNull
  public final PatternLockerView patternLockerView;

  @NonNull
  public final TextView tvGestureLockTips;

  private FragmentGesturelocksetBinding(@NonNull ConstraintLayout rootView,
      @NonNull PatternIndicatorView patternIndicatorView,
      @NonNull PatternLockerView patternLockerView, @NonNull TextView tvGestureLockTips) {
    this.rootView = rootView;
    this.patternIndicatorView = patternIndicatorView;
    this.patternLockerView = patternLockerView;
    this.tvGestureLockTips = tvGestureLockTips;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGesturelocksetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGesturelocksetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent by hand only when attachToParent is true.
    // bind therefore always gets the layout root, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_gesturelockset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGesturelocksetBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so leaving the block early reports exactly the view that was
    // not found.
    missingId: {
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

      // The search is scoped to this rootView, so this tips view is the one inside this layout. It
      // is not any view with the same id name in another inflated layout.
      id = R.id.tv_gesture_lock_tips;
      TextView tvGestureLockTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGestureLockTips == null) {
        break missingId;
      }

      return new FragmentGesturelocksetBinding((ConstraintLayout) rootView, patternIndicatorView,
          patternLockerView, tvGestureLockTips);
    }
    // For example, a missing patternIndicatorView stops at the first check, and the message names
    // the resource ending in ":id/patternIndicatorView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
