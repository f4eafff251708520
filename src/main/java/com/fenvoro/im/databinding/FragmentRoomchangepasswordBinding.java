/*
 * Collects the sure button and the three password fields of fragment_roomchangepassword into one
 * object, so a fragment reads them without calling findViewById. Every path to an instance goes
 * through bind. bind resolves the ids one after another and throws as soon as one comes back null.
 * The two inflate methods only build the tree first and, if asked, add it to a parent.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.im.sdk.base.widget.ThemeButton;

/**
 * Binds fragment_roomchangepassword: a LinearLayout root holding ThemeButton btn_sure, EditText et_new_password, EditText et_old_password, EditText et_password_again.
 */
public final class FragmentRoomchangepasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeButton btnSure;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final EditText etPasswordAgain;

  /**
   * Each argument was checked non-null in bind, matching the NonNull marks on the fields.
   */
  private FragmentRoomchangepasswordBinding(@NonNull LinearLayout rootView, @NonNull ThemeButton btnSure, @NonNull EditText etNewPassword, @NonNull EditText etOldPassword, @NonNull EditText etPasswordAgain) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.etPasswordAgain = etPasswordAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomchangepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomchangepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_roomchangepassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomchangepasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The label lets any failed lookup jump to the shared error code with one break instead of
    // repeating the throw four times.
    missingId: {
      id = R.id.btn_sure;
      ThemeButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      // Checked after et_new_password: if both the old and new fields are absent, the message
      // reports et_new_password.
      id = R.id.et_old_password;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.et_password_again;
      EditText etPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordAgain == null) {
        break missingId;
      }

      return new FragmentRoomchangepasswordBinding((LinearLayout) rootView, btnSure, etNewPassword, etOldPassword, etPasswordAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
