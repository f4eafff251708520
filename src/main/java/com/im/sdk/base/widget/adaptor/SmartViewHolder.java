/*
 * Caches the child views of one RecyclerView row by id so that rebinding a recycled row does not
 * search its view tree again, and text() offers a chainable shortcut for setting label text.
 */
package com.im.sdk.base.widget.adaptor;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder with cached view lookups.
 */
public class SmartViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public SmartViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * A view found once is stored in mViews, and later calls return it from there; an id with no
     * matching view stores null, so the next call searches again. The cast is unchecked, so asking
     * for the wrong view type fails with a ClassCastException where the caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return (T) view;
    }

    /**
     * Returns this so that calls can be chained. A missing view or one that is not a TextView is
     * skipped without error.
     */
    public SmartViewHolder text(int id, CharSequence text) {
        View view = getView(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }
}
