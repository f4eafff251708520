// Stand-in for TUIKit's ContactLayout (tuicontact): the frame around a ContactListView.
package com.tencent.qcloud.tuikit.tuicontact.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;

public class ContactLayout extends LinearLayout {
    private final ContactListView contactListView;

    public ContactLayout(Context context) {
        this(context, null);
    }

    public ContactLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Only the list is added; TUIKit's ContactLayout also has a title bar above the list,
        // which this stub leaves out.
        contactListView = new ContactListView(context);
        addView(contactListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ContactListView getContactListView() {
        return contactListView;
    }

    public void setPresenter(ContactPresenter presenter) {
        contactListView.setPresenter(presenter);
        presenter.setContactListView(contactListView);
    }

    /** Shows friends (1), blacklisted users (2) or groups (3). */
    public void initDefault(int dataSource) {
        contactListView.loadDataSource(dataSource);
    }
}
