/*
 * Gives typed access to the views of the gesture-lock layout, so callers can use them without
 * repeated lookups. Both inflate overloads build the layout and pass its root to bind, which finds
 * five child views by id and then calls the private constructor. Every instance therefore holds
 * six non-null references that never change.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.im.sdk.base.widget.CommonMenuView;
import com.im.sdk.base.widget.SettingItemView;

public final class FragmentGesturelockBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to LinearLayout, so the layout's top element
   * must be a LinearLayout or that cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonMenuView cvGestureLockReset;

  @NonNull
  public final SettingItemView sivGestureLock;

  @NonNull
  public final SettingItemView sivGestureLockStatus;

  @NonNull
  public final TextView tvGestureLockTips;

  @NonNull
  public final View vDivider;

  private FragmentGesturelockBinding(@NonNull LinearLayout rootView,
      @NonNull CommonMenuView cvGestureLockReset, @NonNull SettingItemView sivGestureLock,
      @NonNull SettingItemView sivGestureLockStatus, @NonNull TextView tvGestureLockTips,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.cvGestureLockReset = cvGestureLockReset;
    this.sivGestureLock = sivGestureLock;
    this.sivGestureLockStatus = sivGestureLockStatus;
    this.tvGestureLockTips = tvGestureLockTips;
    this.vDivider = vDivider;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGesturelockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGesturelockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout root, which is
    // what bind needs. The parent still supplies layout parameters, and the root is attached by
    // hand only when requested; parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_gesturelock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGesturelockBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id holding
    // the first view that was not found.
    missingId: {
      id = R.id.cv_gesture_lock_reset;
      CommonMenuView cvGestureLockReset = ViewBindings.findChildViewById(rootView, id);
      if (cvGestureLockReset == null) {
        break missingId;
      }

      id = R.id.siv_gesture_lock;
      SettingItemView sivGestureLock = ViewBindings.findChildViewById(rootView, id);
      if (sivGestureLock == null) {
        break missingId;
      }

      id = R.id.siv_gesture_lock_status;
      SettingItemView sivGestureLockStatus = ViewBindings.findChildViewById(rootView, id);
      if (sivGestureLockStatus == null) {
        break missingId;
      }

      id = R.id.tv_gesture_lock_tips;
      TextView tvGestureLockTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGestureLockTips == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new FragmentGesturelockBinding((LinearLayout) rootView, cvGestureLockReset,
          sivGestureLock, sivGestureLockStatus, tvGestureLockTips, vDivider);
    }
    // For example, if v_divider is absent after the other four were found, id still equals
    // R.id.v_divider and the message ends with its package-qualified name, ending in
    // ":id/v_divider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
