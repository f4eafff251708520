/*
 * Binds the fragment_experience layout to typed final fields: a ConstraintLayout root with a
 * LinearLayout, a RecyclerView, a SmartRefreshLayout and three TextViews. Both inflate overloads
 * end in bind. bind checks the six ids in field order and returns a new binding only when each is
 * found, otherwise throwing with the first missing id. getRoot hands back the root that was passed
 * to bind.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentExperienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These three ids are shared R.id constants also used by FragmentDynamicBinding. Removing one
   * from this layout alone makes this bind fail while the other binding still works.
   */
  @NonNull
  public final LinearLayout sdkLlEmptyLayout;

  @NonNull
  public final RecyclerView sdkRecyclerView;

  @NonNull
  public final SmartRefreshLayout sdkRefreshLayout;

  @NonNull
  public final TextView tvCurrentExperience;

  @NonNull
  public final TextView tvSumPoint;

  @NonNull
  public final TextView tvTypeChoose;

  private FragmentExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout sdkLlEmptyLayout, @NonNull RecyclerView sdkRecyclerView,
      @NonNull SmartRefreshLayout sdkRefreshLayout, @NonNull TextView tvCurrentExperience,
      @NonNull TextView tvSumPoint, @NonNull TextView tvTypeChoose) {
    this.rootView = rootView;
    this.sdkLlEmptyLayout = sdkLlEmptyLayout;
    this.sdkRecyclerView = sdkRecyclerView;
    this.sdkRefreshLayout = sdkRefreshLayout;
    this.tvCurrentExperience = tvCurrentExperience;
    this.tvSumPoint = tvSumPoint;
    this.tvTypeChoose = tvTypeChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from its layout_ attributes until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root params generated by parent, and leaves the
    // adding to the explicit check below.
    View root = inflater.inflate(R.layout.fragment_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExperienceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.sdk_llEmptyLayout;
      LinearLayout sdkLlEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (sdkLlEmptyLayout == null) {
        break missingId;
      }

      id = R.id.sdk_recyclerView;
      RecyclerView sdkRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sdkRecyclerView == null) {
        break missingId;
      }

      id = R.id.sdk_refreshLayout;
      SmartRefreshLayout sdkRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (sdkRefreshLayout == null) {
        break missingId;
      }

      // Reached only after the three list-related views were found. For example, a layout with all
      // of them but no tv_sum_point passes this lookup and stops at the next one with id set to
      // R.id.tv_sum_point.
      id = R.id.tv_current_experience;
      TextView tvCurrentExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentExperience == null) {
        break missingId;
      }

      id = R.id.tv_sum_point;
      TextView tvSumPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvSumPoint == null) {
        break missingId;
      }

      id = R.id.tv_type_choose;
      TextView tvTypeChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeChoose == null) {
        break missingId;
      }

      return new FragmentExperienceBinding((ConstraintLayout) rootView, sdkLlEmptyLayout,
          sdkRecyclerView, sdkRefreshLayout, tvCurrentExperience, tvSumPoint, tvTypeChoose);
    }
    // The message carries the full resource name rather than the number, so a log shows which
    // view, for example tv_type_choose, was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
