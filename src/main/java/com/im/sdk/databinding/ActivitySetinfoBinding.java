/*
 * Binds the activity_setinfo layout to seven typed child views, including a LineControllerView
 * from the tuicore component package, a CommonMenuView, an image, a RelativeLayout and three
 * TextViews. inflate builds the tree and delegates to bind. bind checks the children in a fixed
 * order and either builds the holder with every view present or throws naming the first absent id.
 * The root is cast to LinearLayout without a type check.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.sdk.R;
import com.im.sdk.base.widget.CommonMenuView;
import com.tencent.qcloud.tuicore.component.LineControllerView;

public final class ActivitySetinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineControllerView blackList;

  @NonNull
  public final CommonMenuView cvFriendRemark;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final RelativeLayout rlSecret;

  @NonNull
  public final TextView tvDeleteFriend;

  @NonNull
  public final TextView tvSecretPwd;

  @NonNull
  public final TextView tvSecretTitle;

  /**
   * Reachable only from bind, after all seven lookups have returned non-null views from the same
   * root.
   */
  private ActivitySetinfoBinding(@NonNull LinearLayout rootView,
      @NonNull LineControllerView blackList, @NonNull CommonMenuView cvFriendRemark,
      @NonNull ImageView ivFlag, @NonNull RelativeLayout rlSecret,
      @NonNull TextView tvDeleteFriend, @NonNull TextView tvSecretPwd,
      @NonNull TextView tvSecretTitle) {
    this.rootView = rootView;
    this.blackList = blackList;
    this.cvFriendRemark = cvFriendRemark;
    this.ivFlag = ivFlag;
    this.rlSecret = rlSecret;
    this.tvDeleteFriend = tvDeleteFriend;
    this.tvSecretPwd = tvSecretPwd;
    this.tvSecretTitle = tvSecretTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller decides where
    // the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and is added with addView only when attachToParent is
    // true. A true flag combined with a null parent fails at addView with a NullPointerException
    // before bind runs.
    View root = inflater.inflate(R.layout.activity_setinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetinfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      // Lookups run in field order, and the first null ends the chain. Later views are then never
      // searched, so each call reports only one missing id even when several are absent.
      id = R.id.blackList;
      LineControllerView blackList = ViewBindings.findChildViewById(rootView, id);
      if (blackList == null) {
        break missingId;
      }

      id = R.id.cv_friend_remark;
      CommonMenuView cvFriendRemark = ViewBindings.findChildViewById(rootView, id);
      if (cvFriendRemark == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.rl_secret;
      RelativeLayout rlSecret = ViewBindings.findChildViewById(rootView, id);
      if (rlSecret == null) {
        break missingId;
      }

      id = R.id.tv_delete_friend;
      TextView tvDeleteFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteFriend == null) {
        break missingId;
      }

      id = R.id.tv_secret_pwd;
      TextView tvSecretPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvSecretPwd == null) {
        break missingId;
      }

      id = R.id.tv_secret_title;
      TextView tvSecretTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecretTitle == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the inflated root is not a LinearLayout, and
      // only after every child lookup has passed.
      return new ActivitySetinfoBinding((LinearLayout) rootView, blackList, cvFriendRemark, ivFlag,
          rlSecret, tvDeleteFriend, tvSecretPwd, tvSecretTitle);
    }
    // id is the value assigned just before the break that jumped here. For example, if blackList
    // and cv_friend_remark exist but iv_flag does not, the message names iv_flag, not any later
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
