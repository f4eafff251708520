/*
 * Binds the fragment_qrcode layout to twelve typed child views: three images, a ConstraintLayout,
 * a RelativeLayout and seven TextViews, under a LinearLayout root. inflate builds the tree and
 * delegates to bind. bind searches the children in declaration order and stops at the first that
 * is absent. Only when all twelve are present does it call the private constructor, so every
 * public field of a returned holder is non-null.
 */
package com.im.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.sdk.R;

public final class FragmentQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroupAvatar;

  @NonNull
  public final ImageView ivHeard;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ConstraintLayout llQrcode;

  @NonNull
  public final RelativeLayout rlGroupInfo;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupSize;

  @NonNull
  public final TextView tvQrCodeTip;

  @NonNull
  public final TextView tvQrcodeChildInfo;

  @NonNull
  public final TextView tvQrcodeMainInfo;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  /**
   * Private and reached only from bind. Argument order matches the field order below, and every
   * argument has been null-checked before this call.
   */
  private FragmentQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGroupAvatar, @NonNull ImageView ivHeard, @NonNull ImageView ivQrcode,
      @NonNull ConstraintLayout llQrcode, @NonNull RelativeLayout rlGroupInfo,
      @NonNull TextView tvGroupName, @NonNull TextView tvGroupSize, @NonNull TextView tvQrCodeTip,
      @NonNull TextView tvQrcodeChildInfo, @NonNull TextView tvQrcodeMainInfo,
      @NonNull TextView tvSave, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivGroupAvatar = ivGroupAvatar;
    this.ivHeard = ivHeard;
    this.ivQrcode = ivQrcode;
    this.llQrcode = llQrcode;
    this.rlGroupInfo = rlGroupInfo;
    this.tvGroupName = tvGroupName;
    this.tvGroupSize = tvGroupSize;
    this.tvQrCodeTip = tvQrCodeTip;
    this.tvQrcodeChildInfo = tvQrcodeChildInfo;
    this.tvQrcodeMainInfo = tvQrcodeMainInfo;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. The returned root is then unattached
    // and has no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters, and attaching is left
    // to the check below. If attachToParent is true, parent must be non-null, or addView throws
    // before bind runs.
    View root = inflater.inflate(R.layout.fragment_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrcodeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      // Lookups proceed from iv_group_avatar through tv_share. Each failed check breaks out with
      // id still set to that view's id, and no later view is searched.
      id = R.id.iv_group_avatar;
      ImageView ivGroupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupAvatar == null) {
        break missingId;
      }

      id = R.id.iv_heard;
      ImageView ivHeard = ViewBindings.findChildViewById(rootView, id);
      if (ivHeard == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ll_qrcode;
      // ll_qrcode is fetched as a ConstraintLayout. findChildViewById returns the view under the
      // declared type, so a view of another type under this id fails at the assignment with a
      // ClassCastException, not with the missing-view message.
      ConstraintLayout llQrcode = ViewBindings.findChildViewById(rootView, id);
      if (llQrcode == null) {
        break missingId;
      }

      id = R.id.rl_group_info;
      RelativeLayout rlGroupInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlGroupInfo == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_size;
      TextView tvGroupSize = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupSize == null) {
        break missingId;
      }

      id = R.id.tv_qr_code_tip;
      TextView tvQrCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeTip == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_child_info;
      TextView tvQrcodeChildInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeChildInfo == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_main_info;
      TextView tvQrcodeMainInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeMainInfo == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // tv_share is the last lookup, so this id reaches the exception only when all eleven earlier
      // views were found.
      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; otherwise a ClassCastException is
      // thrown after all twelve lookups have passed.
      return new FragmentQrcodeBinding((LinearLayout) rootView, ivGroupAvatar, ivHeard, ivQrcode,
          llQrcode, rlGroupInfo, tvGroupName, tvGroupSize, tvQrCodeTip, tvQrcodeChildInfo,
          tvQrcodeMainInfo, tvSave, tvShare);
    }
    // Reports just one id even if several views are missing. For example, if both tv_group_name
    // and tv_save are absent, the message names tv_group_name, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
