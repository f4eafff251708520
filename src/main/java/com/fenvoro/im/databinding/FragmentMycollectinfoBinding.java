/*
 * Binds the fragment_mycollectinfo layout, whose LinearLayout root carries twelve id-bound
 * children: a StandardGSYVideoPlayer, three ImageViews, two LinearLayouts, a RelativeLayout and
 * five TextViews. The inflate overloads create the tree and pass it to bind, and bind is also the
 * entry point for a tree that already exists. bind looks each id up once, in a fixed order, and a
 * binding is only built when all twelve are present, so every public field is non-null for the
 * life of the instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class FragmentMycollectinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StandardGSYVideoPlayer detailPlayer;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivCollectImage;

  @NonNull
  public final ImageView ivCollectSounds;

  @NonNull
  public final LinearLayout llCollectFile;

  @NonNull
  public final LinearLayout llSounds;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvCollectFile;

  @NonNull
  public final TextView tvCollectText;

  @NonNull
  public final TextView tvCollectTime;

  @NonNull
  public final TextView tvSouce;

  @NonNull
  public final TextView tvSoundsSize;

  /**
   * Only bind calls this, passing views it has already checked for null, so the constructor itself
   * does no checks.
   */
  private FragmentMycollectinfoBinding(@NonNull LinearLayout rootView,
      @NonNull StandardGSYVideoPlayer detailPlayer, @NonNull ImageView imageView5,
      @NonNull ImageView ivCollectImage, @NonNull ImageView ivCollectSounds,
      @NonNull LinearLayout llCollectFile, @NonNull LinearLayout llSounds,
      @NonNull RelativeLayout rlVideo, @NonNull TextView tvCollectFile,
      @NonNull TextView tvCollectText, @NonNull TextView tvCollectTime, @NonNull TextView tvSouce,
      @NonNull TextView tvSoundsSize) {
    this.rootView = rootView;
    this.detailPlayer = detailPlayer;
    this.imageView5 = imageView5;
    this.ivCollectImage = ivCollectImage;
    this.ivCollectSounds = ivCollectSounds;
    this.llCollectFile = llCollectFile;
    this.llSounds = llSounds;
    this.rlVideo = rlVideo;
    this.tvCollectFile = tvCollectFile;
    this.tvCollectText = tvCollectText;
    this.tvCollectTime = tvCollectTime;
    this.tvSouce = tvSouce;
    this.tvSoundsSize = tvSoundsSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMycollectinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: inflates with no parent and no attaching, so no parent supplies layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMycollectinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always switched off here and done by hand below, so the inflater returns the
    // layout root itself rather than the parent; with attachToParent true the parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_mycollectinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMycollectinfoBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Every lookup assigns id before searching, so after a break id is the one that failed; for
    // example, a missing tv_collect_time stops the search after nine successes and reports that
    // id, leaving tv_souce and tv_sounds_size unsearched.
    missingId: {
      id = R.id.detail_player;
      // The declared type of each local fixes the cast made on the value findChildViewById
      // returns, so a view whose class does not match fails with ClassCastException rather than
      // with the missing-view error.
      StandardGSYVideoPlayer detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.iv_collect_image;
      ImageView ivCollectImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectImage == null) {
        break missingId;
      }

      id = R.id.iv_collect_sounds;
      ImageView ivCollectSounds = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectSounds == null) {
        break missingId;
      }

      id = R.id.ll_collect_file;
      LinearLayout llCollectFile = ViewBindings.findChildViewById(rootView, id);
      if (llCollectFile == null) {
        break missingId;
      }

      id = R.id.ll_sounds;
      LinearLayout llSounds = ViewBindings.findChildViewById(rootView, id);
      if (llSounds == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tv_collect_file;
      TextView tvCollectFile = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectFile == null) {
        break missingId;
      }

      id = R.id.tv_collect_text;
      TextView tvCollectText = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectText == null) {
        break missingId;
      }

      id = R.id.tv_collect_time;
      TextView tvCollectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectTime == null) {
        break missingId;
      }

      id = R.id.tv_souce;
      TextView tvSouce = ViewBindings.findChildViewById(rootView, id);
      if (tvSouce == null) {
        break missingId;
      }

      id = R.id.tv_sounds_size;
      TextView tvSoundsSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundsSize == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the root must be a LinearLayout for this cast.
      return new FragmentMycollectinfoBinding((LinearLayout) rootView, detailPlayer, imageView5,
          ivCollectImage, ivCollectSounds, llCollectFile, llSounds, rlVideo, tvCollectFile,
          tvCollectText, tvCollectTime, tvSouce, tvSoundsSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, with the id's full resource name
    // appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
