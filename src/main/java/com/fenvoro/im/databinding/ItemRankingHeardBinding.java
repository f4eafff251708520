/*
 * Binds the views of the item_ranking_heard layout into one holder. There are three avatar images
 * and nine text views, grouped by the names first, second and third, each group with exp, lv and
 * name texts. inflate builds the tree from that layout and hands it to bind. bind finds all twelve
 * children by id, in a fixed order, and fails with the first one that is missing. Once built, the
 * holder's fields never change, so the same views can be filled again for new data.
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

public final class ItemRankingHeardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The avatar for the second group is named ivTwoAvatar, while its text views use Second. The
   * rest of the code uses these names exactly as declared.
   */
  @NonNull
  public final ImageView ivFirstAvatar;

  @NonNull
  public final ImageView ivThirdAvatar;

  @NonNull
  public final ImageView ivTwoAvatar;

  @NonNull
  public final TextView tvFirstExp;

  @NonNull
  public final TextView tvFirstLv;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvSecondExp;

  @NonNull
  public final TextView tvSecondLv;

  @NonNull
  public final TextView tvSecondName;

  @NonNull
  public final TextView tvThirdExp;

  @NonNull
  public final TextView tvThirdLv;

  @NonNull
  public final TextView tvThirdName;

  /**
   * Private, so the only way to get an instance is through bind, after all twelve views have been
   * found.
   */
  private ItemRankingHeardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFirstAvatar, @NonNull ImageView ivThirdAvatar,
      @NonNull ImageView ivTwoAvatar, @NonNull TextView tvFirstExp, @NonNull TextView tvFirstLv,
      @NonNull TextView tvFirstName, @NonNull TextView tvSecondExp, @NonNull TextView tvSecondLv,
      @NonNull TextView tvSecondName, @NonNull TextView tvThirdExp, @NonNull TextView tvThirdLv,
      @NonNull TextView tvThirdName) {
    this.rootView = rootView;
    this.ivFirstAvatar = ivFirstAvatar;
    this.ivThirdAvatar = ivThirdAvatar;
    this.ivTwoAvatar = ivTwoAvatar;
    this.tvFirstExp = tvFirstExp;
    this.tvFirstLv = tvFirstLv;
    this.tvFirstName = tvFirstName;
    this.tvSecondExp = tvSecondExp;
    this.tvSecondLv = tvSecondLv;
    this.tvSecondName = tvSecondName;
    this.tvThirdExp = tvThirdExp;
    this.tvThirdLv = tvThirdLv;
    this.tvThirdName = tvThirdName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingHeardBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent. The caller then places getRoot() wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingHeardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view gets layout params from parent but is not added yet. It is
    // added by hand only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ranking_heard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingHeardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only the first missing view in this order is reported, even if several are absent. For
    // example, if both tv_first_lv and tv_third_name are gone, the search stops at tv_first_lv and
    // the message names only that one.
    missingId: {
      id = R.id.iv_first_avatar;
      ImageView ivFirstAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstAvatar == null) {
        break missingId;
      }

      id = R.id.iv_third_avatar;
      ImageView ivThirdAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdAvatar == null) {
        break missingId;
      }

      id = R.id.iv_two_avatar;
      ImageView ivTwoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoAvatar == null) {
        break missingId;
      }

      id = R.id.tv_first_exp;
      TextView tvFirstExp = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstExp == null) {
        break missingId;
      }

      id = R.id.tv_first_lv;
      TextView tvFirstLv = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLv == null) {
        break missingId;
      }

      id = R.id.tv_first_name;
      TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tv_second_exp;
      TextView tvSecondExp = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondExp == null) {
        break missingId;
      }

      id = R.id.tv_second_lv;
      TextView tvSecondLv = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondLv == null) {
        break missingId;
      }

      id = R.id.tv_second_name;
      TextView tvSecondName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondName == null) {
        break missingId;
      }

      id = R.id.tv_third_exp;
      TextView tvThirdExp = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdExp == null) {
        break missingId;
      }

      id = R.id.tv_third_lv;
      TextView tvThirdLv = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdLv == null) {
        break missingId;
      }

      id = R.id.tv_third_name;
      TextView tvThirdName = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdName == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a ConstraintLayout; any other type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemRankingHeardBinding((ConstraintLayout) rootView, ivFirstAvatar, ivThirdAvatar,
          ivTwoAvatar, tvFirstExp, tvFirstLv, tvFirstName, tvSecondExp, tvSecondLv, tvSecondName,
          tvThirdExp, tvThirdLv, tvThirdName);
    }
    // id still holds the id that failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
