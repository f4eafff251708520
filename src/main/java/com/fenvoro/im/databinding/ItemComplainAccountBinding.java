/*
 * Binds the item_complain_account layout. Either inflate overload builds the layout and hands its
 * root to bind. bind finds the single cv_item_type view and throws a NullPointerException naming
 * the id if it is absent.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.im.sdk.base.widget.CommonMenuView;

public final class ItemComplainAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonMenuView cvItemType;

  private ItemComplainAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonMenuView cvItemType) {
    this.rootView = rootView;
    this.cvItemType = cvItemType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplainAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplainAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root is what bind receives. The addView below needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_complain_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplainAccountBinding bind(@NonNull View rootView) {
      // If the view under cv_item_type is not a CommonMenuView, the implicit cast at this
      // assignment throws ClassCastException. If the view is not found at all, the null check
      // below throws instead.
      CommonMenuView cvItemType = ViewBindings.findChildViewById(rootView, R.id.cv_item_type);
      if (cvItemType == null) {
          String missingId = rootView.getResources().getResourceName(R.id.cv_item_type);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

    // This cast throws ClassCastException unless the root passed in is a ConstraintLayout.
    return new ItemComplainAccountBinding((ConstraintLayout) rootView, cvItemType);
  }
}
