package com.im.sdk.base.mvp;

import androidx.lifecycle.LifecycleOwner;

/**
 * View side of a presenter: screens and fragments show and hide their loading state.
 */
public interface IMvpView extends LifecycleOwner {
    void showLoading();

    void hideLoading();

    void showProgress();

    void hideProgress();
}
