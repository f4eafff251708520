/*
 * Binds the item_group_members layout, a ConstraintLayout root holding a ShadeImageView from the
 * tuicore gatherimage package, an ImageView and a TextView, to typed fields. inflate creates the
 * view tree and passes its root to bind. bind looks up the three children in order and constructs
 * the holder only when all are present; otherwise it throws an exception naming the first missing
 * id.
 */
package com.im.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.sdk.R;
import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView;

public final class ItemGroupMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadeImageView groupMemberIcon;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvName;

  /**
   * Private constructor, reached only from bind after all three lookups have succeeded, so none of
   * the public fields can be null.
   */
  private ItemGroupMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadeImageView groupMemberIcon, @NonNull ImageView ivSelect,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.groupMemberIcon = groupMemberIcon;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and added to parent only on request. A true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_group_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMembersBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      // group_member_icon is looked up first and tv_name last. The first null breaks out, so only
      // that id is named in the exception.
      id = R.id.group_member_icon;
      ShadeImageView groupMemberIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberIcon == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other type throws a
      // ClassCastException.
      return new ItemGroupMembersBinding((ConstraintLayout) rootView, groupMemberIcon, ivSelect,
          tvName);
    }
    // For example, if the icon and iv_select are found but tv_name is not, id still holds
    // tv_name's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
