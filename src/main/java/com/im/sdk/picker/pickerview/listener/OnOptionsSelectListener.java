package com.im.sdk.picker.pickerview.listener;

import android.view.View;

/**
 * The positions confirmed in an OptionsPickerView (one per wheel).
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
