/*
 * Binds the fragment_square layout to typed fields. Either inflate overload builds the view tree
 * from the layout and can add it to a parent, then calls bind. bind looks up ten child views by id
 * in a fixed order and throws a NullPointerException naming the first view it cannot find. Once
 * bind succeeds, the object gives direct, non-null access to the root and to all ten views. No
 * reference changes after construction.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;

public final class FragmentSquareBinding implements ViewBinding {
  /**
   * This field is private so that callers reach the root only through getRoot; bind casts the root
   * to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final RelativeLayout rlYyzSquare;

  @NonNull
  public final RecyclerView rvIcons;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvSquareRank;

  @NonNull
  public final TextView tvSquareSearchGroup;

  @NonNull
  public final TextView tvYyzSquare;

  /**
   * Only bind calls this constructor, and it does so after all ten lookups have succeeded, so
   * every public field is filled.
   */
  private FragmentSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView7, @NonNull LinearLayout linearLayout8,
      @NonNull LinearLayout llOnline, @NonNull RelativeLayout rlYyzSquare,
      @NonNull RecyclerView rvIcons, @NonNull TextView textView24, @NonNull TextView tvOnline,
      @NonNull TextView tvSquareRank, @NonNull TextView tvSquareSearchGroup,
      @NonNull TextView tvYyzSquare) {
    this.rootView = rootView;
    this.imageView7 = imageView7;
    this.linearLayout8 = linearLayout8;
    this.llOnline = llOnline;
    this.rlYyzSquare = rlYyzSquare;
    this.rvIcons = rvIcons;
    this.textView24 = textView24;
    this.tvOnline = tvOnline;
    this.tvSquareRank = tvSquareRank;
    this.tvSquareSearchGroup = tvSquareSearchGroup;
    this.tvYyzSquare = tvYyzSquare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so the root is not attached to anything until the
    // caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which bind
    // needs. The parent, if one is given, only takes part in the inflation. When attachToParent is
    // true, the root is added by hand, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSquareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
      // itself. If the view found under an id has a different class than the declared one, the
      // implicit cast at the assignment throws ClassCastException.
      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.ll_online;
      LinearLayout llOnline = ViewBindings.findChildViewById(rootView, id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.rl_yyz_square;
      RelativeLayout rlYyzSquare = ViewBindings.findChildViewById(rootView, id);
      if (rlYyzSquare == null) {
        break missingId;
      }

      id = R.id.rv_icons;
      RecyclerView rvIcons = ViewBindings.findChildViewById(rootView, id);
      if (rvIcons == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      // The first missing view ends the search. For example, if tv_online is absent, six views are
      // already found and id holds R.id.tv_online when the break jumps to the error. The three
      // lookups after it never run.
      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_square_rank;
      TextView tvSquareRank = ViewBindings.findChildViewById(rootView, id);
      if (tvSquareRank == null) {
        break missingId;
      }

      id = R.id.tv_square_search_group;
      TextView tvSquareSearchGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvSquareSearchGroup == null) {
        break missingId;
      }

      id = R.id.tv_yyz_square;
      TextView tvYyzSquare = ViewBindings.findChildViewById(rootView, id);
      if (tvYyzSquare == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentSquareBinding((ConstraintLayout) rootView, imageView7, linearLayout8,
          llOnline, rlYyzSquare, rvIcons, textView24, tvOnline, tvSquareRank, tvSquareSearchGroup,
          tvYyzSquare);
    }
    // The id left in place by the break is resolved to its full resource name, which appears in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
