/*
 * Holds the fragment_addfriend views a screen needs: the LinearLayout root, the two LinearLayout
 * rows ll_invite_from_contact and ll_scan, and the SearchInputView sv_search. A screen calls
 * inflate, or bind on a view it already has; inflate always goes through bind, which looks up each
 * child under the root and builds the binding only when all three are found, so every public field
 * is non-null once construction succeeds.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.im.sdk.base.widget.SearchInputView;

/**
 * Binds fragment_addfriend: a LinearLayout root holding LinearLayout ll_invite_from_contact, LinearLayout ll_scan, SearchInputView sv_search.
 */
public final class FragmentAddfriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInviteFromContact;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final SearchInputView svSearch;

  private FragmentAddfriendBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llInviteFromContact, @NonNull LinearLayout llScan, @NonNull SearchInputView svSearch) {
    this.rootView = rootView;
    this.llInviteFromContact = llInviteFromContact;
    this.llScan = llScan;
    this.svSearch = svSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddfriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddfriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root pick up layout params from it; when
    // attachToParent is true the parent must not be null, since it is added to right after.
    View root = inflater.inflate(R.layout.fragment_addfriend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddfriendBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ll_invite_from_contact;
      LinearLayout llInviteFromContact = ViewBindings.findChildViewById(rootView, id);
      if (llInviteFromContact == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.sv_search;
      SearchInputView svSearch = ViewBindings.findChildViewById(rootView, id);
      if (svSearch == null) {
        break missingId;
      }

      return new FragmentAddfriendBinding((LinearLayout) rootView, llInviteFromContact, llScan, svSearch);
    }
    // Example: with ll_invite_from_contact present but ll_scan absent, id still holds R.id.ll_scan
    // at the break, so the message ends in the resource name of the form package:id/ll_scan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
