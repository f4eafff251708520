/*
 * Binds the fragment_mypicture layout: a FrameLayout root with three RoundedImageViews, three
 * ImageViews and an ImageWatcher, each found by id. Inflation goes through the inflate-then-bind
 * path, and bind either returns a binding holding all seven views or throws, naming the first id
 * it could not find.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentMypictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPicture1Del;

  @NonNull
  public final ImageView ivPicture2Del;

  @NonNull
  public final ImageView ivPicture3Del;

  @NonNull
  public final ImageWatcher ivWatcher;

  @NonNull
  public final RoundedImageView rvPicture1;

  @NonNull
  public final RoundedImageView rvPicture2;

  @NonNull
  public final RoundedImageView rvPicture3;

  /**
   * Fields are assigned once here and are final, so a binding keeps pointing at the views of the
   * tree it was built from.
   */
  private FragmentMypictureBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPicture1Del, @NonNull ImageView ivPicture2Del,
      @NonNull ImageView ivPicture3Del, @NonNull ImageWatcher ivWatcher,
      @NonNull RoundedImageView rvPicture1, @NonNull RoundedImageView rvPicture2,
      @NonNull RoundedImageView rvPicture3) {
    this.rootView = rootView;
    this.ivPicture1Del = ivPicture1Del;
    this.ivPicture2Del = ivPicture2Del;
    this.ivPicture3Del = ivPicture3Del;
    this.ivWatcher = ivWatcher;
    this.rvPicture1 = rvPicture1;
    this.rvPicture2 = rvPicture2;
    this.rvPicture3 = rvPicture3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMypictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMypictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields the FrameLayout root itself; addView
    // then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mypicture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMypictureBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // The order here decides which id is reported when several are absent: if both iv_watcher and
    // rv_picture_2 are missing, the search stops at iv_watcher, the fourth lookup, and
    // rv_picture_2 is never tried.
    missingId: {
      id = R.id.iv_picture_1_del;
      ImageView ivPicture1Del = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture1Del == null) {
        break missingId;
      }

      id = R.id.iv_picture_2_del;
      ImageView ivPicture2Del = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture2Del == null) {
        break missingId;
      }

      id = R.id.iv_picture_3_del;
      ImageView ivPicture3Del = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture3Del == null) {
        break missingId;
      }

      id = R.id.iv_watcher;
      // Like the other locals, its type must match the view declared under iv_watcher, or the
      // assignment throws ClassCastException.
      ImageWatcher ivWatcher = ViewBindings.findChildViewById(rootView, id);
      if (ivWatcher == null) {
        break missingId;
      }

      id = R.id.rv_picture_1;
      RoundedImageView rvPicture1 = ViewBindings.findChildViewById(rootView, id);
      if (rvPicture1 == null) {
        break missingId;
      }

      id = R.id.rv_picture_2;
      RoundedImageView rvPicture2 = ViewBindings.findChildViewById(rootView, id);
      if (rvPicture2 == null) {
        break missingId;
      }

      id = R.id.rv_picture_3;
      RoundedImageView rvPicture3 = ViewBindings.findChildViewById(rootView, id);
      if (rvPicture3 == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; any other root type fails here even after every
      // child was found.
      return new FragmentMypictureBinding((FrameLayout) rootView, ivPicture1Del, ivPicture2Del,
          ivPicture3Del, ivWatcher, rvPicture1, rvPicture2, rvPicture3);
    }
    // The resources come from the root view, so the name is resolved against that view's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
