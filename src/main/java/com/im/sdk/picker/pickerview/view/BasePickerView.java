/*
 * The base class for bottom-sheet pickers. The constructor inflates the subclass's layout and sets
 * up the cancel, title and confirm bar from PickerOptions. Subclasses apply the shared wheel
 * styling with style() and read their selection in onSubmit. The dialog is created the first time
 * show() is called and then reused.
 */
package com.im.sdk.picker.pickerview.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.im.sdk.R;
import com.im.sdk.picker.pickerview.builder.PickerOptions;
import com.im.sdk.picker.wheelview.view.WheelView;

/**
 * Bottom sheet holding a picker layout with a cancel / title / confirm bar.
 */
public abstract class BasePickerView {
    protected final PickerOptions mOptions;
    protected final View mContentView;
    private Dialog mDialog;

    protected BasePickerView(PickerOptions options, int layoutId) {
        mOptions = options;
        // The layout must contain the title, cancel, finish and select-background ids looked up
        // below, or the constructor fails. It is inflated with no parent, so the window size is
        // set in show() instead.
        mContentView = LayoutInflater.from(options.context).inflate(layoutId, null, false);
        TextView title = mContentView.findViewById(R.id.sdk_tvTitle);
        // The title text and size are always applied, defaulting to "" and 16. The title colour,
        // the button texts and the selection background replace the layout's own values only when
        // they are non-null.
        title.setText(options.titleText);
        title.setTextSize(options.titleSize);
        if (options.titleColor != null) {
            title.setTextColor(options.color(options.titleColor));
        }
        TextView cancel = mContentView.findViewById(R.id.sdk_tv_cancel);
        if (options.cancelText != null) {
            cancel.setText(options.cancelText);
        }
        TextView submit = mContentView.findViewById(R.id.sdk_tv_finish);
        if (options.submitText != null) {
            submit.setText(options.submitText);
        }
        if (options.selectItemBgColor != null) {
            mContentView.findViewById(R.id.sdk_v_select_bg).setBackgroundColor(options.color(options.selectItemBgColor));
        }
        cancel.setOnClickListener(v -> dismiss());
        // onSubmit runs before dismiss, so the subclass reads the wheels while the picker is still
        // showing. Cancel only dismisses and calls nothing else.
        submit.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
    }

    /**
     * Copies the text size, spacing, visible count, label mode and optional colours from the
     * options onto one wheel. Subclasses call it once for each wheel.
     */
    protected void style(WheelView wheel) {
        wheel.setTextSize(mOptions.contentTextSize);
        wheel.setLineSpacingMultiplier(mOptions.lineSpacingMultiplier);
        wheel.setItemsVisibleCount(mOptions.itemVisibleCount);
        wheel.isCenterLabel(mOptions.centerLabel);
        if (mOptions.textColorCenter != null) {
            wheel.setTextColorCenter(mOptions.color(mOptions.textColorCenter));
        }
        if (mOptions.textColorOut != null) {
            wheel.setTextColorOut(mOptions.color(mOptions.textColorOut));
        }
    }

    protected abstract void onSubmit(View v);

    public void show() {
        // Later calls skip this setup and show the same dialog again, so the selection on the
        // wheels is kept between showings.
        if (mDialog == null) {
            mDialog = new Dialog(mOptions.context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(mContentView);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                // ColorDrawable(0) makes the window background fully transparent, so only the
                // layout's own background shows, and the window fills the full width at the
                // bottom.
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    /**
     * Calling this before the first show(), or calling it again, does nothing.
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
