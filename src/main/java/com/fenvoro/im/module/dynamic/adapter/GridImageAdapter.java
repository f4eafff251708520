/*
 * Shows the picked LocalMedia items in a RecyclerView, keeps them in its own list and reports taps
 * on the trailing add cell to a listener. New picks arrive through addList or replaceList. The
 * item count and view type both come from the list size and mSelectMax. A tap on a picture's
 * delete mark removes that picture and refreshes the grid.
 */
package com.fenvoro.im.module.dynamic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenvoro.im.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for a post or a complaint, each with a delete mark, followed by an add
 * cell while fewer than the maximum are picked.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * View types: the add cell sits at position mList.size(), and every earlier position is a
     * picture.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    private final Context mContext;
    private final OnAddPicClickListener mOnAddPicClickListener;
    private final List<LocalMedia> mList = new ArrayList<>();
    /**
     * Default cap of nine. Lowering it with setSelectMax keeps pictures already past the new cap,
     * and the add cell stays hidden while the list is at or over the cap.
     */
    private int mSelectMax = 9;

    public GridImageAdapter(Context context, OnAddPicClickListener listener) {
        mContext = context;
        mOnAddPicClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        mSelectMax = selectMax;
        notifyDataSetChanged();
    }

    /** Appends the picked pictures, up to the maximum. */
    public void addList(ArrayList<LocalMedia> list) {
        if (list != null) {
            for (LocalMedia media : list) {
                // Items beyond the cap are dropped, not queued: with 7 picked and a cap of 9, a
                // pick of 4 adds only the first 2.
                if (media != null && mList.size() < mSelectMax) {
                    mList.add(media);
                }
            }
        }
        notifyDataSetChanged();
    }

    /** Replaces the picked pictures with a new pick. */
    public void replaceList(ArrayList<LocalMedia> list) {
        mList.clear();
        addList(list);
    }

    public List<LocalMedia> getList() {
        // Returns the live list, so changes made through it skip notifyDataSetChanged.
        return mList;
    }

    @Override
    public int getItemCount() {
        // Example: 3 pictures under a cap of 9 give 4 items, the last being the add cell; at 9
        // pictures the count is 9 and there is no add cell.
        return mList.size() < mSelectMax ? mList.size() + 1 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == mList.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setImageResource(R.mipmap.bg_my_picture_add);
            holder.delete.setVisibility(View.GONE);
            holder.image.setOnClickListener(v -> {
                if (mOnAddPicClickListener != null) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = mList.get(position);
        String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
        Glide.with(mContext).load(path).centerCrop().into(holder.image);
        // Holders are reused between the add cell and pictures, so the add cell's click listener
        // is cleared here.
        holder.image.setOnClickListener(null);
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(v -> {
            // The position is read at click time rather than taken from the bind call, since
            // earlier deletions shift indexes after binding.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < mList.size()) {
                mList.remove(index);
                notifyDataSetChanged();
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_grid_image);
            delete = itemView.findViewById(R.id.iv_grid_delete);
        }
    }
}
