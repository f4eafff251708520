/*
 * Binds the fragment_forget layout to eight final fields: a ConstraintLayout root with two
 * Buttons, three ClearWriteEditText fields, an ImageView and two TextViews. inflate creates the
 * tree and hands it to bind. bind searches for the eight ids in field order and constructs the
 * binding only when all exist, or else throws naming the first missing id. The same tree can be
 * bound again with bind, and each call returns a new instance.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.im.sdk.base.widget.ClearWriteEditText;

public final class FragmentForgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Typed as a plain Button here, while FragmentChangephoneBinding holds its btn_send_code as a
   * TextView. The shared id serves both because each bind casts to its own field type.
   */
  @NonNull
  public final Button btnSendCode;

  /**
   * The three ClearWriteEditText fields share one type, so bind cannot tell them apart; only their
   * ids decide which field gets which view.
   */
  @NonNull
  public final ClearWriteEditText cetCode;

  @NonNull
  public final ClearWriteEditText cetPassword;

  @NonNull
  public final ClearWriteEditText cetPhone;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView tvChooseLocation;

  private FragmentForgetBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnSendCode, @NonNull ClearWriteEditText cetCode,
      @NonNull ClearWriteEditText cetPassword, @NonNull ClearWriteEditText cetPhone,
      @NonNull ImageView imageView, @NonNull TextView textView13,
      @NonNull TextView tvChooseLocation) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnSendCode = btnSendCode;
    this.cetCode = cetCode;
    this.cetPassword = cetPassword;
    this.cetPhone = cetPhone;
    this.imageView = imageView;
    this.textView13 = textView13;
    this.tvChooseLocation = tvChooseLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. attachToParent true requires a non-null parent, which
    // then receives the root as its last child.
    View root = inflater.inflate(R.layout.fragment_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_send_code;
      Button btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.cet_code;
      ClearWriteEditText cetCode = ViewBindings.findChildViewById(rootView, id);
      if (cetCode == null) {
        break missingId;
      }

      id = R.id.cet_password;
      ClearWriteEditText cetPassword = ViewBindings.findChildViewById(rootView, id);
      if (cetPassword == null) {
        break missingId;
      }

      id = R.id.cet_phone;
      ClearWriteEditText cetPhone = ViewBindings.findChildViewById(rootView, id);
      if (cetPhone == null) {
        break missingId;
      }

      // imageView and textView13 are looked up after the three input fields, so their absence is
      // reported only when all the inputs exist.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.tv_choose_location;
      TextView tvChooseLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseLocation == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. The two Buttons and the three
      // ClearWriteEditTexts share types, so swapping same-typed arguments would still compile but
      // bind the wrong views.
      return new FragmentForgetBinding((ConstraintLayout) rootView, btnConfirm, btnSendCode,
          cetCode, cetPassword, cetPhone, imageView, textView13, tvChooseLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
