// Stand-in for TUIKit's ContactItemBean (tuicontact): one friend or group in a contact list.
package com.tencent.qcloud.tuikit.tuicontact.bean;

import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class ContactItemBean extends BaseIndexPinyinBean {
    private String id;
    private String remark = "";
    private String nickName = "";
    private String avatarUrl;
    private boolean isGroup;
    private String groupType;
    private boolean isSelected;

    public ContactItemBean() {
    }

    public ContactItemBean(String id) {
        this.id = id;
    }

    @Override
    public String getTarget() {
        if (remark != null && !remark.isEmpty()) return remark;
        if (nickName != null && !nickName.isEmpty()) return nickName;
        return id == null ? "" : id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? "" : remark;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName == null ? "" : nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
