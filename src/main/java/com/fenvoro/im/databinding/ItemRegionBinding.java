/*
 * Binds the views of the item_region layout: two images, two text views, a plain View named
 * view14, and the ConstraintLayout root. inflate builds the tree from the layout and passes it to
 * bind. bind looks up each child by id and either returns a holder with all five set or throws
 * with the name of the first one not found.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;

public final class ItemRegionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivChooseArrow;

  @NonNull
  public final TextView tvRegionMyLocation;

  @NonNull
  public final TextView tvRegionName;

  @NonNull
  public final View view14;

  /**
   * Private; bind is the only caller, and it passes only views that were found.
   */
  private ItemRegionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChoose,
      @NonNull ImageView ivChooseArrow, @NonNull TextView tvRegionMyLocation,
      @NonNull TextView tvRegionName, @NonNull View view14) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.ivChooseArrow = ivChooseArrow;
    this.tvRegionMyLocation = tvRegionMyLocation;
    this.tvRegionName = tvRegionName;
    this.view14 = view14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching happens explicitly below, and only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in a fixed order, and id is set before each one. That way the code after the
    // block can tell which view was missing.
    missingId: {
      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.iv_choose_arrow;
      ImageView ivChooseArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseArrow == null) {
        break missingId;
      }

      id = R.id.tv_region_my_location;
      TextView tvRegionMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionMyLocation == null) {
        break missingId;
      }

      id = R.id.tv_region_name;
      TextView tvRegionName = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionName == null) {
        break missingId;
      }

      id = R.id.view14;
      // Declared as plain View, so a widget of any type with this id will match.
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new ItemRegionBinding((ConstraintLayout) rootView, ivChoose, ivChooseArrow,
          tvRegionMyLocation, tvRegionName, view14);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
