/*
 * Binds the fragment_customer layout, a LinearLayout root holding one XMWebView, to a typed
 * holder. inflate creates the tree and passes it to bind, which finds the web view by id or throws
 * an exception naming its id.
 */
package com.im.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.sdk.R;
import com.sdk.xmwebviewsdk.view.XMWebView;

public final class FragmentCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XMWebView webview;

  /**
   * Called only from bind, after the web view has been found.
   */
  private FragmentCustomerBinding(@NonNull LinearLayout rootView, @NonNull XMWebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and is added to the parent only when asked. A true flag with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerBinding bind(@NonNull View rootView) {
    // With only one child there is no labelled block: the single lookup is checked directly and
    // the exception is thrown in place.
    int id = R.id.webview;
    XMWebView webview = ViewBindings.findChildViewById(rootView, id);
    if (webview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws a ClassCastException if the layout's root is not a LinearLayout.
    return new FragmentCustomerBinding((LinearLayout) rootView, webview);
  }
}
