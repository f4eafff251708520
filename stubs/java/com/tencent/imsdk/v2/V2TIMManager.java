// Stand-in for the Tencent IM SDK's V2TIMManager: sign-in and the entry to the message, friendship,
// conversation and group managers, working on the in-memory IMCloud for the signed-in user.
package com.tencent.imsdk.v2;


public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDSHIP_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    /** Signs userID in; the user signature is the backend's token and is only required to be present. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        IMCloud cloud = IMCloud.get();
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            cloud.fail(callback, IMCloud.ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        synchronized (cloud) {
            cloud.loginUser = userID;
            cloud.profile(userID);
            cloud.account(userID);
        }
        cloud.ok(callback);
    }

    /** Updates the signed-in user's profile with the fields set on info. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        IMCloud cloud = IMCloud.get();
        cloud.forMe(callback, me -> {
            V2TIMUserFullInfo p = cloud.profile(me.userID);
            if (info.nickName != null) p.nickName = info.nickName;
            if (info.faceUrl != null) p.faceUrl = info.faceUrl;
            if (info.selfSignature != null) p.selfSignature = info.selfSignature;
            if (info.gender != null) p.gender = info.gender;
            if (info.allowType != null) p.allowType = info.allowType;
        });
    }

    public void logout(V2TIMCallback callback) {
        IMCloud cloud = IMCloud.get();
        synchronized (cloud) {
            cloud.loginUser = null;
        }
        cloud.ok(callback);
    }

    public String getLoginUser() {
        return IMCloud.get().loginUser;
    }

    /**
     * The join message is ignored and the user becomes a member at once, whatever the group type.
     * In the SDK, the message goes with the join request and the group's join rules decide whether
     * approval is needed.
     */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        IMCloud cloud = IMCloud.get();
        cloud.forMe(callback, me -> {
            IMCloud.Group g = groupID == null ? null : cloud.groups.get(groupID);
            if (g == null) {
                throw new IMCloud.Refused(10010, "group not found");
            }
            if (g.members.containsKey(me.userID)) {
                throw new IMCloud.Refused(10013, "already a group member");
            }
            g.addMember(me.userID);
        });
    }

    /** Sends a custom message to one user; returns the message id. */
    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage m = MESSAGE_MANAGER.createCustomMessage(customData);
        return MESSAGE_MANAGER.sendMessage(m, userID, null, 0, false, null, callback == null ? null
                : new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        callback.onSuccess(message);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(code, desc);
                    }
                });
    }

    /** Sends a custom message to a group; returns the message id. */
    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage m = MESSAGE_MANAGER.createCustomMessage(customData);
        return MESSAGE_MANAGER.sendMessage(m, null, groupID, priority, false, null, callback == null ? null
                : new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        callback.onSuccess(message);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(code, desc);
                    }
                });
    }

}
