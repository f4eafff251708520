/*
 * Binds the two text views of the item_dynamicloaction layout under a ConstraintLayout root. The
 * inflate overloads create the tree and pass its root to bind, which requires both ids to be
 * present and otherwise throws naming the one it could not find.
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

public final class ItemDynamicloactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLocationSecondTitle;

  @NonNull
  public final TextView tvLocationTitle;

  /**
   * Both parameters are TextView, so only their order tells the second title from the title; bind
   * passes them in that order.
   */
  private ItemDynamicloactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLocationSecondTitle, @NonNull TextView tvLocationTitle) {
    this.rootView = rootView;
    this.tvLocationSecondTitle = tvLocationSecondTitle;
    this.tvLocationTitle = tvLocationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicloactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicloactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so bind gets the layout root rather than the parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_dynamicloaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicloactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The second title is looked up first, so if both views are absent the exception names
    // tv_location_second_title.
    missingId: {
      id = R.id.tv_location_second_title;
      TextView tvLocationSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws a ClassCastException if the bound root is another
      // class.
      return new ItemDynamicloactionBinding((ConstraintLayout) rootView, tvLocationSecondTitle,
          tvLocationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing id becomes a NullPointerException carrying its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
