// Stand-in for TUIKit's TUIContactFragment (tuicontact): the friend list page, grouped by index letter; a tap
// opens the friend's profile (the app's FriendInfoActivity, by its TUICore name).
package com.tencent.qcloud.tuikit.tuicontact.ui.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
        initViews(contactLayout);
        return contactLayout;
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
