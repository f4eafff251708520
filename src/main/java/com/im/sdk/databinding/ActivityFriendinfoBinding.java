/*
 * Holds typed references to the views of the activity_friendinfo layout, whose root is a
 * FrameLayout. Callers get an instance from inflate, which inflates the layout and hands the root
 * to bind, or from bind directly with a root they already inflated. bind looks up 38 ids in a
 * fixed order and builds the object only when every one is found. The first id that is not found
 * ends the lookups and is reported by resource name in a NullPointerException. All fields are
 * final, so the references stay fixed for the life of the object.
 */
package com.im.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ielse.imagewatcher.ImageWatcher;
import com.im.sdk.R;
import com.im.sdk.base.widget.CommonMenuView;
import com.im.sdk.base.widget.ThemeButton;

public final class ActivityFriendinfoBinding implements ViewBinding {
  /**
   * The inflated root itself, not found by id; bind casts the view it receives to FrameLayout, and
   * getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is set once from a lookup in bind that was checked for null, so
   * callers can use them without null checks.
   */
  @NonNull
  public final ThemeButton btnAddFriend;

  @NonNull
  public final CommonMenuView cvFriendRemark;

  @NonNull
  public final CommonMenuView cvFriendSignature;

  @NonNull
  public final CommonMenuView cvInviteFriend;

  @NonNull
  public final EditText etAddFriendMsg;

  @NonNull
  public final EditText etAddFriendRemark;

  @NonNull
  public final TextView friendAccount;

  @NonNull
  public final TextView friendAccountTag;

  @NonNull
  public final RelativeLayout friendDetailArea;

  @NonNull
  public final TextView friendSignatureTag;

  @NonNull
  public final ImageView ivAddFriend;

  @NonNull
  public final ImageView ivAddFriendGender;

  @NonNull
  public final ImageView ivFriendAvatar;

  @NonNull
  public final ImageView ivFriendGender;

  @NonNull
  public final ImageView ivUserArrow;

  /**
   * An ImageWatcher from the com.github.ielse.imagewatcher library, bound like the plain views.
   */
  @NonNull
  public final ImageWatcher ivWatcher;

  @NonNull
  public final LinearLayout llAddFriend;

  @NonNull
  public final LinearLayout llFirendInfo;

  @NonNull
  public final LinearLayout llSendAudio;

  @NonNull
  public final LinearLayout llSendChat;

  @NonNull
  public final LinearLayout llSendMsg;

  @NonNull
  public final LinearLayout llSendVideo;

  @NonNull
  public final LinearLayout llUserPicture;

  /**
   * Typed as RecyclerView, so the layout view with id rv_user_picture must be one, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView rvUserPicture;

  @NonNull
  public final TextView tvAddFriendId;

  @NonNull
  public final TextView tvAddFriendLocation;

  @NonNull
  public final TextView tvAddFriendName;

  @NonNull
  public final TextView tvAddFriendSignature;

  @NonNull
  public final TextView tvDeleteFriend;

  @NonNull
  public final TextView tvFreeze;

  /**
   * Declared as CommonMenuView despite its prefix, so the view with id tv_friend_loction must be a
   * CommonMenuView.
   */
  @NonNull
  public final CommonMenuView tvFriendLoction;

  @NonNull
  public final TextView tvFriendName;

  @NonNull
  public final TextView tvPictureFlag;

  @NonNull
  public final TextView tvRankFriendLv;

  @NonNull
  public final TextView tvRankLv;

  @NonNull
  public final TextView tvUserFirendLv;

  @NonNull
  public final TextView tvUserLv;

  @NonNull
  public final TextView tvUserLvFlag;

