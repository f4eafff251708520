// Stand-in for the Tencent IM SDK's message manager (V2TIMManager.getMessageManager()): creates, sends,
// stores, searches, modifies and deletes messages in the in-memory IMCloud.
package com.tencent.imsdk.v2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class V2TIMMessageManager {

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        m.textElem = new V2TIMTextElem();
        m.textElem.setText(text);
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        m.customElem = new V2TIMCustomElem();
        m.customElem.setData(data);
        m.customElem.setDescription(description);
        m.customElem.setExtension(extension);
        return m;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
        m.imageElem = new V2TIMImageElem();
        m.imageElem.setPath(imagePath, IMCloud.get().nextId());
        return m;
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_SOUND;
        m.soundElem = new V2TIMSoundElem(soundPath, IMCloud.get().nextId(), duration);
        return m;
    }

    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO;
        m.videoElem = new V2TIMVideoElem(videoFilePath, type, duration, snapshotPath, IMCloud.get().nextId());
        return m;
    }

    public V2TIMMessage createFileMessage(String filePath, String fileName) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_FILE;
        m.fileElem = new V2TIMFileElem(filePath, fileName, IMCloud.get().nextId());
        return m;
    }

    /**
     * Sends to one user (receiver) or a group (groupID). The sender keeps the message in its history
     * and every receiver gets its own copy. Returns the message id.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        // The priority, onlineUserOnly and offlinePushInfo arguments are ignored, so every
        // receiver's copy is stored in its history. In the SDK, onlineUserOnly set to true
        // delivers the message only to online users and keeps it out of their history.
        IMCloud cloud = IMCloud.get();
        int code = 0;
        String desc = null;
        synchronized (cloud) {
            IMCloud.Account me = cloud.me();
            if (me == null) {
                cloud.fail(callback, IMCloud.ERR_NOT_LOGGED_IN, IMCloud.NOT_LOGGED_IN);
                return null;
            }
            boolean group = groupID != null && !groupID.isEmpty();
            if (message == null || (!group && (receiver == null || receiver.isEmpty()))) {
                cloud.fail(callback, IMCloud.ERR_INVALID_PARAMETERS, "no message or receiver");
                return null;
            }
            V2TIMUserFullInfo self = cloud.profile(me.userID);
            message.msgID = cloud.nextId();
            message.seq = cloud.nextOrder();
            message.timestamp = System.currentTimeMillis() / 1000;
            message.sender = me.userID;
            message.nickName = self.nickName;
            message.faceUrl = self.faceUrl;
            message.self = true;
            message.read = true;
            message.groupID = group ? groupID : null;
            message.userID = group ? null : receiver;
            IMCloud.Group g = group ? cloud.groups.get(groupID) : null;
            String muted = g == null ? null : g.muteRefusal(me.userID);
            if (muted != null) {
                cloud.fail(callback, IMCloud.ERR_SVR_GROUP_SHUTUP_DENY, muted);
                return null;
            }
            if (group && (g == null || !g.members.containsKey(me.userID))) {
                code = 10007;
                desc = "not a member of the group";
            } else if (!group && cloud.account(receiver).blacklist.contains(me.userID)) {
                code = 20007;
                desc = "blocked by the receiver";
            }
            message.status = code == 0 ? V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC : V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            me.receive(message);
            if (code == 0) {
                if (group) {
                    for (String member : g.members.keySet()) {
                        if (!member.equals(me.userID)) {
                            cloud.account(member).receive(message.copyFor(member));
                        }
                    }
                } else if (!receiver.equals(me.userID)) {
                    cloud.account(receiver).receive(message.copyFor(receiver));
                }
            }
        }
        if (callback != null) {
            int c = code;
            String d = desc;
            cloud.post(() -> {
                callback.onProgress(100);
                if (c == 0) callback.onSuccess(message);
                else callback.onError(c, d);
            });
        }
        return message.msgID;
    }

    /** Saves the edited custom data and cloud data of a sent message for everyone who holds it. */
    public void modifyMessage(V2TIMMessage message, V2TIMCompleteCallback<V2TIMMessage> callback) {
        IMCloud cloud = IMCloud.get();
        boolean found = false;
        synchronized (cloud) {
            if (message != null && message.msgID != null) {
                for (IMCloud.Account a : cloud.accounts.values()) {
                    for (V2TIMMessage m : a.messages) {
                        if (message.msgID.equals(m.msgID)) {
                            found = true;
                            if (m != message) {
                                m.cloudCustomData = message.cloudCustomData;
                                if (message.customElem != null && m.customElem != null) {
                                    m.customElem.setData(message.customElem.getData());
                                }
                            }
                        }
                    }
                }
            }
        }
        if (callback != null) {
            boolean ok = found;
            cloud.post(() -> callback.onComplete(ok ? 0 : 6001, ok ? "" : "message not found", message));
        }
    }

    /**
     * Searches the signed-in user's messages: by conversation, element types, keywords (text, file
     * name and custom data) and time window, newest first, one page at a time.
     */
    public void searchLocalMessages(V2TIMMessageSearchParam param, V2TIMValueCallback<V2TIMMessageSearchResult> callback) {
        IMCloud.get().forMe(callback, me -> {
            if (param == null) {
                throw new IMCloud.Refused(IMCloud.ERR_INVALID_PARAMETERS, "no search param");
            }
            V2TIMMessageSearchResult result = new V2TIMMessageSearchResult();
            long end = param.searchTimePosition > 0 ? param.searchTimePosition : Long.MAX_VALUE;
            long start = param.searchTimePeriod > 0 && param.searchTimePosition > 0 ? end - param.searchTimePeriod : Long.MIN_VALUE;
            Map<String, List<V2TIMMessage>> byConversation = new LinkedHashMap<>();
            for (int i = me.messages.size() - 1; i >= 0; i--) {
                V2TIMMessage m = me.messages.get(i);
                String cid = m.conversationID();
                if (param.conversationID != null && !param.conversationID.equals(cid)) continue;
                if (param.messageTypeList != null && !param.messageTypeList.isEmpty()
                        && !param.messageTypeList.contains(m.elemType)) continue;
                if (m.timestamp > end || m.timestamp < start) continue;
                if (!matches(m, param.keywordList)) continue;
                List<V2TIMMessage> list = byConversation.get(cid);
                if (list == null) {
                    list = new ArrayList<>();
                    byConversation.put(cid, list);
                }
                list.add(m);
            }
            List<V2TIMMessageSearchResultItem> items = new ArrayList<>();
            int size = param.pageSize > 0 ? param.pageSize : Integer.MAX_VALUE;
            if (param.conversationID != null) {
                List<V2TIMMessage> all = byConversation.get(param.conversationID);
                if (all == null) all = new ArrayList<>();
                result.totalCount = all.size();
                V2TIMMessageSearchResultItem item = new V2TIMMessageSearchResultItem();
                item.conversationID = param.conversationID;
                item.messageCount = all.size();
                item.messageList = page(all, param.pageIndex, size);
                if (!all.isEmpty()) items.add(item);
            } else {
                List<String> ids = new ArrayList<>(byConversation.keySet());
                result.totalCount = ids.size();
                for (String cid : page(ids, param.pageIndex, size)) {
                    V2TIMMessageSearchResultItem item = new V2TIMMessageSearchResultItem();
                    item.conversationID = cid;
                    item.messageCount = byConversation.get(cid).size();
                    item.messageList = item.messageCount == 1 ? byConversation.get(cid) : new ArrayList<>();
                    items.add(item);
                }
            }
            result.messageSearchResultItems = items;
            return result;
        });
    }

    /** One page; a page size of 0 or less means no paging (everything, whatever the index). */
    private static <T> List<T> page(List<T> all, int index, int size) {
        if (size == Integer.MAX_VALUE) return new ArrayList<>(all);
        int from = (int) Math.min((long) index * size, all.size());
        int to = (int) Math.min((long) from + size, all.size());
        return new ArrayList<>(all.subList(from, to));
    }

    private static boolean matches(V2TIMMessage m, List<String> keywords) {
        if (keywords == null || keywords.isEmpty()) return true;
        String text;
        switch (m.elemType) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                text = m.textElem.getText();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                text = m.fileElem.getFileName();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                byte[] d = m.customElem.getData();
                text = d == null ? null : new String(d, StandardCharsets.UTF_8);
                break;
            default:
                text = null;
        }
        if (text == null) return false;
        for (String k : keywords) {
            if (k != null && !k.isEmpty() && text.contains(k)) return true;
        }
        return false;
    }

    /** Deletes messages from the signed-in user's history. */
    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        IMCloud.get().forMe(callback, me -> {
            if (messages == null || messages.isEmpty()) {
                throw new IMCloud.Refused(IMCloud.ERR_INVALID_PARAMETERS, "no messages");
            }
            Set<String> ids = new HashSet<>();
            for (V2TIMMessage m : messages) ids.add(m.msgID);
            me.remove(m -> ids.contains(m.msgID));
        });
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        clear(V2TIMConversation.C2C_PREFIX + userID, callback);
    }

    public void clearGroupHistoryMessage(String groupID, V2TIMCallback callback) {
        clear(V2TIMConversation.GROUP_PREFIX + groupID, callback);
    }

    private void clear(String conversationID, V2TIMCallback callback) {
        IMCloud.get().forMe(callback, me -> me.clear(conversationID));
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markRead(V2TIMConversation.C2C_PREFIX + userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markRead(V2TIMConversation.GROUP_PREFIX + groupID, callback);
    }

    private void markRead(String conversationID, V2TIMCallback callback) {
        IMCloud.get().forMe(callback, me -> {
            V2TIMConversation c = me.conversations.get(conversationID);
            if (c != null) {
                c.unreadCount = 0;
                me.changed(c);
            }
            for (V2TIMMessage m : me.messages) {
                if (conversationID.equals(m.conversationID())) m.read = true;
            }
        });
    }

    /** Adds a listener told of each message from someone else that reaches the signed-in user (once). */
    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        IMCloud cloud = IMCloud.get();
        synchronized (cloud) {
            if (!cloud.msgListeners.contains(listener)) cloud.msgListeners.add(listener);
        }
    }

    public void setC2CReceiveMessageOpt(List<String> userIDList, int opt, V2TIMCallback callback) {
        IMCloud.get().forMe(callback, me -> {
            if (userIDList != null) {
                for (String id : userIDList) me.recvOpts.put(V2TIMConversation.C2C_PREFIX + id, opt);
            }
        });
    }

    public void setGroupReceiveMessageOpt(String groupID, int opt, V2TIMCallback callback) {
        IMCloud.get().forMe(callback, me -> me.recvOpts.put(V2TIMConversation.GROUP_PREFIX + groupID, opt));
    }
}
