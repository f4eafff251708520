/*
 * Holds the fragment_changepassword views: the LinearLayout root, the ThemeButton btn_sure and
 * three CommonMenuView rows, cv_new_password, cv_old_password and cv_sure_password. inflate passes
 * the detached root to bind, which looks up the four ids in turn and constructs the binding only
 * when all of them resolve, so each public field is non-null on any binding handed out.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.im.sdk.base.widget.CommonMenuView;
import com.im.sdk.base.widget.ThemeButton;

/**
 * Binds fragment_changepassword: a LinearLayout root holding ThemeButton btn_sure, CommonMenuView cv_new_password, CommonMenuView cv_old_password, CommonMenuView cv_sure_password.
 */
public final class FragmentChangepasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeButton btnSure;

  @NonNull
  public final CommonMenuView cvNewPassword;

  @NonNull
  public final CommonMenuView cvOldPassword;

  @NonNull
  public final CommonMenuView cvSurePassword;

  private FragmentChangepasswordBinding(@NonNull LinearLayout rootView, @NonNull ThemeButton btnSure, @NonNull CommonMenuView cvNewPassword, @NonNull CommonMenuView cvOldPassword, @NonNull CommonMenuView cvSurePassword) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.cvNewPassword = cvNewPassword;
    this.cvOldPassword = cvOldPassword;
    this.cvSurePassword = cvSurePassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params but is not attached here, so the view given to bind is the
    // layout's own root; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_changepassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangepasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Order of checks: btn_sure, cv_new_password, cv_old_password, cv_sure_password. A layout
      // missing cv_old_password breaks with id set to R.id.cv_old_password even if
      // cv_sure_password is absent too.
      id = R.id.btn_sure;
      ThemeButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cv_new_password;
      CommonMenuView cvNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (cvNewPassword == null) {
        break missingId;
      }

      id = R.id.cv_old_password;
      CommonMenuView cvOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (cvOldPassword == null) {
        break missingId;
      }

      id = R.id.cv_sure_password;
      CommonMenuView cvSurePassword = ViewBindings.findChildViewById(rootView, id);
      if (cvSurePassword == null) {
        break missingId;
      }

      return new FragmentChangepasswordBinding((LinearLayout) rootView, btnSure, cvNewPassword, cvOldPassword, cvSurePassword);
    }
    // The numeric id becomes a package:id/entry name here, so the exception names the view, e.g.
    // ending in id/cv_old_password for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
