/*
 * Binds the fragment_setregion layout to typed fields. Either inflate overload builds the view
 * tree from that layout and can add it to a parent, then hands the root to bind. bind looks up six
 * child views by id and throws a NullPointerException naming the first one it cannot find. The
 * resulting object keeps fixed references to the root and those six views.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;

public final class FragmentSetregionBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is typed as ConstraintLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMylocationChoose;

  @NonNull
  public final RelativeLayout rlMyLocation;

  @NonNull
  public final RecyclerView rvRegion;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView tvMyLocation;

  @NonNull
  public final TextView tvMyLocationFlag;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind passes
   * each view only after finding it, so no field is null.
   */
  private FragmentSetregionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMylocationChoose, @NonNull RelativeLayout rlMyLocation,
      @NonNull RecyclerView rvRegion, @NonNull TextView textView17, @NonNull TextView tvMyLocation,
      @NonNull TextView tvMyLocationFlag) {
    this.rootView = rootView;
    this.ivMylocationChoose = ivMylocationChoose;
    this.rlMyLocation = rlMyLocation;
    this.rvRegion = rvRegion;
    this.textView17 = textView17;
    this.tvMyLocation = tvMyLocation;
    this.tvMyLocationFlag = tvMyLocationFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetregionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must place getRoot() in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetregionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the returned view is the layout
    // root rather than the parent, which is what bind expects. Attaching is then done by hand;
    // passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_setregion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetregionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The lookups run in this fixed order and stop at the first failure. For example, if
      // rv_region is absent, the first two views are found, id still holds R.id.rv_region at the
      // break, and the error names rv_region.
      id = R.id.iv_mylocation_choose;
      ImageView ivMylocationChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivMylocationChoose == null) {
        break missingId;
      }

      id = R.id.rl_my_location;
      RelativeLayout rlMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlMyLocation == null) {
        break missingId;
      }

      id = R.id.rv_region;
      RecyclerView rvRegion = ViewBindings.findChildViewById(rootView, id);
      if (rvRegion == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.tv_my_location;
      TextView tvMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLocation == null) {
        break missingId;
      }

      id = R.id.tv_my_location_flag;
      TextView tvMyLocationFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLocationFlag == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed in is not a ConstraintLayout, for
      // example a root taken from a different layout.
      return new FragmentSetregionBinding((ConstraintLayout) rootView, ivMylocationChoose,
          rlMyLocation, rvRegion, textView17, tvMyLocation, tvMyLocationFlag);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message shows a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
