/*
 * Base presenter that holds its view and observes the view's lifecycle. The view arrives through
 * the constructor or through onStart, and onStart also registers the presenter as an observer when
 * the view is a LifecycleOwner. onDestroy and onStateChanged are empty hooks.
 */
package com.im.sdk.base.mvp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class BasePresenter<V extends IMvpView> implements IPresenter<V>, LifecycleEventObserver {
    public final String TAG = getClass().getSimpleName();
    public V mRootView;

    public BasePresenter() {
    }

    public BasePresenter(V rootView) {
        mRootView = rootView;
    }

    @Override
    public void onStart(V rootView) {
        mRootView = rootView;
        if (mRootView != null && mRootView instanceof LifecycleOwner) {
            mRootView.getLifecycle().addObserver(this);
        }
    }

    public V getMvpView() {
        return mRootView;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {

    }


}
