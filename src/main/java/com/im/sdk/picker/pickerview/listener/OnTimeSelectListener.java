package com.im.sdk.picker.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * The time confirmed in a TimePickerView.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
