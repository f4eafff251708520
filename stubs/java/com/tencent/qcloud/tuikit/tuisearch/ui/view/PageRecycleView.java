// Stand-in for TUIKit's PageRecycleView (tuisearch): a RecyclerView that asks for the next page when
// scrolled to its last item.
package com.tencent.qcloud.tuikit.tuisearch.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PageRecycleView extends RecyclerView {
    public interface OnLoadMoreHandler {
        void loadMore();

        boolean isListEnd(int position);
    }

    private OnLoadMoreHandler handler;

    public PageRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setLoadMoreMessageHandler(OnLoadMoreHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || handler == null || !(getLayoutManager() instanceof LinearLayoutManager)) return;
        int last = ((LinearLayoutManager) getLayoutManager()).findLastCompletelyVisibleItemPosition();
        if (getAdapter() != null && last == getAdapter().getItemCount() - 1 && !handler.isListEnd(last)) {
            handler.loadMore();
        }
    }
}
