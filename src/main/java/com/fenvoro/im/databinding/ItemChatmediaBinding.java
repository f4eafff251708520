/*
 * Binds the item_chatmedia layout. Either inflate overload builds the view tree under a
 * LinearLayout root and passes it to bind, which looks up the media list and the time text by id.
 * If either view is missing, bind throws a NullPointerException that names it.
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

public final class ItemChatmediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyRecyclerView rvUserMedia;

  @NonNull
  public final TextView tvChatMediaTime;

  private ItemChatmediaBinding(@NonNull LinearLayout rootView,
      @NonNull MyRecyclerView rvUserMedia, @NonNull TextView tvChatMediaTime) {
    this.rootView = rootView;
    this.rvUserMedia = rvUserMedia;
    this.tvChatMediaTime = tvChatMediaTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatmediaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller is responsible for adding the detached root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatmediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind. The manual
    // addView below runs only when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chatmedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatmediaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Checks run in order. If both views are absent, only rv_user_media is reported, because the
      // break happens before tv_chat_media_time is tried.
      id = R.id.rv_user_media;
      MyRecyclerView rvUserMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvUserMedia == null) {
        break missingId;
      }

      id = R.id.tv_chat_media_time;
      TextView tvChatMediaTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChatMediaTime == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the view given to bind is not a LinearLayout.
      return new ItemChatmediaBinding((LinearLayout) rootView, rvUserMedia, tvChatMediaTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
