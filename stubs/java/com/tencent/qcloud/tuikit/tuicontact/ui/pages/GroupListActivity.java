// Stand-in for TUIKit's GroupListActivity (tuicontact): the signed-in user's groups, kept to those the
// "filterConditions" extra asks for (0: created, 1: managed, 2: joined as a plain member); a tap opens
// the group's chat. Secret groups are left out while the secret hall is closed, as in ContactPresenter.
package com.tencent.qcloud.tuikit.tuicontact.ui.pages;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.im.sdk.base.common.MyLocalUserRepository;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.ui.view.ContactLayout;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupListActivity extends AppCompatActivity {
    private static final int[] ROLES = {V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_SUPER,
            V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER};
    private ContactLayout contactLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("groupTitle"));
        contactLayout = new ContactLayout(this);
        contactLayout.getContactListView().getAdapter().setOnItemClickListener((position, group) ->
                ContactUtils.startChatActivity(group.getId(), 2, group.getNickName(), group.getGroupType()));
        setContentView(contactLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        int role = ROLES[getIntent().getIntExtra("filterConditions", 2)];
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> groups) {
                List<ContactItemBean> list = new ArrayList<>();
                MyLocalUserRepository repository = MyLocalUserRepository.getInstance();
                for (V2TIMGroupInfo g : groups) {
                    if (g.getRole() != role || !repository.secretHallOpen() && repository.isSecretRoom(g.getGroupID())) {
                        continue;
                    }
                    ContactItemBean b = new ContactItemBean(g.getGroupID());
                    b.setGroup(true);
                    b.setNickName(g.getGroupName());
                    b.setGroupType(g.getGroupType());
                    list.add(b);
                }
                contactLayout.getContactListView().onDataSourceChanged(list);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
