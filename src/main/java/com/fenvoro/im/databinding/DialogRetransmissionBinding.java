/*
 * Holds typed references to the views of the dialog_retransmission layout, so callers need not
 * look each one up by ID. Callers get an instance from inflate, which creates the layout and
 * passes its root to bind, or they call bind directly on a view they have already inflated. bind
 * searches for nine child IDs in a fixed order and stops at the first one that is absent, so any
 * binding it returns has every field non-null. The root must be a LinearLayout, because bind casts
 * it and also stores it as lLayoutBg.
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

public final class DialogRetransmissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogNegativebutton;

  @NonNull
  public final TextView dialogPositivebutton;

  @NonNull
  public final ImageView ivMediaImage;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final ImageView ivVideoPlay;

  /**
   * This is the same object as rootView, because bind assigns the cast root here instead of
   * searching for it, so a change made through either reference affects one view.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final LinearLayout llNegativebutton;

  @NonNull
  public final RelativeLayout rlMediaImage;

  @NonNull
  public final TextView tvRetransmissContent;

  @NonNull
  public final TextView tvUserName;

  private DialogRetransmissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogNegativebutton, @NonNull TextView dialogPositivebutton,
      @NonNull ImageView ivMediaImage, @NonNull ImageView ivUserAvatar,
      @NonNull ImageView ivVideoPlay, @NonNull LinearLayout lLayoutBg,
      @NonNull LinearLayout llNegativebutton, @NonNull RelativeLayout rlMediaImage,
      @NonNull TextView tvRetransmissContent, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.dialogNegativebutton = dialogNegativebutton;
    this.dialogPositivebutton = dialogPositivebutton;
    this.ivMediaImage = ivMediaImage;
    this.ivUserAvatar = ivUserAvatar;
    this.ivVideoPlay = ivVideoPlay;
    this.lLayoutBg = lLayoutBg;
    this.llNegativebutton = llNegativebutton;
    this.rlMediaImage = rlMediaImage;
    this.tvRetransmissContent = tvRetransmissContent;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRetransmissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRetransmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated from it. Attachment is
    // kept false here so that inflate returns the layout's own root rather than the parent; the
    // addView below does the attaching, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_retransmission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRetransmissionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // Each failed lookup breaks out of this labeled block past the constructor, and id still holds
    // the failing lookup's ID at that point. For example, if iv_user_avatar is absent, the first
    // three lookups succeed, id becomes R.id.iv_user_avatar, and the break leads to the exception
    // that names that ID.
    missingId: {
      id = R.id.dialog_negativebutton;
      TextView dialogNegativebutton = ViewBindings.findChildViewById(rootView, id);
      if (dialogNegativebutton == null) {
        break missingId;
      }

      id = R.id.dialog_positivebutton;
      TextView dialogPositivebutton = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositivebutton == null) {
        break missingId;
      }

      id = R.id.iv_media_image;
      ImageView ivMediaImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaImage == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants, so the root itself is
      // taken directly rather than searched for. A root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.ll_negativebutton;
      LinearLayout llNegativebutton = ViewBindings.findChildViewById(rootView, id);
      if (llNegativebutton == null) {
        break missingId;
      }

      id = R.id.rl_media_image;
      RelativeLayout rlMediaImage = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaImage == null) {
        break missingId;
      }

      id = R.id.tv_retransmiss_content;
      TextView tvRetransmissContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRetransmissContent == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new DialogRetransmissionBinding((LinearLayout) rootView, dialogNegativebutton,
          dialogPositivebutton, ivMediaImage, ivUserAvatar, ivVideoPlay, lLayoutBg, llNegativebutton,
          rlMediaImage, tvRetransmissContent, tvUserName);
    }
    // This is reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers of inflate or
    // bind see a runtime crash unless they catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
