// Stand-in for TUIKit's SuspensionDecoration (tuicontact indexlib): draws a letter header above the
// first item of each index tag.
package com.tencent.qcloud.tuikit.tuicontact.component.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.List;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private List<? extends BaseIndexPinyinBean> datas;
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int titleHeight;

    public SuspensionDecoration(Context context, List<? extends BaseIndexPinyinBean> datas) {
        this.datas = datas == null ? new ArrayList<BaseIndexPinyinBean>() : datas;
        float density = context.getResources().getDisplayMetrics().density;
        titleHeight = (int) (24 * density);
        background.setColor(Color.rgb(0xEE, 0xEE, 0xEE));
        text.setColor(Color.DKGRAY);
        text.setTextSize(13 * density);
    }

    public SuspensionDecoration setDatas(List<? extends BaseIndexPinyinBean> datas) {
        this.datas = datas == null ? new ArrayList<BaseIndexPinyinBean>() : datas;
        return this;
    }

    public void setNewData(List<? extends BaseIndexPinyinBean> datas) {
        setDatas(datas);
    }

    private boolean startsGroup(int position) {
        if (position < 0 || position >= datas.size()) return false;
        return position == 0 || !datas.get(position).getBaseIndexTag().equals(datas.get(position - 1).getBaseIndexTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, startsGroup(position) ? titleHeight : 0, 0, 0);
    }

    /**
     * Only group-start titles are drawn, inside the list, and there is no onDrawOver, so the
     * current letter does not stay pinned at the top while scrolling as it does in the library's
     * SuspensionDecoration.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsGroup(position)) {
                int bottom = child.getTop();
                c.drawRect(parent.getPaddingLeft(), bottom - titleHeight, parent.getWidth() - parent.getPaddingRight(), bottom, background);
                c.drawText(datas.get(position).getBaseIndexTag(), parent.getPaddingLeft() + titleHeight / 2f, bottom - titleHeight / 3f, text);
            }
        }
    }
}
