/*
 * Binds the fragment_dynamic layout to one object of final fields. The FrameLayout root holds a
 * RelativeLayout title, an ImageView, an ImageWatcher, a SmartRefreshLayout, a RecyclerView and
 * the LinearLayout stored as sdkLlEmptyLayout. inflate creates the tree and passes it to bind.
 * bind checks the six ids in order and builds the binding only when all are present. Callers read
 * the views through the public fields and through getRoot, which returns the same FrameLayout
 * passed to bind.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDynamicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTitleSendDynamic;

  /**
   * Typed as the imagewatcher library's ImageWatcher. The assignment in bind casts to it, so the
   * view at iv_watcher must be of that class.
   */
  @NonNull
  public final ImageWatcher ivWatcher;

  @NonNull
  public final RelativeLayout rlDynamicTitle;

  /**
   * The three sdk_ ids are also looked up, in the same order, by FragmentExperienceBinding; each
   * binding searches only inside its own root, so the two never pick up each other's views.
   */
  @NonNull
  public final LinearLayout sdkLlEmptyLayout;

  @NonNull
  public final RecyclerView sdkRecyclerView;

  @NonNull
  public final SmartRefreshLayout sdkRefreshLayout;

  private FragmentDynamicBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivTitleSendDynamic, @NonNull ImageWatcher ivWatcher,
      @NonNull RelativeLayout rlDynamicTitle, @NonNull LinearLayout sdkLlEmptyLayout,
      @NonNull RecyclerView sdkRecyclerView, @NonNull SmartRefreshLayout sdkRefreshLayout) {
    this.rootView = rootView;
    this.ivTitleSendDynamic = ivTitleSendDynamic;
    this.ivWatcher = ivWatcher;
    this.rlDynamicTitle = rlDynamicTitle;
    this.sdkLlEmptyLayout = sdkLlEmptyLayout;
    this.sdkRecyclerView = sdkRecyclerView;
    this.sdkRefreshLayout = sdkRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater give the FrameLayout root matching layout params without
    // attaching it; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_title_send_dynamic;
      ImageView ivTitleSendDynamic = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleSendDynamic == null) {
        break missingId;
      }

      id = R.id.iv_watcher;
      ImageWatcher ivWatcher = ViewBindings.findChildViewById(rootView, id);
      if (ivWatcher == null) {
        break missingId;
      }

      id = R.id.rl_dynamic_title;
      RelativeLayout rlDynamicTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlDynamicTitle == null) {
        break missingId;
      }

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

      // All six lookups succeeded by here. The root cast requires a FrameLayout and otherwise
      // throws a ClassCastException, not the missing-view error.
      return new FragmentDynamicBinding((FrameLayout) rootView, ivTitleSendDynamic, ivWatcher,
          rlDynamicTitle, sdkLlEmptyLayout, sdkRecyclerView, sdkRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
