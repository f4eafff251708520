/*
 * Gives typed access to the nineteen named views of the login layout, including the account and
 * password fields, agreement checkbox, login button and several text links. Both inflate overloads
 * build the layout and hand its root to bind. bind resolves every child by id in a fixed order and
 * throws on the first one missing. The private constructor is reached only after all lookups
 * succeed, so each field of an instance is non-null and set once.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.im.sdk.base.widget.ClearWriteEditText;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. The constraintLayout field below is a separate child found by
   * id, not this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbAgreeAgreement;

  @NonNull
  public final ClearWriteEditText cetLoginAccount;

  @NonNull
  public final ClearWriteEditText cetLoginPassword;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Declared as a TextView. bind's lookup assigns whatever view carries iv_login_logo to this
   * type, so the layout must declare a TextView (or subclass) there or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final TextView ivLoginLogo;

  @NonNull
  public final ImageView ivPasswordVisible;

  @NonNull
  public final RelativeLayout rlLoginPassword;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvChooseLocation;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvRegis;

  @NonNull
  public final TextView tvRegisterAgreement;

  /**
   * view, view1 and view15 are held as plain View, so no subclass-specific methods are available
   * through these fields without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view15;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox cbAgreeAgreement, @NonNull ClearWriteEditText cetLoginAccount,
      @NonNull ClearWriteEditText cetLoginPassword, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imageView, @NonNull TextView ivLoginLogo,
      @NonNull ImageView ivPasswordVisible, @NonNull RelativeLayout rlLoginPassword,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView tvChooseLocation,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvPrivacyAgreement,
      @NonNull TextView tvRegis, @NonNull TextView tvRegisterAgreement, @NonNull View view,
      @NonNull View view1, @NonNull View view15) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbAgreeAgreement = cbAgreeAgreement;
    this.cetLoginAccount = cetLoginAccount;
    this.cetLoginPassword = cetLoginPassword;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.ivLoginLogo = ivLoginLogo;
    this.ivPasswordVisible = ivPasswordVisible;
    this.rlLoginPassword = rlLoginPassword;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvChooseLocation = tvChooseLocation;
    this.tvForgetPassword = tvForgetPassword;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvRegis = tvRegis;
    this.tvRegisterAgreement = tvRegisterAgreement;
    this.view = view;
    this.view1 = view1;
    this.view15 = view15;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the returned view is the layout root that
    // bind expects. The root is added to parent only when attachToParent is true, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the first view that could not be
    // found. The lookups run in the order the fields are declared.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_agree_agreement;
      CheckBox cbAgreeAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeAgreement == null) {
        break missingId;
      }

      id = R.id.cet_login_account;
      ClearWriteEditText cetLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (cetLoginAccount == null) {
        break missingId;
      }

      id = R.id.cet_login_password;
      ClearWriteEditText cetLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (cetLoginPassword == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      // The generic lookup takes its type from this variable, so a mismatch with the layout's view
      // class fails here rather than inside findChildViewById.
      TextView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.iv_password_visible;
      ImageView ivPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordVisible == null) {
        break missingId;
      }

      id = R.id.rl_login_password;
      RelativeLayout rlLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginPassword == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_choose_location;
      TextView tvChooseLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseLocation == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_privacy_agreement;
      TextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_regis;
      TextView tvRegis = ViewBindings.findChildViewById(rootView, id);
      if (tvRegis == null) {
        break missingId;
      }

      id = R.id.tv_register_agreement;
      TextView tvRegisterAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterAgreement == null) {
        break missingId;
      }

      // The three plain-View lookups follow the same rule: any view class with the matching id
      // satisfies them.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's top element is a ConstraintLayout. The
      // arguments must stay in the constructor's parameter order, because several neighbouring
      // parameters share a type and a swap would still compile.
      return new FragmentLoginBinding((ConstraintLayout) rootView, btnLogin, cbAgreeAgreement,
          cetLoginAccount, cetLoginPassword, constraintLayout, imageView, ivLoginLogo,
          ivPasswordVisible, rlLoginPassword, textView, textView2, tvChooseLocation,
          tvForgetPassword, tvPrivacyAgreement, tvRegis, tvRegisterAgreement, view, view1, view15);
    }
    // For example, if tv_regis is missing while the fourteen lookups before it succeed, id equals
    // R.id.tv_regis and the message ends with ":id/tv_regis". Later views such as view15 are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
