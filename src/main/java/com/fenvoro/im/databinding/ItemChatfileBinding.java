/*
 * Binds the item_chatfile layout. Either inflate overload builds the layout under a LinearLayout
 * root, and bind then finds the file list and the time text by id. If either view is missing, bind
 * throws a NullPointerException that names it.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.im.sdk.base.widget.MyRecyclerView;

public final class ItemChatfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyRecyclerView rvUserFile;

  @NonNull
  public final TextView tvChatMediaTime;

  private ItemChatfileBinding(@NonNull LinearLayout rootView,
      @NonNull MyRecyclerView rvUserFile, @NonNull TextView tvChatMediaTime) {
    this.rootView = rootView;
    this.rvUserFile = rvUserFile;
    this.tvChatMediaTime = tvChatMediaTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the returned root is detached, and the caller adds getRoot() where it
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root itself is returned and passed to bind.
    // Attaching happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chatfile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // rv_user_file is checked first. If it is missing, id still holds its value at the break and
      // the error names rv_user_file, even when tv_chat_media_time is present.
      id = R.id.rv_user_file;
      MyRecyclerView rvUserFile = ViewBindings.findChildViewById(rootView, id);
      if (rvUserFile == null) {
        break missingId;
      }

      id = R.id.tv_chat_media_time;
      TextView tvChatMediaTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChatMediaTime == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemChatfileBinding((LinearLayout) rootView, rvUserFile, tvChatMediaTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
