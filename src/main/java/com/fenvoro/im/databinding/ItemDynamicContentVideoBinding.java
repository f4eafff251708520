/*
 * Binds the root and eleven child views of the item_dynamic_content_video layout; its fields and
 * types match the text item binding, but it reads a different layout resource. Both inflate
 * overloads end in bind. bind looks up each required child id in a set order and returns a fully
 * populated instance, or throws naming the first id it could not find. Instances come only from
 * these static factories, and their fields never change after construction.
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
import com.fenvoro.im.module.dynamic.ui.CommentsView;
import com.fenvoro.im.module.dynamic.ui.PraiseListView;
import com.im.sdk.base.widget.ExpandableTextView;
import com.tencent.qcloud.tuicore.component.gatherimage.UserIconView;

public final class ItemDynamicContentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserIconView ivDynamicHeader;

  @NonNull
  public final ImageView ivDynamicLikeComment;

  @NonNull
  public final LinearLayout llDynamicLike;

  @NonNull
  public final CommentsView rvDynamicComment;

  @NonNull
  public final PraiseListView rvDynamicLike;

  @NonNull
  public final TextView tvDynamicAddress;

  @NonNull
  public final ExpandableTextView tvDynamicContent;

  @NonNull
  public final TextView tvDynamicDelete;

  @NonNull
  public final TextView tvDynamicName;

  @NonNull
  public final TextView tvDynamicTime;

  @NonNull
  public final View viewLike;

  private ItemDynamicContentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserIconView ivDynamicHeader, @NonNull ImageView ivDynamicLikeComment,
      @NonNull LinearLayout llDynamicLike, @NonNull CommentsView rvDynamicComment,
      @NonNull PraiseListView rvDynamicLike, @NonNull TextView tvDynamicAddress,
      @NonNull ExpandableTextView tvDynamicContent, @NonNull TextView tvDynamicDelete,
      @NonNull TextView tvDynamicName, @NonNull TextView tvDynamicTime, @NonNull View viewLike) {
    // The constructor is reached only from bind after every lookup succeeded, so none of these
    // assignments receives null.
    this.rootView = rootView;
    this.ivDynamicHeader = ivDynamicHeader;
    this.ivDynamicLikeComment = ivDynamicLikeComment;
    this.llDynamicLike = llDynamicLike;
    this.rvDynamicComment = rvDynamicComment;
    this.rvDynamicLike = rvDynamicLike;
    this.tvDynamicAddress = tvDynamicAddress;
    this.tvDynamicContent = tvDynamicContent;
    this.tvDynamicDelete = tvDynamicDelete;
    this.tvDynamicName = tvDynamicName;
    this.tvDynamicTime = tvDynamicTime;
    this.viewLike = viewLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicContentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the no-parent form: the root is created without container LayoutParams and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false yields LayoutParams fitted to that parent
    // but returns the layout root itself, which is what bind needs. Attaching is left to the check
    // that follows.
    View root = inflater.inflate(R.layout.item_dynamic_content_video, parent, false);
    // attachToParent true with a null parent would call addView on null, so callers pairing true
    // with a parent must pass a real one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicContentVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the next id into id before searching, and a failed search breaks out at
    // once. The code after this block therefore knows exactly which id was absent; if the first
    // six lookups succeed and tv_dynamic_content is missing, id holds R.id.tv_dynamic_content.
    missingId: {
      id = R.id.iv_dynamic_header;
      // findChildViewById searches below rootView. A match whose class differs from the declared
      // local type throws a ClassCastException on assignment.
      UserIconView ivDynamicHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicHeader == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_like_comment;
      ImageView ivDynamicLikeComment = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicLikeComment == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_like;
      LinearLayout llDynamicLike = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicLike == null) {
        break missingId;
      }

      id = R.id.rv_dynamic_comment;
      CommentsView rvDynamicComment = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamicComment == null) {
        break missingId;
      }

      id = R.id.rv_dynamic_like;
      PraiseListView rvDynamicLike = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamicLike == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_address;
      TextView tvDynamicAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicAddress == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_content;
      ExpandableTextView tvDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicContent == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_delete;
      TextView tvDynamicDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicDelete == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_name;
      TextView tvDynamicName = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicName == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_time;
      TextView tvDynamicTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicTime == null) {
        break missingId;
      }

      id = R.id.view_like;
      View viewLike = ViewBindings.findChildViewById(rootView, id);
      if (viewLike == null) {
        break missingId;
      }

      // All eleven views were found at this point. The argument order mirrors the constructor,
      // where same-typed TextView parameters could be swapped without any compile error.
      return new ItemDynamicContentVideoBinding((ConstraintLayout) rootView, ivDynamicHeader,
          ivDynamicLikeComment, llDynamicLike, rvDynamicComment, rvDynamicLike, tvDynamicAddress,
          tvDynamicContent, tvDynamicDelete, tvDynamicName, tvDynamicTime, viewLike);
    }
    // The integer id is turned into its qualified resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException naming that resource, thrown before any
    // instance exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
