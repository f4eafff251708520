// Stand-in for TUIKit's IndexBar (tuicontact indexlib): a vertical A-Z# strip; touching a letter
// scrolls the list to the first item of that letter and shows the letter in the pressed-text view.
package com.tencent.qcloud.tuikit.tuicontact.component.indexlib.IndexBar.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IndexBar extends View {
    private static final String ALL = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
    private final List<String> indexes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<? extends BaseIndexPinyinBean> sourceDatas = new ArrayList<>();
    private TextView pressedShowTextView;
    private boolean needRealIndex;
    private LinearLayoutManager layoutManager;

    /**
     * This stub ignores index-bar XML attributes and always draws at a fixed 12sp, unlike TUIKit's
     * IndexBar, which reads its text size and press background from those attributes.
     */
    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        for (char c : ALL.toCharArray()) indexes.add(String.valueOf(c));
    }

    public IndexBar setPressedShowTextView(TextView textView) {
        pressedShowTextView = textView;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /** Sorts the items by their index tag (A-Z, then #) and shows the tags present when asked to. */
    public <T extends BaseIndexPinyinBean> IndexBar setSourceDatas(List<T> datas) {
        sourceDatas = datas == null ? new ArrayList<T>() : datas;
        if (datas != null) {
            // Tags here come from the raw first character, so a name starting with a Chinese
            // character sorts under #, while TUIKit's IndexBar converts targets to pinyin first
            // and files such a name under its letter.
            Collections.sort(datas, (a, b) -> {
                int c = Integer.compare(ALL.indexOf(a.getBaseIndexTag()), ALL.indexOf(b.getBaseIndexTag()));
                return c != 0 ? c : a.getTarget().compareTo(b.getTarget());
            });
        }
        if (needRealIndex) {
            indexes.clear();
            for (BaseIndexPinyinBean b : sourceDatas) {
                if (!indexes.contains(b.getBaseIndexTag())) indexes.add(b.getBaseIndexTag());
            }
        }
        requestLayout();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexes.isEmpty()) return;
        float h = (float) getHeight() / indexes.size();
        for (int i = 0; i < indexes.size(); i++) {
            canvas.drawText(indexes.get(i), getWidth() / 2f, h * i + h * 0.75f, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexes.isEmpty()) return false;
        int i = (int) (event.getY() / getHeight() * indexes.size());
        i = Math.max(0, Math.min(i, indexes.size() - 1));
        String tag = indexes.get(i);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (pressedShowTextView != null) {
                    pressedShowTextView.setVisibility(VISIBLE);
                    pressedShowTextView.setText(tag);
                }
                for (int p = 0; p < sourceDatas.size(); p++) {
                    if (tag.equals(sourceDatas.get(p).getBaseIndexTag())) {
                        if (layoutManager != null) layoutManager.scrollToPositionWithOffset(p, 0);
                        break;
                    }
                }
                return true;
            default:
                if (pressedShowTextView != null) pressedShowTextView.setVisibility(GONE);
                return true;
        }
    }
}
