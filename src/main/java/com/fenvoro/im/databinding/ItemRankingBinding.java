/*
 * Binds the views of the item_ranking layout into one holder. inflate builds the view tree and
 * passes it to bind, which finds the six required child views by id and stores them, together with
 * the ConstraintLayout root, in final fields. Callers then read these fields instead of looking
 * views up each time, and use getRoot as the view to show.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;

public final class ItemRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankLv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemRankingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout linearLayout7, @NonNull TextView tvExperience,
      @NonNull TextView tvNickName, @NonNull TextView tvRank, @NonNull TextView tvRankLv) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.linearLayout7 = linearLayout7;
    this.tvExperience = tvExperience;
    this.tvNickName = tvNickName;
    this.tvRank = tvRank;
    this.tvRankLv = tvRankLv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the layout's root layout_*
    // attributes against, so they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // parent without adding the view. The addView below attaches it only when asked, and in that
    // case parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a null result breaks out with id naming the
    // first view that is missing. For example, if tv_rank is absent, the first four lookups
    // succeed, id holds R.id.tv_rank, and the exception names that view.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_lv;
      TextView tvRankLv = ViewBindings.findChildViewById(rootView, id);
      if (tvRankLv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new ItemRankingBinding((ConstraintLayout) rootView, ivAvatar, linearLayout7,
          tvExperience, tvNickName, tvRank, tvRankLv);
    }
    // Turns the numeric id into its full resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
