// Stand-in for TUIKit's ChatInfo (name not in the app's code): the chat a search hit opens.
package com.tencent.qcloud.tuikit.tuisearch.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    public static final int TYPE_C2C = 1;
    public static final int TYPE_GROUP = 2;

    private String id;
    private int type = TYPE_C2C;
    private String chatName;
    private String groupType;
    private V2TIMMessage locateMessage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public V2TIMMessage getLocateMessage() {
        return locateMessage;
    }

    public void setLocateMessage(V2TIMMessage locateMessage) {
        this.locateMessage = locateMessage;
    }
}
