// Stand-in for TUIKit's ContactPresenter (tuicontact): loads friends, blacklisted users or groups from
// the IM service into a ContactListView (friends sorted by index letter; the app's fork leaves out
// secret friends and groups while the secret hall is closed), and sends group tip messages.
package com.tencent.qcloud.tuikit.tuicontact.presenter;

import com.im.sdk.base.common.MyLocalUserRepository;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.ui.view.ContactListView;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ContactPresenter {
    private static final String TAG = "ContactPresenter";
    private ContactListView contactListView;
    private boolean listenFriendChanges;

    /** Reload the friend list whenever it is shown again. */
    public void setFriendListListener() {
        // This only sets a flag that no code here reads, so no friendship listener is registered.
        // In TUIKit, this method hooks friend-list changes so the shown list updates on its own.
        listenFriendChanges = true;
    }

    public void setContactListView(ContactListView contactListView) {
        this.contactListView = contactListView;
    }

    public void loadDataSource(int dataSource) {
        if (dataSource == ContactListView.GROUP_LIST) {
            V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
                @Override
                public void onSuccess(List<V2TIMGroupInfo> groups) {
                    List<ContactItemBean> list = new ArrayList<>();
                    MyLocalUserRepository repository = MyLocalUserRepository.getInstance();
                    for (V2TIMGroupInfo g : groups) {
                        if (!repository.secretHallOpen() && repository.isSecretRoom(g.getGroupID())) {
                            continue;
                        }
                        ContactItemBean b = new ContactItemBean(g.getGroupID());
                        b.setGroup(true);
                        b.setNickName(g.getGroupName());
                        b.setRemark(g.getGroupName());
                        b.setAvatarUrl(g.getFaceUrl());
                        b.setGroupType(g.getGroupType());
                        list.add(b);
                    }
                    show(list);
                }

                @Override
                public void onError(int code, String desc) {
                    TUIChatLog.e(TAG, "getJoinedGroupList " + code + " " + desc);
                }
            });
            return;
        }
        V2TIMValueCallback<List<V2TIMFriendInfo>> callback = new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> friends) {
                List<ContactItemBean> list = new ArrayList<>();
                MyLocalUserRepository repository = MyLocalUserRepository.getInstance();
                boolean hideSecret = dataSource == ContactListView.FRIEND_LIST && !repository.secretHallOpen();
                for (V2TIMFriendInfo f : friends) {
                    if (hideSecret && repository.isSecretRoom(f.getUserID())) {
                        continue;
                    }
                    ContactItemBean b = new ContactItemBean(f.getUserID());
                    b.setRemark(f.getFriendRemark());
                    if (f.getUserProfile() != null) {
                        b.setNickName(f.getUserProfile().getNickName());
                        b.setAvatarUrl(f.getUserProfile().getFaceUrl());
                    }
                    list.add(b);
                }
                // by index letter, "#" last, then by name
                list.sort((a, c) -> {
                    String ta = a.getBaseIndexTag(), tc = c.getBaseIndexTag();
                    if (!ta.equals(tc)) return "#".equals(ta) ? 1 : "#".equals(tc) ? -1 : ta.compareTo(tc);
                    return String.valueOf(a.getTarget()).compareToIgnoreCase(String.valueOf(c.getTarget()));
                });
                show(list);
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatLog.e(TAG, "load contacts " + code + " " + desc);
            }
        };
        if (dataSource == ContactListView.BLACK_LIST) {
            V2TIMManager.getFriendshipManager().getBlackList(callback);
        } else {
            V2TIMManager.getFriendshipManager().getFriendList(callback);
        }
    }

    private void show(List<ContactItemBean> list) {
        if (contactListView != null) {
            contactListView.onDataSourceChanged(list);
        }
    }

    /** Sends the JSON as a custom message to the group. */
    public void sendGroupTipsMessage(String groupId, String message, IUIKitCallback<String> callback) {
        V2TIMManager.getInstance().sendGroupCustomMessage(message.getBytes(StandardCharsets.UTF_8), groupId, 0,
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        if (callback != null) callback.onSuccess(groupId);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) callback.onError(TAG, code, desc);
                    }
                });
    }
}
