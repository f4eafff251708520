/*
 * View binding for the search-group-member fragment. The inflate() overloads inflate the layout
 * and pass it to bind(), which requires the RecyclerView to be present and wraps it together with
 * the LinearLayout root.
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
 * Binding for fragment_searchgroupmember: a LinearLayout root with one RecyclerView.
 */
public final class FragmentSearchgroupmemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSearchGroupMember;

  private FragmentSearchgroupmemberBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSearchGroupMember) {
    this.rootView = rootView;
    this.rvSearchGroupMember = rvSearchGroupMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchgroupmemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchgroupmemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent only supplies layout parameters. It is
    // added to parent afterwards when attachToParent is true, and that step throws if parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_searchgroupmember, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchgroupmemberBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block handles the missing case: break leaves the block for the throw, and
    // success returns from inside it.
    missingId: {
      id = R.id.rv_search_group_member;
      RecyclerView rvSearchGroupMember = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchGroupMember == null) {
        break missingId;
      }

      // The root view must be a LinearLayout; any other type throws a ClassCastException here.
      return new FragmentSearchgroupmemberBinding((LinearLayout) rootView, rvSearchGroupMember);
    }
    // The message names the missing view by its resource name, which makes the fault easier to
    // trace than a numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
