package com.im.sdk.base.fragment;

import com.im.sdk.base.mvp.BasePresenter;

/**
 * Paged list page with the title bar.
 */
public abstract class BaseListTitleBarFragment<T, P extends BasePresenter> extends BaseListFragment<T, P> {
    @Override
    protected boolean isShowTitleBar() {
        return true;
    }
}