  /**
   * Private: only bind calls it, after every lookup has succeeded, and it stores the references
   * without further checks.
   */
  private ActivityFriendinfoBinding(@NonNull FrameLayout rootView, @NonNull ThemeButton btnAddFriend,
      @NonNull CommonMenuView cvFriendRemark, @NonNull CommonMenuView cvFriendSignature,
      @NonNull CommonMenuView cvInviteFriend, @NonNull EditText etAddFriendMsg,
      @NonNull EditText etAddFriendRemark, @NonNull TextView friendAccount,
      @NonNull TextView friendAccountTag, @NonNull RelativeLayout friendDetailArea,
      @NonNull TextView friendSignatureTag, @NonNull ImageView ivAddFriend,
      @NonNull ImageView ivAddFriendGender, @NonNull ImageView ivFriendAvatar,
      @NonNull ImageView ivFriendGender, @NonNull ImageView ivUserArrow,
      @NonNull ImageWatcher ivWatcher, @NonNull LinearLayout llAddFriend,
      @NonNull LinearLayout llFirendInfo, @NonNull LinearLayout llSendAudio,
      @NonNull LinearLayout llSendChat, @NonNull LinearLayout llSendMsg,
      @NonNull LinearLayout llSendVideo, @NonNull LinearLayout llUserPicture,
      @NonNull RecyclerView rvUserPicture, @NonNull TextView tvAddFriendId,
      @NonNull TextView tvAddFriendLocation, @NonNull TextView tvAddFriendName,
      @NonNull TextView tvAddFriendSignature, @NonNull TextView tvDeleteFriend,
      @NonNull TextView tvFreeze, @NonNull CommonMenuView tvFriendLoction,
      @NonNull TextView tvFriendName, @NonNull TextView tvPictureFlag,
      @NonNull TextView tvRankFriendLv, @NonNull TextView tvRankLv,
      @NonNull TextView tvUserFirendLv, @NonNull TextView tvUserLv,
      @NonNull TextView tvUserLvFlag) {
    this.rootView = rootView;
    this.btnAddFriend = btnAddFriend;
    this.cvFriendRemark = cvFriendRemark;
    this.cvFriendSignature = cvFriendSignature;
    this.cvInviteFriend = cvInviteFriend;
    this.etAddFriendMsg = etAddFriendMsg;
    this.etAddFriendRemark = etAddFriendRemark;
    this.friendAccount = friendAccount;
    this.friendAccountTag = friendAccountTag;
    this.friendDetailArea = friendDetailArea;
    this.friendSignatureTag = friendSignatureTag;
    this.ivAddFriend = ivAddFriend;
    this.ivAddFriendGender = ivAddFriendGender;
    this.ivFriendAvatar = ivFriendAvatar;
    this.ivFriendGender = ivFriendGender;
    this.ivUserArrow = ivUserArrow;
    this.ivWatcher = ivWatcher;
    this.llAddFriend = llAddFriend;
    this.llFirendInfo = llFirendInfo;
    this.llSendAudio = llSendAudio;
    this.llSendChat = llSendChat;
    this.llSendMsg = llSendMsg;
    this.llSendVideo = llSendVideo;
    this.llUserPicture = llUserPicture;
    this.rvUserPicture = rvUserPicture;
    this.tvAddFriendId = tvAddFriendId;
    this.tvAddFriendLocation = tvAddFriendLocation;
    this.tvAddFriendName = tvAddFriendName;
    this.tvAddFriendSignature = tvAddFriendSignature;
    this.tvDeleteFriend = tvDeleteFriend;
    this.tvFreeze = tvFreeze;
    this.tvFriendLoction = tvFriendLoction;
    this.tvFriendName = tvFriendName;
    this.tvPictureFlag = tvPictureFlag;
    this.tvRankFriendLv = tvRankFriendLv;
    this.tvRankLv = tvRankLv;
    this.tvUserFirendLv = tvUserFirendLv;
    this.tvUserLv = tvUserLv;
    this.tvUserLvFlag = tvUserLvFlag;
  }

