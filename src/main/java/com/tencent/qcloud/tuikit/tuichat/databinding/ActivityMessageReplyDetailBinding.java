/*
 * Holds typed references to the views of the message reply detail layout. inflate builds the
 * layout unattached, optionally adds it to a parent, and hands the root to bind. bind finds each
 * required child by ID. On the first one missing, it throws a NullPointerException naming that
 * resource, so a returned binding has every field set.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.ReplyDetailsView;

public final class ActivityMessageReplyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divideLine;

  @NonNull
  public final MessageRecyclerView messageView;

  @NonNull
  public final ReplyDetailsView repliesDetail;

  @NonNull
  public final InputView replyInputLayout;

  @NonNull
  public final TitleBarLayout replyTitle;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityMessageReplyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull View divideLine, @NonNull MessageRecyclerView messageView,
      @NonNull ReplyDetailsView repliesDetail, @NonNull InputView replyInputLayout,
      @NonNull TitleBarLayout replyTitle) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.messageView = messageView;
    this.repliesDetail = repliesDetail;
    this.replyInputLayout = replyInputLayout;
    this.replyTitle = replyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageReplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageReplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off returns the layout root itself, which bind needs; the root is then
    // added by hand. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_reply_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageReplyDetailBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    // Any break skips the return below and falls through to the error path.
    missingId: {
      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.message_view;
      MessageRecyclerView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.replies_detail;
      ReplyDetailsView repliesDetail = ViewBindings.findChildViewById(rootView, id);
      if (repliesDetail == null) {
        break missingId;
      }

      id = R.id.reply_input_layout;
      InputView replyInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyInputLayout == null) {
        break missingId;
      }

      id = R.id.reply_title;
      TitleBarLayout replyTitle = ViewBindings.findChildViewById(rootView, id);
      if (replyTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMessageReplyDetailBinding((LinearLayout) rootView, divideLine, messageView,
          repliesDetail, replyInputLayout, replyTitle);
    }
    // getResourceName gives a package:type/entry name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
