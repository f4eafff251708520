/*
 * Title-bar activity that binds a presenter of type P and shows a shared loading dialog for the
 * IMvpView callbacks. The presenter is built during createContentView, which BaseActivity.onCreate
 * runs before initViews. It comes either from createPresenter or from reflection on the generic
 * superclass, and is then given this activity through onStart. onDestroy dismisses the dialog if
 * this activity owns it, then destroys and drops the presenter.
 */
package com.im.sdk.base.mvp;

import android.os.Bundle;

import com.im.sdk.R;
import com.im.sdk.base.widget.dialog.LoadingDialog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BaseMvpActivity<P extends BasePresenter> extends BaseTitleBarActivity implements IMvpView {
    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void createContentView() {
        super.createContentView();
        // Runs after the content is set, so the presenter exists before initViews and initData.
        initPresenter();
    }

    private void initPresenter() {
        mPresenter = createPresenter();
        // Reflection runs only when createPresenter returns null. It reads the type arguments of
        // the runtime class's direct generic superclass, so it works for a class declared as X
        // extends BaseMvpActivity<SomePresenter>. Without such a type argument the cast throws,
        // the exception is caught, and mPresenter stays null.
        if (mPresenter == null) {
            try {
                // 返回表示此类型实际类型参数的 Type 对象的数组
                // 当有多个泛型时，数组的长度就不是 1 了
                Type[] actualTypeArguments = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
                if (actualTypeArguments != null) {
                    for (int i = 0; i < actualTypeArguments.length; i++) {
                        // 获取 需要创建的 泛型的类类型 如果是 BasePresenter 的子类 则需要 创建
                        Class<?> clazz = (Class<?>) actualTypeArguments[i];
                        // Picks only a class whose immediate superclass is BasePresenter, so a
                        // presenter that extends another BasePresenter subclass is skipped.
                        // newInstance needs an accessible no-argument constructor; otherwise the
                        // caught exception leaves mPresenter null.
                        if (clazz.getSuperclass() == BasePresenter.class) {
                            P presenterClazz = (P) ((Class<?>) actualTypeArguments[i]).newInstance();
                            mPresenter = presenterClazz;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mPresenter != null) {
            // onStart stores this activity as the view and, because it is a LifecycleOwner,
            // registers the presenter as a lifecycle observer.
            mPresenter.onStart(this);
        }
    }


    protected P createPresenter() {
        return null;
    }

    /**
     * @return Activity Presenter
     */
    public P getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        // The owner check stops one activity's destruction from dismissing a dialog that another
        // activity showed through the shared static field.
        if (mLoadingDialog != null && mLoadingDialog.getOwnerActivity() == this) {
            dismissDialog();
            mLoadingDialog = null;
        }
        super.onDestroy();
        // The presenter is released after the activity's own teardown; mPresenter is null
        // afterwards.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }


    /**
     * Static, so every BaseMvpActivity instance shares this one slot; the owner activity set in
     * showProgressDialog records which activity it belongs to.
     */
    protected static LoadingDialog mLoadingDialog;

    public void showProgressDialog(int strId, boolean cancelable) {
        showProgressDialog(getString(strId), cancelable);
    }

    public void showProgressDialog(String msg, boolean cancelable) {
        // Dismisses any dialog already showing, whichever activity owns it, before creating one
        // owned by this activity.
        dismissDialog();
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setOwnerActivity(this);
        mLoadingDialog.setLoadingTip(msg);
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.show();
    }

    protected void dismissDialog() {
        try {
            // The reference is cleared only when the dialog was showing, so a dialog that was
            // created but is not showing stays referenced. Any exception from dismiss also clears
            // it.
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
        } catch (Exception e) {
            mLoadingDialog = null;
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {
        // showLoading and showProgress both show the same non-cancelable dialog with the loading
        // tip.
        showProgressDialog(R.string.sdk_tip_loading, false);
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void showProgress() {
        showProgressDialog(R.string.sdk_tip_loading, false);
    }

    @Override
    public void hideProgress() {
        dismissDialog();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected String getTitleBarText() {
        // Returning null leaves the title bar without title text.
        return null;
    }

    @Override
    protected String getRightMenuTitle() {
        return null;
    }
}
