/*
 * Wraps the fragment_accountsecurity layout, a LinearLayout root with three CommonMenuView rows,
 * in a binding with one final field per row. inflate creates the view tree and delegates to bind,
 * which finds each row by ID and either builds the binding or throws, naming the first row it
 * could not find.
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

public final class FragmentAccountsecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonMenuView cvCancelAccount;

  @NonNull
  public final CommonMenuView cvChangePassword;

  @NonNull
  public final CommonMenuView cvPhone;

  private FragmentAccountsecurityBinding(@NonNull LinearLayout rootView,
      @NonNull CommonMenuView cvCancelAccount, @NonNull CommonMenuView cvChangePassword,
      @NonNull CommonMenuView cvPhone) {
    this.rootView = rootView;
    this.cvCancelAccount = cvCancelAccount;
    this.cvChangePassword = cvChangePassword;
    this.cvPhone = cvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountsecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountsecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is done by addView below, so when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_accountsecurity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountsecurityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // Lookups run from cv_cancel_account to cv_phone. If only cv_phone is missing, the first two
    // succeed, the third breaks with id set to R.id.cv_phone, and the message names that row.
    missingId: {
      id = R.id.cv_cancel_account;
      CommonMenuView cvCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (cvCancelAccount == null) {
        break missingId;
      }

      id = R.id.cv_change_password;
      CommonMenuView cvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (cvChangePassword == null) {
        break missingId;
      }

      id = R.id.cv_phone;
      CommonMenuView cvPhone = ViewBindings.findChildViewById(rootView, id);
      if (cvPhone == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a different root class throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentAccountsecurityBinding((LinearLayout) rootView, cvCancelAccount,
          cvChangePassword, cvPhone);
    }
    // This is reached only through a break, and it converts the failing numeric ID into a readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
