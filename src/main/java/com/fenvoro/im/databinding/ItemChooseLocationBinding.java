/*
 * Binds the item_choose_location layout. Either inflate overload builds the layout and passes its
 * root to bind, which finds the single tv_location_name text view. If that view is missing, bind
 * throws a NullPointerException naming the id.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;

public final class ItemChooseLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLocationName;

  private ItemChooseLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLocationName) {
    this.rootView = rootView;
    this.tvLocationName = tvLocationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached here, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs; attaching
    // afterward requires a non-null parent.
    View root = inflater.inflate(R.layout.item_choose_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseLocationBinding bind(@NonNull View rootView) {
      // With only one view to find, a missing view throws directly in place rather than breaking
      // out of a labelled block. The id is written out again in the message lookup.
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, R.id.tv_location_name);
      if (tvLocationName == null) {
          String missingId = rootView.getResources().getResourceName(R.id.tv_location_name);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new ItemChooseLocationBinding((ConstraintLayout) rootView, tvLocationName);
  }
}
