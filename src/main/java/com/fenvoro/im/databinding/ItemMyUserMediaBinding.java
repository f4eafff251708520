/*
 * Wraps the item_my_user_media layout, a ConstraintLayout root holding a LinearLayout, a
 * RoundedImageView and a TextView, in an object with final, typed fields. inflate builds the tree
 * from R.layout.item_my_user_media and delegates to bind. bind resolves ll_video_info, rv_picture
 * and tv_video_time in that order and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMyUserMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llVideoInfo;

  @NonNull
  public final RoundedImageView rvPicture;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * Private; instances exist only after bind has found all three views.
   */
  private ItemMyUserMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llVideoInfo, @NonNull RoundedImageView rvPicture,
      @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.llVideoInfo = llVideoInfo;
    this.rvPicture = rvPicture;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyUserMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root and its LayoutParams are not
    // taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyUserMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the item root as the return value even when a parent is supplied. The
    // parent is still used for LayoutParams.
    View root = inflater.inflate(R.layout.item_my_user_media, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyUserMediaBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names it.
    int id;
    // If both rv_picture and tv_video_time are absent, the message names rv_picture because it is
    // checked first.
    missingId: {
      id = R.id.ll_video_info;
      LinearLayout llVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (llVideoInfo == null) {
        break missingId;
      }

      id = R.id.rv_picture;
      // The id must refer to a RoundedImageView. findChildViewById is generic, so the assignment
      // is not checked at compile time.
      RoundedImageView rvPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvPicture == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new ItemMyUserMediaBinding((ConstraintLayout) rootView, llVideoInfo, rvPicture,
          tvVideoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
