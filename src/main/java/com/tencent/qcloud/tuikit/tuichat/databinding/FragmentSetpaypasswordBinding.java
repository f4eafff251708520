/*
 * Exposes the views of the fragment_setpaypassword layout as typed fields. inflate creates the
 * tree from that layout and passes the root to bind. bind resolves ten required children below the
 * root in a fixed order: one ThemeButton, one plain Button, two EditTexts, three RelativeLayouts,
 * a TextView and two plain Views. If any of them is missing, the call ends in an exception naming
 * it; otherwise all of them are wrapped with the root in an immutable instance. The root has to be
 * a ConstraintLayout.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.sdk.base.widget.ThemeButton;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class FragmentSetpaypasswordBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; the type matches the cast made in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemeButton btnSave;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final EditText etPayPassword;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final View view10;

  @NonNull
  public final View view9;

  /**
   * Private constructor reached only from bind, after each of the ten lookups succeeded; it copies
   * the references into final fields.
   */
  private FragmentSetpaypasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeButton btnSave, @NonNull Button btnSendCode, @NonNull EditText etPayPassword,
      @NonNull EditText etSmsCode, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3,
      @NonNull TextView tvPhone, @NonNull View view10, @NonNull View view9) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSendCode = btnSendCode;
    this.etPayPassword = etPayPassword;
    this.etSmsCode = etSmsCode;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.tvPhone = tvPhone;
    this.view10 = view10;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetpaypasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params come from a container and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetpaypasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing, and attaching is left to addView, so the root returned is the
    // inflated view whether or not attachToParent is set. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_setpaypassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetpaypasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup, so a break leaves it naming the failed view for the
    // message after the block. The lookup is generic and casts to the declared type on assignment,
    // so a view of a different class under one of these ids throws ClassCastException instead of
    // producing null. Example: if btn_save is found but btn_send_code is absent, id stays
    // R.id.btn_send_code and the other eight lookups never run.
    missingId: {
      id = R.id.btn_save;
      ThemeButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_send_code;
      Button btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.et_pay_password;
      EditText etPayPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPayPassword == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Only reached when all ten children exist; a rootView that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FragmentSetpaypasswordBinding((ConstraintLayout) rootView, btnSave, btnSendCode,
          etPayPassword, etSmsCode, relativeLayout, relativeLayout2, relativeLayout3, tvPhone,
          view10, view9);
    }
    // Maps the recorded id to its resource name so the thrown message identifies which required
    // view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
