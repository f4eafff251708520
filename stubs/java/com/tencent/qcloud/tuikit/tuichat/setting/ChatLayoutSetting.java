// Stand-in for the app's customised TUIKit ChatLayoutSetting (tuichat fork): the chat that is open and
// the fork's "send custom message" calls. Each custom message is the Gson JSON of the app's own model,
// wrapped as {"customMap": AesUtils.encrypt(json)} and sent through the IM service to the open chat
// (or to the user the call names).
package com.tencent.qcloud.tuikit.tuichat.setting;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.im.sdk.base.network.timhttp.http.model.MySysTipsMessage;
import com.im.sdk.base.utils.AesUtils;
import com.tencent.imsdk.v2.V2TIMCompleteCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.muichat.model.IdCardMessage;
import com.tencent.qcloud.tuikit.muichat.model.MyTipsMessage;
import com.tencent.qcloud.tuikit.muichat.model.RedPacketMessage;
import com.tencent.qcloud.tuikit.muichat.model.TransferMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ChatLayoutSetting {
    private static final String TAG = "ChatLayoutSetting";
    private static ChatLayoutSetting instance;
    private static String chatId;
    private static boolean chatIsGroup;
    private final ChatView chatView;

    private ChatLayoutSetting(Context context) {
        chatView = new ChatView(context.getApplicationContext());
    }

    public static synchronized ChatLayoutSetting getInstance(Context context) {
        if (instance == null) {
            instance = new ChatLayoutSetting(context);
        }
        return instance;
    }

    /** TUICore reports every chat screen it is asked to open: that chat becomes the open one. */
    public static void onChatOpened(String activityName, Bundle param) {
        if (param == null || param.getString("chatId") == null) return;
        if ("TUIC2CChatActivity".equals(activityName) || "TUIGroupChatActivity".equals(activityName)) {
            chatId = param.getString("chatId");
            chatIsGroup = "TUIGroupChatActivity".equals(activityName);
        }
    }

    public ChatView getCurrentChatView() {
        chatView.getPresenter().setChat(chatId, chatIsGroup);
        return chatView;
    }

    public String customEncrypt(String json) {
        Map<String, String> params = new HashMap<>();
        params.put("customMap", AesUtils.INSTANCE.encrypt(json));
        return new Gson().toJson(params);
    }

    /** Red packet just given (redType "0" one-to-one, "1" group) to the open chat. */
    public void sendRedPackMsg(String redType, String giftId, String count, String money, String title) {
        RedPacketMessage message = new RedPacketMessage();
        message.redType = redType;
        message.giftId = giftId;
        message.redPacketCount = count;
        message.redPacketMoney = money;
        message.redPacketTitle = title;
        sendToChat(new Gson().toJson(message));
    }

    /** Transfer just made from myUserId to targetId. */
    public void sendTransferMsg(String transferId, String targetId, String myUserId, String money, String remark, String state) {
        TransferMessage message = new TransferMessage();
        message.transferId = transferId;
        message.targetId = targetId;
        message.userId = myUserId;
        message.transferMoney = money;
        message.remark = remark;
        message.transferState = state;
        send(new Gson().toJson(message), targetId, false);
    }

    /** A contact's card sent to the open chat. */
    public void sendIdCardMsg(String userId, String faceUrl, String nickName, String friendKey) {
        IdCardMessage message = new IdCardMessage();
        message.tencentId = userId;
        message.faceUrl = faceUrl;
        message.userName = nickName;
        message.friendKey = friendKey;
        sendToChat(new Gson().toJson(message));
    }

    /** Tip in the open chat that the signed-in user took a red packet of senderNickName. */
    public void sendTipMsg(String senderNickName, String senderId, String redType) {
        MyTipsMessage message = new MyTipsMessage();
        message.senderName = senderNickName;
        message.senderId = senderId;
        message.redType = redType;
        sendToChat(new Gson().toJson(message));
    }

    /** System tip to userId that the secret chat with them is switched on or off. */
    public void sendSysSecretTipMsg(String userId, boolean secretStatusKey) {
        MySysTipsMessage message = new MySysTipsMessage();
        message.version = 4;
        message.text = "";
        message.secretStatusKey = secretStatusKey;
        V2TIMManager.getInstance().sendC2CCustomMessage(customEncrypt(new Gson().toJson(message)).getBytes(StandardCharsets.UTF_8), userId,
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Log.e(TAG, "sendSysSecretTipMsg " + code + " " + desc);
                    }
                });
    }

    /** Saves a message whose custom data the app edited, for every holder of it. */
    public void modifyMessage(TUIMessageBean messageBean) {
        V2TIMManager.getMessageManager().modifyMessage(messageBean.getV2TIMMessage(), new V2TIMCompleteCallback<V2TIMMessage>() {
            @Override
            public void onComplete(int code, String desc, V2TIMMessage message) {
                if (code != 0) Log.e(TAG, "modifyMessage " + code + " " + desc);
            }
        });
    }

    private void sendToChat(String json) {
        if (chatId == null) {
            Log.e(TAG, "no chat is open");
            return;
        }
        send(json, chatId, chatIsGroup);
    }

    private void send(String json, String id, boolean group) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(customEncrypt(json).getBytes(StandardCharsets.UTF_8));
        V2TIMManager.getMessageManager().sendMessage(message, group ? null : id, group ? id : null, 0, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        chatView.getPresenter().clearMessageAndReLoads();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Log.e(TAG, "send " + code + " " + desc);
                    }
                });
    }
}
