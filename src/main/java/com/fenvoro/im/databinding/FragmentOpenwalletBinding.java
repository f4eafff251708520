/*
 * Binds the fragment_openwallet layout, keeping the ThemeButton and CheckBox found beneath its
 * root by id. The inflate overloads create the view tree and pass it to bind. bind can also take a
 * view inflated elsewhere, as long as it holds both ids.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.im.sdk.base.widget.ThemeButton;

/**
 * Binds fragment_openwallet: a LinearLayout root holding ThemeButton btn_agree_agreement, CheckBox cb_agree_agreement.
 */
public final class FragmentOpenwalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so when both views are absent the error names the button's id.
   */
  @NonNull
  public final ThemeButton btnAgreeAgreement;

  @NonNull
  public final CheckBox cbAgreeAgreement;

  /**
   * Private: instances come only from bind, after both views have been found non-null.
   */
  private FragmentOpenwalletBinding(@NonNull LinearLayout rootView, @NonNull ThemeButton btnAgreeAgreement, @NonNull CheckBox cbAgreeAgreement) {
    this.rootView = rootView;
    this.btnAgreeAgreement = btnAgreeAgreement;
    this.cbAgreeAgreement = cbAgreeAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenwalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenwalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here gives the root that parent's layout params even when the root is not
    // attached.
    View root = inflater.inflate(R.layout.fragment_openwallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenwalletBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_agree_agreement;
      ThemeButton btnAgreeAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreeAgreement == null) {
        break missingId;
      }

      id = R.id.cb_agree_agreement;
      CheckBox cbAgreeAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeAgreement == null) {
        break missingId;
      }

      // Both lookups succeeded; only this path leaves the labelled block without throwing.
      return new FragmentOpenwalletBinding((LinearLayout) rootView, btnAgreeAgreement, cbAgreeAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
