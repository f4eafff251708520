/*
 * Binds the ConstraintLayout root and eight named children of the item_dynamicnewmsg layout into
 * final fields for direct access. Both inflate overloads build the tree and call bind. bind
 * searches for each required id in a fixed order and constructs an instance only when every one
 * resolves; the first id it cannot find is named in a thrown exception. Since the constructor is
 * private, any instance a caller holds has all eight views present.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.tencent.qcloud.tuicore.component.gatherimage.UserIconView;

public final class ItemDynamicnewmsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDynamicMsgImg;

  @NonNull
  public final UserIconView ivDynamicNewMsgHeader;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView tvDynamicContent;

  @NonNull
  public final TextView tvDynamicMsgContent;

  @NonNull
  public final TextView tvDynamicMsgName;

  @NonNull
  public final TextView tvDynamicTime;

  private ItemDynamicnewmsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDynamicMsgImg, @NonNull UserIconView ivDynamicNewMsgHeader,
      @NonNull ImageView ivLike, @NonNull LinearLayout linearLayout6,
      @NonNull TextView tvDynamicContent, @NonNull TextView tvDynamicMsgContent,
      @NonNull TextView tvDynamicMsgName, @NonNull TextView tvDynamicTime) {
    // The arguments arrive already non-null from bind. There are four TextView and two ImageView
    // parameters, so a wrong order would compile yet wire views to the wrong fields.
    this.rootView = rootView;
    this.ivDynamicMsgImg = ivDynamicMsgImg;
    this.ivDynamicNewMsgHeader = ivDynamicNewMsgHeader;
    this.ivLike = ivLike;
    this.linearLayout6 = linearLayout6;
    this.tvDynamicContent = tvDynamicContent;
    this.tvDynamicMsgContent = tvDynamicMsgContent;
    this.tvDynamicMsgName = tvDynamicMsgName;
    this.tvDynamicTime = tvDynamicTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicnewmsgBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attaching, so the returned root carries no
    // container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicnewmsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the LayoutParams because attachToRoot is false, and the
    // inflater returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.item_dynamicnewmsg, parent, false);
    // Attaching requires a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicnewmsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its id, and a miss breaks out immediately, so the code after the
    // block reports exactly that id. For example, with the two images and header found but iv_like
    // absent, id holds R.id.iv_like.
    missingId: {
      id = R.id.iv_dynamic_msg_img;
      // A view under this id whose class is not ImageView raises a ClassCastException on
      // assignment rather than returning null.
      ImageView ivDynamicMsgImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicMsgImg == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_new_msg_header;
      UserIconView ivDynamicNewMsgHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicNewMsgHeader == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_content;
      TextView tvDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicContent == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_msg_content;
      TextView tvDynamicMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_msg_name;
      TextView tvDynamicMsgName = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicMsgName == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_time;
      TextView tvDynamicTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicTime == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeed; the arguments follow the
      // constructor's parameter order exactly.
      return new ItemDynamicnewmsgBinding((ConstraintLayout) rootView, ivDynamicMsgImg,
          ivDynamicNewMsgHeader, ivLike, linearLayout6, tvDynamicContent, tvDynamicMsgContent,
          tvDynamicMsgName, tvDynamicTime);
    }
    // getResourceName gives the failing id's package-qualified name, so the message identifies the
    // layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, thrown before any binding instance
    // is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
