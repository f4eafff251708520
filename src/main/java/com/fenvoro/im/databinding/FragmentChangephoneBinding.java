/*
 * Binds the views of the fragment_changephone layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up six children by id and builds the binding only once every one is found. A caller
 * that already holds an inflated tree can call bind directly. The root must be a LinearLayout,
 * because bind casts it to that type and getRoot returns it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.im.sdk.base.widget.ClearWriteEditText;
import com.im.sdk.base.widget.ThemeButton;

public final class FragmentChangephoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSendCode;

  @NonNull
  public final ThemeButton btnSubmit;

  @NonNull
  public final ClearWriteEditText cetRegCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final View lineRegion;

  @NonNull
  public final TextView tvChooseLocation;

  private FragmentChangephoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSendCode, @NonNull ThemeButton btnSubmit,
      @NonNull ClearWriteEditText cetRegCode, @NonNull EditText etPhone,
      @NonNull View lineRegion, @NonNull TextView tvChooseLocation) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.btnSubmit = btnSubmit;
    this.cetRegCode = cetRegCode;
    this.etPhone = etPhone;
    this.lineRegion = lineRegion;
    this.tvChooseLocation = tvChooseLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangephoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to resolve the root's layout_ attributes
    // against, so the root carries no layout params until it is placed in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; a given parent is used only to build fitting layout
    // params, and the explicit addView below does the attaching. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_changephone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangephoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each id is stored before its lookup. For example, a layout lacking btn_submit stops at that
    // check with id equal to R.id.btn_submit, and et_phone and the views after it are never
    // searched.
    missingId: {
      id = R.id.btn_send_code;
      TextView btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      ThemeButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cet_reg_code;
      ClearWriteEditText cetRegCode = ViewBindings.findChildViewById(rootView, id);
      if (cetRegCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.line_region;
      View lineRegion = ViewBindings.findChildViewById(rootView, id);
      if (lineRegion == null) {
        break missingId;
      }

      id = R.id.tv_choose_location;
      TextView tvChooseLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseLocation == null) {
        break missingId;
      }

      return new FragmentChangephoneBinding((LinearLayout) rootView, btnSendCode, btnSubmit,
          cetRegCode, etPhone, lineRegion, tvChooseLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
