/*
 * LoadingDialog is a modal dialog that shows a loading layout with one tip line. The tip can be
 * set before or after the dialog is first shown.
 */
package com.im.sdk.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.im.sdk.R;

/**
 * Small modal dialog with a spinner and a tip.
 */
public class LoadingDialog extends Dialog {
    private String mTip;
    private TextView mTipView;

    public LoadingDialog(Context context) {
        super(context, R.style.sdk_common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_dialog_loading);
        mTipView = findViewById(R.id.sdk_tv_loading_tip);
        mTipView.setText(mTip);
    }

    /**
     * The tip is kept in mTip because mTipView does not exist until onCreate runs on the first
     * show. A tip set earlier is applied then, and a tip set later updates the view directly.
     */
    public void setLoadingTip(String tip) {
        mTip = tip;
        if (mTipView != null) {
            mTipView.setText(tip);
        }
    }
}
