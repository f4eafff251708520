/*
 * Binds the four views of the secret-room empty-state layout (an image, two texts and an action
 * button) under a ConstraintLayout root. Callers inflate through either inflate overload, or call
 * bind on an existing tree. bind looks each child up by ID, in order, and throws naming the first
 * one it cannot find.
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
import com.im.sdk.base.widget.ThemeButton;

public final class ViewSecretRoomEmptyBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a root of another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemeButton btnEmpty;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmptyContent;

  @NonNull
  public final TextView tvEmptyDes;

  private ViewSecretRoomEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeButton btnEmpty, @NonNull ImageView ivEmpty, @NonNull TextView tvEmptyContent,
      @NonNull TextView tvEmptyDes) {
    this.rootView = rootView;
    this.btnEmpty = btnEmpty;
    this.ivEmpty = ivEmpty;
    this.tvEmptyContent = tvEmptyContent;
    this.tvEmptyDes = tvEmptyDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSecretRoomEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params. The caller must place getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSecretRoomEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater here. When attachToParent is true, addView
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_secret_room_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSecretRoomEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so a break leaves it holding the missing view's ID. For
    // example, if tv_empty_content is absent, two lookups succeed and the message names
    // tv_empty_content.
    missingId: {
      id = R.id.btn_empty;
      ThemeButton btnEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnEmpty == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_content;
      TextView tvEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      id = R.id.tv_empty_des;
      TextView tvEmptyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDes == null) {
        break missingId;
      }

      // Reached only when all four lookups found their views.
      return new ViewSecretRoomEmptyBinding((ConstraintLayout) rootView, btnEmpty, ivEmpty,
          tvEmptyContent, tvEmptyDes);
    }
    // The ID held in id becomes a full resource name, so the exception tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
