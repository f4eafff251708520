/*
 * Gives typed access to the item_my_user_file layout: a LinearLayout root holding two ImageViews
 * and four TextViews. inflate creates the tree from R.layout.item_my_user_file and passes it to
 * bind. Callers that inflated or kept the view themselves can call bind directly. bind finds each
 * child by id and stops at the first one that is absent with a NullPointerException, so every
 * public field of a returned binding points to a real view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;

public final class ItemMyUserFileBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout instead of plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final ImageView ivHeard;

  @NonNull
  public final TextView tvFileMsgTime;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private ItemMyUserFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFile,
      @NonNull ImageView ivHeard, @NonNull TextView tvFileMsgTime, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivFile = ivFile;
    this.ivHeard = ivHeard;
    this.tvFileMsgTime = tvFileMsgTime;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyUserFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyUserFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root. Attaching, if requested,
    // happens in the next step.
    View root = inflater.inflate(R.layout.item_my_user_file, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true makes this throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyUserFileBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names it.
    int id;
    // The lookups run from iv_file to tv_user_name. If several views are missing, the earliest one
    // in this order is the one named in the exception.
    missingId: {
      id = R.id.iv_file;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.iv_heard;
      ImageView ivHeard = ViewBindings.findChildViewById(rootView, id);
      if (ivHeard == null) {
        break missingId;
      }

      id = R.id.tv_file_msg_time;
      TextView tvFileMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFileMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new ItemMyUserFileBinding((LinearLayout) rootView, ivFile, ivHeard, tvFileMsgTime,
          tvFileName, tvFileSize, tvUserName);
    }
    // Turns the numeric id into a readable form such as "com.fenvoro.im:id/tv_user_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
