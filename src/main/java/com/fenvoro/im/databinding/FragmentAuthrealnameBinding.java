/*
 * Holds the fragment_authrealname views: the LinearLayout root, the ThemeButton btn_sure and the
 * EditText fields et_id_card and et_name. Screens get it from inflate or from bind; inflate always
 * ends in bind, which resolves the three children under the root and either returns a binding with
 * every field set or throws naming the first id it could not find.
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
 * Binds fragment_authrealname: a LinearLayout root holding ThemeButton btn_sure, EditText et_id_card, EditText et_name.
 */
public final class FragmentAuthrealnameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeButton btnSure;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  private FragmentAuthrealnameBinding(@NonNull LinearLayout rootView, @NonNull ThemeButton btnSure, @NonNull EditText etIdCard, @NonNull EditText etName) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etIdCard = etIdCard;
    this.etName = etName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthrealnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthrealnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, not the parent, which is what
    // bind must cast; the parent is joined only when attachToParent is true and must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.fragment_authrealname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthrealnameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_sure;
      ThemeButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      return new FragmentAuthrealnameBinding((LinearLayout) rootView, btnSure, etIdCard, etName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing et_name
    // is reported as ending in id/et_name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
