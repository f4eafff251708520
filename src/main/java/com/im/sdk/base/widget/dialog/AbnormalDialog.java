/*
 * A dialog that asks for a verification code. Its Builder gathers title, description, prefilled
 * content, hint, phone, region and two buttons, and create() inflates the layout and binds them.
 * The send-code button requests an SMS code for the stored phone and region through the IM
 * service. Only after a response does a 60-second TimeCount start, and the Builder, as its
 * listener, relabels and disables that button each second and re-enables it when the count ends.
 * The confirm button passes the dialog and the trimmed code to an OnSureListener, which decides
 * whether to dismiss.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.im.sdk.R;
import com.im.sdk.base.network.timhttp.http.service.ServiceIMFactory;
import com.im.sdk.base.repository.OnSimpleTaskListener;
import com.im.sdk.base.rx.task.ControllerTaskFactory;
import com.im.sdk.base.utils.TimeCount;
import com.im.sdk.base.utils.ViewUtils;
import com.im.sdk.base.widget.OnIntervalClickListener;
import com.im.sdk.base.widget.utils.TipHelper;

public class AbnormalDialog extends Dialog {

    public AbnormalDialog(@NonNull Context context) {
        super(context);
    }

    public AbnormalDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public  void  setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }



    /**
     * The Builder is also the countdown listener, so one instance owns one countdown and one
     * send-code button field; calling create() again points that field at the newest dialog's
     * button.
     */
    public static class Builder implements TimeCount.OnTimeListener{
        private Context mContext;
        private String mTitle;
        private String mDes;
        private String mPhone;
        private String mRegion;
        /**
         * Assigned in create(); tick and complete write to it, so they need create() to have run.
         */
        private Button btnSendCode;
        private String mContent;
        /**
         * False unless set; it only controls cancelling by an outside touch.
         */
        private boolean mCancelable;

        private String mContentHint;

        private String mPositiveButtonText;

        private String mNegativeButtonText;
        private OnClickListener mNegativeButtonClickListener;

        public Builder(Context context) {
            mContext = context;
            // 60 000 ms in total with a 1 000 ms tick; the countdown is created here but only
            // started once a code has been sent.
            mTimeCount = new TimeCount(this, 1000L * 60, 1000L);
        }

        public Builder setDes(String des){
            mDes = des;
            return this;
        }

        public Builder setRegion (String region){
            mRegion = region;
            return this;
        }

        public Builder setPhone (String phone){
            mPhone = phone;
            return this;
        }

        public Builder setContentHint (String hint){
            mContentHint = hint;
            return this;
        }

        public Builder setContent(String content) {
            mContent = content;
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

        private TimeCount mTimeCount;

        @Override
        public void complete() {

            // While the timer still reports counting the button stays disabled; otherwise its
            // label is reset and it is enabled again.
            if (mTimeCount != null && mTimeCount.isCountDown()) {
                btnSendCode.setEnabled(false);
            } else {
                btnSendCode.setText("获取验证码");
                btnSendCode.setEnabled(true);
            }
        }
        @Override
        public void tick(long millisUntilFinished) {
            btnSendCode.setEnabled(false);
            // Integer division gives whole seconds, so 59 400 ms shows "获取 (59S)"; every tick
            // keeps the button disabled.
            btnSendCode.setText(String.format("获取 (%sS)", millisUntilFinished / 1000));
        }

        /**
         * The listener receives the dialog and the code so it can validate and dismiss itself; the
         * button never closes the dialog on its own.
         */
        public Builder setPositiveButton(String text, final OnSureListener onSureListener) {
            mPositiveButtonText = text;
            mOnSureListener = onSureListener;
            return this;
        }

        private OnSureListener mOnSureListener;

        public Builder setNegativeButton(String text, final OnClickListener listener) {
            mNegativeButtonText = text;
            mNegativeButtonClickListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog with the sdk_common_dialog theme, inflates the layout
         * without a parent and adds it at wrap_content size.
         */
        public AbnormalDialog create() {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final AbnormalDialog dialog = new AbnormalDialog(mContext,R.style.sdk_common_dialog);
            View layout = inflater.inflate(R.layout.sdk_view_dialog_abnormal, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            EditText etContent = layout.findViewById(R.id.dialog_message);
            TextView tvDes = layout.findViewById(R.id.tv_dialog_des);
            btnSendCode = layout.findViewById(R.id.btn_send_code);
            ViewUtils.setInputType(etContent, 1,6);
            ((TextView) layout.findViewById(R.id.dialog_title)).setText(mTitle);

            // set the confirm button
            if (mPositiveButtonText != null) {
                ((Button) layout.findViewById(R.id.dialog_positivebutton))
                        .setText(mPositiveButtonText);
                // With text but no listener, the button is shown but has no click handler.
                if (mOnSureListener != null) {
                    layout.findViewById(R.id.dialog_positivebutton).setOnClickListener(
                            v -> mOnSureListener.onSure(dialog, etContent.getText().toString().trim()));
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.dialog_positivebutton).setVisibility(
                        View.GONE);
            }
            // set the cancel button
            if (mNegativeButtonText != null) {
                ((Button) layout.findViewById(R.id.dialog_negativebutton))
                        .setText(mNegativeButtonText);
                if (mNegativeButtonClickListener != null) {
                    // The listener gets DialogInterface.BUTTON_NEGATIVE as its which argument;
                    // dismissing is left to it.
                    layout.findViewById(R.id.dialog_negativebutton).setOnClickListener(
                            v -> mNegativeButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_NEGATIVE));
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById(R.id.dialog_negativebutton).setVisibility(
                        View.GONE);
            }

            btnSendCode.setOnClickListener(new OnIntervalClickListener() {
                @Override
                public void doClick(View v) {
                    // mPhone is read at click time and passed to the service unchanged, together
                    // with mRegion.
                    sendCode(mPhone);
                }
            });
            //描述
            if (TextUtils.isEmpty(mDes)) {
                // A null or empty description hides the description line.
                tvDes.setVisibility(View.GONE);

            } else {
                tvDes.setVisibility(View.VISIBLE);
                tvDes.setText(mDes);
            }

            //内容
            if (!TextUtils.isEmpty(mContent)) {
                etContent.setText(mContent);
            }
            //hint
            if (!TextUtils.isEmpty(mContentHint)) {
                etContent.setHint(mContentHint);
            }

            etContent.setText(mContent);
            // Only outside-touch cancelling follows mCancelable; the back key keeps the Dialog's
            // own cancelable setting.
            dialog.setCanceledOnTouchOutside(mCancelable);

            return dialog;
        }

        private void sendCode(String phone) {
            // The context is cast to AppCompatActivity, so the Builder must be created with such
            // an activity or the cast throws ClassCastException. Only onNext is overridden, so the
            // toast and countdown happen only when the service emits, and the button stays enabled
            // until then.
            ControllerTaskFactory.single((AppCompatActivity) mContext, ServiceIMFactory.getInstance().getIMService().sendSmsCode(phone,mRegion))
                    .execute(new OnSimpleTaskListener<Object, Throwable>() {
                                 @Override
                                 public void onNext(Object o) {
                                     TipHelper.showToast("验证码已发送");
                                     mTimeCount.start();
                                 }
                             }
                    );
        }


        public Builder setContentView(View v) {
            return this;
        }


        public Builder setView(View view) {
            return this;
        }
        /* 确定按钮点击回调接口 */
        public interface OnSureListener {
            /**
             * verifyCode is the input text with surrounding whitespace trimmed, possibly empty.
             */
            void onSure(Dialog dialog, String verifyCode);
        }


    }


}
