package com.im.sdk.base.widget.adaptor;

import android.view.View;

/**
 * Clicks on a row of a {@link BaseRecyclerAdapter}. Implement the click form you need.
 */
public interface OnAdapterItemClickListener {
    default void onItemClick(View view, int position) {
    }

    default void onItemClick(View view, int position, long id) {
        onItemClick(view, position);
    }

    default boolean onItemLongClick(View view, int position, long id) {
        return false;
    }
}
