// Stand-in for TUIKit's SearchMoreMsgAdapter (tuisearch): the message hits of one conversation, with
// the conversation's title row on top and the keyword highlighted.
package com.tencent.qcloud.tuikit.tuisearch.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuisearch.bean.SearchDataBean;

import java.util.ArrayList;
import java.util.List;

public class SearchMoreMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface onItemClickListener {
        void onClick(View view, int position);
    }

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_ITEM = 1;
    private final Context context;
    private List<SearchDataBean> dataSource = new ArrayList<>();
    private onItemClickListener listener;
    private String searchTitle;
    private String searchIconPath;
    private boolean conversationVisible = true;
    private int totalCount;
    private String text;

    public SearchMoreMsgAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows a page of hits; the first page (pageIndex 0) replaces the list, later ones append. */
    public void setDataSource(List<SearchDataBean> data, int pageIndex, int totalCount) {
        if (pageIndex == 0) dataSource = new ArrayList<>();
        if (data != null) dataSource.addAll(data);
        this.totalCount = totalCount;
        notifyDataSetChanged();
    }

    public List<SearchDataBean> getDataSource() {
        return dataSource;
    }

    public void setSearchTitle(String title) {
        searchTitle = title;
        notifyDataSetChanged();
    }

    public void setSearchIconPath(String iconPath) {
        searchIconPath = iconPath;
    }

    public void setConversationVisible(boolean visible) {
        conversationVisible = visible;
        notifyDataSetChanged();
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setText(String text) {
        this.text = text;
        notifyDataSetChanged();
    }

    private int offset() {
        return conversationVisible ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position < offset() ? TYPE_TITLE : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return dataSource.size() + offset();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(new TextView(context));
        row.addView(new TextView(context));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinearLayout row = (LinearLayout) holder.itemView;
        TextView title = (TextView) row.getChildAt(0);
        TextView sub = (TextView) row.getChildAt(1);
        if (getItemViewType(position) == TYPE_TITLE) {
            title.setText(searchTitle);
            sub.setText(totalCount + "条相关聊天记录");
            row.setOnClickListener(null);
            return;
        }
        SearchDataBean bean = dataSource.get(position - offset());
        title.setText(bean.getTitle());
        sub.setText(highlight(bean.getSubTitle()));
        row.setOnClickListener(v -> {
            int p = holder.getBindingAdapterPosition() - offset();
            if (listener != null && p >= 0) listener.onClick(v, p);
        });
    }

    private CharSequence highlight(String s) {
        if (s == null || text == null || text.isEmpty()) return s;
        SpannableString span = new SpannableString(s);
        int i = s.indexOf(text);
        while (i >= 0) {
            span.setSpan(new ForegroundColorSpan(Color.BLUE), i, i + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            i = s.indexOf(text, i + text.length());
        }
        return span;
    }
}
