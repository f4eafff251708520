// Stand-in for TUIKit's GroupMemberInfo (tuicontact): a chosen member.
package com.tencent.qcloud.tuikit.tuicontact.bean;

import java.io.Serializable;

public class GroupMemberInfo implements Serializable {
    private String account;
    private String nickName;
    private String iconUrl;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
