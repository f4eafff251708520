// Stand-in for TUIKit's contact-list adapter (tuicontact; name not in the app's code): rows of avatar
// and name, with a check box when the list is in a select mode.
package com.tencent.qcloud.tuikit.tuicontact.ui.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(int position, ContactItemBean contact);
    }

    private final ContactListView listView;
    private List<ContactItemBean> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    ContactAdapter(ContactListView listView) {
        this.listView = listView;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setDataSource(List<ContactItemBean> datas) {
        data = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    public List<ContactItemBean> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ContactItemBean bean = data.get(position);
        holder.name.setText(bean.getTarget());
        GlideEngine.loadImage(holder.avatar, bean.getAvatarUrl());
        holder.check.setVisibility(listView.isSelectMode() ? View.VISIBLE : View.GONE);
        holder.check.setChecked(bean.isSelected());
        holder.itemView.setOnClickListener(v -> {
            int p = holder.getBindingAdapterPosition();
            if (p < 0) return;
            ContactItemBean b = data.get(p);
            if (listView.isSelectMode()) {
                listView.toggle(b);
                notifyDataSetChanged();
            }
            if (onItemClickListener != null) onItemClickListener.onItemClick(p, b);
        });
        holder.itemView.setOnLongClickListener(v -> {
            int p = holder.getBindingAdapterPosition();
            return p >= 0 && listView.onLongClick(p, data.get(p));
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final ImageView avatar;
        final TextView name;

        ViewHolder(LinearLayout row) {
            super(row);
            int size = (int) (40 * row.getResources().getDisplayMetrics().density);
            check = new CheckBox(row.getContext());
            check.setClickable(false);
            avatar = new ImageView(row.getContext());
            name = new TextView(row.getContext());
            name.setPadding(size / 4, 0, 0, 0);
            row.addView(check);
            row.addView(avatar, new LinearLayout.LayoutParams(size, size));
            row.addView(name);
        }
    }
}
