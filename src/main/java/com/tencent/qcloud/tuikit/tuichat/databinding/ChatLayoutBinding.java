/*
 * Maps the chat screen layout to typed fields: the title bar, message list, input view, two notice
 * layouts, forwarding and delete controls, the jump-to-message bar, the voice recording views, and
 * a few text and divider views. The static inflate methods build the tree detached, add it to a
 * parent on request, and call bind. bind fetches the seventeen children in the same order as the
 * fields. It aborts at the first missing one with a NullPointerException that names it, so a
 * returned binding has no null fields. The root itself is a RelativeLayout.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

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

import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.component.noticelayout.NoticeLayout;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;

public final class ChatLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * chatGroupApplyLayout and chatNoticeLayout are both NoticeLayout; only their IDs separate them.
   */
  @NonNull
  public final NoticeLayout chatGroupApplyLayout;

  /**
   * Only the InputView itself is bound here; its own children are not.
   */
  @NonNull
  public final InputView chatInputLayout;

  @NonNull
  public final MessageRecyclerView chatMessageLayout;

  @NonNull
  public final NoticeLayout chatNoticeLayout;

  @NonNull
  public final TitleBarLayout chatTitleBar;

  @NonNull
  public final LinearLayout deleteButton;

  @NonNull
  public final LinearLayout forwardLayout;

  @NonNull
  public final LinearLayout forwardMergeButton;

  @NonNull
  public final LinearLayout forwardOneByOneButton;

  @NonNull
  public final TextView jumpMessageContent;

  @NonNull
  public final LinearLayout jumpMessageLayout;

  @NonNull
  public final ImageView recordingIcon;

  @NonNull
  public final TextView recordingTips;

  @NonNull
  public final TextView tvAuthority;

  /**
   * viewLine is bound as a plain View, so callers get no type-specific API for it.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final RelativeLayout voiceRecordingView;

  /**
   * Private; the only caller is bind, which passes the seventeen views in field order, so the
   * parameter order here must match.
   */
  private ChatLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull NoticeLayout chatGroupApplyLayout, @NonNull InputView chatInputLayout,
      @NonNull MessageRecyclerView chatMessageLayout, @NonNull NoticeLayout chatNoticeLayout,
      @NonNull TitleBarLayout chatTitleBar, @NonNull LinearLayout deleteButton,
      @NonNull LinearLayout forwardLayout, @NonNull LinearLayout forwardMergeButton,
      @NonNull LinearLayout forwardOneByOneButton, @NonNull TextView jumpMessageContent,
      @NonNull LinearLayout jumpMessageLayout, @NonNull ImageView recordingIcon,
      @NonNull TextView recordingTips, @NonNull TextView tvAuthority, @NonNull View viewLine,
      @NonNull RelativeLayout voiceRecordingView) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.chatGroupApplyLayout = chatGroupApplyLayout;
    this.chatInputLayout = chatInputLayout;
    this.chatMessageLayout = chatMessageLayout;
    this.chatNoticeLayout = chatNoticeLayout;
    this.chatTitleBar = chatTitleBar;
    this.deleteButton = deleteButton;
    this.forwardLayout = forwardLayout;
    this.forwardMergeButton = forwardMergeButton;
    this.forwardOneByOneButton = forwardOneByOneButton;
    this.jumpMessageContent = jumpMessageContent;
    this.jumpMessageLayout = jumpMessageLayout;
    this.recordingIcon = recordingIcon;
    this.recordingTips = recordingTips;
    this.tvAuthority = tvAuthority;
    this.viewLine = viewLine;
    this.voiceRecordingView = voiceRecordingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root that bind received.
    return rootView;
  }

  @NonNull
  public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is built detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root. Attaching is done below, and parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; on failure, it is the one reported.
    int id;
    // Labeled block: a break jumps over the constructor call to the throw after the block.
    missingId: {
      id = R.id.arrow_icon;
      // Lookups run in field order, so when several IDs are missing only the first is named. If
      // both chat_title_bar and view_line are gone, the message names chat_title_bar.
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.chat_group_apply_layout;
      NoticeLayout chatGroupApplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupApplyLayout == null) {
        break missingId;
      }

      id = R.id.chat_input_layout;
      InputView chatInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatInputLayout == null) {
        break missingId;
      }

      id = R.id.chat_message_layout;
      // The variable's declared type fixes the cast. A view of a different class under this ID
      // throws ClassCastException instead of reaching the null check.
      MessageRecyclerView chatMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageLayout == null) {
        break missingId;
      }

      id = R.id.chat_notice_layout;
      NoticeLayout chatNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatNoticeLayout == null) {
        break missingId;
      }

      id = R.id.chat_title_bar;
      TitleBarLayout chatTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (chatTitleBar == null) {
        break missingId;
      }

      id = R.id.delete_button;
      // The delete and three forwarding containers are all LinearLayouts; a missing one fails the
      // same way as any other ID.
      LinearLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.forward_layout;
      LinearLayout forwardLayout = ViewBindings.findChildViewById(rootView, id);
      if (forwardLayout == null) {
        break missingId;
      }

      id = R.id.forward_merge_button;
      LinearLayout forwardMergeButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardMergeButton == null) {
        break missingId;
      }

      id = R.id.forward_one_by_one_button;
      LinearLayout forwardOneByOneButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardOneByOneButton == null) {
        break missingId;
      }

      id = R.id.jump_message_content;
      TextView jumpMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (jumpMessageContent == null) {
        break missingId;
      }

      id = R.id.jump_message_layout;
      LinearLayout jumpMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (jumpMessageLayout == null) {
        break missingId;
      }

      id = R.id.recording_icon;
      ImageView recordingIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordingIcon == null) {
        break missingId;
      }

      id = R.id.recording_tips;
      TextView recordingTips = ViewBindings.findChildViewById(rootView, id);
      if (recordingTips == null) {
        break missingId;
      }

      id = R.id.tv_authority;
      TextView tvAuthority = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthority == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.voice_recording_view;
      RelativeLayout voiceRecordingView = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordingView == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; the root must be a RelativeLayout for the
      // cast to succeed.
      return new ChatLayoutBinding((RelativeLayout) rootView, arrowIcon, chatGroupApplyLayout,
          chatInputLayout, chatMessageLayout, chatNoticeLayout, chatTitleBar, deleteButton,
          forwardLayout, forwardMergeButton, forwardOneByOneButton, jumpMessageContent,
          jumpMessageLayout, recordingIcon, recordingTips, tvAuthority, viewLine, voiceRecordingView);
    }
    // getResourceName turns the int ID into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException even though nothing was dereferenced, so a caller that wants
    // to catch a lookup failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
