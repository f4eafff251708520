// Stand-in for SmartRefreshLayout's MaterialHeader (refresh-header-material, whose served builds are
// pre-AndroidX): a pull-to-refresh header showing a spinning progress circle.
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.widget.ProgressBar;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class MaterialHeader extends SimpleComponent implements RefreshHeader {
    public MaterialHeader(Context context) {
        super(context, null, 0);
        mSpinnerStyle = SpinnerStyle.Translate;
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(CENTER_IN_PARENT);
        addView(new ProgressBar(context), lp);
        setMinimumHeight(size * 3 / 2);
    }
}
