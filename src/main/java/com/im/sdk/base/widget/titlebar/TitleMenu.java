package com.im.sdk.base.widget.titlebar;

import android.view.View;

/**
 * One menu of the title bar: a view with its click listener.
 */
public class TitleMenu {
    private View mView;
    private View.OnClickListener mListener;

    public void setView(View view) {
        mView = view;
        if (mView != null && mListener != null) {
            mView.setOnClickListener(mListener);
        }
    }

    public View getView() {
        return mView;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mListener = listener;
        if (mView != null) {
            mView.setOnClickListener(listener);
        }
    }
}
