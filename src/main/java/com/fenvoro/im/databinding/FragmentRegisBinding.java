/*
 * Gives typed access to the views of the fragment_regis layout. These are two buttons, five
 * ClearWriteEditText fields, two image views, two radio buttons and two text views under a
 * RelativeLayout root. inflate creates the layout and delegates to bind. bind finds each of the
 * thirteen children by id, in declaration order, and builds the binding only when every one is
 * present. Any absent view stops the process with an exception naming that view's resource. The
 * resulting object is immutable and just exposes those references.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.im.sdk.base.widget.ClearWriteEditText;

public final class FragmentRegisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public view fields are final and assigned only by the private constructor, so a binding's
   * references never change after bind returns.
   */
  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final ClearWriteEditText cetRegCode;

  @NonNull
  public final ClearWriteEditText cetRegConfirmPassword;

  @NonNull
  public final ClearWriteEditText cetRegPassword;

  @NonNull
  public final ClearWriteEditText cetRegPhone;

  @NonNull
  public final ClearWriteEditText cetRegUsername;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivClose;

  /**
   * rbMan and rbWoman are bound as two independent required views; this class does nothing to link
   * their checked states.
   */
  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWoman;

  @NonNull
  public final TextView tvChooseLocation;

  @NonNull
  public final TextView tvRegisFlag;

  private FragmentRegisBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRegister,
      @NonNull Button btnSendCode, @NonNull ClearWriteEditText cetRegCode,
      @NonNull ClearWriteEditText cetRegConfirmPassword,
      @NonNull ClearWriteEditText cetRegPassword, @NonNull ClearWriteEditText cetRegPhone,
      @NonNull ClearWriteEditText cetRegUsername, @NonNull ImageView imageView,
      @NonNull ImageView ivClose, @NonNull RadioButton rbMan, @NonNull RadioButton rbWoman,
      @NonNull TextView tvChooseLocation, @NonNull TextView tvRegisFlag) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.btnSendCode = btnSendCode;
    this.cetRegCode = cetRegCode;
    this.cetRegConfirmPassword = cetRegConfirmPassword;
    this.cetRegPassword = cetRegPassword;
    this.cetRegPhone = cetRegPhone;
    this.cetRegUsername = cetRegUsername;
    this.imageView = imageView;
    this.ivClose = ivClose;
    this.rbMan = rbMan;
    this.rbWoman = rbWoman;
    this.tvChooseLocation = tvChooseLocation;
    this.tvRegisFlag = tvRegisFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and no attach, leaving the caller to add
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater uses parent only to generate layout
    // params. Attaching is done below with addView, which keeps the value passed to bind equal to
    // the inflated root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_regis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // There are thirteen lookups, and they stop at the first null. If both btn_send_code and
    // iv_close are absent, only btn_send_code is reported, because it is checked earlier.
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_send_code;
      Button btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.cet_reg_code;
      ClearWriteEditText cetRegCode = ViewBindings.findChildViewById(rootView, id);
      if (cetRegCode == null) {
        break missingId;
      }

      id = R.id.cet_reg_confirm_password;
      ClearWriteEditText cetRegConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (cetRegConfirmPassword == null) {
        break missingId;
      }

      id = R.id.cet_reg_password;
      ClearWriteEditText cetRegPassword = ViewBindings.findChildViewById(rootView, id);
      if (cetRegPassword == null) {
        break missingId;
      }

      id = R.id.cet_reg_phone;
      ClearWriteEditText cetRegPhone = ViewBindings.findChildViewById(rootView, id);
      if (cetRegPhone == null) {
        break missingId;
      }

      id = R.id.cet_reg_username;
      ClearWriteEditText cetRegUsername = ViewBindings.findChildViewById(rootView, id);
      if (cetRegUsername == null) {
        break missingId;
      }

      // The id resource is literally named imageView, so the field and the id share one spelling
      // here.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rb_man;
      RadioButton rbMan = ViewBindings.findChildViewById(rootView, id);
      if (rbMan == null) {
        break missingId;
      }

      id = R.id.rb_woman;
      RadioButton rbWoman = ViewBindings.findChildViewById(rootView, id);
      if (rbWoman == null) {
        break missingId;
      }

      id = R.id.tv_choose_location;
      TextView tvChooseLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseLocation == null) {
        break missingId;
      }

      id = R.id.tv_regis_flag;
      TextView tvRegisFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisFlag == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. A root of a different type passed to bind throws
      // ClassCastException even when all thirteen children were found.
      return new FragmentRegisBinding((RelativeLayout) rootView, btnRegister, btnSendCode,
          cetRegCode, cetRegConfirmPassword, cetRegPassword, cetRegPhone, cetRegUsername, imageView,
          ivClose, rbMan, rbWoman, tvChooseLocation, tvRegisFlag);
    }
    // Reached only through a break, so id names the view that was missing. getResourceName turns
    // it into the full resource name used in the message, and it throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
