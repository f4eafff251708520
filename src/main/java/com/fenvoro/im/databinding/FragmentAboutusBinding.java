/*
 * Gives typed access to the fragment_aboutus layout: three CommonMenuView rows, a RoundImageView
 * and two TextViews under a ConstraintLayout root. inflate creates the layout, optionally attaches
 * it to a parent, and passes the root to bind. bind searches for the six children in declaration
 * order and builds the binding only when all of them are present. The fields are final and set
 * once in the private constructor, so a binding stays tied to the single view tree it was built
 * from.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.im.sdk.base.widget.CommonMenuView;
import com.im.sdk.base.widget.RoundImageView;

public final class FragmentAboutusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonMenuView cvChat;

  @NonNull
  public final CommonMenuView cvCompany;

  @NonNull
  public final CommonMenuView cvPrivacy;

  @NonNull
  public final RoundImageView ivLogo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppVersion;

  private FragmentAboutusBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonMenuView cvChat, @NonNull CommonMenuView cvCompany,
      @NonNull CommonMenuView cvPrivacy, @NonNull RoundImageView ivLogo,
      @NonNull TextView tvAppName, @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.cvChat = cvChat;
    this.cvCompany = cvCompany;
    this.cvPrivacy = cvPrivacy;
    this.ivLogo = ivLogo;
    this.tvAppName = tvAppName;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent-derived layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout root. Attaching
    // happens afterwards through addView, which calls into the parent and so needs it non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_aboutus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // The lookups run in the order cv_chat, cv_company, cv_privacy, iv_logo, tv_app_name,
    // tv_app_version. If both cv_company and tv_app_version are absent, only cv_company is
    // reported, because the first failure ends the search.
    missingId: {
      id = R.id.cv_chat;
      CommonMenuView cvChat = ViewBindings.findChildViewById(rootView, id);
      if (cvChat == null) {
        break missingId;
      }

      id = R.id.cv_company;
      CommonMenuView cvCompany = ViewBindings.findChildViewById(rootView, id);
      if (cvCompany == null) {
        break missingId;
      }

      id = R.id.cv_privacy;
      CommonMenuView cvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cvPrivacy == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      RoundImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a ConstraintLayout throws ClassCastException
      // here after all six lookups have succeeded.
      return new FragmentAboutusBinding((ConstraintLayout) rootView, cvChat, cvCompany, cvPrivacy,
          ivLogo, tvAppName, tvAppVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
