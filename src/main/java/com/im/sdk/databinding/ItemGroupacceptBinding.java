/*
 * Binds the views of the item_groupaccept layout to typed fields: a ConstraintLayout root holding
 * an accept button, a refuse button, a ShadeImageView and two text views. Both inflate overloads
 * end in bind, which looks up each child by id and builds the holder only when all five are found.
 * If any is missing, bind throws with the resource name of the first missing id. The fields are
 * final and set once in the private constructor, so a binding refers to one inflated tree for its
 * whole life.
 */
package com.im.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.sdk.R;
import com.im.sdk.base.widget.ThemeButton;
import com.im.sdk.base.widget.ThemeNegativeButton;
import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView;

public final class ItemGroupacceptBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the passed view to
   * ConstraintLayout, so a root of another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemeButton btnAccept;

  @NonNull
  public final ThemeNegativeButton btnRefuse;

  @NonNull
  public final ShadeImageView groupMemberIcon;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  private ItemGroupacceptBinding(@NonNull ConstraintLayout rootView, @NonNull ThemeButton btnAccept,
      @NonNull ThemeNegativeButton btnRefuse, @NonNull ShadeImageView groupMemberIcon,
      @NonNull TextView tvDes, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnRefuse = btnRefuse;
    this.groupMemberIcon = groupMemberIcon;
    this.tvDes = tvDes;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupacceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupacceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params. Attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_groupaccept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupacceptBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null, and break leaves id holding that
    // view's id. For example, a missing tv_des means tv_name is never looked up and tv_des is
    // reported.
    missingId: {
      id = R.id.btn_accept;
      ThemeButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      ThemeNegativeButton btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.group_member_icon;
      ShadeImageView groupMemberIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberIcon == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemGroupacceptBinding((ConstraintLayout) rootView, btnAccept, btnRefuse,
          groupMemberIcon, tvDes, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
