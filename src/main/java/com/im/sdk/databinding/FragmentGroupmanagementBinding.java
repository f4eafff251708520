/*
 * View binding for the group management fragment. inflate() inflates the layout and passes it to
 * bind(), which looks up the one required RecyclerView and fails fast if it is absent.
 */
package com.im.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.sdk.R;

/**
 * Binding for fragment_groupmanagement: a LinearLayout root with one RecyclerView.
 */
public final class FragmentGroupmanagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGroupManager;

  private FragmentGroupmanagementBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvGroupManager) {
    this.rootView = rootView;
    this.rvGroupManager = rvGroupManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupmanagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupmanagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching. When attachToParent is true, the view is
    // added to parent by hand; with a null parent, that throws.
    View root = inflater.inflate(R.layout.fragment_groupmanagement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupmanagementBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error below, while a successful
    // lookup returns from inside the block.
    missingId: {
      id = R.id.rv_group_manager;
      RecyclerView rvGroupManager = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupManager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException.
      return new FragmentGroupmanagementBinding((LinearLayout) rootView, rvGroupManager);
    }
    // The error names the missing view by its resource name, not by its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
