/*
 * Gives typed access to the LinearLayout root and eight named children of the item_dynamic_heard
 * layout. The inflate overloads create the view tree and hand its root to bind. bind checks each
 * required id in turn and either builds the instance or throws with the name of the first id it
 * could not find. The private constructor means every instance has passed those checks.
 */
package com.fenvoro.im.databinding;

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

import com.fenvoro.im.R;
import com.im.sdk.base.widget.CircleImageView;

public final class ItemDynamicHeardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivDynamicHeadHeader;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivHeadSendDynamic;

  @NonNull
  public final CircleImageView ivNewMsgHead;

  @NonNull
  public final RelativeLayout layoutDynamicNewMag;

  @NonNull
  public final LinearLayout llNewMsgContent;

  @NonNull
  public final TextView tvDynamicHeardNick;

  @NonNull
  public final TextView tvNewMsgCount;

  private ItemDynamicHeardBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivDynamicHeadHeader, @NonNull ImageView ivHeadBg,
      @NonNull ImageView ivHeadSendDynamic, @NonNull CircleImageView ivNewMsgHead,
      @NonNull RelativeLayout layoutDynamicNewMag, @NonNull LinearLayout llNewMsgContent,
      @NonNull TextView tvDynamicHeardNick, @NonNull TextView tvNewMsgCount) {
    // These assignments run only after bind confirmed every view exists. ivDynamicHeadHeader and
    // ivNewMsgHead share the CircleImageView type, so their positions are told apart only by
    // parameter order.
    this.rootView = rootView;
    this.ivDynamicHeadHeader = ivDynamicHeadHeader;
    this.ivHeadBg = ivHeadBg;
    this.ivHeadSendDynamic = ivHeadSendDynamic;
    this.ivNewMsgHead = ivNewMsgHead;
    this.layoutDynamicNewMag = layoutDynamicNewMag;
    this.llNewMsgContent = llNewMsgContent;
    this.tvDynamicHeardNick = tvDynamicHeardNick;
    this.tvNewMsgCount = tvNewMsgCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicHeardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicHeardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size LayoutParams for that parent
    // and still return the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_dynamic_heard, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicHeardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress; a break leaves it pointing at the absent view. For
    // example, if the four image views resolve but layout_dynamic_new_mag does not, the message
    // names layout_dynamic_new_mag.
    missingId: {
      id = R.id.iv_dynamic_head_header;
      // A view found under this id but not of the declared class throws a ClassCastException here
      // instead of yielding null.
      CircleImageView ivDynamicHeadHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicHeadHeader == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_head_send_dynamic;
      ImageView ivHeadSendDynamic = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadSendDynamic == null) {
        break missingId;
      }

      id = R.id.iv_new_msg_head;
      CircleImageView ivNewMsgHead = ViewBindings.findChildViewById(rootView, id);
      if (ivNewMsgHead == null) {
        break missingId;
      }

      id = R.id.layout_dynamic_new_mag;
      RelativeLayout layoutDynamicNewMag = ViewBindings.findChildViewById(rootView, id);
      if (layoutDynamicNewMag == null) {
        break missingId;
      }

      id = R.id.ll_new_msg_content;
      LinearLayout llNewMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (llNewMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_heard_nick;
      TextView tvDynamicHeardNick = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicHeardNick == null) {
        break missingId;
      }

      id = R.id.tv_new_msg_count;
      TextView tvNewMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMsgCount == null) {
        break missingId;
      }

      // All eight children are present here. Argument order must match the constructor, since the
      // two CircleImageView and two TextView parameters could be swapped silently.
      return new ItemDynamicHeardBinding((LinearLayout) rootView, ivDynamicHeadHeader, ivHeadBg,
          ivHeadSendDynamic, ivNewMsgHead, layoutDynamicNewMag, llNewMsgContent, tvDynamicHeardNick,
          tvNewMsgCount);
    }
    // This converts the failing id into its package-qualified resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding stops with a NullPointerException naming the missing id, so no instance with an
    // absent view is ever produced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
