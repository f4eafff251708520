/*
 * A fluent builder for a date and time picker. The constructor sets a default range, and setters
 * change either the shared PickerOptions or the fields that belong only to the time picker.
 * build() passes all of them to a new TimePickerView. The default selection is the moment the
 * builder was created, not the moment build() is called.
 */
package com.im.sdk.picker.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.im.sdk.picker.pickerview.listener.OnTimeSelectListener;
import com.im.sdk.picker.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Builds a {@link TimePickerView}. Without a range, years 1900 to 2100 are offered.
 */
public class TimePickerBuilder {
    private final PickerOptions mOptions;
    private final OnTimeSelectListener mListener;
    /**
     * The flags are, in order: year, month, day, hour, minute, second. The default shows only the
     * date wheels.
     */
    private boolean[] mType = {true, true, true, false, false, false};
    /**
     * The labels follow the same order as mType, one for each wheel.
     */
    private String[] mLabels = {"年", "月", "日", "时", "分", "秒"};
    private long mCurrentDate = System.currentTimeMillis();
    private long mStartDate;
    private long mEndDate;
    private boolean mDayIsShowWeek;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mOptions = new PickerOptions(context);
        mListener = listener;
        Calendar c = Calendar.getInstance();
        // clear() resets every field, including milliseconds, so the start is exactly 1900-01-01
        // 00:00:00.000 in the default time zone.
        c.clear();
        c.set(1900, Calendar.JANUARY, 1);
        mStartDate = c.getTimeInMillis();
        // The millisecond field stays 0 from clear(), so the end is 2100-12-31 23:59:59.000.
        c.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        mEndDate = c.getTimeInMillis();
    }

    public TimePickerBuilder setTitleText(String text) {
        mOptions.titleText = text;
        return this;
    }

    /**
     * The array is stored as it is. Later changes to the caller's array show up in the next
     * build().
     */
    public TimePickerBuilder setType(boolean[] type) {
        mType = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        mLabels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder setCurrentSelectDate(long date) {
        mCurrentDate = date;
        return this;
    }

    /**
     * The two bounds are stored without checking that startDate comes before endDate.
     */
    public TimePickerBuilder setRangDate(long startDate, long endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        mOptions.contentTextSize = size;
        return this;
    }

    public TimePickerBuilder setTitleSize(int size) {
        mOptions.titleSize = size;
        return this;
    }

    /**
     * The colour setters accept either an ARGB value or a colour resource id. The value is stored
     * boxed and resolved later through PickerOptions.color, so a null field means the colour was
     * never set.
     */
    public TimePickerBuilder setTitleColor(int color) {
        mOptions.titleColor = color;
        return this;
    }

    public TimePickerBuilder setSelectItemBgColor(int color) {
        mOptions.selectItemBgColor = color;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        mOptions.textColorCenter = color;
        return this;
    }

    public TimePickerBuilder setTextColorOut(int color) {
        mOptions.textColorOut = color;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        mOptions.cancelText = text;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        mOptions.submitText = text;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        mOptions.lineSpacingMultiplier = multiplier;
        return this;
    }

    public TimePickerBuilder setDayIsShowWeek(boolean show) {
        mDayIsShowWeek = show;
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        mOptions.itemVisibleCount = count;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        mOptions.decorView = decorView;
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        mOptions.centerLabel = centerLabel;
        return this;
    }

    /**
     * The arguments are passed in the order the constructor of TimePickerView expects. The options
     * object is the builder's own, not a copy.
     */
    public TimePickerView build() {
        return new TimePickerView(mOptions, mListener, mType, mLabels, mCurrentDate, mStartDate, mEndDate, mDayIsShowWeek);
    }
}
