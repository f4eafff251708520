/*
 * Binds the item_groupmanager layout, a ConstraintLayout root with a ShadeImageView and a name
 * TextView, to typed fields. inflate builds the tree and passes it to bind, which finds both
 * children by id and throws a NullPointerException naming the first missing one. The holder keeps
 * direct references, so callers reach the views without further id searches.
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
import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView;

public final class ItemGroupmanagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadeImageView groupMemberIcon;

  @NonNull
  public final TextView tvName;

  private ItemGroupmanagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadeImageView groupMemberIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.groupMemberIcon = groupMemberIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupmanagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupmanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it shape the root's layout params without
    // attaching. addView attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_groupmanager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupmanagerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // group_member_icon is checked before tv_name, so when both are missing the message names
    // group_member_icon.
    missingId: {
      id = R.id.group_member_icon;
      ShadeImageView groupMemberIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemGroupmanagerBinding((ConstraintLayout) rootView, groupMemberIcon, tvName);
    }
    // getResourceName turns the integer id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
