// Stand-in for TUIKit's BlackListActivity (tuicontact): lists the signed-in user's blacklist; a tap opens the
// user's profile (the app's FriendInfoActivity, by its TUICore name), as the contacts page does.
package com.tencent.qcloud.tuikit.tuicontact.ui.pages;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;
import com.tencent.qcloud.tuikit.tuicontact.ui.view.ContactLayout;
import com.tencent.qcloud.tuikit.tuicontact.ui.view.ContactListView;
import com.tencent.qcloud.tuicore.TUICore;

public class BlackListActivity extends AppCompatActivity {
    private ContactLayout contactLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("黑名单");
        contactLayout = new ContactLayout(this);
        contactLayout.setPresenter(new ContactPresenter());
        setContentView(contactLayout);
        contactLayout.getContactListView().getAdapter().setOnItemClickListener((position, contact) -> {
            Bundle bundle = new Bundle();
            bundle.putString("chatId", contact.getId());
            TUICore.startActivity("FriendInfoActivity", bundle);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        contactLayout.initDefault(ContactListView.BLACK_LIST);
    }
}
