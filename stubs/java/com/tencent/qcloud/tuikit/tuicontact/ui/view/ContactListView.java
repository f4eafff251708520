// Stand-in for TUIKit's ContactListView (tuicontact): a list of friends, blacklisted users or groups
// (loadDataSource 1/2/3) loaded from the IM service, with selection, a not-found tip and an empty view.
package com.tencent.qcloud.tuikit.tuicontact.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.suspension.SuspensionDecoration;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;

import java.util.ArrayList;
import java.util.List;

public class ContactListView extends LinearLayout {
    public static final int FRIEND_LIST = 1;
    public static final int BLACK_LIST = 2;
    public static final int GROUP_LIST = 3;

    public interface OnSelectChangedListener {
        void onSelectChanged(ContactItemBean contact, boolean selected);
    }

    public interface OnDataChangeListener {
        void onDataChange(List<ContactItemBean> data);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position, ContactItemBean contact);
    }

    public interface OnEmptyClickListener {
        void onClick();
    }

    private final RecyclerView recyclerView;
    private final ContactAdapter adapter;
    private final SuspensionDecoration decoration;
    private final TextView notFoundTip;
    private final LinearLayout myEmptyLayout;
    private ContactPresenter presenter;
    private boolean singleSelectMode;
    private OnSelectChangedListener selectChangedListener;
    private OnDataChangeListener dataChangeListener;
    private OnItemLongClickListener itemLongClickListener;
    private int dataSourceType = FRIEND_LIST;

    public ContactListView(Context context) {
        this(context, null);
    }

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        FrameLayout frame = new FrameLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ContactAdapter(this);
        recyclerView.setAdapter(adapter);
        // Only the floating letter headers are added here; TUIKit's ContactListView also puts an
        // index bar of letters beside the list for jumping to a section, which this stub does not
        // build.
        decoration = new SuspensionDecoration(context, adapter.getData());
        recyclerView.addItemDecoration(decoration);
        notFoundTip = new TextView(context);
        notFoundTip.setGravity(Gravity.CENTER);
        notFoundTip.setVisibility(GONE);
        myEmptyLayout = new LinearLayout(context);
        myEmptyLayout.setOrientation(VERTICAL);
        myEmptyLayout.setGravity(Gravity.CENTER);
        myEmptyLayout.setVisibility(GONE);
        frame.addView(recyclerView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        frame.addView(notFoundTip, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        frame.addView(myEmptyLayout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPresenter(ContactPresenter presenter) {
        this.presenter = presenter;
    }

    public void setSingleSelectMode(boolean singleSelectMode) {
        this.singleSelectMode = singleSelectMode;
    }

    boolean isSelectMode() {
        return singleSelectMode || selectChangedListener != null;
    }

    /** Loads friends (1), blacklisted users (2) or groups (3) of the signed-in user. */
    public void loadDataSource(int dataSource) {
        dataSourceType = dataSource;
        if (presenter == null) {
            presenter = new ContactPresenter();
        }
        presenter.setContactListView(this);
        presenter.loadDataSource(dataSource);
    }

    public int getDataSourceType() {
        return dataSourceType;
    }

    /** The presenter hands a newly loaded list here. */
    public void onDataSourceChanged(List<ContactItemBean> data) {
        setNewDataList(data);
        notFoundTip.setVisibility(data.isEmpty() && notFoundTip.getText().length() > 0 ? VISIBLE : GONE);
        myEmptyLayout.setVisibility(data.isEmpty() && myEmptyLayout.getChildCount() > 0 ? VISIBLE : GONE);
        if (dataChangeListener != null) {
            dataChangeListener.onDataChange(data);
        }
    }

    public void setNewDataList(List<ContactItemBean> data) {
        List<ContactItemBean> list = data == null ? new ArrayList<>() : data;
        adapter.setDataSource(list);
        decoration.setNewData(list);
    }

    void toggle(ContactItemBean bean) {
        boolean selected = !bean.isSelected();
        if (singleSelectMode && selected) {
            for (ContactItemBean b : adapter.getData()) {
                b.setSelected(false);
            }
        }
        bean.setSelected(selected);
        if (selectChangedListener != null) {
            selectChangedListener.onSelectChanged(bean, selected);
        }
    }

    boolean onLongClick(int position, ContactItemBean bean) {
        if (itemLongClickListener == null) return false;
        itemLongClickListener.onItemLongClick(position, bean);
        return true;
    }

    public void setOnSelectChangeListener(OnSelectChangedListener listener) {
        selectChangedListener = listener;
    }

    public void setOnDataChangeListener(OnDataChangeListener listener) {
        dataChangeListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    /** An empty-list view with two lines of text and a picture; a tap on it runs the listener. */
    public void setMyEmptyLayout(String title, String tip, int imageRes, OnEmptyClickListener listener) {
        myEmptyLayout.removeAllViews();
        ImageView image = new ImageView(getContext());
        image.setImageResource(imageRes);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        TextView tipView = new TextView(getContext());
        tipView.setText(tip);
        tipView.setGravity(Gravity.CENTER);
        myEmptyLayout.addView(image);
        myEmptyLayout.addView(titleView);
        myEmptyLayout.addView(tipView);
        myEmptyLayout.setOnClickListener(listener == null ? null : v -> listener.onClick());
    }

    public View getMyEmptyLayout() {
        return myEmptyLayout;
    }

    public TextView getNotFoundTip() {
        return notFoundTip;
    }

    public void setNotFoundTip(String tip) {
        notFoundTip.setText(tip);
    }

    public ContactAdapter getAdapter() {
        return adapter;
    }

    public SuspensionDecoration getDecoration() {
        return decoration;
    }
}
