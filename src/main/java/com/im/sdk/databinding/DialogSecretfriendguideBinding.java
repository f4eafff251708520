/*
 * Binds the dialog_secretfriendguide layout, whose root is a ConstraintLayout holding a
 * ThemeButton and an androidx ViewPager. inflate creates the tree and passes its root to bind.
 * bind must find both children before it builds the holder; otherwise it throws an exception
 * naming the first one missing.
 */
package com.im.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.im.sdk.R;
import com.im.sdk.base.widget.ThemeButton;

public final class DialogSecretfriendguideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemeButton btnSecretKnow;

  @NonNull
  public final ViewPager vpSecretRoomGuide;

  /**
   * Only bind calls this, and only once both children have been found under rootView.
   */
  private DialogSecretfriendguideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeButton btnSecretKnow, @NonNull ViewPager vpSecretRoomGuide) {
    this.rootView = rootView;
    this.btnSecretKnow = btnSecretKnow;
    this.vpSecretRoomGuide = vpSecretRoomGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecretfriendguideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root carries no container layout parameters and stays detached, so the
    // caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecretfriendguideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done separately, so a null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_secretfriendguide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecretfriendguideBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      // The button is checked before the pager. If both are absent, only btn_secret_know is
      // reported.
      id = R.id.btn_secret_know;
      ThemeButton btnSecretKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnSecretKnow == null) {
        break missingId;
      }

      id = R.id.vp_secret_room_guide;
      ViewPager vpSecretRoomGuide = ViewBindings.findChildViewById(rootView, id);
      if (vpSecretRoomGuide == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new DialogSecretfriendguideBinding((ConstraintLayout) rootView, btnSecretKnow,
          vpSecretRoomGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
