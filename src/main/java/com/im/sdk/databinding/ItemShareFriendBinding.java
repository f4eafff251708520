/*
 * Binds the item_share_friend layout, a ConstraintLayout root holding an image view and a name
 * TextView, to typed fields. Both inflate overloads route through bind, which finds each child by
 * id and builds the holder only when both exist. Otherwise bind throws a NullPointerException
 * naming the first missing id, checking group_member_icon before tv_name.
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

public final class ItemShareFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain ImageView. A view under group_member_icon that is not an ImageView fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final ImageView groupMemberIcon;

  @NonNull
  public final TextView tvName;

  private ItemShareFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView groupMemberIcon, @NonNull TextView tvName) {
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
  public static ItemShareFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so the parent only supplies layout params. Attaching happens
    // only through addView when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_share_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareFriendBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.group_member_icon;
      ImageView groupMemberIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. The two children were
      // already checked non-null above.
      return new ItemShareFriendBinding((ConstraintLayout) rootView, groupMemberIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
