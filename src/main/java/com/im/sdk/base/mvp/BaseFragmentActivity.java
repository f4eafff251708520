/*
 * Sets an activity's content to a single FrameLayout and hosts one fragment in it. On a fresh
 * start, createFragment builds the fragment, gives it the launching Intent's extras as arguments
 * and adds it synchronously. After recreation the fragment manager restores the old fragment, so
 * it is looked up by the container id instead of adding a second one.
 */
package com.im.sdk.base.mvp;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.im.sdk.R;

/**
 * Screen that hosts one fragment, made by createFragment, in a full-size container.
 */
public abstract class BaseFragmentActivity extends BaseActivity {
    protected Fragment mCurrentFragment;

    protected abstract Fragment createFragment();

    @Override
    protected void initViews() {
        FrameLayout container = new FrameLayout(this);
        // The fixed id is what findFragmentById uses to find the restored fragment.
        container.setId(R.id.sdk_fragment_container);
        setContentView(container);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mCurrentFragment = getSupportFragmentManager().findFragmentById(R.id.sdk_fragment_container);
            return;
        }
        mCurrentFragment = createFragment();
        // A null from createFragment leaves the container empty.
        if (mCurrentFragment != null) {
            mCurrentFragment.setArguments(getIntent().getExtras());
            // commitNow attaches the fragment before initData returns.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.sdk_fragment_container, mCurrentFragment)
                    .commitNow();
        }
    }

    /** The status bar font follows isStatusBarDark. */
    @Override
    protected boolean isStatusBarTranslucent() {
        return true;
    }
}
