/*
 * Maps the fragment_accountsetting layout, whose root is a ScrollView, onto fourteen typed child
 * fields: two Buttons, nine CommonMenuView rows, a SettingItemView, a TextView and a plain View.
 * inflate creates the view tree, optionally attaches it to a parent, and always passes the root to
 * bind. bind looks up the fourteen IDs in declaration order, and the first absent one aborts the
 * whole binding with an exception naming it. Because construction happens only after every lookup
 * succeeds, holders of a binding can use any field without null checks.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.im.sdk.base.widget.CommonMenuView;
import com.im.sdk.base.widget.SettingItemView;

public final class FragmentAccountsettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnDeleteAccount;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final CommonMenuView cvChatBg;

  @NonNull
  public final CommonMenuView cvClearCache;

  @NonNull
  public final CommonMenuView cvClearMessageCache;

  @NonNull
  public final CommonMenuView cvGestureLockReset;

  @NonNull
  public final CommonMenuView cvGestureLockTime;

  @NonNull
  public final CommonMenuView cvNewNotice;

  @NonNull
  public final CommonMenuView cvPrivacy;

  @NonNull
  public final CommonMenuView cvRealName;

  @NonNull
  public final CommonMenuView cvResetPassword;

  @NonNull
  public final SettingItemView sivGestureLock;

  @NonNull
  public final TextView tvGestureLockTips;

  /**
   * This field is typed as a plain View, so a view of any class with the ID v_divider satisfies
   * bind, and only View methods are available on it without a cast.
   */
  @NonNull
  public final View vDivider;

  private FragmentAccountsettingBinding(@NonNull ScrollView rootView,
      @NonNull Button btnDeleteAccount, @NonNull Button btnLogout,
      @NonNull CommonMenuView cvChatBg, @NonNull CommonMenuView cvClearCache,
      @NonNull CommonMenuView cvClearMessageCache,
      @NonNull CommonMenuView cvGestureLockReset,
      @NonNull CommonMenuView cvGestureLockTime, @NonNull CommonMenuView cvNewNotice,
      @NonNull CommonMenuView cvPrivacy, @NonNull CommonMenuView cvRealName,
      @NonNull CommonMenuView cvResetPassword, @NonNull SettingItemView sivGestureLock,
      @NonNull TextView tvGestureLockTips, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnLogout = btnLogout;
    this.cvChatBg = cvChatBg;
    this.cvClearCache = cvClearCache;
    this.cvClearMessageCache = cvClearMessageCache;
    this.cvGestureLockReset = cvGestureLockReset;
    this.cvGestureLockTime = cvGestureLockTime;
    this.cvNewNotice = cvNewNotice;
    this.cvPrivacy = cvPrivacy;
    this.cvRealName = cvRealName;
    this.cvResetPassword = cvResetPassword;
    this.sivGestureLock = sivGestureLock;
    this.tvGestureLockTips = tvGestureLockTips;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountsettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflated ScrollView is returned rather than the parent. The
    // addView below performs any attachment and dereferences parent, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_accountsetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountsettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // There are fourteen lookups, each of which can break out. For example, if cv_new_notice is
    // absent, the first seven succeed, the eighth sets id to R.id.cv_new_notice and breaks, and
    // the later six are never searched. A child whose class doesn't match its variable's type
    // fails with ClassCastException at the assignment, not with the missing-view message.
    missingId: {
      id = R.id.btn_delete_account;
      Button btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.cv_chat_bg;
      CommonMenuView cvChatBg = ViewBindings.findChildViewById(rootView, id);
      if (cvChatBg == null) {
        break missingId;
      }

      id = R.id.cv_clear_cache;
      CommonMenuView cvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (cvClearCache == null) {
        break missingId;
      }

      id = R.id.cv_clear_message_cache;
      CommonMenuView cvClearMessageCache = ViewBindings.findChildViewById(rootView, id);
      if (cvClearMessageCache == null) {
        break missingId;
      }

      id = R.id.cv_gesture_lock_reset;
      CommonMenuView cvGestureLockReset = ViewBindings.findChildViewById(rootView, id);
      if (cvGestureLockReset == null) {
        break missingId;
      }

      id = R.id.cv_gesture_lock_time;
      CommonMenuView cvGestureLockTime = ViewBindings.findChildViewById(rootView, id);
      if (cvGestureLockTime == null) {
        break missingId;
      }

      id = R.id.cv_new_notice;
      CommonMenuView cvNewNotice = ViewBindings.findChildViewById(rootView, id);
      if (cvNewNotice == null) {
        break missingId;
      }

      id = R.id.cv_privacy;
      CommonMenuView cvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cvPrivacy == null) {
        break missingId;
      }

      id = R.id.cv_real_name;
      CommonMenuView cvRealName = ViewBindings.findChildViewById(rootView, id);
      if (cvRealName == null) {
        break missingId;
      }

      id = R.id.cv_reset_password;
      CommonMenuView cvResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (cvResetPassword == null) {
        break missingId;
      }

      id = R.id.siv_gesture_lock;
      SettingItemView sivGestureLock = ViewBindings.findChildViewById(rootView, id);
      if (sivGestureLock == null) {
        break missingId;
      }

      id = R.id.tv_gesture_lock_tips;
      TextView tvGestureLockTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGestureLockTips == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // Because the target variable is a View, the generic lookup accepts any found view and no
      // narrower type is checked.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast to ScrollView without a check, so a layout whose root is another class
      // fails here after all fourteen lookups have passed.
      return new FragmentAccountsettingBinding((ScrollView) rootView, btnDeleteAccount, btnLogout,
          cvChatBg, cvClearCache, cvClearMessageCache, cvGestureLockReset, cvGestureLockTime,
          cvNewNotice, cvPrivacy, cvRealName, cvResetPassword, sivGestureLock, tvGestureLockTips,
          vDivider);
    }
    // Only a break reaches this point. id then still holds the failing lookup's ID, which
    // getResourceName turns into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
