/*
 * Base activity that runs a fixed startup sequence and shared touch handling for its subclasses.
 * onCreate sets the content view through createContentView, then calls the abstract initViews and
 * initData hooks in that order, then applies a light status bar. onResume re-applies status bar
 * styling, but only for translucent screens. dispatchTouchEvent sees every touch before the view
 * tree: it can hide the soft keyboard on taps outside a focused EditText, and it tracks a long
 * press across down, move and up events using the private motion fields. Small overridable methods
 * supply the empty-view icons, status bar flags and permission callback.
 */
package com.im.sdk.base.mvp;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.im.sdk.R;
import com.im.sdk.base.SdkUIConfig;
import com.im.sdk.base.action.KeyboardAction;
import com.im.sdk.base.common.MyLocalUserRepository;
import com.im.sdk.base.common.basemodel.EventLockStatusModel;
import com.im.sdk.base.common.basemodel.SecretRoomListModel;
import com.im.sdk.base.utils.device.QMUIStatusBarHelper;
import com.im.sdk.base.widget.EmptyLayout;
import com.im.sdk.base.widget.OnIntervalClickListener;
import com.vector.update_app.utils.AppUpdateUtils;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseActivity extends AppCompatActivity implements KeyboardAction {

    /**
     * Never assigned in this class; BaseTitleBarActivity fills it from createEmptyView while
     * building its layout.
     */
    protected View mEmptyLayout;

    @Deprecated
    protected View getLayoutId() {
        return null;
    }

    /**
     * Content is set only when getContentViewId returns a view. With the default chain,
     * getLayoutId returns null, so no content is set.
     */
    protected void createContentView() {
        if (getContentViewId() != null) {
            setContentView(getContentViewId());
        }
    }

    /**
     * Delegates to the deprecated getLayoutId, so subclasses that still override that method keep
     * working; newer subclasses override this one instead.
     */
    protected View getContentViewId() {
        return getLayoutId();
    }

    /**
     * The error and empty icons come from getErrorResId and getEmptyResId, and taps on the layout
     * reach onClickEmptyAction through OnIntervalClickListener's doClick.
     */
    protected View createEmptyView() {
        EmptyLayout emptyLayout = new EmptyLayout(this);
        emptyLayout.setErrorResId(getErrorResId());
        emptyLayout.setEmptyResId(getEmptyResId());
        emptyLayout.setOnLayoutClickListener(new OnIntervalClickListener() {
            @Override
            public void doClick(View v) {
                onClickEmptyAction();
            }
        });
        return emptyLayout;
    }

    /**
     * Hook for taps on the empty view; does nothing unless overridden.
     */
    protected void onClickEmptyAction(){

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content must exist before initViews runs, because subclasses look up their views there.
        // BaseMvpActivity also creates its presenter inside createContentView, so the presenter is
        // ready by the time initViews runs.
        createContentView();
        initViews();
        initData(savedInstanceState);
        // Light mode is applied on every create; changeStatusBar in onResume can switch to dark
        // mode only on translucent screens.
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    /**
     * The abstract method to init the views of the activity.
     */
    protected abstract void initViews();

    /**
     * The abstract method to init the data of the activity.
     *
     * @param savedInstanceState The saved data to restore the data objects.
     */
    protected abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onResume() {
        super.onResume();
        changeStatusBar();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish and passes the currently focused view, which is null when
        // nothing has focus, to hideKeyboard from KeyboardAction.
        hideKeyboard(getCurrentFocus());
    }

    @Deprecated
    public void startNewActivityForResult(Class<? extends AppCompatActivity> activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, activity);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 是否设置状态条透明 默认不透明黑警
     *
     * @return true: set status bar translucent false: not set.
     */
    protected boolean isStatusBarTranslucent() {
        return false;
    }

    protected boolean isStatusBarDark() {
        return true;
    }

    protected boolean isCanSetStatusBarColor() {
        return true;
    }

    /**
     * 修改状态栏或导航栏
     */
    protected void changeStatusBar() {
        // Does nothing for non-translucent screens, which is the default. If a subclass returns
        // true here and keeps isCanSetStatusBarColor and isStatusBarDark at true, the bar gets
        // dark mode; returning false from isStatusBarDark picks light mode.
        if (isStatusBarTranslucent()) {
            QMUIStatusBarHelper.translucent(this);
            if (isCanSetStatusBarColor()) {
                if (isStatusBarDark()) {
                    QMUIStatusBarHelper.setStatusBarDarkMode(this);
                } else {
                    QMUIStatusBarHelper.setStatusBarLightMode(this);
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 点击其它区域隐藏键盘
            if (isCheckInput()) {
                // The keyboard is hidden only if the focused view is an EditText and the touch
                // lands outside it. Focus, however, is cleared on every down event whenever
                // something has focus, including taps inside that EditText.
                View v = getCurrentFocus();
                if (isShouldHideInput(v, event)) {
                    hideInputMethod(this, v);
                }
                if (v != null) {
                    v.clearFocus();
                }
            }
            {
                // Each down event starts a new gesture: it records the start point and time, and
                // mIsLongClick arms detection for the move events that follow.
                mLastMotionX = event.getX();
                mLastMotionY = event.getY();
                mLastDownTime = event.getDownTime();
                mIsLongClick = true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // 处理移动事件 检测是否长按操作，长按只处理一次
            if (mIsLongClick) {
                // Detection runs only on move events, so a press that produces no move event after
                // the down is never reported. Once isLongPressed returns true, the result stays
                // latched in mIsLongPressed until up or cancel.
                if (!mIsLongPressed) {
                    // Uses a 1000 ms threshold measured from the down time. Example: down at (100,
                    // 200) at time 0 and a move to (110, 205) at time 1200 gives offsets 10 and 5
                    // and 1200 elapsed, so it counts as a long press.
                    mIsLongPressed = isLongPressed(mLastMotionX, mLastMotionY,
                            event.getX(), event.getY(), mLastDownTime, event.getEventTime(), 1000);
                }
                if (mIsLongPressed) {
                    // 处理长按事件
                    mIsLongClick = false;
                    Log.e("ontouchEvenLongTime", "longTimeClickUp");
                    {
                        // Posts a lock-status event on the default EventBus. Then, if the stored
                        // secret model reports its room state as on, it switches that state off
                        // and saves the model back through MyLocalUserRepository.
                        EventBus.getDefault().post(new EventLockStatusModel(true));
                        SecretRoomListModel secretModel = MyLocalUserRepository.getInstance().getSecretModel();
                        if (secretModel != null && secretModel.getSecretHall() != null && secretModel.getSecretHall().getSecretRoomState()) {
                            secretModel.getSecretHall().setSecretRoomState(false);
                            MyLocalUserRepository.getInstance().saveSecretModel(secretModel, 3, true);
                        }
                    }
                }
            }
        }
        // The long-press flag is reset on ACTION_UP and ACTION_CANCEL.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            {
                // Only the latch is cleared; mIsLongClick keeps its value until the next down
                // event re-arms it.
                mIsLongPressed = false;
            }
        }
        // Every event is still passed to normal dispatch, so none of the checks above consume
        // touches.
        return super.dispatchTouchEvent(event);
    }

    /**
     * if press the point for a duration long enough,we think press long
     */
    protected boolean isLongPressed(float lastX, float lastY,
                                    float thisX, float thisY, long lastDownTime, long thisEventTime,
                                    long longPressTime) {
        // Both axes must stay within 20 pixels of the down point, and the elapsed time must reach
        // longPressTime. A move of 30 pixels on either axis returns false, but a later move back
        // within 20 pixels can still pass.
        float offsetX = Math.abs(thisX - lastX);
        float offsetY = Math.abs(thisY - lastY);
        return offsetX <= 20 && offsetY <= 20
                && thisEventTime - lastDownTime >= longPressTime;
    }

    private float mLastMotionX;
    private float mLastMotionY;
    private boolean mIsLongPressed = false;
    private boolean mIsLongClick = false;
    private long mLastDownTime = 0;

    /**
     * 点击点是否在EditText 是则不隐藏输输入法否则隐藏
     *
     * @param v   控件
     * @param ev  触摸事件
     */
    public static boolean isShouldHideInput(View v, MotionEvent ev) {
        // Returns true only for an EditText touched outside its bounds; any other view, or null,
        // returns false. Edges count as outside because the comparisons are strict: for an
        // EditText at left 0, top 100, 300 wide and 50 high, a touch at x 150, y 100 is outside.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom =top + v.getHeight();
            int right = left + v.getWidth();
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    /**
     * Returns false when the input method service is unavailable; otherwise it returns the result
     * of hideSoftInputFromWindow. The view must be non-null because its window token is read;
     * dispatchTouchEvent calls this only after isShouldHideInput has confirmed an EditText.
     */
    public static Boolean hideInputMethod(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } else {
            return false;
        }
    }

    /**
     * 是否检查点击外部关闭键盘 重写即有效并且子类不可冲写dispatchTouchEvent 方法
     *
     * @return true 点击隐藏键盘 false 点击不隐藏
     */
    protected boolean isCheckInput() {
        return false;
    }

    /**
     * checkPermissionSuc is called straight away only when both storage permissions are already
     * held. Otherwise EasyPermissions requests both with request code 5501, showing a rationale
     * built from the string resource and the app name; the outcome of that request is not routed
     * to checkPermissionSuc in this class.
     */
    public void checkPermission() {
        //检测是否有写的权限
        if (EasyPermissions.hasPermissions(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            checkPermissionSuc();
        } else {
            // 没有写的权限，去申请写的权限，会弹出对话框
            EasyPermissions.requestPermissions(this, String.format(getString(R.string.dialog_permissions_read_write), AppUpdateUtils.getAppName(this)), 5501,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    protected void checkPermissionSuc() {
    }

    /**
     * Both icon getters return the same common empty icon from SdkUIConfig, so the error and empty
     * states look alike unless a subclass overrides one of them.
     */
    public int getErrorResId() {
        return SdkUIConfig.getCommonEmptyIcon();
    }

    public int getEmptyResId() {
        return SdkUIConfig.getCommonEmptyIcon();
    }
}
