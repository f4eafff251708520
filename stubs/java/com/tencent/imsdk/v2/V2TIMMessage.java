// Stand-in for the Tencent IM SDK's V2TIMMessage (one chat message with one element).
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMMessage implements Serializable {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;
    public static final int V2TIM_ELEM_TYPE_MERGER = 10;

    public static final int V2TIM_RECEIVE_MESSAGE = 0;
    public static final int V2TIM_NOT_RECEIVE_MESSAGE = 1;
    public static final int V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE = 2;

    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;

    String msgID;
    long seq;
    long timestamp;
    String sender;
    String nickName;
    String faceUrl;
    String userID;
    String groupID;
    boolean self;
    int status = V2TIM_MSG_STATUS_SENDING;
    int elemType = V2TIM_ELEM_TYPE_NONE;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMImageElem imageElem;
    V2TIMSoundElem soundElem;
    V2TIMVideoElem videoElem;
    V2TIMFileElem fileElem;
    String cloudCustomData;
    boolean needReadReceipt;
    boolean read;

    public String getMsgID() {
        return msgID;
    }

    /** The message's sequence number, the one the service's admin recall takes. */
    public long getSeq() {
        return seq;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** The peer of a one-to-one message; null for a group message. */
    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isRead() {
        return read;
    }

    public int getStatus() {
        return status;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public V2TIMSoundElem getSoundElem() {
        return soundElem;
    }

    public V2TIMVideoElem getVideoElem() {
        return videoElem;
    }

    public V2TIMFileElem getFileElem() {
        return fileElem;
    }

    public String getCloudCustomData() {
        return cloudCustomData;
    }

    public void setCloudCustomData(String cloudCustomData) {
        this.cloudCustomData = cloudCustomData;
    }

    public boolean isNeedReadReceipt() {
        return needReadReceipt;
    }

    public void setNeedReadReceipt(boolean needReadReceipt) {
        this.needReadReceipt = needReadReceipt;
    }

    /** The id of the conversation this message belongs to, from the holder's point of view. */
    String conversationID() {
        return groupID != null && !groupID.isEmpty() ? V2TIMConversation.GROUP_PREFIX + groupID
                : V2TIMConversation.C2C_PREFIX + userID;
    }

    /** The copy a receiver holds: same id, content and time, seen from the receiver's side. */
    V2TIMMessage copyFor(String holder) {
        V2TIMMessage m = new V2TIMMessage();
        m.msgID = msgID;
        m.seq = seq;
        m.timestamp = timestamp;
        m.sender = sender;
        m.nickName = nickName;
        m.faceUrl = faceUrl;
        m.groupID = groupID;
        m.self = holder.equals(sender);
        m.userID = groupID != null ? null : (m.self ? userID : sender);
        m.status = status;
        m.elemType = elemType;
        // The elements are shared between the copies, not duplicated, so calling setData on one
        // holder's custom element changes it for every holder. The SDK gives each client its own
        // message objects.
        m.textElem = textElem;
        m.customElem = customElem;
        m.imageElem = imageElem;
        m.soundElem = soundElem;
        m.videoElem = videoElem;
        m.fileElem = fileElem;
        m.cloudCustomData = cloudCustomData;
        m.needReadReceipt = needReadReceipt;
        m.read = m.self;
        return m;
    }
}
