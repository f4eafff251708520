/*
 * Shows the contact list in single-select mode so the user picks one contact to share as an ID
 * card. Tapping the confirm button asks the presenter for a key for the chosen account.
 * onResponseFriendKey then sends an ID-card message with that contact's account, avatar, nickname
 * and returned path, and closes the screen. Contacts are loaded through a ContactPresenter. Each
 * data change goes through eventSecretRoom, which hides IDs listed in the locally stored secret
 * model. Search filters a one-time snapshot of the full list. The class also takes the
 * group-creation callback from CreateGroupContract, which sends a group-created tip and opens the
 * new group's chat.
 */
package com.tencent.qcloud.tuikit.tuicontact.ui.pages;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.im.sdk.base.common.MyLocalUserRepository;
import com.im.sdk.base.common.basemodel.SecretHall;
import com.im.sdk.base.mvp.BaseMvpActivity;
import com.im.sdk.base.mvp.SelectionActivity;
import com.im.sdk.base.network.timhttp.contract.CreateGroupContract;
import com.im.sdk.base.network.timhttp.http.model.CreateGroupModel;
import com.im.sdk.base.network.timhttp.present.CreateGroupPresenter;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.component.LineControllerView;
import com.tencent.qcloud.tuicore.util.ThreadHelper;
import com.tencent.qcloud.tuikit.tuichat.setting.ChatLayoutSetting;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.TUIContactConstants;
import com.tencent.qcloud.tuikit.tuicontact.TUIContactService;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuicontact.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;
import com.tencent.qcloud.tuikit.tuicontact.ui.view.ContactListView;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IdCardChooseActivity extends BaseMvpActivity<CreateGroupPresenter> implements CreateGroupContract.MvpView {

    private static final String TAG = IdCardChooseActivity.class.getSimpleName();

    private ContactListView mContactListView;
    private LineControllerView mJoinType;
    /**
     * Holds at most one entry because the select listener clears it before adding. Index 0 is the
     * picked contact, read both on confirm and in onResponseFriendKey.
     */
    private ArrayList<GroupMemberInfo> mMembers = new ArrayList<>();
    private boolean mCreating;

    private int mGroupType = -1;
    /**
     * Default entry of the group_join_type array shown in the join-type row; replaced by the
     * picker's result.
     */
    private int mJoinTypeIndex = 2;
    private ArrayList<String> mJoinTypes = new ArrayList<>();
    private ArrayList<String> mGroupTypeValue = new ArrayList<>();
    private ContactPresenter presenter;
    /**
     * Unfiltered copy of the list, filled on the first search. While it is empty, the clear and
     * restore paths do nothing.
     */
    private List<ContactItemBean> mAllDataList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected View getContentViewId() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View view = layoutInflater.inflate(R.layout.popup_start_group_chat_activity, null);
        return view;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected boolean isShowSearchView() {
        return true;
    }

    @Override
    protected String getRightMenuTitle() {
        return "确定";
    }

    @Override
    protected String getTitleBarText() {
        return "选择名片";
    }

    @Override
    protected int getTitleBarBgResId() {
        return  R.color.colorPrimaryBack;
    }

    @Override
    protected void onClickCleanSearchAction() {
        super.onClickCleanSearchAction();
        // Without a prior search there is no snapshot, and the adapter already shows the full
        // list.
        if (mAllDataList.size() > 0) {
            mContactListView.getAdapter().setDataSource(mAllDataList);
            mContactListView.getDecoration().setNewData(mAllDataList);
        }
    }

    @Override
    protected void onClickSearchAction(String content) {
        super.onClickSearchAction(content);
        // The snapshot is taken only once, so later searches filter the full list rather than the
        // result of the previous search.
        if(mAllDataList.size() == 0){
            mAllDataList.addAll( mContactListView.getAdapter().getData());
        }
        List<ContactItemBean> filterList = new ArrayList<>();
        for (ContactItemBean data:mAllDataList) {
            // Plain case-sensitive substring test. A match in either nickname or remark keeps the
            // contact; for example "an" keeps a contact with remark "Dan" even if the nickname
            // does not match.
            if(data.getNickName().contains(content) || data.getRemark().contains(content)){
                filterList.add(data);
            }
        }
        // Adapter and decoration get the same list so the section headers stay in line with the
        // rows.
        mContactListView.getAdapter().setDataSource(filterList);
        mContactListView.getDecoration().setNewData(filterList);
    }

    @Override
    protected void onSearchContentChange(String content) {
        super.onSearchContentChange(content);
        // Emptying the search box restores the full list without pressing the clear button.
        if(TextUtils.isEmpty(content) && mAllDataList.size() > 0){
            mContactListView.getAdapter().setDataSource(mAllDataList);
            mContactListView.getDecoration().setNewData(mAllDataList);
        }
    }

    @Override
    protected void onClickRightMenuAction() {
        super.onClickRightMenuAction();
        // Confirming with no selection does nothing. The key request's result comes back through
        // onResponseFriendKey.
        if(mMembers !=null && mMembers.size() > 0){
            GroupMemberInfo selfInfo = mMembers.get(0);
            getPresenter().doRequestGetFriendKey(selfInfo.getAccount());
        }

    }


    private void init() {
        // The arrays are loaded first because setContent below indexes mJoinTypes at
        // mJoinTypeIndex.
        String[] strings = getResources().getStringArray(R.array.group_type);
        mGroupTypeValue.addAll(Arrays.asList(strings));
        strings = getResources().getStringArray(R.array.group_join_type);
        mJoinTypes.addAll(Arrays.asList(strings));

        mViewRoot.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBack));

        mJoinType =  findViewById(R.id.group_type_join);
        // The join-type row is hidden but still gets its listener and content set.
        mJoinType.setVisibility(View.GONE);
        mJoinType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showJoinTypePickerView();
            }
        });
        mJoinType.setCanNav(true);
        mJoinType.setContent(mJoinTypes.get(mJoinTypeIndex));
        mContactListView =  findViewById(R.id.group_create_member_list);
        mContactListView.setSingleSelectMode(true);
        presenter = new ContactPresenter();
        // The presenter and the list view are linked both ways before loadDataSource(1) is called.
        presenter.setFriendListListener();
        mContactListView.setPresenter((presenter));
        presenter.setContactListView(mContactListView);
        mContactListView.loadDataSource(1);
        mContactListView.setOnSelectChangeListener(new ContactListView.OnSelectChangedListener() {
            @Override
            public void onSelectChanged(ContactItemBean contact, boolean selected) {
                // Clearing first keeps only the latest selection. After a deselect the list is
                // left empty.
                mMembers.clear();
                if(selected){
                    GroupMemberInfo member = new GroupMemberInfo();
                    member.setAccount(contact.getId());
                    member.setNickName(contact.getNickName());
                    member.setIconUrl(contact.getAvatarUrl());
                    mMembers.add(member);
                }else{
                    for (int i = mMembers.size() -1 ; i >= 0; i--) {
                        if(mMembers.get(i).getAccount().equals(contact.getId())){
                            mMembers.remove(i);
                        }
                    }
                }
            }
        });
        // initDataList keeps the unfiltered source from the latest load, so eventSecretRoom always
        // filters from the full data and not from an already-filtered list.
        mContactListView.setOnDataChangeListener(dataSource -> {
            initDataList = new ArrayList<>();
            initDataList.addAll(dataSource);
            eventSecretRoom();
        });
    }
    private List<ContactItemBean> initDataList;
    /**
     * Filters initDataList into a new list and shows it. If the stored secret model is null, the
     * adapter keeps whatever the data-change callback gave it. Example: source [a, b, c], model
     * friends [b], hall friends [c] with room state not true, so [a] is shown.
     */
    public void eventSecretRoom(){
        if(MyLocalUserRepository.getInstance().getSecretModel()!=null) {
            List<String> initfriend = MyLocalUserRepository.getInstance().getSecretModel().getFriend();
            List<ContactItemBean> friendlist = new ArrayList<>(initDataList);
            //移除不可见的联系人
            for (String id : initfriend) {
                friendlist.removeIf((ContactItemBean item) -> item.getId().equals(id));
            }
            SecretHall secretHall = MyLocalUserRepository.getInstance().getSecretModel().getSecretHall();
            // Hall friends are hidden only while the room state is not true.
            if (secretHall != null && secretHall.getSecretRoomState() != true) {
                for (String id : secretHall.getFriend()) {
                    friendlist.removeIf((ContactItemBean item) -> item.getId().equals(id));
                }
            }
            mContactListView.getAdapter().setDataSource(friendlist);
            mContactListView.getDecoration().setNewData(friendlist);
        }
    }

    /**
     * Opens a selection screen with the current index preselected. The returned Object is cast to
     * an int index into mJoinTypes.
     */
    private void showJoinTypePickerView() {
        Bundle bundle = new Bundle();
        bundle.putString("title", getResources().getString(R.string.group_join_type));
        bundle.putStringArrayList("list", mJoinTypes);
        bundle.putInt("default_select_item_index", mJoinTypeIndex);
        SelectionActivity.startListSelection(this, bundle, new SelectionActivity.OnResultReturnListener() {
            @Override
            public void onReturn(Object text) {
                mJoinType.setContent(mJoinTypes.get((int)text));
                mJoinTypeIndex = (int)text;
            }
        });

    }




    /**
     * A null model is ignored. Otherwise the tip is sent, the chat for the new group opens with
     * type 2 and the group name, and the screen closes.
     */
    @Override
    public void onResponseCreateGroupSuccess(final CreateGroupModel createGroupModel) {
        if(createGroupModel !=null){
            final String groupId = createGroupModel.getGroupId();
            sendGroupTip(groupId);
            ContactUtils.startChatActivity(groupId,
                    2,
                    createGroupModel.getGroupName(),mGroupTypeValue.get(mGroupType));
            finish();
        }

    }

    /**
     * Serializes a custom message with businessID "group_create", the login user as operator and
     * the create_group text. It is sent from a ThreadHelper worker thread so the delay below does
     * not block the UI thread.
     */
    private void sendGroupTip(String groupId) {
        Gson gson = new Gson();
        MessageCustom messageCustom = new MessageCustom();
        messageCustom.version = TUIContactConstants.version;
        messageCustom.businessID = "group_create";
        messageCustom.opUser = TUILogin.getLoginUser();
        messageCustom.content = TUIContactService.getAppContext().getString(R.string.create_group);
        final String data = gson.toJson(messageCustom);
        ThreadHelper.INST.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits 200 ms before sending the tip. If the wait is interrupted, the stack
                    // trace is printed and the tip is still sent.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                presenter.sendGroupTipsMessage(groupId,data,null);
            }
        });
    }

    @Override
    public void onResponseFriendKey(String cardPath) {
        if(mMembers !=null && mMembers.size() > 0){
            GroupMemberInfo selfInfo = mMembers.get(0);
            ChatLayoutSetting.getInstance(this).sendIdCardMsg(selfInfo.getAccount(), selfInfo.getIconUrl(),selfInfo.getNickName(),cardPath);
        }
        finish();
    }
}
