// Stand-in for TUIKit's group info page (tuigroup), which is not rebuilt: a plain page for the group in the
// "group_id" extra (and "group_name") that lists its members and hands each action to the app's group presenters, screens and
// service (the notice)
// (GroupOperationPresenter, MyGroupManagerPresenter, SearchGroupMemberFragment to pick members,
// GroupManagementFragment, GroupAcceptFragment), as the app's OnGroupOperationListener names them.
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.im.sdk.base.common.basemodel.GroupManagerModel;
import com.im.sdk.base.mvp.BaseMvpActivity;
import com.im.sdk.base.network.timhttp.GroupAcceptFragment;
import com.im.sdk.base.network.timhttp.GroupManagementFragment;
import com.im.sdk.base.network.timhttp.MyQRCodeFragment;
import com.im.sdk.base.network.timhttp.SearchGroupMemberFragment;
import com.im.sdk.base.network.timhttp.contract.GroupManagerContract;
import com.im.sdk.base.network.timhttp.contract.GroupOperationContract;
import com.im.sdk.base.network.timhttp.http.model.MyGroupInfoModel;
import com.im.sdk.base.network.timhttp.myInterface.OnGroupOperationListener;
import com.im.sdk.base.network.timhttp.present.GroupOperationPresenter;
import com.im.sdk.base.network.timhttp.http.service.ServiceIMFactory;
import com.im.sdk.base.network.timhttp.present.MyGroupManagerPresenter;
import com.im.sdk.base.repository.OnSimpleTaskListener;
import com.im.sdk.base.rx.task.ControllerTaskFactory;
import com.im.sdk.base.widget.utils.TipHelper;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.im.sdk.base.utils.IMyImageCompress;
import com.im.sdk.base.widget.GlideEngine;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoActivity extends BaseMvpActivity<GroupOperationPresenter>
        implements GroupOperationContract.MvpView, GroupManagerContract.MvpView, OnGroupOperationListener {
    private static final int SET_MANAGER = 1, MUTE = 2, TRANSFER = 3, KICK = 4;
    private static final long MUTE_SECONDS = 600;
    private final MyGroupManagerPresenter managerPresenter = new MyGroupManagerPresenter();
    private String groupId;
    private MyGroupInfoModel info;
    private final ArrayList<GroupManagerModel> managers = new ArrayList<>();
    private LinearLayout members;

    @Override
    protected View getContentViewId() {
        groupId = getIntent().getStringExtra("group_id");
        managerPresenter.onStart(this);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        members = new LinearLayout(this);
        members.setOrientation(LinearLayout.VERTICAL);
        page.addView(members);
        EditText name = new EditText(this);
        name.setHint("群名称");
        page.addView(name);
        action(page, "修改群名称", v -> getPresenter().doRequestChangeGroupName(groupId, name.getText().toString(),
                groupName -> loadMembers()));
        EditText notice = new EditText(this);
        notice.setHint("群公告");
        page.addView(notice);
        action(page, "修改群公告", v -> ControllerTaskFactory.single(this, ServiceIMFactory.getInstance().getIMService()
                .doChangeGroupNotice(groupId, notice.getText().toString())).execute(new OnSimpleTaskListener<Object, Throwable>() {
                    @Override
                    public void onNext(Object o) {
                        TipHelper.showToast("设置成功");
                    }
                }));
        action(page, "修改群头像", v -> changePortrait());
        action(page, "群二维码", v -> MyQRCodeFragment.redirectTo(this, "", getIntent().getStringExtra("group_name"), groupId,
                String.valueOf(members.getChildCount())));
        action(page, "群成员搜索", v -> startActivity(SearchGroupMemberFragment.getIntent(this, groupId, false, null)));
        action(page, "群管理员", v -> GroupManagementFragment.redirectTo(this, managers));
        action(page, "设置管理员", v -> pickMembers(SET_MANAGER));
        action(page, "禁言成员", v -> pickMembers(MUTE));
        action(page, "全员禁言", v -> managerPresenter.doRequestChangeAllMuteState(groupId, info != null && info.isMute() == 1 ? 0 : 1));
        action(page, "转让群主", v -> pickMembers(TRANSFER));
        action(page, "移除成员", v -> pickMembers(KICK));
        action(page, "加群申请", v -> clickToGroupAccept(groupId));
        action(page, "退出群聊", v -> clickQuitGroup());
        action(page, "解散群聊", v -> clickDeleteGroup());
        ScrollView scroll = new ScrollView(this);
        scroll.addView(page);
        return scroll;
    }

    @Override
    protected String getTitleBarText() {
        return "群信息";
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().doRequestGetGroupInfo(groupId, TUILogin.getLoginUser());
        loadMembers();
    }

    private void action(LinearLayout page, String label, View.OnClickListener listener) {
        TextView row = new TextView(this);
        row.setText(label);
        row.setPadding(24, 24, 24, 24);
        row.setOnClickListener(listener);
        page.addView(row);
    }

    /** Lists the members, owner and managers marked; the managers are kept for the managers page. */
    private void loadMembers() {
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, 0, 0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult result) {
                members.removeAllViews();
                managers.clear();
                for (V2TIMGroupMemberFullInfo m : result.getMemberInfoList()) {
                    TextView row = new TextView(GroupInfoActivity.this);
                    String role = m.getRole() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_SUPER ? " 群主"
                            : m.getRole() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN ? " 管理员" : "";
                    row.setText(m.getNickName() + role);
                    members.addView(row);
                    if (m.getRole() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) {
                        managers.add(new GroupManagerModel(m.getFaceUrl(), m.getNickName()));
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
                members.removeAllViews();
            }
        });
    }

    private void changePortrait() {
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new IMyImageCompress())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        getPresenter().doRequestUploadAvatar(result.get(0).getCompressPath());
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /** Picks members on the app's member search page; the result comes back to onActivityResult. */
    private void pickMembers(int requestCode) {
        startActivityForResult(SearchGroupMemberFragment.getIntent(this, groupId, true, null), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getStringArrayListExtra("list") == null
                || data.getStringArrayListExtra("list").isEmpty()) {
            return;
        }
        List<String> chosen = data.getStringArrayListExtra("list");
        if (requestCode == SET_MANAGER) {
            managerPresenter.doRequestSetGroupManager(groupId, chosen);
        } else if (requestCode == MUTE) {
            managerPresenter.doRequestChangeMuteState(groupId, chosen, MUTE_SECONDS);
        } else if (requestCode == TRANSFER) {
            getPresenter().doRequestTransferGroup(groupId, chosen.get(0), chosen.get(0));
        } else if (requestCode == KICK) {
            getPresenter().doRequestDeleteGroupMember(groupId, chosen);
        }
    }

    @Override
    public void onResponseGroupInfo(MyGroupInfoModel model) {
        info = model;
    }

    @Override
    public void onResponseAvatar(String avatarUrl) {
        if (avatarUrl != null) {
            getPresenter().doRequestChangeGroupAvatar(groupId, avatarUrl, url -> { });
        }
    }

    @Override
    public void onResponseDeleteGroup() {
        finish();
    }

    @Override
    public void onResponseDeleteGroupMember(List<String> chooseMember) {
        loadMembers();
    }

    @Override
    public void onResponseTransferRoom(String transferId) {
        loadMembers();
    }

    @Override
    public void onResponseSetGroupManager() {
        loadMembers();
    }

    @Override
    public void onResponseChangeAllMuteState(int muteStatus) {
        getPresenter().doRequestGetGroupInfo(groupId, TUILogin.getLoginUser());
    }

    @Override
    public void clickToGroupAccept(String groupId) {
        startActivity(GroupAcceptFragment.getIntent(this, groupId));
    }

    @Override
    public void clickQuitGroup() {
        getPresenter().doRequestQuitGroup(groupId, TUILogin.getLoginUser(), info == null ? 0 : info.isSecret());
    }

    @Override
    public void clickDeleteGroup() {
        getPresenter().doRequestDeleteGroup(groupId);
    }

    // What TUIKit's page does with these is not part of this stand-in.
    @Override public void onResponseCreateRoom() { }
    @Override public void onResponseDeleteRoom() { }
    @Override public void onResponseChangeGroupProtectState(int state) { }
    @Override public void onResponseChangeExposureState(int state) { }
    @Override public void onResponseAddGroupMember(List<String> chooseMember) { }
    @Override public void onResponseTransferGroup() { }
    @Override public void onResponseChangeAddGroupProtectState(int state) { }
    @Override public void onResponseCancelGroupManager() { }
    @Override public void onResponseChangeMuteState(long muteTime) { }
    @Override public void clickSearchChatRecord(String groupId) { }
    @Override public void loadGroupAcceptInfo(boolean isCanManagerGroup) { }
    @Override public void clickSaveChatRecord(String groupId) { }
    @Override public void clickCreateRoom(String pwd) { }
    @Override public void clickDeleteRoom() { }
    @Override public void clickChangeRoomPwd(String pwd) { }
}
