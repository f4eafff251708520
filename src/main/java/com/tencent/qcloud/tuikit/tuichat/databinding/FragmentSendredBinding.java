/*
 * Exposes the views of the fragment_sendred layout as typed fields. inflate builds the view tree
 * from that layout, optionally adds it to a parent, and hands the root to bind. bind looks up ten
 * required children by id, stops at the first one that is absent, and otherwise wraps the root and
 * the children in a new instance. Callers may also skip inflate and pass an already inflated root
 * straight to bind. On either path the root must be a ConstraintLayout, and once an instance
 * exists every view field is set and non-null.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.sdk.base.widget.ThemeButton;
import com.tencent.qcloud.tuikit.tuichat.R;

/**
 * 发送红包
 */
public final class FragmentSendredBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned by getRoot with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemeButton btnSendRedPacket;

  @NonNull
  public final EditText etRedPacketContent;

  @NonNull
  public final EditText etRedPacketMoney;

  @NonNull
  public final EditText etRedPacketNum;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final View lineRedGroupNum;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LinearLayout llRedGroupNumber;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoney2;

  /**
   * Private, so instances come only from bind after every child has been found; the constructor
   * just stores the references it is given.
   */
  private FragmentSendredBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeButton btnSendRedPacket, @NonNull EditText etRedPacketContent,
      @NonNull EditText etRedPacketMoney, @NonNull EditText etRedPacketNum,
      @NonNull ImageView imageView3, @NonNull View lineRedGroupNum, @NonNull LinearLayout llBody,
      @NonNull LinearLayout llRedGroupNumber, @NonNull TextView tvMoney,
      @NonNull TextView tvMoney2) {
    this.rootView = rootView;
    this.btnSendRedPacket = btnSendRedPacket;
    this.etRedPacketContent = etRedPacketContent;
    this.etRedPacketMoney = etRedPacketMoney;
    this.etRedPacketNum = etRedPacketNum;
    this.imageView3 = imageView3;
    this.lineRedGroupNum = lineRedGroupNum;
    this.llBody = llBody;
    this.llRedGroupNumber = llRedGroupNumber;
    this.tvMoney = tvMoney;
    this.tvMoney2 = tvMoney2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendredBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent, so the root is neither given layout params from a parent nor attached
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build matching layout params, while
    // attaching is done by the explicit addView below. That keeps the returned value the inflated
    // root itself. When attachToParent is true, parent must be non-null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.fragment_sendred, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendredBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its id into id before the lookup, so a null result breaks out of this block
    // with id still naming the view that failed. For example, if the button and the content and
    // money EditTexts are found but et_red_packet_num is absent, id is left as
    // R.id.et_red_packet_num and none of the later lookups run.
    missingId: {
      id = R.id.btn_send_red_packet;
      ThemeButton btnSendRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (btnSendRedPacket == null) {
        break missingId;
      }

      id = R.id.et_red_packet_content;
      EditText etRedPacketContent = ViewBindings.findChildViewById(rootView, id);
      if (etRedPacketContent == null) {
        break missingId;
      }

      id = R.id.et_red_packet_money;
      EditText etRedPacketMoney = ViewBindings.findChildViewById(rootView, id);
      if (etRedPacketMoney == null) {
        break missingId;
      }

      id = R.id.et_red_packet_num;
      EditText etRedPacketNum = ViewBindings.findChildViewById(rootView, id);
      if (etRedPacketNum == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.line_red_group_num;
      View lineRedGroupNum = ViewBindings.findChildViewById(rootView, id);
      if (lineRedGroupNum == null) {
        break missingId;
      }

      id = R.id.ll_body;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.ll_red_group_number;
      LinearLayout llRedGroupNumber = ViewBindings.findChildViewById(rootView, id);
      if (llRedGroupNumber == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money2;
      TextView tvMoney2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney2 == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentSendredBinding((ConstraintLayout) rootView, btnSendRedPacket,
          etRedPacketContent, etRedPacketMoney, etRedPacketNum, imageView3, lineRedGroupNum,
          llBody, llRedGroupNumber, tvMoney, tvMoney2);
    }
    // Turns the numeric id of the first missing view into its resource name, so the exception
    // message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
