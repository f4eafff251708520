/*
 * Hosts a single fragment in a generic activity: callers put the fragment's class name and the
 * status-bar font choice into intent extras, either by starting the activity directly or by
 * building an intent. The activity reads those extras back when it is created. createFragment
 * builds the named class by reflection. The check-input flag and the back-key listener are static,
 * so every instance shares them and they are set outside the intent. Activity results are
 * forwarded to the current fragment.
 */
package com.im.sdk.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

public class CommonFragmentActivity extends BaseFragmentActivity {
    public static final String EXTRA_FRAGMENT_NAME = "EXTRA_FRAGMENT_NAME";
    public static final String EXTRA_STATUS_COLOR_IS_WHITE = "EXTRA_STATUS_COLOR_IS_WHITE";
    /**
     * Kept outside the intent, so whichever starter call ran last decides the value for the next
     * instance that asks.
     */
    private static boolean mIsCheckInput;
    /**
     * Shared by all instances; whatever listener is set here receives back presses from any
     * instance that is in front.
     */
    private static IOnKeyDownListener mOnKeyDownListener;

    @Override
    protected boolean isCheckInput() {
        return mIsCheckInput;
    }

    /**
     * Modifies the caller's args bundle in place by adding both extras, and records isCheckInput
     * before the launch so the new instance can read it.
     */
    public static void startFragment(Activity activity, Class fragmentClass, Bundle args, boolean isDarkFont, boolean isCheckInput) {
        Intent intent = new Intent(activity, CommonFragmentActivity.class);
        if (args == null) {
            args = new Bundle();
        }
        args.putString(EXTRA_FRAGMENT_NAME, fragmentClass.getName());
        args.putBoolean(EXTRA_STATUS_COLOR_IS_WHITE, isDarkFont);
        intent.putExtras(args);
        mIsCheckInput = isCheckInput;
        activity.startActivity(intent);
    }

    /**
     * 启动携带fragment的CommonFragmentActivity
     * @param args         参数
     * @param isDarkFont   true:状态栏字体黑色 false：状态栏字体白色
     */
    public static void startFragment(Activity activity, Class fragmentClass, Bundle args, boolean isDarkFont) {
        Intent intent = new Intent(activity, CommonFragmentActivity.class);
        if (args == null) {
            args = new Bundle();
        }
        args.putString(EXTRA_FRAGMENT_NAME, fragmentClass.getName());
        args.putBoolean(EXTRA_STATUS_COLOR_IS_WHITE, isDarkFont);
        intent.putExtras(args);
        // Resets the shared flag so a plain start does not inherit a true value left by an earlier
        // caller.
        mIsCheckInput = false;
        activity.startActivity(intent);
    }

    /**
     * 启动携带fragment的CommonFragmentActivity
     * @param args         参数
     * @param isDarkFont   true:状态栏字体黑色 false：状态栏字体白色
     */
    public static void startFragmentForResult(Activity activity, Class fragmentClass, Bundle args, boolean isDarkFont, int requestCode) {
        Intent intent = new Intent(activity, CommonFragmentActivity.class);
        if (args == null) {
            args = new Bundle();
        }
        args.putString(EXTRA_FRAGMENT_NAME, fragmentClass.getName());
        args.putBoolean(EXTRA_STATUS_COLOR_IS_WHITE, isDarkFont);
        intent.putExtras(args);
        // mIsCheckInput is not touched here, so the new instance sees whatever value the last
        // startFragment call stored.
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * 启动携带fragment的CommonFragmentActivity
     * @param args         参数
     * @param isDarkFont   true:状态栏字体黑色 false：状态栏字体白色
     * @return 返回携带参数的intent
     */
    public static Intent buildStartIntent(Fragment fragment, Class fragmentClass, Bundle args, boolean isDarkFont) {
        Intent intent = new Intent(fragment.getContext(), CommonFragmentActivity.class);
        if (args == null) {
            args = new Bundle();
        }
        args.putString(EXTRA_FRAGMENT_NAME, fragmentClass.getName());
        args.putBoolean(EXTRA_STATUS_COLOR_IS_WHITE, isDarkFont);
        intent.putExtras(args);
        return intent;
    }

    /**
     * 启动携带fragment的CommonFragmentActivity
     * @param args         参数
     * @param isDarkFont   true:状态栏字体黑色 false：状态栏字体白色
     * @return 返回携带参数的intent
     */
    public static Intent buildStartIntent(Context context, Class fragmentClass, Bundle args, boolean isDarkFont) {
        Intent intent = new Intent(context, CommonFragmentActivity.class);
        if (args == null) {
            args = new Bundle();
        }
        args.putString(EXTRA_FRAGMENT_NAME, fragmentClass.getName());
        args.putBoolean(EXTRA_STATUS_COLOR_IS_WHITE, isDarkFont);
        intent.putExtras(args);
        return intent;
    }

    @Override
    protected boolean isStatusBarDark() {
        // Returns the isDarkFont argument given to the starter, and defaults to false when the
        // extra is absent.
        return getIntent().getBooleanExtra(EXTRA_STATUS_COLOR_IS_WHITE, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(null != mCurrentFragment){
            mCurrentFragment.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    protected Fragment createFragment() {
        // If the extra is missing, Class.forName receives null and throws. A class without an
        // accessible no-argument constructor also fails. Both cases are caught, and the method
        // returns null.
        String fragmentName = getIntent().getStringExtra(EXTRA_FRAGMENT_NAME);
        Class fragmentClass = null;
        try {
            fragmentClass = Class.forName(fragmentName);
            return (Fragment)fragmentClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press reaches the listener, and its boolean becomes
        // the result. Other keys, repeats, or an unset listener fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_DOWN &&
                event.getRepeatCount() == 0 && mOnKeyDownListener != null) {
            return mOnKeyDownListener.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any instance being destroyed clears the shared listener, so later instances need it
        // registered again.
        mOnKeyDownListener = null;
    }

    public static void setOnKeyDownListener(IOnKeyDownListener onKeyDownListener) {
        mOnKeyDownListener = onKeyDownListener;
    }

    /**
     * 实现对返回键按下事件的监听
     */
    public interface IOnKeyDownListener {
        /**
         * 对返回键按下事件的实现操作，返回值直接作为Activity的onKeyDown结果
         */
        boolean onKeyDown(int keyCode, KeyEvent event);
    }

}
