/*
 * Builds typed references to the views of the activity_chatrecord layout, which has a
 * ConstraintLayout at its root. Callers either create the layout through one of the inflate
 * overloads or pass an already inflated root to bind, and both paths end in bind. bind looks up
 * seven required child ids in a fixed order. It returns a binding that holds all of them, or
 * throws if any one is absent. The references are taken once at bind time, so a replaced view tree
 * needs a new binding.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.tencent.qcloud.tuikit.tuisearch.ui.view.PageRecycleView;

public final class ActivityChatrecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llFastSearch;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final PageRecycleView messageRcSearch;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView tvChatFile;

  @NonNull
  public final TextView tvChatMedia;

  @NonNull
  public final View view16;

  /**
   * Private, so instances come only from bind, which has already checked every argument and found
   * it non-null.
   */
  private ActivityChatrecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llFastSearch, @NonNull RelativeLayout messageLayout,
      @NonNull PageRecycleView messageRcSearch, @NonNull TextView textView23,
      @NonNull TextView tvChatFile, @NonNull TextView tvChatMedia, @NonNull View view16) {
    this.rootView = rootView;
    this.llFastSearch = llFastSearch;
    this.messageLayout = messageLayout;
    this.messageRcSearch = messageRcSearch;
    this.textView23 = textView23;
    this.tvChatFile = tvChatFile;
    this.tvChatMedia = tvChatMedia;
    this.view16 = view16;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attachment, so the parent only supplies layout parameters.
   * Attaching is done by hand afterwards, which means a true flag with a null parent fails in
   * addView.
   */
  @NonNull
  public static ActivityChatrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chatrecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatrecordBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found. When several are missing, the first one in this order is the one reported.
    int id;
    missingId: {
      id = R.id.ll_fast_search;
      LinearLayout llFastSearch = ViewBindings.findChildViewById(rootView, id);
      if (llFastSearch == null) {
        break missingId;
      }

      id = R.id.message_layout;
      RelativeLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_rc_search;
      PageRecycleView messageRcSearch = ViewBindings.findChildViewById(rootView, id);
      if (messageRcSearch == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.tv_chat_file;
      TextView tvChatFile = ViewBindings.findChildViewById(rootView, id);
      if (tvChatFile == null) {
        break missingId;
      }

      id = R.id.tv_chat_media;
      TextView tvChatMedia = ViewBindings.findChildViewById(rootView, id);
      if (tvChatMedia == null) {
        break missingId;
      }

      id = R.id.view16;
      View view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's ConstraintLayout root. Any other view type
      // raises a ClassCastException.
      return new ActivityChatrecordBinding((ConstraintLayout) rootView, llFastSearch, messageLayout,
          messageRcSearch, textView23, tvChatFile, tvChatMedia, view16);
    }
    // getResourceName gives a full name of the form package:type/entry, so the message reads like
    // "Missing required view with ID: <package>:id/ll_fast_search".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