  /**
   * Returns the same root that was passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the root gets no layout params from
    // a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root, which bind needs; with
    // true it would return parent instead. A non-null parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_friendinfo, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing id throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be the root of an activity_friendinfo layout and a FrameLayout; a missing id
   * throws first, and if all ids are found but the root is another class, the cast at the end
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityFriendinfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any break leaves this block and falls through to the throw below; only a run where every
    // lookup succeeds reaches the return.
    missingId: {
      id = R.id.btn_add_friend;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches; the result is cast to the declared variable type.
      ThemeButton btnAddFriend = ViewBindings.findChildViewById(rootView, id);
      // The same check follows every lookup, in this order; if btn_add_friend and iv_watcher were
      // both absent, only btn_add_friend would be reported.
      if (btnAddFriend == null) {
        break missingId;
      }

      id = R.id.cv_friend_remark;
      CommonMenuView cvFriendRemark = ViewBindings.findChildViewById(rootView, id);
      if (cvFriendRemark == null) {
        break missingId;
      }

      id = R.id.cv_friend_signature;
      CommonMenuView cvFriendSignature = ViewBindings.findChildViewById(rootView, id);
      if (cvFriendSignature == null) {
        break missingId;
      }

      id = R.id.cv_invite_friend;
      CommonMenuView cvInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (cvInviteFriend == null) {
        break missingId;
      }

      id = R.id.et_add_friend_msg;
      // These are the live input fields, so text the user types is read back through
      // etAddFriendMsg and etAddFriendRemark on this binding.
      EditText etAddFriendMsg = ViewBindings.findChildViewById(rootView, id);
      if (etAddFriendMsg == null) {
        break missingId;
      }

      id = R.id.et_add_friend_remark;
      EditText etAddFriendRemark = ViewBindings.findChildViewById(rootView, id);
      if (etAddFriendRemark == null) {
        break missingId;
      }

      id = R.id.friend_account;
      TextView friendAccount = ViewBindings.findChildViewById(rootView, id);
      if (friendAccount == null) {
        break missingId;
      }

      id = R.id.friend_account_tag;
      TextView friendAccountTag = ViewBindings.findChildViewById(rootView, id);
      if (friendAccountTag == null) {
        break missingId;
      }

      id = R.id.friend_detail_area;
      // Expected to be a RelativeLayout; a view of another class under this id fails the cast
      // here.
      RelativeLayout friendDetailArea = ViewBindings.findChildViewById(rootView, id);
      if (friendDetailArea == null) {
        break missingId;
      }

      id = R.id.friend_signature_tag;
      TextView friendSignatureTag = ViewBindings.findChildViewById(rootView, id);
      if (friendSignatureTag == null) {
        break missingId;
      }

      id = R.id.iv_add_friend;
      ImageView ivAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFriend == null) {
        break missingId;
      }

      id = R.id.iv_add_friend_gender;
      ImageView ivAddFriendGender = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFriendGender == null) {
        break missingId;
      }

      id = R.id.iv_friend_avatar;
      ImageView ivFriendAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendAvatar == null) {
        break missingId;
      }

      id = R.id.iv_friend_gender;
      ImageView ivFriendGender = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendGender == null) {
        break missingId;
      }

      id = R.id.iv_user_arrow;
      ImageView ivUserArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUserArrow == null) {
        break missingId;
      }

      // Example: if only iv_watcher is absent, the 15 lookups before it succeed, id is left at
      // R.id.iv_watcher, and the exception names it.
      id = R.id.iv_watcher;
      ImageWatcher ivWatcher = ViewBindings.findChildViewById(rootView, id);
      if (ivWatcher == null) {
        break missingId;
      }

      id = R.id.ll_add_friend;
      LinearLayout llAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (llAddFriend == null) {
        break missingId;
      }

      id = R.id.ll_firend_info;
      LinearLayout llFirendInfo = ViewBindings.findChildViewById(rootView, id);
      if (llFirendInfo == null) {
        break missingId;
      }

      id = R.id.ll_send_audio;
      LinearLayout llSendAudio = ViewBindings.findChildViewById(rootView, id);
      if (llSendAudio == null) {
        break missingId;
      }

      id = R.id.ll_send_chat;
      LinearLayout llSendChat = ViewBindings.findChildViewById(rootView, id);
      if (llSendChat == null) {
        break missingId;
      }

      id = R.id.ll_send_msg;
      LinearLayout llSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (llSendMsg == null) {
        break missingId;
      }

      id = R.id.ll_send_video;
      LinearLayout llSendVideo = ViewBindings.findChildViewById(rootView, id);
      if (llSendVideo == null) {
        break missingId;
      }

      id = R.id.ll_user_picture;
      LinearLayout llUserPicture = ViewBindings.findChildViewById(rootView, id);
      if (llUserPicture == null) {
        break missingId;
      }

      id = R.id.rv_user_picture;
      RecyclerView rvUserPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvUserPicture == null) {
        break missingId;
      }

      id = R.id.tv_add_friend_id;
      TextView tvAddFriendId = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriendId == null) {
        break missingId;
      }

      id = R.id.tv_add_friend_location;
      TextView tvAddFriendLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriendLocation == null) {
        break missingId;
      }

      id = R.id.tv_add_friend_name;
      TextView tvAddFriendName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriendName == null) {
        break missingId;
      }

      id = R.id.tv_add_friend_signature;
      TextView tvAddFriendSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriendSignature == null) {
        break missingId;
      }

      id = R.id.tv_delete_friend;
      TextView tvDeleteFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteFriend == null) {
        break missingId;
      }

      id = R.id.tv_freeze;
      TextView tvFreeze = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeze == null) {
        break missingId;
      }

      id = R.id.tv_friend_loction;
      CommonMenuView tvFriendLoction = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendLoction == null) {
        break missingId;
      }

      id = R.id.tv_friend_name;
      TextView tvFriendName = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendName == null) {
        break missingId;
      }

      id = R.id.tv_picture_flag;
      TextView tvPictureFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureFlag == null) {
        break missingId;
      }

      id = R.id.tv_rank_friend_lv;
      TextView tvRankFriendLv = ViewBindings.findChildViewById(rootView, id);
      if (tvRankFriendLv == null) {
        break missingId;
      }

      id = R.id.tv_rank_lv;
      TextView tvRankLv = ViewBindings.findChildViewById(rootView, id);
      if (tvRankLv == null) {
        break missingId;
      }

      id = R.id.tv_user_firend_lv;
      TextView tvUserFirendLv = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFirendLv == null) {
        break missingId;
      }

      id = R.id.tv_user_lv;
      TextView tvUserLv = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLv == null) {
        break missingId;
      }

      // Last lookup; getting past this check means every field has a view.
      id = R.id.tv_user_lv_flag;
      TextView tvUserLvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLvFlag == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is the same as the lookup order
      // above.
      return new ActivityFriendinfoBinding((FrameLayout) rootView, btnAddFriend, cvFriendRemark,
          cvFriendSignature, cvInviteFriend, etAddFriendMsg, etAddFriendRemark, friendAccount,
          friendAccountTag, friendDetailArea, friendSignatureTag, ivAddFriend, ivAddFriendGender,
          ivFriendAvatar, ivFriendGender, ivUserArrow, ivWatcher, llAddFriend, llFirendInfo,
          llSendAudio, llSendChat, llSendMsg, llSendVideo, llUserPicture, rvUserPicture,
          tvAddFriendId, tvAddFriendLocation, tvAddFriendName, tvAddFriendSignature, tvDeleteFriend,
          tvFreeze, tvFriendLoction, tvFriendName, tvPictureFlag, tvRankFriendLv, tvRankLv,
          tvUserFirendLv, tvUserLv, tvUserLvFlag);
    }
    // getResourceName gives the full name in package:type/entry form, ending for example in
    // id/iv_watcher, so the message shows the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore surfaces at bind time, before any caller can read a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
