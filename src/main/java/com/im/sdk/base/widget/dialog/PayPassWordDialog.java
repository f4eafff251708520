/*
 * Builds a dialog that collects a pay password of PASSWORD_LENGTH characters. The user does not
 * press a confirm button: a TextWatcher sends the password to IPayPassWordListener as soon as the
 * input reaches that length, and then closes the dialog. The close icon dismisses the dialog and
 * reports onCancelPay. The settings are read once, in create().
 */
package com.im.sdk.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.im.sdk.R;

/**
 * Asks for the 6-digit pay password (or a code); the sixth digit confirms it.
 */
public class PayPassWordDialog extends Dialog {
    public static final int PASSWORD_LENGTH = 6;

    public PayPassWordDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private boolean mCancelable = true;
        private IPayPassWordListener mListener;

        public interface IPayPassWordListener {
            void onSurePay(Dialog dialog, String password);

            void onCancelPay();
        }

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setPassWordListener(IPayPassWordListener listener) {
            mListener = listener;
            return this;
        }

        public PayPassWordDialog create() {
            final PayPassWordDialog dialog = new PayPassWordDialog(mContext, R.style.sdk_common_dialog);
            View layout = LayoutInflater.from(mContext).inflate(R.layout.sdk_dialog_pay_password, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // A null title keeps the text that the layout already defines.
            if (mTitle != null) {
                ((TextView) layout.findViewById(R.id.sdk_tv_pay_title)).setText(mTitle);
            }
            final EditText password = layout.findViewById(R.id.sdk_et_pay_password);
            password.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // This fires only when the length is exactly 6. If no listener is set, the
                    // dialog stays open even with a full password.
                    if (s.length() == PASSWORD_LENGTH && mListener != null) {
                        mListener.onSurePay(dialog, s.toString());
                        // Dismiss runs after onSurePay, so the listener still receives the dialog
                        // while it is showing.
                        dialog.dismiss();
                    }
                }
            });
            // onCancelPay comes only from this icon. When the dialog is closed with Back or by
            // touching outside it, the dialog goes away without a callback.
            layout.findViewById(R.id.sdk_iv_pay_close).setOnClickListener(v -> {
                dialog.dismiss();
                if (mListener != null) {
                    mListener.onCancelPay();
                }
            });
            // A cancelable dialog can therefore close without either listener method being called.
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);
            return dialog;
        }
    }
}
