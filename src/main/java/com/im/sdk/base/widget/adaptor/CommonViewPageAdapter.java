package com.im.sdk.base.widget.adaptor;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.im.sdk.base.common.MyCommonPagerAdapter;

import java.util.ArrayList;

/**
 * Pager of fragments: the same adapter as {@link MyCommonPagerAdapter}.
 */
public class CommonViewPageAdapter extends MyCommonPagerAdapter {
    public CommonViewPageAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm, fragments);
    }
}
