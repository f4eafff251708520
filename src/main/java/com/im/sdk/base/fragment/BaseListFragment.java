/*
 * Base for paged lists. initViews binds the refresh layout, recycler view and empty view, installs
 * the subclass adapter, and routes pull-to-refresh to onLoadData and load-more to onLoadMoreData.
 * Subclasses fetch a page and report it to onLoadFinish, which replaces the rows, or to
 * onLoadMoreFinish, which appends them. Both keep the no-more-data flag and the empty view in
 * step. mPageIndex is the cursor shared by the request side and these callbacks.
 */
package com.im.sdk.base.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.im.sdk.R;
import com.im.sdk.base.mvp.BasePresenter;
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list page without a title bar. The content view (the default one or a subclass's) holds
 * sdk_refreshLayout, sdk_recyclerView and sdk_llEmptyLayout. Pull to refresh calls onLoadData,
 * loading more calls onLoadMoreData, which moves mPageIndex on to the next page first.
 */
public abstract class BaseListFragment<T, P extends BasePresenter> extends BaseTitleBarFragment<P> {
    protected BaseRecyclerAdapter<T> mRecyclerAdapter;
    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected View mLlEmptyLayout;
    /**
     * 1-based. It is raised before a load-more request and lowered again if that request fails.
     */
    protected int mPageIndex = 1;
    /**
     * A page with fewer rows than this marks the end; with 10, a page of 7 rows stops further
     * loading.
     */
    protected int mPageSize = 10;

    protected abstract BaseRecyclerAdapter<T> getRecyclerAdapter();

    @Override
    protected View getContentViewId() {
        return LayoutInflater.from(getContext()).inflate(R.layout.sdk_layout_common_list, null, false);
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mRefreshLayout = mChildView.findViewById(R.id.sdk_refreshLayout);
        mRecyclerView = mChildView.findViewById(R.id.sdk_recyclerView);
        mLlEmptyLayout = mChildView.findViewById(R.id.sdk_llEmptyLayout);
        mRecyclerAdapter = getRecyclerAdapter();
        // Keeps a layout manager the layout XML or a subclass already set, such as a grid.
        if (mRecyclerView.getLayoutManager() == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        mRecyclerView.setAdapter(mRecyclerAdapter);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onLoadData());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMoreData());
    }

    /**
     * An override that fetches the next page should call super first, or it requests with the old
     * index.
     */
    public void onLoadMoreData() {
        mPageIndex++;
    }

    /** First page loaded: the rows are replaced. */
    protected void onLoadFinish(boolean success, List<T> data) {
        mRefreshLayout.finishRefresh();
        hideLoading();
        if (success) {
            if (mRecyclerAdapter != null) {
                // A null result becomes an empty list, so the rows are cleared rather than kept.
                mRecyclerAdapter.refresh(data == null ? new ArrayList<>() : data);
            }
            // With mPageSize 10, a page of 10 rows leaves load-more enabled; 9 rows or null turns
            // it off.
            mRefreshLayout.setNoMoreData(data == null || data.size() < mPageSize);
        }
        updateEmpty();
    }

    /** Next page loaded: the rows are added (on page 1 they replace the list). */
    protected void onLoadMoreFinish(boolean success, List<T> data) {
        // With the index still at 1, no load-more has advanced it, so the result is treated as a
        // first page and the rows are replaced.
        if (mPageIndex <= 1) {
            onLoadFinish(success, data);
            return;
        }
        hideLoading();
        if (!success) {
            // Undoes the increment from onLoadMoreData. If page 3 fails, the index returns to 2
            // and the next load-more asks for page 3 again.
            mPageIndex--;
            mRefreshLayout.finishLoadMore();
            return;
        }
        if (data == null || data.isEmpty()) {
            // An empty page ends paging and also stops the load-more spinner.
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            if (mRecyclerAdapter != null) {
                // Builds a new list of the current rows followed by the new page and hands the
                // whole list to refresh.
                List<T> all = new ArrayList<>(mRecyclerAdapter.getList());
                all.addAll(data);
                mRecyclerAdapter.refresh(all);
            }
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setNoMoreData(data.size() < mPageSize);
        }
        updateEmpty();
    }

    private void updateEmpty() {
        if (mLlEmptyLayout != null) {
            // A missing adapter counts as empty, so the empty view shows.
            boolean empty = mRecyclerAdapter == null || mRecyclerAdapter.getItemCount() == 0;
            mLlEmptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }
}
