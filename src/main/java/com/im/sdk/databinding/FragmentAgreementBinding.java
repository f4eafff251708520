/*
 * Binds the fragment_agreement layout, a ConstraintLayout root with a WebView and a LinearLayout
 * child, to typed fields. inflate builds the tree and hands the root to bind. bind finds both
 * children by id and builds the holder, or throws naming the first missing id.
 */
package com.im.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.sdk.R;

public final class FragmentAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView wvAgreement;

  @NonNull
  public final LinearLayout wvLl;

  /**
   * Private constructor: bind is the only caller, and it passes only non-null children found under
   * rootView.
   */
  private FragmentAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView wvAgreement, @NonNull LinearLayout wvLl) {
    this.rootView = rootView;
    this.wvAgreement = wvAgreement;
    this.wvLl = wvLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the new root is neither given
    // container layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater. When attachToParent is true the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgreementBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      // wv_agreement is looked up first. If it is absent, the wv_ll lookup is skipped and only the
      // WebView's id is reported.
      id = R.id.wv_agreement;
      WebView wvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (wvAgreement == null) {
        break missingId;
      }

      id = R.id.wv_ll;
      LinearLayout wvLl = ViewBindings.findChildViewById(rootView, id);
      if (wvLl == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw a ClassCastException.
      return new FragmentAgreementBinding((ConstraintLayout) rootView, wvAgreement, wvLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
