// Stand-in for TUIKit's SearchDataBean (tuisearch): one search hit (a conversation or a message).
package com.tencent.qcloud.tuikit.tuisearch.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.imsdk.v2.V2TIMMessage;

public class SearchDataBean implements Parcelable {
    private boolean isGroup;
    private String groupID;
    private String userID;
    private String groupType;
    private String title;
    private String subTitle;
    private String iconPath;
    private V2TIMMessage locateTimMessage;

    public SearchDataBean() {
    }

    protected SearchDataBean(Parcel in) {
        isGroup = in.readByte() != 0;
        groupID = in.readString();
        userID = in.readString();
        groupType = in.readString();
        title = in.readString();
        subTitle = in.readString();
        iconPath = in.readString();
        locateTimMessage = (V2TIMMessage) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isGroup ? 1 : 0));
        dest.writeString(groupID);
        dest.writeString(userID);
        dest.writeString(groupType);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(iconPath);
        dest.writeSerializable(locateTimMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchDataBean> CREATOR = new Creator<SearchDataBean>() {
        @Override
        public SearchDataBean createFromParcel(Parcel in) {
            return new SearchDataBean(in);
        }

        @Override
        public SearchDataBean[] newArray(int size) {
            return new SearchDataBean[size];
        }
    };

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public V2TIMMessage getLocateTimMessage() {
        return locateTimMessage;
    }

    public void setLocateTimMessage(V2TIMMessage locateTimMessage) {
        this.locateTimMessage = locateTimMessage;
    }
}
