/*
 * Binds the pickerview_time layout to typed fields: a LinearLayout root holding six WheelViews,
 * three TextViews, a RelativeLayout, a LinearLayout and a plain View. inflate builds the tree and
 * hands the root to bind, which resolves all twelve children by id in a fixed order. The holder is
 * constructed only when every lookup succeeds. The first failed lookup ends the search and is
 * reported by resource name in a NullPointerException, so later ids are not checked.
 */
package com.im.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.sdk.R;
import com.im.sdk.picker.wheelview.view.WheelView;

public final class PickerviewTimeBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts to LinearLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView sdkDay;

  @NonNull
  public final WheelView sdkHour;

  @NonNull
  public final WheelView sdkMin;

  @NonNull
  public final WheelView sdkMonth;

  @NonNull
  public final RelativeLayout sdkRvTopbar;

  @NonNull
  public final WheelView sdkSecond;

  /**
   * Found by id below the root, so this is a separate LinearLayout from rootView.
   */
  @NonNull
  public final LinearLayout sdkTimepicker;

  @NonNull
  public final TextView sdkTvCancel;

  @NonNull
  public final TextView sdkTvFinish;

  @NonNull
  public final TextView sdkTvTitle;

  /**
   * Typed as a plain View, so any view type under sdk_v_select_bg satisfies bind.
   */
  @NonNull
  public final View sdkVSelectBg;

  @NonNull
  public final WheelView sdkYear;

  /**
   * Private, so a holder exists only through bind, after all twelve lookups have returned non-null
   * views.
   */
  private PickerviewTimeBinding(@NonNull LinearLayout rootView, @NonNull WheelView sdkDay,
      @NonNull WheelView sdkHour, @NonNull WheelView sdkMin, @NonNull WheelView sdkMonth,
      @NonNull RelativeLayout sdkRvTopbar, @NonNull WheelView sdkSecond,
      @NonNull LinearLayout sdkTimepicker, @NonNull TextView sdkTvCancel,
      @NonNull TextView sdkTvFinish, @NonNull TextView sdkTvTitle, @NonNull View sdkVSelectBg,
      @NonNull WheelView sdkYear) {
    this.rootView = rootView;
    this.sdkDay = sdkDay;
    this.sdkHour = sdkHour;
    this.sdkMin = sdkMin;
    this.sdkMonth = sdkMonth;
    this.sdkRvTopbar = sdkRvTopbar;
    this.sdkSecond = sdkSecond;
    this.sdkTimepicker = sdkTimepicker;
    this.sdkTvCancel = sdkTvCancel;
    this.sdkTvFinish = sdkTvFinish;
    this.sdkTvTitle = sdkTvTitle;
    this.sdkVSelectBg = sdkVSelectBg;
    this.sdkYear = sdkYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params. addView below attaches on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.pickerview_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewTimeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Ids are tried in the order of the fields. For example, if sdk_month is absent but sdk_day,
    // sdk_hour and sdk_min exist, the break leaves id at sdk_month and the remaining eight are
    // never looked up.
    missingId: {
      id = R.id.sdk_day;
      WheelView sdkDay = ViewBindings.findChildViewById(rootView, id);
      if (sdkDay == null) {
        break missingId;
      }

      id = R.id.sdk_hour;
      WheelView sdkHour = ViewBindings.findChildViewById(rootView, id);
      if (sdkHour == null) {
        break missingId;
      }

      id = R.id.sdk_min;
      WheelView sdkMin = ViewBindings.findChildViewById(rootView, id);
      if (sdkMin == null) {
        break missingId;
      }

      id = R.id.sdk_month;
      WheelView sdkMonth = ViewBindings.findChildViewById(rootView, id);
      if (sdkMonth == null) {
        break missingId;
      }

      id = R.id.sdk_rv_topbar;
      RelativeLayout sdkRvTopbar = ViewBindings.findChildViewById(rootView, id);
      if (sdkRvTopbar == null) {
        break missingId;
      }

      id = R.id.sdk_second;
      WheelView sdkSecond = ViewBindings.findChildViewById(rootView, id);
      if (sdkSecond == null) {
        break missingId;
      }

      id = R.id.sdk_timepicker;
      LinearLayout sdkTimepicker = ViewBindings.findChildViewById(rootView, id);
      if (sdkTimepicker == null) {
        break missingId;
      }

      id = R.id.sdk_tv_cancel;
      TextView sdkTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (sdkTvCancel == null) {
        break missingId;
      }

      id = R.id.sdk_tv_finish;
      TextView sdkTvFinish = ViewBindings.findChildViewById(rootView, id);
      if (sdkTvFinish == null) {
        break missingId;
      }

      id = R.id.sdk_tvTitle;
      TextView sdkTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (sdkTvTitle == null) {
        break missingId;
      }

      id = R.id.sdk_v_select_bg;
      View sdkVSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (sdkVSelectBg == null) {
        break missingId;
      }

      id = R.id.sdk_year;
      WheelView sdkYear = ViewBindings.findChildViewById(rootView, id);
      if (sdkYear == null) {
        break missingId;
      }

      return new PickerviewTimeBinding((LinearLayout) rootView, sdkDay, sdkHour, sdkMin, sdkMonth,
          sdkRvTopbar, sdkSecond, sdkTimepicker, sdkTvCancel, sdkTvFinish, sdkTvTitle, sdkVSelectBg,
          sdkYear);
    }
    // Reached only through a break, so id is always the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
