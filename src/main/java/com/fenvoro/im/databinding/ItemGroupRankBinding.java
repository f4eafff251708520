/*
 * Turns the item_group_rank layout into an object with typed, final references to its eight named
 * child views. A caller can get one in two ways: inflate builds the view tree from
 * R.layout.item_group_rank and passes it to bind, or bind is called directly on a tree the caller
 * already has. bind looks up each child by id in a fixed order and creates the object only once
 * all of them are found. Otherwise it throws a NullPointerException that names the first id it
 * could not find, so a returned binding never has a null field.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;

public final class ItemGroupRankBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the View return type of
   * ViewBinding to ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final ImageView ivGroupAvatar;

  @NonNull
  public final ImageView ivGroupRank;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final TextView tvGroupId;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupNumber;

  @NonNull
  public final TextView tvGroupRank;

  /**
   * Private, so instances come only from bind, either directly or through inflate. The views are
   * stored without further checks because bind has already rejected nulls.
   */
  private ItemGroupRankBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAccept,
      @NonNull ImageView ivGroupAvatar, @NonNull ImageView ivGroupRank,
      @NonNull RelativeLayout relativeLayout5, @NonNull TextView tvGroupId,
      @NonNull TextView tvGroupName, @NonNull TextView tvGroupNumber,
      @NonNull TextView tvGroupRank) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.ivGroupAvatar = ivGroupAvatar;
    this.ivGroupRank = ivGroupRank;
    this.relativeLayout5 = relativeLayout5;
    this.tvGroupId = tvGroupId;
    this.tvGroupName = tvGroupName;
    this.tvGroupNumber = tvGroupNumber;
    this.tvGroupRank = tvGroupRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from a container and is not attached, so
    // the caller must add getRoot() to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller wants attaching. With true, inflate would return
    // the parent instead of the item root, and bind would then search the wrong view. The parent
    // still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.item_group_rank, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException, so
      // the flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupRankBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names it.
    int id;
    // The order of the lookups decides which id is reported. If both btn_accept and tv_group_name
    // are absent, only btn_accept appears in the message.
    missingId: {
      id = R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.iv_group_avatar;
      ImageView ivGroupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupAvatar == null) {
        break missingId;
      }

      id = R.id.iv_group_rank;
      ImageView ivGroupRank = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupRank == null) {
        break missingId;
      }

      id = R.id.relativeLayout5;
      RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout5 == null) {
        break missingId;
      }

      id = R.id.tv_group_id;
      TextView tvGroupId = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupId == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_number;
      TextView tvGroupNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNumber == null) {
        break missingId;
      }

      id = R.id.tv_group_rank;
      TextView tvGroupRank = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupRank == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. If a view tree with a different root type
      // is passed in, this throws ClassCastException even when every child was found.
      return new ItemGroupRankBinding((ConstraintLayout) rootView, btnAccept, ivGroupAvatar,
          ivGroupRank, relativeLayout5, tvGroupId, tvGroupName, tvGroupNumber, tvGroupRank);
    }
    // Produces "package:type/name", giving a message such as "Missing required view with ID:
    // com.fenvoro.im:id/btn_accept".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
