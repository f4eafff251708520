package com.im.sdk.picker.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

/**
 * Settings shared by the pickers. Colours may be given as ARGB values or as colour resource ids.
 */
public class PickerOptions {
    public final Context context;
    public String titleText = "";
    public String cancelText;
    public String submitText;
    public int titleSize = 16;
    public int contentTextSize = 18;
    public Integer titleColor;
    public Integer textColorCenter;
    public Integer textColorOut;
    public Integer selectItemBgColor;
    public float lineSpacingMultiplier = 2.0f;
    public int itemVisibleCount = 5;
    public boolean centerLabel = true;
    public ViewGroup decorView;

    PickerOptions(Context context) {
        this.context = context;
    }

    /** A colour resource id (package 0x7f or android 0x01) is resolved; anything else is ARGB. */
    public int color(int value) {
        int pkg = value >>> 24;
        if ((pkg == 0x7f || pkg == 0x01) && (value & 0x00ff0000) != 0) {
            try {
                return ContextCompat.getColor(context, value);
            } catch (Exception ignored) {
                // not a resource: an ARGB colour
            }
        }
        return value;
    }
}
