/*
 * Binds the pop_choosepicture layout, a LinearLayout root with an inner LinearLayout, three
 * TextViews and a plain View, to typed fields. Inflation ends in bind, which resolves the five
 * id-based children in order and throws a NullPointerException naming the first one missing.
 * llPopubg is the root itself rather than a lookup, so it and getRoot refer to one object.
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

public final class PopChoosepictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llComment;

  /**
   * Same object as rootView, so changes made through either field affect the root view.
   */
  @NonNull
  public final LinearLayout llPopubg;

  @NonNull
  public final TextView tvCommentAlbum;

  @NonNull
  public final TextView tvCommentCancel;

  @NonNull
  public final TextView tvCommentTakePhoto;

  /**
   * Typed as a plain View, so any view under view_line passes the lookup.
   */
  @NonNull
  public final View viewLine;

  private PopChoosepictureBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llPopubg, @NonNull TextView tvCommentAlbum,
      @NonNull TextView tvCommentCancel, @NonNull TextView tvCommentTakePhoto,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.llComment = llComment;
    this.llPopubg = llPopubg;
    this.tvCommentAlbum = tvCommentAlbum;
    this.tvCommentCancel = tvCommentCancel;
    this.tvCommentTakePhoto = tvCommentTakePhoto;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChoosepictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChoosepictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false limits the parent to supplying layout params. addView attaches the root
    // when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_choosepicture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChoosepictureBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      // Taken from the root by cast, since findChildViewById searches only the root's descendants.
      // The cast also needs the root to be a LinearLayout.
      LinearLayout llPopubg = (LinearLayout) rootView;

      id = R.id.tv_comment_album;
      TextView tvCommentAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentAlbum == null) {
        break missingId;
      }

      id = R.id.tv_comment_cancel;
      TextView tvCommentCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCancel == null) {
        break missingId;
      }

      // Order matters for the message: with both tv_comment_take_photo and view_line missing, the
      // exception names tv_comment_take_photo.
      id = R.id.tv_comment_take_photo;
      TextView tvCommentTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTakePhoto == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new PopChoosepictureBinding((LinearLayout) rootView, llComment, llPopubg,
          tvCommentAlbum, tvCommentCancel, tvCommentTakePhoto, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
