/*
 * Holds typed references to the root and eleven child views of the item_dynamic_content_text
 * layout, so callers can fill an item without repeated lookups. Both inflate overloads end in
 * bind. bind resolves every required child id in a fixed order and builds an instance only when
 * all of them are present; otherwise it throws, naming the first id it could not find. The
 * constructor is private, so instances come only from inflate or bind, and every field is final
 * for the life of the instance.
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

public final class ItemDynamicContentTextBinding implements ViewBinding {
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

  private ItemDynamicContentTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserIconView ivDynamicHeader, @NonNull ImageView ivDynamicLikeComment,
      @NonNull LinearLayout llDynamicLike, @NonNull CommentsView rvDynamicComment,
      @NonNull PraiseListView rvDynamicLike, @NonNull TextView tvDynamicAddress,
      @NonNull ExpandableTextView tvDynamicContent, @NonNull TextView tvDynamicDelete,
      @NonNull TextView tvDynamicName, @NonNull TextView tvDynamicTime, @NonNull View viewLike) {
    // Each argument is stored as given. bind has already rejected every null lookup, which is what
    // the @NonNull markings on these fields rely on.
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
  public static ItemDynamicContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no LayoutParams from a
    // container; whoever adds it later supplies them or gets the container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build LayoutParams
    // suited to it while the attaching happens separately. This way bind always receives the
    // layout's own root, never the parent.
    View root = inflater.inflate(R.layout.item_dynamic_content_text, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicContentTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it still holds the id
    // that failed. For example, if the header and like-comment views are found but ll_dynamic_like
    // is not, id equals R.id.ll_dynamic_like when the message is built.
    missingId: {
      id = R.id.iv_dynamic_header;
      // A view that has this id but a different class raises a ClassCastException at this
      // assignment rather than returning null.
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

      // This is reached only when all eleven lookups returned views. Arguments must follow the
      // constructor's parameter order exactly, because several share the TextView type and a swap
      // would still compile.
      return new ItemDynamicContentTextBinding((ConstraintLayout) rootView, ivDynamicHeader,
          ivDynamicLikeComment, llDynamicLike, rvDynamicComment, rvDynamicLike, tvDynamicAddress,
          tvDynamicContent, tvDynamicDelete, tvDynamicName, tvDynamicTime, viewLike);
    }
    // getResourceName turns the failing integer id into its package-qualified name, ending for
    // instance in id/ll_dynamic_like, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, so a layout lacking
    // any listed id fails at bind time instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
