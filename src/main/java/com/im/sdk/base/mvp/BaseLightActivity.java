/*
 * Concrete BaseActivity with empty initViews and initData, for screens that need neither hook.
 */
package com.im.sdk.base.mvp;

import android.os.Bundle;

public class BaseLightActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
