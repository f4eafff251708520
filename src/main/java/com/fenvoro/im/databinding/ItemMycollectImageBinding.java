/*
 * Gives typed, final access to the item_mycollect_image layout: two ImageViews and two TextViews
 * under a ConstraintLayout root. inflate creates the tree from R.layout.item_mycollect_image and
 * calls bind. bind checks iv_collect_img, iv_video_play, tv_collect_source and tv_collect_time in
 * that order. It throws a NullPointerException naming the first absent id, so a returned binding
 * always has all four views.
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

public final class ItemMycollectImageBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout instead of the plain View declared by ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollectImg;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final TextView tvCollectSource;

  @NonNull
  public final TextView tvCollectTime;

  /**
   * Private; only bind creates instances, and only after all four lookups succeed.
   */
  private ItemMycollectImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCollectImg, @NonNull ImageView ivVideoPlay,
      @NonNull TextView tvCollectSource, @NonNull TextView tvCollectTime) {
    this.rootView = rootView;
    this.ivCollectImg = ivCollectImg;
    this.ivVideoPlay = ivVideoPlay;
    this.tvCollectSource = tvCollectSource;
    this.tvCollectTime = tvCollectTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMycollectImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the caller is responsible for attaching the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMycollectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item root. Attaching is handled
    // separately below.
    View root = inflater.inflate(R.layout.item_mycollect_image, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMycollectImageBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names it.
    int id;
    // If iv_video_play and tv_collect_time are both missing, the message names iv_video_play
    // because it is checked earlier.
    missingId: {
      id = R.id.iv_collect_img;
      ImageView ivCollectImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectImg == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.tv_collect_source;
      TextView tvCollectSource = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectSource == null) {
        break missingId;
      }

      id = R.id.tv_collect_time;
      TextView tvCollectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectTime == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a ConstraintLayout.
      return new ItemMycollectImageBinding((ConstraintLayout) rootView, ivCollectImg, ivVideoPlay,
          tvCollectSource, tvCollectTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
