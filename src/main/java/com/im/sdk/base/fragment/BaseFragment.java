/*
 * Builds a fragment's view once and keeps it for later view recreations, binds a presenter, and
 * drives loading from lifecycle hooks. onCreateView caches the view from getContentViewId and runs
 * initViews and afterViewCreated only on that first build. On every build it detaches the cached
 * view from any earlier parent before returning it. onViewCreated then creates and starts the
 * presenter, calls initData, and ties onLoadData to each resume of the view lifecycle. Subclasses
 * fill in the empty hooks.
 */
package com.im.sdk.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.im.sdk.R;
import com.im.sdk.base.mvp.BasePresenter;
import com.im.sdk.base.mvp.IMvpView;
import com.im.sdk.base.widget.OnIntervalClickListener;
import com.vector.update_app.utils.AppUpdateUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 页面基类,与{@link BasePresenter}进行绑定.
 * 在基类抽取了一些常用的内容,主要是初始化数据
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IMvpView {
    protected P mPresenter;
    protected View mCacheView;

    /**
     * One shared listener that forwards every doClick to doClickAction, so a subclass can attach
     * this single instance to several views and branch on v.
     */
    protected OnIntervalClickListener mOnIntervalClickListener = new OnIntervalClickListener() {
        @Override
        public void doClick(View v) {
            doClickAction(v);
        }
    };

    /**
     * Defaults to getLayoutId, which returns null, so a subclass must override one of the two;
     * otherwise mCacheView stays null and onCreateView throws at getParent().
     */
    protected View getContentViewId() {
        return getLayoutId();
    }

    protected void doClickAction(View v) {
    }

    protected boolean isStatusBarTranslucent() {
        return true;
    }

    /**
     * When every permission in perms is already held, checkPermissionSuc runs at once. Otherwise
     * EasyPermissions asks for them, with a rationale built by formatting the app name into the
     * dialog string.
     */
    public void checkPermission(final int requestCode, final String[] perms) {
        if (EasyPermissions.hasPermissions(requireContext(), perms)) {
            checkPermissionSuc();
        } else {
            EasyPermissions.requestPermissions(this, String.format(getString(R.string.dialog_permissions_read_write), AppUpdateUtils.getAppName(requireContext())), requestCode, perms);
        }
    }

    protected void checkPermissionSuc() {

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built only once per fragment instance, so returning from the back stack reuses the same
        // view and its state without rerunning initViews or afterViewCreated.
        if (mCacheView == null) {
            mCacheView = getContentViewId();
            initViews();
            afterViewCreated(mCacheView, savedInstanceState);
        }
        // The cached view may still sit in the container of a previous view, and a View can have
        // only one parent, so it is detached before being handed back.
        ViewGroup parent = (ViewGroup) mCacheView.getParent();
        if (parent != null) {
            parent.removeView(mCacheView);
        }
        return mCacheView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Unlike initViews, this runs on each view creation, so a reused cached view still gets a
        // new presenter and a fresh initData call.
        initPresenter();
        initData();

        // The observer is registered on the view's lifecycle, so onLoadData runs on every
        // resume, not only the first. The observer removes itself on ON_DESTROY of the view.
        getViewLifecycleOwner().getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                switch (event) {
                    case ON_DESTROY:
                        source.getLifecycle().removeObserver(this);
                        break;
                    case ON_RESUME:
                        onLoadData();
                        break;
                }
            }
        });
    }


    protected void afterViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * createPresenter wins if it returns non-null. Otherwise the type arguments of the concrete
     * class's direct generic superclass are scanned, and the first one whose direct superclass is
     * BasePresenter is built through its no-arg constructor. For example, a class extending
     * BaseFragment<ChatPresenter>, where ChatPresenter extends BasePresenter, gets a
     * ChatPresenter. A presenter two levels below BasePresenter is not matched. A
     * non-parameterized superclass fails the cast and is only printed, so mPresenter stays null.
     */
    private void initPresenter() {
        mPresenter = createPresenter();
        if (mPresenter == null) {//presenter通过实例化获取.想用声明式注解可以自己扩展
            try {
                Type superClass = getClass().getGenericSuperclass();
                if (superClass == null) {
                    return;
                }
                Type[] types = ((ParameterizedType) superClass).getActualTypeArguments();
                if (types == null)
                    return;
                for (int i = 0; i < types.length; i++) {
                    if ((((Class<?>) types[i])).getSuperclass() == BasePresenter.class) {
                        mPresenter = ((Class<P>) types[i]).newInstance();
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mPresenter != null) {
            // The presenter receives this fragment as its view only when one was found.
            mPresenter.onStart(this);
        }
    }

    protected P createPresenter() {
        return null;
    }

    public P getPresenter() {
        return mPresenter;
    }

    protected void initViews() {

    }


    protected void initData() {

    }

    /**
     * Called on each resume through the observer, so by default every resume shows loading.
     */
    public void onLoadData() {
        showLoading();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * 获取根布局
     */
    protected View getRootLayout() {
        return mCacheView;
    }


    /**
     * Searches only the cached view, so calling this before onCreateView throws a
     * NullPointerException.
     */
    public View findViewById(int id) {
        return mCacheView.findViewById(id);
    }

    @Deprecated
    protected View getLayoutId() {
        return null;
    }
}
