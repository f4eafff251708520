/*
 * A fluent builder for an options picker. Each setter writes one field into a PickerOptions object
 * that the builder owns, and build() passes that object, together with the selection listener, to
 * a new OptionsPickerView. Settings that are not set keep the defaults of PickerOptions.
 */
package com.im.sdk.picker.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.im.sdk.picker.pickerview.listener.OnOptionsSelectListener;
import com.im.sdk.picker.pickerview.view.OptionsPickerView;

/**
 * Builds an {@link OptionsPickerView}.
 */
public class OptionsPickerBuilder {
    private final PickerOptions mOptions;
    private final OnOptionsSelectListener mListener;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mOptions = new PickerOptions(context);
        mListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        mOptions.titleText = text;
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int size) {
        mOptions.titleSize = size;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        mOptions.contentTextSize = size;
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        mOptions.lineSpacingMultiplier = multiplier;
        return this;
    }

    public OptionsPickerBuilder setItemVisibleCount(int count) {
        mOptions.itemVisibleCount = count;
        return this;
    }

    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        mOptions.decorView = decorView;
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) {
        mOptions.centerLabel = centerLabel;
        return this;
    }

    /**
     * T is inferred from the call site. The builder passes its own PickerOptions object instead of
     * a copy, so every view built from one builder receives the same object.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mOptions, mListener);
    }
}
