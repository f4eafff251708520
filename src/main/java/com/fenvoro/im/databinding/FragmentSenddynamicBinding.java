/*
 * Gives typed access to the views of the fragment_senddynamic layout, with a LinearLayout root. It
 * holds a send ThemeButton, two CommonMenuView rows, an EditText, an image RecyclerView, a cancel
 * text view and a plain view named view11. Both inflate overloads build the tree and pass the root
 * to bind. bind looks up all seven children by id and throws, naming the first one it cannot find.
 * The resulting binding only stores those final references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.im.sdk.base.widget.CommonMenuView;
import com.im.sdk.base.widget.ThemeButton;

public final class FragmentSenddynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeButton btnSend;

  @NonNull
  public final CommonMenuView cvDynamicJurisdiction;

  @NonNull
  public final CommonMenuView cvDynamicLocation;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView rvDynamicImage;

  @NonNull
  public final TextView tvSendDynamicCancel;

  /**
   * view11 is typed as plain View, so any widget with that id satisfies the lookup and callers get
   * no subtype methods without a cast.
   */
  @NonNull
  public final View view11;

  private FragmentSenddynamicBinding(@NonNull LinearLayout rootView, @NonNull ThemeButton btnSend,
      @NonNull CommonMenuView cvDynamicJurisdiction, @NonNull CommonMenuView cvDynamicLocation,
      @NonNull EditText etContent, @NonNull RecyclerView rvDynamicImage,
      @NonNull TextView tvSendDynamicCancel, @NonNull View view11) {
    // The private constructor is reached only from bind, after every reference has been checked as
    // non-null.
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.cvDynamicJurisdiction = cvDynamicJurisdiction;
    this.cvDynamicLocation = cvDynamicLocation;
    this.etContent = etContent;
    this.rvDynamicImage = rvDynamicImage;
    this.tvSendDynamicCancel = tvSendDynamicCancel;
    this.view11 = view11;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSenddynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSenddynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so layout params can be built, with attach always
    // false. Attaching happens separately so bind always gets the inflated root. Passing true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_senddynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSenddynamicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // The seven lookups run in field order, and any null breaks straight to the error path, so
    // later views are not checked.
    missingId: {
      id = R.id.btn_send;
      ThemeButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cv_dynamic_jurisdiction;
      CommonMenuView cvDynamicJurisdiction = ViewBindings.findChildViewById(rootView, id);
      if (cvDynamicJurisdiction == null) {
        break missingId;
      }

      id = R.id.cv_dynamic_location;
      CommonMenuView cvDynamicLocation = ViewBindings.findChildViewById(rootView, id);
      if (cvDynamicLocation == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rv_dynamic_image;
      RecyclerView rvDynamicImage = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamicImage == null) {
        break missingId;
      }

      id = R.id.tv_send_dynamic_cancel;
      TextView tvSendDynamicCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSendDynamicCancel == null) {
        break missingId;
      }

      // Because the declared type is View, this check only confirms that something with the view11
      // id exists under the root.
      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all seven
      // lookups pass.
      return new FragmentSenddynamicBinding((LinearLayout) rootView, btnSend,
          cvDynamicJurisdiction, cvDynamicLocation, etContent, rvDynamicImage,
          tvSendDynamicCancel, view11);
    }
    // id keeps the value from the failed step. For example, if et_content is the first view not
    // found, the message names R.id.et_content even when later views such as view11 are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
