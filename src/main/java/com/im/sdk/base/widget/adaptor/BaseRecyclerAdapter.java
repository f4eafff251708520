/*
 * Generic RecyclerView adapter. onCreateViewHolder inflates the layout that getContentViewId
 * returns. The framework bind method wires the click and long-click handlers, then hands the row's
 * model to the abstract onBindViewHolder. A click updates mSelectItemList before it reaches the
 * OnAdapterItemClickListener. refresh, remove, replaceItem and setSelectItem change the data or
 * the selection and send the matching change notifications.
 */
package com.im.sdk.base.widget.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter: rows inflated from getContentViewId, bound by onBindViewHolder. In multiple mode a
 * click toggles the row in the selection; in single mode (isMultiple false given) a click, or
 * setSelectItem, makes the row the one selected row.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> {
    protected List<T> mList;
    protected List<T> mSelectItemList = new ArrayList<>();
    protected boolean isMultiple;
    private boolean isSelectable;
    private OnAdapterItemClickListener mListener;

    public BaseRecyclerAdapter(List<T> data) {
        // A non-null list is kept as given, not copied, so refresh and remove change the caller's
        // list too.
        mList = data == null ? new ArrayList<>() : data;
    }

    public BaseRecyclerAdapter(List<T> data, boolean isMultiple) {
        mList = data == null ? new ArrayList<>() : data;
        this.isMultiple = isMultiple;
        // Only this constructor turns selection on; with the one-argument constructor a click
        // selects nothing.
        this.isSelectable = true;
    }

    protected abstract int getContentViewId(int viewType);

    protected abstract void onBindViewHolder(SmartViewHolder holder, T model, int position);

    @Override
    public SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getContentViewId(viewType), parent, false);
        return new SmartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SmartViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, so a row that has moved reports its current
            // index. NO_POSITION, which holds while a change is pending, makes the click be
            // ignored.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            if (isMultiple) {
                T item = getItem(pos);
                // remove returns false when the item was not selected, so this toggles it; items
                // are matched by equals.
                if (!mSelectItemList.remove(item)) {
                    mSelectItemList.add(item);
                }
                notifyItemChanged(pos);
            } else if (isSelectable) {
                setSelectItem(pos);
            }
            if (mListener != null) {
                // getItemId returns RecyclerView.NO_ID unless a subclass overrides it.
                mListener.onItemClick(v, pos, getItemId(pos));
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // The long click is consumed only when a listener is set and it returns true.
            return mListener != null && pos != RecyclerView.NO_POSITION && mListener.onItemLongClick(v, pos, getItemId(pos));
        });
        // A position past the end of the list hands null to the subclass bind.
        onBindViewHolder(holder, position < mList.size() ? mList.get(position) : null, position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    public List<T> getList() {
        return mList;
    }

    /** Replaces the rows with the given data. */
    public void refresh(Collection<T> data) {
        // When given mList itself, the clear must be skipped, since clearing would empty the data
        // before it was copied back.
        if (data != mList) {
            mList.clear();
            if (data != null) {
                mList.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    public void remove(T item) {
        // The item is found by equals, and only the first equal item is removed.
        int index = mList.indexOf(item);
        if (index >= 0) {
            mList.remove(index);
            mSelectItemList.remove(item);
            notifyItemRemoved(index);
            // rows below rebind: their click handlers hold the position they were bound at
            notifyItemRangeChanged(index, mList.size() - index);
        }
    }

    public void replaceItem(T item, int position) {
        mList.set(position, item);
        notifyItemChanged(position);
    }

    public List<T> getSelectItemList() {
        return mSelectItemList;
    }

    /** Single choice: the row at position becomes the only selected one. */
    public void setSelectItem(int position) {
        mSelectItemList.clear();
        // An out-of-range position such as -1 leaves nothing selected.
        if (position >= 0 && position < mList.size()) {
            mSelectItemList.add(mList.get(position));
        }
        // The whole list is refreshed because the previously selected row is not tracked.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnAdapterItemClickListener listener) {
        mListener = listener;
    }
}
