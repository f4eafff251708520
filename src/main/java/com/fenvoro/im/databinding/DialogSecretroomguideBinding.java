/*
 * Binds the dialog_secretroomguide layout, a ConstraintLayout root holding one ThemeButton and one
 * ImageView, to typed final fields. inflate builds the layout, attaches it to a parent if asked,
 * and hands the root to bind. bind looks up both children and either returns a fully populated
 * binding or throws, naming the child it could not find.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.im.sdk.base.widget.ThemeButton;

public final class DialogSecretroomguideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemeButton btnCreateSecretRoom;

  @NonNull
  public final ImageView ivSecretRoomGuide;

  private DialogSecretroomguideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeButton btnCreateSecretRoom, @NonNull ImageView ivSecretRoomGuide) {
    this.rootView = rootView;
    this.btnCreateSecretRoom = btnCreateSecretRoom;
    this.ivSecretRoomGuide = ivSecretRoomGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecretroomguideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecretroomguideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that the inflated root, not the parent, is returned. The
    // addView below does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_secretroomguide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecretroomguideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // If btn_create_secret_room is missing, id keeps that ID and the lookup for
    // iv_secret_room_guide never runs.
    missingId: {
      id = R.id.btn_create_secret_room;
      ThemeButton btnCreateSecretRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateSecretRoom == null) {
        break missingId;
      }

      id = R.id.iv_secret_room_guide;
      ImageView ivSecretRoomGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivSecretRoomGuide == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here with
      // ClassCastException even when both children were found.
      return new DialogSecretroomguideBinding((ConstraintLayout) rootView, btnCreateSecretRoom,
          ivSecretRoomGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
