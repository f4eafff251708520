/*
 * A general confirm dialog built through Builder. The setters store a title, a message and the
 * confirm and cancel buttons, and create() binds them to a newly inflated layout. Buttons without
 * text are hidden, and a missing message hides the message view. Each button listener receives the
 * dialog and the matching DialogInterface button constant. The message may be styled text whose
 * clickable spans respond because link movement is enabled.
 */
package com.im.sdk.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.im.sdk.R;

public class CustomerDialog extends Dialog {

    public CustomerDialog(@NonNull Context context) {
        super(context);
    }

    public CustomerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public  void  setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    /**
     * Setters only store values; nothing is shown until create(), and each create() call returns a
     * new dialog built from the same settings.
     */
    public static class Builder {
        private Context mContext;
        private String mTitle;
        private CharSequence mMessage;
        /**
         * Stays false unless setCancelable is called.
         */
        private boolean mCancelable;

        private String mPositiveButtonText;

        private String mNegativeButtonText;
        private OnClickListener mPositiveButtonClickListener;
        private OnClickListener mNegativeButtonClickListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }


        public Builder setCancelable(boolean cancel){
            mCancelable = cancel;
            return this;
        }

        public Builder setPositiveButton(String string, final OnClickListener onClickListener) {
            mPositiveButtonText = string;
            mPositiveButtonClickListener = onClickListener;
            return this;
        }

        public Builder setNegativeButton(String string, final OnClickListener onClickListener) {
            mNegativeButtonText = string;
            mNegativeButtonClickListener = onClickListener;
            return this;
        }

        /**
         * Inflates sdk_view_dialog_customer without a parent and adds it at wrap_content size to a
         * dialog themed with sdk_common_dialog.
         */
        public CustomerDialog create() {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomerDialog dialog = new CustomerDialog(mContext, R.style.sdk_common_dialog);
            View layout = inflater.inflate(R.layout.sdk_view_dialog_customer, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView tvContent = layout.findViewById(R.id.dialog_message);
            ((TextView) layout.findViewById(R.id.dialog_title)).setText(mTitle);
            // set the confirm button
            if (mPositiveButtonText != null) {
                ((Button) layout.findViewById(R.id.dialog_positivebutton))
                        .setText(mPositiveButtonText);
                // With text but no listener, the confirm button is shown and does nothing when
                // tapped.
                if (mPositiveButtonClickListener != null) {
                    layout.findViewById(R.id.dialog_positivebutton).setOnClickListener(
                            v -> mPositiveButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_POSITIVE));
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.dialog_positivebutton).setVisibility(
                        View.GONE);
            }
            // set the cancel button
            if (!TextUtils.isEmpty(mNegativeButtonText)) {
                ((Button) layout.findViewById(R.id.dialog_negativebutton))
                        .setText(mNegativeButtonText);
                // The cancel side treats an empty string as absent and hides its whole container,
                // while the confirm side is hidden only for null text.
                if (mNegativeButtonClickListener != null) {
                    layout.findViewById(R.id.dialog_negativebutton).setOnClickListener(
                            v -> mNegativeButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_NEGATIVE));
                }
            } else {
                // if no cancel button just hide its container
                layout.findViewById(R.id.ll_negativebutton).setVisibility(
                        View.GONE);
            }

            // LinkMovementMethod makes ClickableSpan parts of the message respond to taps, and the
            // transparent highlight keeps a tapped span from being shaded.
            if (!TextUtils.isEmpty(mMessage)) {
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                tvContent.setText(mMessage);
                tvContent.setHighlightColor(Color.TRANSPARENT);
            } else {
                layout.findViewById(R.id.dialog_message).setVisibility(View.GONE);
            }

            // Back-key and outside-touch cancelling both follow mCancelable, so with the default
            // false only code such as a button listener can close the dialog.
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);
            return dialog;
        }


        public Builder setContentView(View v) {
            return this;
        }


        public Builder setView(View view) {
            return this;
        }

    }


}
