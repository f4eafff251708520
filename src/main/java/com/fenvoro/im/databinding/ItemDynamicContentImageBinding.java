/*
 * Binds the item_dynamic_content_image layout to typed fields. Either inflate overload builds the
 * view tree from the layout and can add it to a parent, then hands the root to bind. bind looks up
 * twelve child views by id in a fixed order, among them views of the CommentsView, NineGridView,
 * PraiseListView, ExpandableTextView and UserIconView types. It stops at the first missing view
 * and throws a NullPointerException naming it. After a successful bind, the object exposes the
 * root and all twelve views as final, non-null fields that are never reassigned.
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
import com.fenvoro.im.module.dynamic.ui.NineGridView;
import com.fenvoro.im.module.dynamic.ui.PraiseListView;
import com.im.sdk.base.widget.ExpandableTextView;
import com.tencent.qcloud.tuicore.component.gatherimage.UserIconView;

public final class ItemDynamicContentImageBinding implements ViewBinding {
  /**
   * This field is private and read through getRoot; bind casts the root to ConstraintLayout before
   * storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserIconView ivDynamicHeader;

  @NonNull
  public final ImageView ivDynamicLikeComment;

  @NonNull
  public final LinearLayout llDynamicLike;

  @NonNull
  public final NineGridView ngvDynamicImage;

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

  /**
   * Declared as a plain View, so this lookup accepts any view class found under view_like without
   * a cast failure.
   */
  @NonNull
  public final View viewLike;

  /**
   * Private, so instances exist only through bind, which passes every argument after checking it
   * for null. All twelve public fields are therefore always set.
   */
  private ItemDynamicContentImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserIconView ivDynamicHeader, @NonNull ImageView ivDynamicLikeComment,
      @NonNull LinearLayout llDynamicLike, @NonNull NineGridView ngvDynamicImage,
      @NonNull CommentsView rvDynamicComment, @NonNull PraiseListView rvDynamicLike,
      @NonNull TextView tvDynamicAddress, @NonNull ExpandableTextView tvDynamicContent,
      @NonNull TextView tvDynamicDelete, @NonNull TextView tvDynamicName,
      @NonNull TextView tvDynamicTime, @NonNull View viewLike) {
    this.rootView = rootView;
    this.ivDynamicHeader = ivDynamicHeader;
    this.ivDynamicLikeComment = ivDynamicLikeComment;
    this.llDynamicLike = llDynamicLike;
    this.ngvDynamicImage = ngvDynamicImage;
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
  public static ItemDynamicContentImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so that the returned view is the layout root
    // bind works on, not the parent. Attaching is done by hand afterward; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_dynamic_content_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicContentImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView but not rootView itself. Each
      // result is cast implicitly to the declared type at the assignment, so a view of another
      // class under one of these ids throws ClassCastException before any null check.
      id = R.id.iv_dynamic_header;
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

      id = R.id.ngv_dynamic_image;
      NineGridView ngvDynamicImage = ViewBindings.findChildViewById(rootView, id);
      if (ngvDynamicImage == null) {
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

      // The order of lookups decides which id gets reported. For example, if tv_dynamic_address is
      // absent, the six lookups before it succeed, id holds R.id.tv_dynamic_address at the break,
      // and the five views after it are never searched.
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

      // The cast requires the view given to bind to be a ConstraintLayout; any other root class
      // throws ClassCastException here.
      return new ItemDynamicContentImageBinding((ConstraintLayout) rootView, ivDynamicHeader,
          ivDynamicLikeComment, llDynamicLike, ngvDynamicImage, rvDynamicComment, rvDynamicLike,
          tvDynamicAddress, tvDynamicContent, tvDynamicDelete, tvDynamicName, tvDynamicTime,
          viewLike);
    }
    // The id left in place by the break is resolved to its package:type/name form, so the
    // exception message names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
