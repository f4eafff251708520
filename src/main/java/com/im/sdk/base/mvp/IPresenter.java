package com.im.sdk.base.mvp;

/**
 * Presenter bound to a view from onStart until onDestroy.
 */
public interface IPresenter<V> {
    void onStart(V view);

    void onDestroy();
}
