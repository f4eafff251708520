/*
 * Binds the views of the abnormal-state dialog layout: a title, a description, an editable
 * message, a send-code button, a divider, and positive and negative buttons. Callers either
 * inflate through one of the two overloads or wrap an existing tree with bind. bind finds each
 * child by ID in turn and throws on the first one it cannot find. The root LinearLayout appears
 * twice, as getRoot() and as lLayoutBg, and both are the same object.
 */
package com.im.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.sdk.R;
import com.im.sdk.base.widget.ThemeButton;
import com.im.sdk.base.widget.ThemeStrokeButton;

public final class SdkViewDialogAbnormalBinding implements ViewBinding {
  /**
   * bind casts the root it receives to LinearLayout twice, once for this field and once for
   * lLayoutBg. A root of any other type therefore fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final EditText dialogMessage;

  @NonNull
  public final ThemeStrokeButton dialogNegativebutton;

  @NonNull
  public final ThemeButton dialogPositivebutton;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final View sdkViewLine;

  @NonNull
  public final TextView tvDialogDes;

  private SdkViewDialogAbnormalBinding(@NonNull LinearLayout rootView, @NonNull Button btnSendCode,
      @NonNull EditText dialogMessage, @NonNull ThemeStrokeButton dialogNegativebutton,
      @NonNull ThemeButton dialogPositivebutton, @NonNull TextView dialogTitle,
      @NonNull LinearLayout lLayoutBg, @NonNull View sdkViewLine, @NonNull TextView tvDialogDes) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.dialogMessage = dialogMessage;
    this.dialogNegativebutton = dialogNegativebutton;
    this.dialogPositivebutton = dialogPositivebutton;
    this.dialogTitle = dialogTitle;
    this.lLayoutBg = lLayoutBg;
    this.sdkViewLine = sdkViewLine;
    this.tvDialogDes = tvDialogDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkViewDialogAbnormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params. The caller decides where getRoot() goes,
    // typically as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkViewDialogAbnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view is not attached twice. addView below does the attaching
    // only when asked. Passing attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.sdk_view_dialog_abnormal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkViewDialogAbnormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so the code after the block reports exactly
    // the first view that was missing. For example, if dialog_title is absent, the first four
    // lookups pass and the message names dialog_title.
    missingId: {
      id = R.id.btn_send_code;
      Button btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      EditText dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_negativebutton;
      ThemeStrokeButton dialogNegativebutton = ViewBindings.findChildViewById(rootView, id);
      if (dialogNegativebutton == null) {
        break missingId;
      }

      id = R.id.dialog_positivebutton;
      ThemeButton dialogPositivebutton = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositivebutton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // lLayoutBg is not looked up: it is rootView cast to LinearLayout. This step cannot take the
      // missing-view path, and lLayoutBg is the very object getRoot() returns.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.sdk_view_line;
      // Typed as plain View, so any view class carrying this ID passes the lookup.
      View sdkViewLine = ViewBindings.findChildViewById(rootView, id);
      if (sdkViewLine == null) {
        break missingId;
      }

      id = R.id.tv_dialog_des;
      TextView tvDialogDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDes == null) {
        break missingId;
      }

      return new SdkViewDialogAbnormalBinding((LinearLayout) rootView, btnSendCode, dialogMessage,
          dialogNegativebutton, dialogPositivebutton, dialogTitle, lLayoutBg, sdkViewLine,
          tvDialogDes);
    }
    // Runs only after a break, when id holds the missing view's ID. getResourceName turns that ID
    // into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
