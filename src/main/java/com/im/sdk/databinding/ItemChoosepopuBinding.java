/*
 * Binds the item_choosepopu layout, a LinearLayout root with a TextView and a plain divider-style
 * View, to typed fields. inflate builds the tree and delegates to bind. bind finds both children
 * in order and builds the holder, or throws naming the first missing id.
 */
package com.im.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.sdk.R;

public final class ItemChoosepopuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommentChooseItem;

  /**
   * Typed as the base View class, so any view under view_line satisfies the lookup whatever its
   * concrete class.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, once both children have been found under rootView.
   */
  private ItemChoosepopuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCommentChooseItem, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvCommentChooseItem = tvCommentChooseItem;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoosepopuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root stays unattached with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoosepopuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here. When attachToParent is true it must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_choosepopu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoosepopuBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      // The TextView is checked before the divider, so if both are absent only
      // tv_comment_choose_item is reported.
      id = R.id.tv_comment_choose_item;
      TextView tvCommentChooseItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentChooseItem == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a LinearLayout.
      return new ItemChoosepopuBinding((LinearLayout) rootView, tvCommentChooseItem, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
