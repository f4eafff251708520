/*
 * Binds the share dialog layout: three tappable text entries, a RecyclerView of friends, and a
 * divider, all under a LinearLayout root. Both inflate overloads inflate
 * R.layout.sdk_view_dialog_share and hand the root to bind. bind finds each child by ID and builds
 * the binding only when all are present. lLayoutBg is the root itself rather than a child.
 */
package com.im.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.sdk.R;

public final class SdkViewDialogShareBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a root of another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogShareFriend;

  @NonNull
  public final TextView dialogShareWechat;

  @NonNull
  public final TextView dialogShareWechatCircle;

  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final RecyclerView rvShareFriend;

  @NonNull
  public final View sdkViewLine;

  private SdkViewDialogShareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogShareFriend, @NonNull TextView dialogShareWechat,
      @NonNull TextView dialogShareWechatCircle, @NonNull LinearLayout lLayoutBg,
      @NonNull RecyclerView rvShareFriend, @NonNull View sdkViewLine) {
    this.rootView = rootView;
    this.dialogShareFriend = dialogShareFriend;
    this.dialogShareWechat = dialogShareWechat;
    this.dialogShareWechatCircle = dialogShareWechatCircle;
    this.lLayoutBg = lLayoutBg;
    this.rvShareFriend = rvShareFriend;
    this.sdkViewLine = sdkViewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkViewDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkViewDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and parent only supplies layout params. Attaching happens
    // through addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sdk_view_dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkViewDialogShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first, so a break carries the ID of the first missing view out of the
    // block. For example, if rv_share_friend is absent, id equals R.id.rv_share_friend when the
    // exception is built.
    missingId: {
      id = R.id.dialog_share_friend;
      TextView dialogShareFriend = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareFriend == null) {
        break missingId;
      }

      id = R.id.dialog_share_wechat;
      TextView dialogShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareWechat == null) {
        break missingId;
      }

      id = R.id.dialog_share_wechat_circle;
      TextView dialogShareWechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareWechatCircle == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so this step cannot fail as missing. lLayoutBg
      // and getRoot() return the same LinearLayout.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.rv_share_friend;
      // Only the view is bound here. Adapter and layout manager are left for the caller to set on
      // rvShareFriend.
      RecyclerView rvShareFriend = ViewBindings.findChildViewById(rootView, id);
      if (rvShareFriend == null) {
        break missingId;
      }

      id = R.id.sdk_view_line;
      View sdkViewLine = ViewBindings.findChildViewById(rootView, id);
      if (sdkViewLine == null) {
        break missingId;
      }

      return new SdkViewDialogShareBinding((LinearLayout) rootView, dialogShareFriend,
          dialogShareWechat, dialogShareWechatCircle, lLayoutBg, rvShareFriend, sdkViewLine);
    }
    // Resolves the integer ID held in id to its resource name, so the NullPointerException names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
