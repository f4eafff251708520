/*
 * Exposes the views of the item_message_idcard layout as typed fields, with a LinearLayout root.
 * inflate creates the tree and calls bind. bind looks up four children: an ImageView, a nested
 * LinearLayout and two TextViews. It returns an instance only when all four are found, and
 * otherwise throws naming the first one that is missing.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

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

import com.tencent.qcloud.tuikit.tuichat.R;

public final class ItemMessageIdcardBinding implements ViewBinding {
  /**
   * Root returned by getRoot, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llIdCard;

  @NonNull
  public final TextView tvErrorLayout;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so the only way to get an instance is bind, which guarantees all four children are
   * non-null first.
   */
  private ItemMessageIdcardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llIdCard, @NonNull TextView tvErrorLayout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llIdCard = llIdCard;
    this.tvErrorLayout = tvErrorLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageIdcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageIdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used by the inflater only to build layout params, and addView
    // does the attaching. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_message_idcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageIdcardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup jumps past the return with id still set to the failing view, so if
    // iv_avatar and ll_id_card resolve but tv_error_layout does not, the message reports
    // tv_error_layout and tv_name is never looked up.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_id_card;
      LinearLayout llIdCard = ViewBindings.findChildViewById(rootView, id);
      if (llIdCard == null) {
        break missingId;
      }

      id = R.id.tv_error_layout;
      TextView tvErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Needs all four lookups to succeed; throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemMessageIdcardBinding((LinearLayout) rootView, ivAvatar, llIdCard,
          tvErrorLayout, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
