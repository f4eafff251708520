/*
 * Binds the dialog_complain layout: a LinearLayout root with a ThemeButton, a description TextView
 * and a plain view. The binding comes from inflate or from passing an existing root to bind, and
 * either way it exists only if all three child ids resolve. The ids are checked in the order
 * btn_sure, tv_complain_des, view2, and the first missing one is named in a NullPointerException.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.im.sdk.base.widget.ThemeButton;

public final class DialogComplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeButton btnSure;

  @NonNull
  public final TextView tvComplainDes;

  @NonNull
  public final View view2;

  private DialogComplainBinding(@NonNull LinearLayout rootView, @NonNull ThemeButton btnSure,
      @NonNull TextView tvComplainDes, @NonNull View view2) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.tvComplainDes = tvComplainDes;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComplainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so no container layout parameters apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so a true value requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_complain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComplainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_sure;
      ThemeButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.tv_complain_des;
      TextView tvComplainDes = ViewBindings.findChildViewById(rootView, id);
      if (tvComplainDes == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout; any other type makes the cast throw.
      return new DialogComplainBinding((LinearLayout) rootView, btnSure, tvComplainDes, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
