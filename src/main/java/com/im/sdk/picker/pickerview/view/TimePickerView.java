/*
 * Date and time picker over six wheels, year to second, whose labels and visibility come from
 * index 0–5 of labels and type. The constructor fills fixed ranges and opens on currentDate
 * clamped into the start–end range. updateDays rebuilds the day wheel whenever the year or month
 * wheel settles, since its length depends on both. getSelectedTime reads the wheels back, and
 * onSubmit hands that date to the listener.
 */
package com.im.sdk.picker.pickerview.view;

import android.view.View;

import com.im.sdk.R;
import com.im.sdk.picker.pickerview.builder.PickerOptions;
import com.im.sdk.picker.pickerview.listener.OnTimeSelectListener;
import com.im.sdk.picker.wheelview.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Date/time picker: year, month, day, hour, minute and second wheels, each shown or hidden by the
 * type flags, limited to the range and starting on the current date.
 */
public class TimePickerView extends BasePickerView {
    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, so Sunday, value 1, takes the first entry.
     */
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private final OnTimeSelectListener mListener;
    private final WheelView[] mWheels = new WheelView[6];
    private final Calendar mStart;
    private final Calendar mEnd;
    private final boolean mDayIsShowWeek;

    public TimePickerView(PickerOptions options, OnTimeSelectListener listener, boolean[] type, String[] labels,
                          long currentDate, long startDate, long endDate, boolean dayIsShowWeek) {
        super(options, R.layout.pickerview_time);
        mListener = listener;
        mDayIsShowWeek = dayIsShowWeek;
        mStart = Calendar.getInstance();
        mStart.setTimeInMillis(startDate);
        mEnd = Calendar.getInstance();
        mEnd.setTimeInMillis(endDate);
        int[] ids = {R.id.sdk_year, R.id.sdk_month, R.id.sdk_day, R.id.sdk_hour, R.id.sdk_min, R.id.sdk_second};
        for (int i = 0; i < 6; i++) {
            mWheels[i] = mContentView.findViewById(ids[i]);
            style(mWheels[i]);
            mWheels[i].setLabel(labels[i]);
            mWheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
        }
        // Index 0 is the start year and index i is the start year plus i, so a range spanning four
        // calendar years gives four items.
        mWheels[0].setItems(range(mStart.get(Calendar.YEAR), mEnd.get(Calendar.YEAR)));
        mWheels[1].setItems(range(1, 12));
        mWheels[3].setItems(range(0, 23));
        mWheels[4].setItems(range(0, 59));
        mWheels[5].setItems(range(0, 59));
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(Math.max(startDate, Math.min(currentDate, endDate)));
        mWheels[0].setCurrentItem(current.get(Calendar.YEAR) - mStart.get(Calendar.YEAR));
        mWheels[1].setCurrentItem(current.get(Calendar.MONTH));
        // The day list must match the chosen year and month before the day index is set; otherwise
        // setCurrentItem would clamp against the old or empty list.
        updateDays();
        mWheels[2].setCurrentItem(current.get(Calendar.DAY_OF_MONTH) - 1);
        mWheels[3].setCurrentItem(current.get(Calendar.HOUR_OF_DAY));
        mWheels[4].setCurrentItem(current.get(Calendar.MINUTE));
        mWheels[5].setCurrentItem(current.get(Calendar.SECOND));
        mWheels[0].setOnItemSelectedListener(index -> updateDays());
        mWheels[1].setOnItemSelectedListener(index -> updateDays());
    }

    private static List<String> range(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // clear() zeroes the time fields, so only year, month and day 1 are set, and day 1 exists
        // in every month.
        c.set(mStart.get(Calendar.YEAR) + mWheels[0].getCurrentItem(), mWheels[1].getCurrentItem(), 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> items = new ArrayList<>();
        for (int d = 1; d <= days; d++) {
            c.set(Calendar.DAY_OF_MONTH, d);
            items.add(mDayIsShowWeek ? d + " " + WEEK[c.get(Calendar.DAY_OF_WEEK) - 1] : String.valueOf(d));
        }
        // setItems clamps the kept day index: day 31, index 30, becomes day 30 when a 30-day month
        // loads.
        mWheels[2].setItems(items);
    }

    /** The date on the wheels, kept within the range. */
    public Calendar getSelectedTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Month indices are already zero-based like Calendar.MONTH, and the day index is one less
        // than the day.
        c.set(mStart.get(Calendar.YEAR) + mWheels[0].getCurrentItem(), mWheels[1].getCurrentItem(),
                mWheels[2].getCurrentItem() + 1, mWheels[3].getCurrentItem(), mWheels[4].getCurrentItem(),
                mWheels[5].getCurrentItem());
        // The wheels only bound the year, so a month or day in the first or last year can fall
        // outside the range. Such values come back as a clone of the bound, which leaves mStart
        // and mEnd unchanged for later calls.
        if (c.before(mStart)) {
            return (Calendar) mStart.clone();
        }
        if (c.after(mEnd)) {
            return (Calendar) mEnd.clone();
        }
        return c;
    }

    @Override
    protected void onSubmit(View v) {
        if (mListener != null) {
            mListener.onTimeSelect(getSelectedTime().getTime(), v);
        }
    }
}
