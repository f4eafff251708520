/*
 * Gives typed access to the chat input bar's views: the message input, the voice button and
 * switch, the face, more and send buttons, the more group, and the quote and reply preview bars.
 * inflate creates the layout without attaching it, adds it to the parent only when asked, and
 * passes the root to bind. bind looks up the nine children in a fixed order. It stops at the first
 * missing one and throws with that ID's resource name; otherwise it wraps them with the
 * LinearLayout root.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.sdk.base.widget.ThemeButton;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.ReplyPreviewBar;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.TIMMentionEditText;

public final class ChatInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TIMMentionEditText chatMessageInput;

  @NonNull
  public final Button chatVoiceInput;

  @NonNull
  public final ImageView faceBtn;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final RelativeLayout moreGroups;

  /**
   * quotePreviewBar and replyPreviewBar share the ReplyPreviewBar type and are told apart only by
   * their IDs.
   */
  @NonNull
  public final ReplyPreviewBar quotePreviewBar;

  @NonNull
  public final ReplyPreviewBar replyPreviewBar;

  /**
   * sendBtn is typed as ThemeButton, not a platform Button, so the view under send_btn must be of
   * that class.
   */
  @NonNull
  public final ThemeButton sendBtn;

  @NonNull
  public final ImageView voiceInputSwitch;

  /**
   * Every field is final and set once here, so the binding stays tied to this one inflated tree
   * and never looks views up again.
   */
  private ChatInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TIMMentionEditText chatMessageInput, @NonNull Button chatVoiceInput,
      @NonNull ImageView faceBtn, @NonNull ImageView moreBtn, @NonNull RelativeLayout moreGroups,
      @NonNull ReplyPreviewBar quotePreviewBar, @NonNull ReplyPreviewBar replyPreviewBar,
      @NonNull ThemeButton sendBtn, @NonNull ImageView voiceInputSwitch) {
    this.rootView = rootView;
    this.chatMessageInput = chatMessageInput;
    this.chatVoiceInput = chatVoiceInput;
    this.faceBtn = faceBtn;
    this.moreBtn = moreBtn;
    this.moreGroups = moreGroups;
    this.quotePreviewBar = quotePreviewBar;
    this.replyPreviewBar = replyPreviewBar;
    this.sendBtn = sendBtn;
    this.voiceInputSwitch = voiceInputSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached layout with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater, since passing
    // true would make inflate return the parent instead of the layout root.
    View root = inflater.inflate(R.layout.chat_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path reports the ID that failed.
    int id;
    missingId: {
      id = R.id.chat_message_input;
      // findChildViewById searches the root's children, not the root itself, and the result is
      // cast to the declared variable type.
      TIMMentionEditText chatMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInput == null) {
        break missingId;
      }

      id = R.id.chat_voice_input;
      Button chatVoiceInput = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceInput == null) {
        break missingId;
      }

      id = R.id.face_btn;
      ImageView faceBtn = ViewBindings.findChildViewById(rootView, id);
      if (faceBtn == null) {
        break missingId;
      }

      id = R.id.more_btn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.more_groups;
      RelativeLayout moreGroups = ViewBindings.findChildViewById(rootView, id);
      if (moreGroups == null) {
        break missingId;
      }

      id = R.id.quote_preview_bar;
      ReplyPreviewBar quotePreviewBar = ViewBindings.findChildViewById(rootView, id);
      if (quotePreviewBar == null) {
        break missingId;
      }

      id = R.id.reply_preview_bar;
      ReplyPreviewBar replyPreviewBar = ViewBindings.findChildViewById(rootView, id);
      if (replyPreviewBar == null) {
        break missingId;
      }

      id = R.id.send_btn;
      ThemeButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.voice_input_switch;
      ImageView voiceInputSwitch = ViewBindings.findChildViewById(rootView, id);
      if (voiceInputSwitch == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root is cast to LinearLayout.
      return new ChatInputLayoutBinding((LinearLayout) rootView, chatMessageInput, chatVoiceInput,
          faceBtn, moreBtn, moreGroups, quotePreviewBar, replyPreviewBar, sendBtn, voiceInputSwitch);
    }
    // For example, if send_btn is absent, the message ends with its resource name, and the
    // voice_input_switch lookup after it is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
