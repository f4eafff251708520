/*
 * Holds the fragment_cancellation views: the LinearLayout root, the ThemeButton btn_cancellation,
 * the TextView btn_send_code, the ImageView iv_user_avatar, the TextViews tv_user_name and
 * tv_user_phone, and the VerificationCodeView v_verification_code. The six children are looked up
 * by bind, which inflate always ends in; the binding is built only when every one of them is
 * found, so all public fields are non-null afterwards.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.im.sdk.base.widget.ThemeButton;
import com.im.sdk.base.widget.VerificationCodeView;

/**
 * Binds fragment_cancellation: a LinearLayout root holding ThemeButton btn_cancellation, TextView btn_send_code, ImageView iv_user_avatar, TextView tv_user_name, TextView tv_user_phone, VerificationCodeView v_verification_code.
 */
public final class FragmentCancellationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeButton btnCancellation;

  @NonNull
  public final TextView btnSendCode;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final VerificationCodeView vVerificationCode;

  private FragmentCancellationBinding(@NonNull LinearLayout rootView, @NonNull ThemeButton btnCancellation, @NonNull TextView btnSendCode, @NonNull ImageView ivUserAvatar, @NonNull TextView tvUserName, @NonNull TextView tvUserPhone, @NonNull VerificationCodeView vVerificationCode) {
    this.rootView = rootView;
    this.btnCancellation = btnCancellation;
    this.btnSendCode = btnSendCode;
    this.ivUserAvatar = ivUserAvatar;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.vVerificationCode = vVerificationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root that bind casts; the parent
    // still lends its layout params.
    View root = inflater.inflate(R.layout.fragment_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancellationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Six lookups run in this order and the first absent id ends the search: a layout lacking
      // both iv_user_avatar and tv_user_phone is reported as missing iv_user_avatar only, and the
      // later ones are never checked.
      id = R.id.btn_cancellation;
      ThemeButton btnCancellation = ViewBindings.findChildViewById(rootView, id);
      if (btnCancellation == null) {
        break missingId;
      }

      id = R.id.btn_send_code;
      // Each lookup result is cast to the variable's type on assignment, so btn_send_code must be
      // a TextView or subclass in the layout, or bind fails with a ClassCastException rather than
      // the missing-view error.
      TextView btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.v_verification_code;
      VerificationCodeView vVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (vVerificationCode == null) {
        break missingId;
      }

      // Reached only with six non-null views; the root cast requires a LinearLayout.
      return new FragmentCancellationBinding((LinearLayout) rootView, btnCancellation, btnSendCode, ivUserAvatar, tvUserName, tvUserPhone, vVerificationCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
