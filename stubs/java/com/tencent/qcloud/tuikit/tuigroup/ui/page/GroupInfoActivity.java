// Stand-in for TUIKit's group info page (tuigroup), which is not rebuilt: a plain page for the group in the
// "group_id" extra (and "group_name") that lists its members and hands each action to the app's group presenters, screens and
// service (the notice)
// (GroupOperationPresenter, MyGroupManagerPresenter, SearchGroupMemberFragment to pick members,
// GroupManagementFragment, GroupAcceptFragment, ChatRecordActivity), as the app's OnGroupOperationListener
// names them; friends to add are picked from the IM service's friend list.
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.im.sdk.base.common.MyLocalUserRepository;
import com.im.sdk.base.common.basemodel.GroupManagerModel;
import com.im.sdk.base.common.basemodel.SecretRoomListModel;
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
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;

import java.util.ArrayList;

import static com.tencent.qcloud.tuikit.tuichat.ui.page.TUIBaseChatActivity.addAction;
import static com.tencent.qcloud.tuikit.tuichat.ui.page.TUIBaseChatActivity.searchChatRecord;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GroupInfoActivity extends BaseMvpActivity<GroupOperationPresenter>
        implements GroupOperationContract.MvpView, GroupManagerContract.MvpView, OnGroupOperationListener {
    private static final int SET_MANAGER = 1, MUTE = 2, TRANSFER = 3, KICK = 4;
    private static final long MUTE_SECONDS = 600;
    private final MyGroupManagerPresenter managerPresenter = new MyGroupManagerPresenter();
    private String groupId;
    private MyGroupInfoModel info;
    private final ArrayList<GroupManagerModel> managers = new ArrayList<>();
    private final Set<String> memberIds = new HashSet<>();
    /** id -> name of the group's managers. */
    private final Map<String, String> managerNames = new LinkedHashMap<>();
    private LinearLayout members;
    private EditText saveDays;
    private EditText roomPwd;
    private TextView roomState;
    private Switch protect;
    private Switch addProtect;
    private Switch exposure;

    @Override
    protected View getContentViewId() {
        groupId = getIntent().getStringExtra("group_id");
        managerPresenter.onStart(this);
        // This stub builds the page in code as plain rows of text, fields, buttons and switches in
        // a scroll view. TUIKit's group info page instead hosts a fragment with a member grid and
        // settings rows.
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        members = new LinearLayout(this);
        members.setOrientation(LinearLayout.VERTICAL);
        page.addView(members);
        EditText name = new EditText(this);
        name.setHint("群名称");
        page.addView(name);
        addAction(page, "修改群名称", v -> getPresenter().doRequestChangeGroupName(groupId, name.getText().toString(),
                groupName -> loadMembers()));
        EditText notice = new EditText(this);
        notice.setHint("群公告");
        page.addView(notice);
        addAction(page, "修改群公告", v -> ControllerTaskFactory.single(this, ServiceIMFactory.getInstance().getIMService()
                .doChangeGroupNotice(groupId, notice.getText().toString())).execute(new OnSimpleTaskListener<Object, Throwable>() {
                    @Override
                    public void onNext(Object o) {
                        TipHelper.showToast("设置成功");
                    }
                }));
        addAction(page, "修改群头像", v -> changePortrait());
        addAction(page, "群二维码", v -> MyQRCodeFragment.redirectTo(this, "", getIntent().getStringExtra("group_name"), groupId,
                String.valueOf(members.getChildCount())));
        addAction(page, "群成员搜索", v -> startActivity(SearchGroupMemberFragment.getIntent(this, groupId, false, null)));
        addAction(page, "群管理员", v -> GroupManagementFragment.redirectTo(this, managers));
        addAction(page, "添加成员", v -> addMembers());
        addAction(page, "设置管理员", v -> pickMembers(SET_MANAGER));
        addAction(page, "取消管理员", v -> choose("取消管理员", managerNames,
                chosen -> managerPresenter.doRequestCleanGroupManager(groupId, chosen)));
        addAction(page, "禁言成员", v -> pickMembers(MUTE));
        addAction(page, "全员禁言", v -> managerPresenter.doRequestChangeAllMuteState(groupId, info != null && info.isMute() == 1 ? 0 : 1));
        addAction(page, "转让群主", v -> pickMembers(TRANSFER));
        addAction(page, "移除成员", v -> pickMembers(KICK));
        addAction(page, "加群申请", v -> clickToGroupAccept(groupId));
        protect = toggle(page, "群保护", state -> getPresenter().doRequestChangeGroupProtectState(groupId, state));
        addProtect = toggle(page, "加群保护", state -> getPresenter().doRequestChangeAddGroupProtectState(groupId, state));
        exposure = toggle(page, "群曝光", state -> getPresenter().doRequestSetExposure(groupId, state));
        saveDays = new EditText(this);
        saveDays.setHint("消息保存天数");
        saveDays.setInputType(InputType.TYPE_CLASS_NUMBER);
        page.addView(saveDays);
        addAction(page, "设置消息保存时间", v -> clickSaveChatRecord(groupId));
        addAction(page, "查找聊天记录", v -> clickSearchChatRecord(groupId));
        roomState = new TextView(this);
        page.addView(roomState);
        roomPwd = new EditText(this);
        roomPwd.setHint("密室密码");
        page.addView(roomPwd);
        addAction(page, "加入个人密室", v -> clickCreateRoom(roomPwd.getText().toString()));
        addAction(page, "修改密室密码", v -> clickChangeRoomPwd(roomPwd.getText().toString()));
        addAction(page, "移出个人密室", v -> clickDeleteRoom());
        addAction(page, "退出群聊", v -> clickQuitGroup());
        addAction(page, "解散群聊", v -> clickDeleteGroup());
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

    /** A switch that asks for the other state; it shows a state only once the server has taken it. */
    private Switch toggle(LinearLayout page, String label, StateRequest request) {
        Switch s = new Switch(this);
        s.setText(label);
        s.setPadding(24, 24, 24, 24);
        s.setOnClickListener(v -> {
            boolean wanted = s.isChecked();
            s.setChecked(!wanted);
            request.ask(wanted ? 1 : 0);
        });
        page.addView(s);
        return s;
    }

    private interface StateRequest {
        void ask(int state);
    }

    /** Lists the members, owner and managers marked; the managers are kept for the managers page. */
    private void loadMembers() {
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, 0, 0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult result) {
                members.removeAllViews();
                managers.clear();
                memberIds.clear();
                managerNames.clear();
                for (V2TIMGroupMemberFullInfo m : result.getMemberInfoList()) {
                    memberIds.add(m.getUserID());
                    TextView row = new TextView(GroupInfoActivity.this);
                    String role = m.getRole() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_SUPER ? " 群主"
                            : m.getRole() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN ? " 管理员" : "";
                    row.setText(m.getNickName() + role);
                    members.addView(row);
                    if (m.getRole() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) {
                        managers.add(new GroupManagerModel(m.getFaceUrl(), m.getNickName()));
                        managerNames.put(m.getUserID(), m.getNickName());
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
                members.removeAllViews();
            }
        });
    }

    /** Friends not yet in the group, picked on the page; the app's presenter adds them. */
    private void addMembers() {
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> friends) {
                Map<String, String> names = new LinkedHashMap<>();
                for (V2TIMFriendInfo f : friends) {
                    if (!memberIds.contains(f.getUserID())) {
                        names.put(f.getUserID(), f.getUserProfile().getNickName());
                    }
                }
                choose("添加成员", names, chosen -> getPresenter().doRequestAddGroupMember(groupId, chosen));
            }

            @Override
            public void onError(int code, String desc) {
                TipHelper.showToast(desc);
            }
        });
    }

    /** The page's own picker: the names (by id) ticked in a dialog; 确定 hands on the ids ticked. */
    private void choose(String title, Map<String, String> names, Chosen then) {
        LinearLayout choices = new LinearLayout(this);
        choices.setOrientation(LinearLayout.VERTICAL);
        for (Map.Entry<String, String> e : names.entrySet()) {
            CheckBox choice = new CheckBox(this);
            choice.setText(e.getValue());
            choice.setTag(e.getKey());
            choices.addView(choice);
        }
        new AlertDialog.Builder(this).setTitle(title).setView(choices)
                .setPositiveButton("确定", (dialog, which) -> {
                    List<String> chosen = new ArrayList<>();
                    for (int i = 0; i < choices.getChildCount(); i++) {
                        CheckBox choice = (CheckBox) choices.getChildAt(i);
                        if (choice.isChecked()) {
                            chosen.add((String) choice.getTag());
                        }
                    }
                    if (!chosen.isEmpty()) {
                        then.picked(chosen);
                    }
                }).setNegativeButton("取消", null).show();
    }

    private interface Chosen {
        void picked(List<String> ids);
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
        if (model == null) {
            return;
        }
        protect.setChecked(model.getMemberProtection() == 1);
        addProtect.setChecked(model.getCertIStatus() == 1);
        exposure.setChecked(model.getExposure() == 1);
        saveDays.setText(String.valueOf(model.getSaveDay()));
        roomState.setText(model.isSecret() == 1 ? "已加入个人密室" : "未加入个人密室");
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

    @Override
    public void onResponseCreateRoom() {
        roomState.setText("已加入个人密室");
        // into the personal rooms kept on the device (out of the hall's), so the group hides at once
        SecretRoomListModel model = MyLocalUserRepository.getInstance().getSecretModel();
        if (model == null) {
            model = new SecretRoomListModel();
        }
        if (!model.getGroup().contains(groupId)) {
            List<String> groups = new ArrayList<>(model.getGroup());
            groups.add(groupId);
            model.setGroup(groups);
            if (model.getSecretHall() != null && model.getSecretHall().getGroup() != null) {
                model.getSecretHall().getGroup().remove(groupId);
            }
            MyLocalUserRepository.getInstance().saveSecretModel(model, 0);
        }
    }

    @Override
    public void onResponseDeleteRoom() {
        roomState.setText("未加入个人密室");
        // out of the personal rooms kept on the device, so the group shows again at once
        SecretRoomListModel model = MyLocalUserRepository.getInstance().getSecretModel();
        if (model != null && model.getGroup().contains(groupId)) {
            List<String> groups = new ArrayList<>(model.getGroup());
            groups.remove(groupId);
            model.setGroup(groups);
            MyLocalUserRepository.getInstance().saveSecretModel(model, 0);
        }
    }

    @Override
    public void onResponseChangeGroupProtectState(int state) {
        protect.setChecked(state == 1);
    }

    @Override
    public void onResponseChangeAddGroupProtectState(int state) {
        addProtect.setChecked(state == 1);
    }

    @Override
    public void onResponseChangeExposureState(int state) {
        exposure.setChecked(state == 1);
    }

    @Override
    public void onResponseAddGroupMember(List<String> chooseMember) {
        loadMembers();
    }

    @Override
    public void onResponseCancelGroupManager() {
        loadMembers();
    }

    /** The app's chat-record search for this group, with the group's message keys. */
    @Override
    public void clickSearchChatRecord(String groupId) {
        searchChatRecord(this, getIntent().getStringExtra("group_name"), "group_" + groupId,
                info == null ? "" : info.getPrivateKey(), info == null ? "" : info.getYyzKey());
    }

    /** Days of messages to keep (0 keeps all), typed on the page. */
    @Override
    public void clickSaveChatRecord(String groupId) {
        String days = saveDays.getText().toString().trim();
        getPresenter().doRequestSetSaveTime(groupId, days.isEmpty() ? 0 : Integer.parseInt(days));
    }

    @Override
    public void clickCreateRoom(String pwd) {
        getPresenter().doRequestCreateRoom(pwd, groupId);
    }

    @Override
    public void clickChangeRoomPwd(String pwd) {
        getPresenter().doRequestChangeRoomPwd(pwd, groupId);
    }

    @Override
    public void clickDeleteRoom() {
        getPresenter().doRequestDeleteRoomPwd(groupId);
    }

    // What TUIKit's page does with these is not part of this stand-in.
    @Override public void onResponseTransferGroup() { }
    @Override public void onResponseChangeMuteState(long muteTime) { }
    @Override public void loadGroupAcceptInfo(boolean isCanManagerGroup) { }
}
