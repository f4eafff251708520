/*
 * Holds the fragment_authrealnameresult views: the LinearLayout root, the Button btn_auth, the
 * ImageView iv_auth_result and the two TextViews tv_auth_result and tv_cancel_auth. inflate
 * creates the root detached and hands it to bind, which looks each of the four ids up under that
 * root and only constructs the binding once all are present, so callers may use every field
 * without null checks.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;

/**
 * Binds fragment_authrealnameresult: a LinearLayout root holding Button btn_auth, ImageView iv_auth_result, TextView tv_auth_result, TextView tv_cancel_auth.
 */
public final class FragmentAuthrealnameresultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAuth;

  @NonNull
  public final ImageView ivAuthResult;

  @NonNull
  public final TextView tvAuthResult;

  @NonNull
  public final TextView tvCancelAuth;

  private FragmentAuthrealnameresultBinding(@NonNull LinearLayout rootView, @NonNull Button btnAuth, @NonNull ImageView ivAuthResult, @NonNull TextView tvAuthResult, @NonNull TextView tvCancelAuth) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.ivAuthResult = ivAuthResult;
    this.tvAuthResult = tvAuthResult;
    this.tvCancelAuth = tvCancelAuth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthrealnameresultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthrealnameresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here supplies layout params only; the attach is done separately so the
    // returned view is always this layout's root.
    View root = inflater.inflate(R.layout.fragment_authrealnameresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthrealnameresultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The checks go btn_auth, iv_auth_result, tv_auth_result, tv_cancel_auth. A layout lacking
      // only tv_cancel_auth passes three checks, then breaks with id set to R.id.tv_cancel_auth,
      // and no binding is built.
      id = R.id.btn_auth;
      Button btnAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.iv_auth_result;
      ImageView ivAuthResult = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthResult == null) {
        break missingId;
      }

      id = R.id.tv_auth_result;
      TextView tvAuthResult = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthResult == null) {
        break missingId;
      }

      id = R.id.tv_cancel_auth;
      TextView tvCancelAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAuth == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root cast needs a LinearLayout
      // root.
      return new FragmentAuthrealnameresultBinding((LinearLayout) rootView, btnAuth, ivAuthResult, tvAuthResult, tvCancelAuth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
