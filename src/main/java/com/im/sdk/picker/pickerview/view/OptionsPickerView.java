/*
 * One-wheel picker: setPicker loads each item's String.valueOf text onto the single wheel,
 * setSelectOptions moves that wheel, and on submit the listener gets the wheel's index as the
 * first option, with the other two always 0.
 */
package com.im.sdk.picker.pickerview.view;

import android.view.View;

import com.im.sdk.R;
import com.im.sdk.picker.pickerview.builder.PickerOptions;
import com.im.sdk.picker.pickerview.listener.OnOptionsSelectListener;
import com.im.sdk.picker.wheelview.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * One-wheel option picker; items are shown by their toString.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener mListener;
    private final WheelView mWheel;

    public OptionsPickerView(PickerOptions options, OnOptionsSelectListener listener) {
        super(options, R.layout.pickerview_options);
        mListener = listener;
        mWheel = mContentView.findViewById(R.id.sdk_options1);
        style(mWheel);
    }

    public void setPicker(List<T> items) {
        List<String> texts = new ArrayList<>();
        // A null list loads an empty wheel, and setItems then pins the current index to 0. A null
        // element becomes the text "null", so the wheel indices still match the list.
        if (items != null) {
            for (T item : items) {
                texts.add(String.valueOf(item));
            }
        }
        mWheel.setItems(texts);
    }

    public void setSelectOptions(int option1) {
        mWheel.setCurrentItem(option1);
    }

    @Override
    protected void onSubmit(View v) {
        if (mListener != null) {
            mListener.onOptionsSelect(mWheel.getCurrentItem(), 0, 0, v);
        }
    }
}
