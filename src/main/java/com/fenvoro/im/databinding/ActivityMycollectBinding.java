/*
 * Binds the activity_mycollect layout, whose LinearLayout root holds a sliding tab strip and a
 * ViewPager. Both inflate overloads hand the tree to bind. bind needs the ids sl_collect and
 * vp_mycollect, checked in that order, and throws a NullPointerException naming the first one
 * absent.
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
import androidx.viewpager.widget.ViewPager;

import com.fenvoro.im.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityMycollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout slCollect;

  @NonNull
  public final ViewPager vpMycollect;

  private ActivityMycollectBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout slCollect, @NonNull ViewPager vpMycollect) {
    this.rootView = rootView;
    this.slCollect = slCollect;
    this.vpMycollect = vpMycollect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMycollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMycollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. A true attachToParent then adds it to parent, which must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_mycollect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMycollectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sl_collect;
      SlidingTabLayout slCollect = ViewBindings.findChildViewById(rootView, id);
      if (slCollect == null) {
        break missingId;
      }

      id = R.id.vp_mycollect;
      ViewPager vpMycollect = ViewBindings.findChildViewById(rootView, id);
      if (vpMycollect == null) {
        break missingId;
      }

      // Both children have been found at this point. The root must be a LinearLayout for the cast
      // to succeed.
      return new ActivityMycollectBinding((LinearLayout) rootView, slCollect, vpMycollect);
    }
    // id still holds whichever of the two lookups failed, for example R.id.vp_mycollect when only
    // the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
