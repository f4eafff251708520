/*
 * Binds the fragment_complainaccount layout: a LinearLayout root whose one required child is the
 * RecyclerView found by rv_complain_account. inflate creates the tree and calls bind, which either
 * returns the binding or throws if that child is absent.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;

public final class FragmentComplainaccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvComplainAccount;

  private FragmentComplainaccountBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvComplainAccount) {
    this.rootView = rootView;
    this.rvComplainAccount = rvComplainAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComplainaccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComplainaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater uses parent only for layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_complainaccount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComplainaccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rv_complain_account;
      RecyclerView rvComplainAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvComplainAccount == null) {
        break missingId;
      }

      // Reached only when the RecyclerView lookup succeeded. The cast requires the passed root to
      // be a LinearLayout, otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new FragmentComplainaccountBinding((LinearLayout) rootView, rvComplainAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
