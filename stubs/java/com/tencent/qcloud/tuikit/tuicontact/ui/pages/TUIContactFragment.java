// Stand-in for TUIKit's TUIContactFragment (tuicontact): the friend list page, grouped by index letter; a tap
// opens the friend's profile (the app's FriendInfoActivity, by its TUICore name). Its header opens the friend
// requests page, the group chats page and the start-a-group page, by their TUICore names.
package com.tencent.qcloud.tuikit.tuicontact.ui.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;
import com.tencent.qcloud.tuikit.tuicontact.ui.view.ContactLayout;
import com.tencent.qcloud.tuikit.tuicontact.ui.view.ContactListView;
import com.tencent.qcloud.tuicore.TUICore;

public class TUIContactFragment extends Fragment {
    private ContactLayout contactLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contactLayout = new ContactLayout(inflater.getContext());
        LinearLayout header = new LinearLayout(inflater.getContext());
        addEntry(header, "新的朋友", "NewFriendActivity");
        addEntry(header, "群聊", "MyGroupChatActivity");
        addEntry(header, "发起群聊", "StartGroupChatActivity");
        contactLayout.addView(header, 0);
        initViews(contactLayout);
        return contactLayout;
    }

    private void addEntry(LinearLayout header, String label, String activityName) {
        TextView entry = new TextView(header.getContext());
        entry.setText(label);
        entry.setPadding(24, 24, 24, 24);
        entry.setOnClickListener(v -> TUICore.startActivity(this, activityName, null, -1));
        header.addView(entry);
    }

    protected void initViews(View view) {
        ContactPresenter presenter = new ContactPresenter();
        presenter.setFriendListListener();
        contactLayout.setPresenter(presenter);
        contactLayout.getContactListView().getAdapter().setOnItemClickListener((position, contact) -> {
            Bundle bundle = new Bundle();
            bundle.putString("chatId", contact.getId());
            TUICore.startActivity("FriendInfoActivity", bundle);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        contactLayout.initDefault(ContactListView.FRIEND_LIST);
    }
}
