/*
 * Wraps the fragment_chooselocation view tree in one object with a final field per view: a
 * FrameLayout root holding an IndexBar, a ProgressBar, a hint TextView and a RecyclerView. Either
 * inflate overload inflates the layout and delegates to bind. bind checks the four ids in field
 * order and constructs the binding only when all are found. Nothing is cached between calls, so
 * each bind call repeats the lookups and returns a new instance.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.IndexBar.widget.IndexBar;

public final class FragmentChooselocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The lookup result is cast to IndexBar on assignment in bind. A view of another class under
   * contact_indexBar therefore fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final IndexBar contactIndexBar;

  @NonNull
  public final ProgressBar contactLoadingBar;

  @NonNull
  public final TextView contactTvSideBarHint;

  @NonNull
  public final RecyclerView rvLocation;

  private FragmentChooselocationBinding(@NonNull FrameLayout rootView,
      @NonNull IndexBar contactIndexBar, @NonNull ProgressBar contactLoadingBar,
      @NonNull TextView contactTvSideBarHint, @NonNull RecyclerView rvLocation) {
    this.rootView = rootView;
    this.contactIndexBar = contactIndexBar;
    this.contactLoadingBar = contactLoadingBar;
    this.contactTvSideBarHint = contactTvSideBarHint;
    this.rvLocation = rvLocation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooselocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attaching; the caller must place getRoot() in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooselocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chooselocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooselocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order contact_indexBar, contact_loading_bar, contact_tvSideBarHint,
    // rv_location, so when several are absent only the first of them is named in the exception.
    missingId: {
      id = R.id.contact_indexBar;
      IndexBar contactIndexBar = ViewBindings.findChildViewById(rootView, id);
      if (contactIndexBar == null) {
        break missingId;
      }

      id = R.id.contact_loading_bar;
      ProgressBar contactLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (contactLoadingBar == null) {
        break missingId;
      }

      id = R.id.contact_tvSideBarHint;
      TextView contactTvSideBarHint = ViewBindings.findChildViewById(rootView, id);
      if (contactTvSideBarHint == null) {
        break missingId;
      }

      id = R.id.rv_location;
      RecyclerView rvLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvLocation == null) {
        break missingId;
      }

      return new FragmentChooselocationBinding((FrameLayout) rootView, contactIndexBar,
          contactLoadingBar, contactTvSideBarHint, rvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
