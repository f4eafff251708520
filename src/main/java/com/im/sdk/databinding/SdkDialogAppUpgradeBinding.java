/*
 * Gives typed access to the ten views of the app-upgrade dialog layout. Callers get them by ID
 * through one lookup pass and never search the tree themselves. Both inflate overloads inflate
 * R.layout.sdk_dialog_app_upgrade and pass its root to bind. bind resolves each child in a fixed
 * order and builds an instance only when all ten are found. All fields are final and set only by
 * the private constructor, so a binding always points into the single view tree it was bound from.
 */
package com.im.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.sdk.R;
import com.im.sdk.base.widget.ThemeButton;
import com.im.sdk.base.widget.ThemeNegativeButton;
import com.vector.update_app.view.NumberProgressBar;

public final class SdkDialogAppUpgradeBinding implements ViewBinding {
  /**
   * The layout root, as handed to bind. bind casts it to LinearLayout, so a root of any other type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeNegativeButton sdkBtnCancel;

  @NonNull
  public final ThemeButton sdkBtnOk;

  @NonNull
  public final LinearLayout sdkLlBtn;

  @NonNull
  public final LinearLayout sdkLlTop;

  @NonNull
  public final LinearLayout sdkLlUpdate;

  @NonNull
  public final NumberProgressBar sdkProgressBar;

  @NonNull
  public final TextView sdkTvProgress;

  @NonNull
  public final TextView sdkTvTitle;

  @NonNull
  public final TextView sdkTvUpdateInfo;

  @NonNull
  public final TextView tvSdkUpdateTitle;

  private SdkDialogAppUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeNegativeButton sdkBtnCancel, @NonNull ThemeButton sdkBtnOk,
      @NonNull LinearLayout sdkLlBtn, @NonNull LinearLayout sdkLlTop,
      @NonNull LinearLayout sdkLlUpdate, @NonNull NumberProgressBar sdkProgressBar,
      @NonNull TextView sdkTvProgress, @NonNull TextView sdkTvTitle,
      @NonNull TextView sdkTvUpdateInfo, @NonNull TextView tvSdkUpdateTitle) {
    this.rootView = rootView;
    this.sdkBtnCancel = sdkBtnCancel;
    this.sdkBtnOk = sdkBtnOk;
    this.sdkLlBtn = sdkLlBtn;
    this.sdkLlTop = sdkLlTop;
    this.sdkLlUpdate = sdkLlUpdate;
    this.sdkProgressBar = sdkProgressBar;
    this.sdkTvProgress = sdkTvProgress;
    this.sdkTvTitle = sdkTvTitle;
    this.sdkTvUpdateInfo = sdkTvUpdateInfo;
    this.tvSdkUpdateTitle = tvSdkUpdateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkDialogAppUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    // The caller must add getRoot() to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkDialogAppUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The inflater uses
    // parent only to build layout params, and the attaching is left to addView below. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.sdk_dialog_app_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkDialogAppUpgradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id holding exactly the
    // failing ID. For example, if sdk_ll_top is absent, the first three lookups succeed, id equals
    // R.id.sdk_ll_top at the break, and the exception message names that resource.
    missingId: {
      id = R.id.sdk_btn_cancel;
      // findChildViewById searches the descendants of rootView. If a view has this ID but the
      // wrong class, the assignment's cast throws ClassCastException instead of taking the
      // missing-view path.
      ThemeNegativeButton sdkBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (sdkBtnCancel == null) {
        break missingId;
      }

      id = R.id.sdk_btn_ok;
      ThemeButton sdkBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (sdkBtnOk == null) {
        break missingId;
      }

      id = R.id.sdk_ll_btn;
      LinearLayout sdkLlBtn = ViewBindings.findChildViewById(rootView, id);
      if (sdkLlBtn == null) {
        break missingId;
      }

      id = R.id.sdk_ll_top;
      LinearLayout sdkLlTop = ViewBindings.findChildViewById(rootView, id);
      if (sdkLlTop == null) {
        break missingId;
      }

      id = R.id.sdk_ll_update;
      LinearLayout sdkLlUpdate = ViewBindings.findChildViewById(rootView, id);
      if (sdkLlUpdate == null) {
        break missingId;
      }

      id = R.id.sdk_progressBar;
      NumberProgressBar sdkProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (sdkProgressBar == null) {
        break missingId;
      }

      id = R.id.sdk_tvProgress;
      TextView sdkTvProgress = ViewBindings.findChildViewById(rootView, id);
      if (sdkTvProgress == null) {
        break missingId;
      }

      id = R.id.sdk_tv_title;
      TextView sdkTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (sdkTvTitle == null) {
        break missingId;
      }

      id = R.id.sdk_tv_update_info;
      TextView sdkTvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (sdkTvUpdateInfo == null) {
        break missingId;
      }

      id = R.id.tv_sdk_update_title;
      TextView tvSdkUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSdkUpdateTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new SdkDialogAppUpgradeBinding((LinearLayout) rootView, sdkBtnCancel, sdkBtnOk,
          sdkLlBtn, sdkLlTop, sdkLlUpdate, sdkProgressBar, sdkTvProgress, sdkTvTitle,
          sdkTvUpdateInfo, tvSdkUpdateTitle);
    }
    // getResourceName turns the integer ID into its full resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
