/*
 * Builds a dialog that edits one line of text. The Builder collects the title, the description,
 * the initial text, the hint, the button texts and the listeners, and create() applies them all at
 * once to a freshly inflated layout. Nothing that is set on the Builder after create() has any
 * effect on a dialog that was already built. The positive button hands the trimmed text to
 * OnSureListener. Each button falls back to dismissing the dialog when it has no listener.
 */
package com.im.sdk.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.im.sdk.R;
import com.im.sdk.base.utils.ViewUtils;

/**
 * Dialog with a title, an optional description and one text field (remark, nickname, amount…).
 * It uses the input dialog layout of {@link AbnormalDialog} without the SMS code button.
 */
public class CustomerETDialog extends Dialog {

    public CustomerETDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private String mDes;
        private String mContent;
        private String mContentHint;
        private boolean mIsEtName;
        private boolean mCancelable = true;
        private String mPositiveButtonText;
        private OnSureListener mOnSureListener;
        private String mNegativeButtonText;
        private DialogInterface.OnClickListener mNegativeButtonClickListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setContent(String content) {
            mContent = content;
            return this;
        }

        public Builder setContentHint(String hint) {
            mContentHint = hint;
            return this;
        }

        public Builder setDes(String des) {
            mDes = des;
            return this;
        }

        /** A name field: at most 20 characters of Chinese, letters, digits and underscore. */
        public Builder setIsEtName(boolean isEtName) {
            mIsEtName = isEtName;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(String text, OnSureListener listener) {
            mPositiveButtonText = text;
            mOnSureListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            mNegativeButtonText = text;
            mNegativeButtonClickListener = listener;
            return this;
        }

        public CustomerETDialog create() {
            // Every call to create() inflates a new layout and builds a new dialog, so one Builder
            // can produce several independent dialogs.
            final CustomerETDialog dialog = new CustomerETDialog(mContext, R.style.sdk_common_dialog);
            View layout = LayoutInflater.from(mContext).inflate(R.layout.sdk_view_dialog_abnormal, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The shared layout includes a send-code button. This dialog never uses that button,
            // so it is always hidden.
            layout.findViewById(R.id.btn_send_code).setVisibility(View.GONE);
            ((TextView) layout.findViewById(R.id.dialog_title)).setText(mTitle);
            TextView tvDes = layout.findViewById(R.id.tv_dialog_des);
            // A null or empty description removes the description line from the layout, so it
            // leaves no blank gap.
            tvDes.setVisibility(TextUtils.isEmpty(mDes) ? View.GONE : View.VISIBLE);
            tvDes.setText(mDes);
            final EditText etContent = layout.findViewById(R.id.dialog_message);
            // When the name flag is false, the input type from the layout is left as it is. When
            // the flag is true, ViewUtils.setInputType is given 4 and 20 for this field.
            if (mIsEtName) {
                ViewUtils.setInputType(etContent, 4, 20);
            }
            // The hint only shows while the field is empty. With a non-empty mContent, the text is
            // shown and the hint stays hidden until the user clears the field.
            etContent.setHint(mContentHint);
            etContent.setText(mContent);
            Button positive = layout.findViewById(R.id.dialog_positivebutton);
            // A null button text hides the button completely, so setPositiveButton must be called
            // for the confirm button to appear.
            if (mPositiveButtonText != null) {
                positive.setText(mPositiveButtonText);
                // When a listener is set, the dialog does not dismiss itself. The listener has to
                // call dismiss on the dialog it receives, which lets it keep the dialog open when
                // the input is invalid. For example, for the input "  Tom ", onSure receives
                // "Tom".
                positive.setOnClickListener(v -> {
                    if (mOnSureListener != null) {
                        mOnSureListener.onSure(dialog, etContent.getText().toString().trim());
                    } else {
                        dialog.dismiss();
                    }
                });
            } else {
                positive.setVisibility(View.GONE);
            }
            Button negative = layout.findViewById(R.id.dialog_negativebutton);
            if (mNegativeButtonText != null) {
                negative.setText(mNegativeButtonText);
                // The negative listener receives BUTTON_NEGATIVE, just like a standard AlertDialog
                // listener. As with the positive button, the dialog stays open unless the listener
                // dismisses it.
                negative.setOnClickListener(v -> {
                    if (mNegativeButtonClickListener != null) {
                        mNegativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    } else {
                        dialog.dismiss();
                    }
                });
            } else {
                negative.setVisibility(View.GONE);
            }
            // One flag controls both closing with Back and closing by touching outside the dialog.
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);
            return dialog;
        }

        /* 确定按钮点击回调接口 */
        public interface OnSureListener {
            /** content is the input with surrounding whitespace trimmed. */
            void onSure(Dialog dialog, String content);
        }
    }
}
