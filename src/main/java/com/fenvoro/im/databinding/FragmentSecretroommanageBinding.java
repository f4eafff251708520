/*
 * Gives typed access to the views of the fragment_secretroommanage layout, with a ConstraintLayout
 * root. That root holds a ThemeButton and three CommonMenuView entries. inflate creates the layout
 * and delegates to bind. bind resolves the four children by id and throws on the first one that is
 * absent. The binding holds nothing but final view references assigned once.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.im.sdk.base.widget.CommonMenuView;
import com.im.sdk.base.widget.ThemeButton;

public final class FragmentSecretroommanageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemeButton btnDeleteRoom;

  /**
   * The three CommonMenuView fields share a type, so the layout ids alone decide which view lands
   * in which field.
   */
  @NonNull
  public final CommonMenuView cvChangeRoom;

  @NonNull
  public final CommonMenuView cvRoomFriends;

  @NonNull
  public final CommonMenuView cvRoomGroup;

  private FragmentSecretroommanageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeButton btnDeleteRoom, @NonNull CommonMenuView cvChangeRoom,
      @NonNull CommonMenuView cvRoomFriends, @NonNull CommonMenuView cvRoomGroup) {
    this.rootView = rootView;
    this.btnDeleteRoom = btnDeleteRoom;
    this.cvChangeRoom = cvChangeRoom;
    this.cvRoomFriends = cvRoomFriends;
    this.cvRoomGroup = cvRoomGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecretroommanageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecretroommanageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater only borrows layout params from parent. The
    // explicit addView below does the attaching when requested, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_secretroommanage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecretroommanageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // The button is checked first, then the three menu views. When several views are missing, the
    // message reports the earliest one in that order.
    missingId: {
      id = R.id.btn_delete_room;
      ThemeButton btnDeleteRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteRoom == null) {
        break missingId;
      }

      id = R.id.cv_change_room;
      CommonMenuView cvChangeRoom = ViewBindings.findChildViewById(rootView, id);
      if (cvChangeRoom == null) {
        break missingId;
      }

      id = R.id.cv_room_friends;
      CommonMenuView cvRoomFriends = ViewBindings.findChildViewById(rootView, id);
      if (cvRoomFriends == null) {
        break missingId;
      }

      id = R.id.cv_room_group;
      CommonMenuView cvRoomGroup = ViewBindings.findChildViewById(rootView, id);
      if (cvRoomGroup == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // lookups succeed.
      return new FragmentSecretroommanageBinding((ConstraintLayout) rootView, btnDeleteRoom,
          cvChangeRoom, cvRoomFriends, cvRoomGroup);
    }
    // For example, if btn_delete_room and cv_change_room exist but cv_room_friends does not, id
    // holds R.id.cv_room_friends here and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
