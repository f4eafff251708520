// Stand-in for TUIKit's StartGroupChatActivity (tuicontact), as the app wires it: check friends, confirm, and
// the app's CreateGroupPresenter creates the group (named after its members, as TUIKit names a new group);
// the new group's chat opens.
package com.tencent.qcloud.tuikit.tuicontact.ui.pages;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import com.im.sdk.base.mvp.BaseMvpActivity;
import com.im.sdk.base.network.timhttp.contract.CreateGroupContract;
import com.im.sdk.base.network.timhttp.http.model.CreateGroupModel;
import com.im.sdk.base.network.timhttp.present.CreateGroupPresenter;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.ui.view.ContactLayout;
import com.tencent.qcloud.tuikit.tuicontact.ui.view.ContactListView;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class StartGroupChatActivity extends BaseMvpActivity<CreateGroupPresenter> implements CreateGroupContract.MvpView {
    private final Map<String, String> chosen = new LinkedHashMap<>();

    @Override
    protected android.view.View getContentViewId() {
        ContactLayout layout = new ContactLayout(this);
        ContactListView list = layout.getContactListView();
        list.setOnSelectChangeListener((ContactItemBean contact, boolean selected) -> {
            if (selected) {
                chosen.put(contact.getId(), contact.getNickName());
            } else {
                chosen.remove(contact.getId());
            }
        });
        list.loadDataSource(ContactListView.FRIEND_LIST);
        Button create = new Button(this);
        create.setText("确定");
        create.setOnClickListener(v -> {
            if (!chosen.isEmpty()) {
                getPresenter().doRequestCreateGroup(TUILogin.getLoginUser(), TextUtils.join("、", chosen.values()),
                        new ArrayList<>(chosen.keySet()));
            }
        });
        layout.addView(create, 0);
        return layout;
    }

    @Override
    protected String getTitleBarText() {
        return "发起群聊";
    }

    @Override
    public void onResponseCreateGroupSuccess(CreateGroupModel createGroupModel) {
        ContactUtils.startChatActivity(createGroupModel.getGroupId(), 2, createGroupModel.getGroupName(), "Public");
        finish();
    }

    @Override
    public void onResponseFriendKey(String cardPath) {
    }
}
