/*
 * Provides typed access to the fragment_addbankcard layout, a ConstraintLayout root containing a
 * ThemeButton, two EditText fields, three LinearLayout containers and a TextView. inflate builds
 * the view tree, optionally attaches it, and hands the root to bind. bind searches for the seven
 * children by ID in declaration order and constructs the binding only when all are found;
 * otherwise it throws with the first missing ID's resource name. Every field is final and set
 * once, so a binding always points at the view tree it was built from.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.im.sdk.base.widget.ThemeButton;

public final class FragmentAddbankcardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemeButton btnAddBankNext;

  @NonNull
  public final EditText etBankCardNo;

  @NonNull
  public final EditText etPhone;

  /**
   * linearLayout4, linearLayout5 and linearLayout9 are required just like the input fields, so
   * removing any of their IDs from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final TextView textView10;

  private FragmentAddbankcardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeButton btnAddBankNext, @NonNull EditText etBankCardNo,
      @NonNull EditText etPhone, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout9,
      @NonNull TextView textView10) {
    this.rootView = rootView;
    this.btnAddBankNext = btnAddBankNext;
    this.etBankCardNo = etBankCardNo;
    this.etPhone = etPhone;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout9 = linearLayout9;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddbankcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root stays detached and gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddbankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout root as the return value. Attachment,
    // when asked for, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_addbankcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddbankcardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // The seven lookups run from btn_add_bank_next to textView10. If et_phone is missing, the
    // first two succeed, the third leaves id at R.id.et_phone and breaks, and none of the
    // containers or textView10 are searched.
    missingId: {
      id = R.id.btn_add_bank_next;
      ThemeButton btnAddBankNext = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBankNext == null) {
        break missingId;
      }

      id = R.id.et_bank_card_no;
      EditText etBankCardNo = ViewBindings.findChildViewById(rootView, id);
      if (etBankCardNo == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a root of another class throws
      // ClassCastException here despite all children being present.
      return new FragmentAddbankcardBinding((ConstraintLayout) rootView, btnAddBankNext, etBankCardNo,
          etPhone, linearLayout4, linearLayout5, linearLayout9, textView10);
    }
    // Reached only through a break. The numeric ID of the first missing view is turned into its
    // resource name so the message identifies which element the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
