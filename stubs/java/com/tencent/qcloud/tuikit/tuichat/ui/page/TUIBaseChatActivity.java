// Stand-in for TUIKit's chat window (tuichat), which is not rebuilt: a plain page that lists the open
// conversation's messages from the IM service and marks them read, shows each of the app's custom messages
// through the bean and holder the app has for its businessID, sends typed text as the app stores it
// (AesUtils.aesMsgEncrypt with the chat's keys: one-to-one the two sides' keys from the app's service, a group
// the group's) and shows text messages decrypted with them (text that does not decrypt as it is), and whose
// input panel's extra actions open the app's own send screens through their entry points; 投诉 opens the app's
// report page for the chat, a one-to-one window the app's chat-record search, and a group's window opens its
// info page. A long press on a message offers 收藏 (the app's collection service) and, on one's own
// message in a group, 撤回 (its group recall).
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.im.sdk.base.network.timhttp.http.model.MyGroupInfoModel;
import com.im.sdk.base.network.timhttp.http.model.SearchFriendModel;
import com.im.sdk.base.network.timhttp.http.service.ServiceIMFactory;
import com.im.sdk.base.repository.OnSimpleTaskListener;
import com.im.sdk.base.rx.task.ControllerTaskFactory;
import com.im.sdk.base.utils.AesUtils;
import com.im.sdk.base.widget.utils.TipHelper;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageSearchParam;
import com.tencent.imsdk.v2.V2TIMMessageSearchResult;
import com.tencent.imsdk.v2.V2TIMMessageSearchResultItem;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.muichat.model.IdCardMessageBean;
import com.tencent.qcloud.tuikit.muichat.model.MySysTipsMessageBean;
import com.tencent.qcloud.tuikit.muichat.model.MyTipsMessageBean;
import com.tencent.qcloud.tuikit.muichat.model.PokeMessage;
import com.tencent.qcloud.tuikit.muichat.model.PokeMessageBean;
import com.tencent.qcloud.tuikit.muichat.model.RedPacketMessageBean;
import com.tencent.qcloud.tuikit.muichat.model.TransferMessage;
import com.tencent.qcloud.tuikit.muichat.model.TransferMessageBean;
import com.tencent.qcloud.tuikit.muichat.ui.TransferInfoFragment;
import com.tencent.qcloud.tuikit.muichat.ui.SendRedFragment;
import com.tencent.qcloud.tuikit.muichat.ui.SendTransferFragment;
import com.tencent.qcloud.tuikit.muichat.ui.adapter.IdCardMessageHolder;
import com.tencent.qcloud.tuikit.muichat.ui.adapter.PokeMessageHolder;
import com.tencent.qcloud.tuikit.muichat.ui.adapter.RedPacketMessageHolder;
import com.tencent.qcloud.tuikit.muichat.ui.adapter.TransferMessageHolder;
import com.tencent.qcloud.tuikit.muichat.ui.dialog.SendPokeDialog;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TipsMessageBean;
import com.tencent.qcloud.tuikit.tuichat.setting.ChatLayoutSetting;
import com.tencent.qcloud.tuikit.tuicontact.ui.pages.IdCardChooseActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Unlike TUIKit's TUIBaseChatActivity, which builds a ChatInfo from the intent and passes it to
 * its subclass's initChat, this stub reads chatId and chatName itself and asks its subclass only
 * whether the chat is a group.
 */
public abstract class TUIBaseChatActivity extends AppCompatActivity {
    /** businessID of the app's custom messages -> {bean, holder (null: a tip line)}. */
    private static final Map<String, Class<?>[]> CUSTOM = new HashMap<>();

    static {
        CUSTOM.put("message_Redpacket", new Class<?>[]{RedPacketMessageBean.class, RedPacketMessageHolder.class});
        CUSTOM.put("message_Transfer", new Class<?>[]{TransferMessageBean.class, TransferMessageHolder.class});
        CUSTOM.put("message_IDCard", new Class<?>[]{IdCardMessageBean.class, IdCardMessageHolder.class});
        CUSTOM.put("message_Poke", new Class<?>[]{PokeMessageBean.class, PokeMessageHolder.class});
        CUSTOM.put("message_MoneyTips", new Class<?>[]{MyTipsMessageBean.class, null});
        CUSTOM.put("message_SystemTips", new Class<?>[]{MySysTipsMessageBean.class, null});
    }

    private static final List<Class<?>> HOLDERS = Arrays.asList(null, RedPacketMessageHolder.class,
            TransferMessageHolder.class, IdCardMessageHolder.class, PokeMessageHolder.class);

    private static final int REQUEST_TRANSFER = 3001;
    protected String chatId;
    protected String chatName;
    private String privateKey;
    private String vipara;
    private final List<TUIMessageBean> beans = new ArrayList<>();
    private final Adapter adapter = new Adapter();

    protected abstract boolean isGroup();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatId = getIntent().getStringExtra("chatId");
        chatName = getIntent().getStringExtra("chatName");
        ChatLayoutSetting.onChatOpened(getClass().getSimpleName(), getIntent().getExtras());
        chatKeys(this, chatId, isGroup(), (key, iv) -> {
            privateKey = key;
            vipara = iv;
            adapter.notifyDataSetChanged();
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(chatName == null ? chatId : chatName);
        if (chatName == null) {
            showNameFromIM(title);
        }
        root.addView(title);
        RecyclerView list = new RecyclerView(this);
        list.setId(R.id.chat_message_layout);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // One plain field and a send button here; TUIKit's input layout also has voice and emoji
        // input and, in its more panel, image, camera, video and file actions.
        LinearLayout input = new LinearLayout(this);
        EditText text = new EditText(this);
        text.setId(R.id.chat_message_input);
        input.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> sendText(text));
        input.addView(send);
        root.addView(input);

        LinearLayout more = new LinearLayout(this);
        addAction(more, "红包", v -> SendRedFragment.redirectTo(this, isGroup() ? 2 : 1, memberCount(), chatId));
        if (!isGroup()) {
            addAction(more, "转账", v -> SendTransferFragment.redirectTo(this, chatId, chatName == null ? "" : chatName, ""));
        }
        addAction(more, "名片", v -> startActivity(new Intent(this, IdCardChooseActivity.class)));
        addAction(more, "戳一戳", v -> poke());
        addAction(more, "投诉", v -> {
            Bundle report = new Bundle();
            report.putInt("EXTRA_COMPLAIN_TYPE", isGroup() ? 2 : 1);
            report.putString("EXTRA_REPORT_ID", chatId);
            TUICore.startActivity(this, "ComplainActivity", report, -1);
        });
        if (!isGroup()) {
            addAction(more, "查找聊天记录", v -> searchChatRecord(this, chatName, "c2c_" + chatId, privateKey, vipara));
        }
        if (isGroup()) {
            addAction(more, "群信息", v -> {
                Bundle group = new Bundle();
                group.putString("group_id", chatId);
                group.putString("group_name", chatName);
                TUICore.startActivity(this, "GroupInfoActivity", group, -1);
            });
        }
        root.addView(more);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChatLayoutSetting.onChatOpened(getClass().getSimpleName(), getIntent().getExtras());
        if (isGroup()) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(chatId, null);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatId, null);
        }
        load();
    }

    /** A tapped word in a row of actions; the group info page's rows are the same. */
    public static TextView addAction(LinearLayout row, String label, View.OnClickListener listener) {
        TextView action = new TextView(row.getContext());
        action.setText(label);
        action.setPadding(24, 24, 24, 24);
        action.setOnClickListener(listener);
        row.addView(action);
        return action;
    }

    /**
     * A conversation's message keys (privateKey, yyzKey) from the app's service: one-to-one the two sides' keys,
     * a group the group's; keys that can't be had leave its text as it is.
     */
    public static void chatKeys(LifecycleOwner owner, String chatId, boolean group, BiConsumer<String, String> then) {
        if (group) {
            ControllerTaskFactory.single(owner, ServiceIMFactory.getInstance().getIMService().getMyGroupInfo(chatId, TUILogin.getLoginUser()))
                    .execute(new OnSimpleTaskListener<MyGroupInfoModel, Throwable>() {
                        @Override
                        public void onNext(MyGroupInfoModel info) {
                            then.accept(info.getPrivateKey(), info.getYyzKey());
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
            return;
        }
        ControllerTaskFactory.single(owner, ServiceIMFactory.getInstance().getIMService().getUserJoinSecret(chatId))
                .execute(new OnSimpleTaskListener<SearchFriendModel, Throwable>() {
                    @Override
                    public void onNext(SearchFriendModel friend) {
                        then.accept(friend.getPrivateKey(), friend.getYyzKey());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /** A stored text decrypted with the chat's keys; text that does not decrypt (a collected text forwarded plain) as it is. */
    public static String plainText(String text, String privateKey, String vipara) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(privateKey) || TextUtils.isEmpty(vipara)) {
            return text;
        }
        String plain = AesUtils.INSTANCE.aesMsgDecrypt(text, privateKey, vipara);
        return TextUtils.isEmpty(plain) ? text : plain;
    }

    /** The text this window shows for a text message. */
    protected String shownText(V2TIMMessage m) {
        // Text is decrypted with the chat's keys here; TUIKit's chat shows a text elem as stored.
        return plainText(m.getTextElem().getText(), privateKey, vipara);
    }

    /** Opens the app's ChatRecordActivity for a conversation ("c2c_" or "group_" id) with its message keys. */
    /** Opened with no name (a personal room's password): the group's name, or the friend's remark or nickname. */
    private void showNameFromIM(TextView title) {
        Consumer<String> shown = name -> {
            if (!TextUtils.isEmpty(name)) {
                chatName = name;
                title.setText(name);
            }
        };
        if (isGroup()) {
            V2TIMManager.getGroupManager().getGroupsInfo(Arrays.asList(chatId), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                @Override
                public void onSuccess(List<V2TIMGroupInfoResult> results) {
                    V2TIMGroupInfo info = results.get(0).getGroupInfo();
                    shown.accept(info == null ? null : info.getGroupName());
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
        } else {
            V2TIMManager.getFriendshipManager().getFriendsInfo(Arrays.asList(chatId), new V2TIMValueCallback<List<V2TIMFriendInfoResult>>() {
                @Override
                public void onSuccess(List<V2TIMFriendInfoResult> results) {
                    V2TIMFriendInfo info = results.get(0).getFriendInfo();
                    shown.accept(!TextUtils.isEmpty(info.getFriendRemark()) ? info.getFriendRemark()
                            : info.getUserProfile() == null ? null : info.getUserProfile().getNickName());
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
        }
    }

    public static void searchChatRecord(android.app.Activity from, String title, String conversationId, String privateKey, String vipara) {
        Bundle search = new Bundle();
        search.putString("chatTitle", title);
        search.putString("chatIcon", "");
        search.putBoolean("isGroup", conversationId.startsWith("group_"));
        search.putString("conversationId", conversationId);
        search.putString("privateKey", privateKey);
        search.putString("vipara", vipara);
        TUICore.startActivity(from, "ChatRecordActivity", search, -1);
    }

    /** The group's member count, as the send screen's hint shows it. */
    protected String memberCount() {
        return "";
    }

    /** Loads the conversation's messages, oldest first. */
    public void load() {
        // The whole list is rebuilt from one local search on each load; TUIKit's chat pages
        // history from the IM SDK as the list scrolls and adds new messages as they arrive.
        V2TIMMessageSearchParam param = new V2TIMMessageSearchParam();
        param.setConversationID((isGroup() ? "group_" : "c2c_") + chatId);
        V2TIMManager.getMessageManager().searchLocalMessages(param, new V2TIMValueCallback<V2TIMMessageSearchResult>() {
            @Override
            public void onSuccess(V2TIMMessageSearchResult result) {
                beans.clear();
                for (V2TIMMessageSearchResultItem item : result.getMessageSearchResultItems()) {
                    for (V2TIMMessage m : item.getMessageList()) {
                        beans.add(0, bean(m));
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /** The bean the app has for the message's businessID; text and other messages show as a tip line. */
    private TUIMessageBean bean(V2TIMMessage m) {
        // TUIKit gives each elem type its own bean (text, image, video, sound, file and more);
        // here every message without a mapped businessID becomes a TipsMessageBean.
        TUIMessageBean bean = new TipsMessageBean();
        if (m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && m.getCustomElem().getData() != null) {
            // TUIKit parses custom data as plain JSON; here it is first unwrapped with
            // customGetNewData, and a recognised message's elem then holds that JSON in memory,
            // which openTransfer and onActivityResult read.
            String json = AesUtils.INSTANCE.customGetNewData(new String(m.getCustomElem().getData(), StandardCharsets.UTF_8));
            Class<?>[] kind = null;
            try {
                kind = CUSTOM.get(new Gson().fromJson(json, JsonObject.class).get("businessID").getAsString());
            } catch (RuntimeException e) {
                // not one of the app's messages
            }
            if (kind != null) {
                m.getCustomElem().setData(json.getBytes(StandardCharsets.UTF_8));
                try {
                    bean = (TUIMessageBean) kind[0].newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        bean.setCommonAttribute(m);
        return bean;
    }

    private Class<?> holderOf(TUIMessageBean bean) {
        for (Class<?>[] kind : CUSTOM.values()) {
            if (kind[0] == bean.getClass()) {
                return kind[1];
            }
        }
        return null;
    }

    private void sendText(EditText text) {
        String content = text.getText().toString();
        if (content.isEmpty()) {
            return;
        }
        // The typed text is sent encrypted with the chat's keys; TUIKit sends it as typed.
        send(V2TIMManager.getMessageManager().createTextMessage(AesUtils.INSTANCE.aesMsgEncrypt(privateKey, vipara, content)));
        text.setText("");
    }

    private void send(V2TIMMessage message) {
        V2TIMManager.getMessageManager().sendMessage(message, isGroup() ? null : chatId, isGroup() ? chatId : null, 0,
                false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage m) {
                        load();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // A failed send gives a toast and a reload here; TUIKit keeps the message
                        // in the list marked as failed, with a resend option.
                        Toast.makeText(TUIBaseChatActivity.this, "发送失败：" + desc, Toast.LENGTH_SHORT).show();
                        load();
                    }
                });
    }

    /** The send-poke dialog; its positive button sends a poke message with the typed note. */
    private void poke() {
        Dialog[] shown = new Dialog[1];
        shown[0] = new SendPokeDialog.Builder(this).setNickName(chatName == null ? "" : chatName)
                .setPokeType(isGroup() ? 2 : 1)
                .setPositiveButton((DialogInterface dialog, int which) -> {
                    PokeMessage poke = new PokeMessage();
                    EditText note = shown[0].findViewById(R.id.et_send_poke_msg);
                    poke.des = note.getText().toString();
                    send(V2TIMManager.getMessageManager().createCustomMessage(
                            ChatLayoutSetting.getInstance(this).customEncrypt(new Gson().toJson(poke)).getBytes(StandardCharsets.UTF_8)));
                    dialog.dismiss();
                }).create();
        shown[0].show();
    }

    /** A transfer card opens its details; what they report back is saved on the message. */
    private void openTransfer(TUIMessageBean bean, int position) {
        TransferMessage t = new Gson().fromJson(new String(bean.getV2TIMMessage().getCustomElem().getData(), StandardCharsets.UTF_8), TransferMessage.class);
        startActivityForResult(TransferInfoFragment.getIntent(this, bean.isSelf(), t.transferId, t.remark,
                bean.isSelf() ? t.targetId : bean.getSender(), position), REQUEST_TRANSFER);
    }

    /** A long press on a message: 收藏, and 撤回 on one's own message in a group. */
    private void messageMenu(TUIMessageBean bean) {
        // Only 收藏 and group 撤回 are offered here, the latter through the app's service; TUIKit's
        // own menu offers copy, delete, recall through the IM SDK and more.
        V2TIMMessage m = bean.getV2TIMMessage();
        Dialog menu = new Dialog(this);
        LinearLayout items = new LinearLayout(this);
        items.setOrientation(LinearLayout.VERTICAL);
        if (collectType(m) > 0) {
            addAction(items, "收藏", v -> {
                menu.dismiss();
                collect(m);
            });
        }
        if (isGroup() && bean.isSelf()) {
            addAction(items, "撤回", v -> {
                menu.dismiss();
                ControllerTaskFactory.single(this, ServiceIMFactory.getInstance().getIMService().doRevokeGroupMsg(chatId, m.getSeq()))
                        .execute(new OnSimpleTaskListener<Object, Throwable>() {
                            @Override
                            public void onNext(Object o) {
                                load();
                            }
                        });
            });
        }
        if (items.getChildCount() > 0) {
            menu.setContentView(items);
            menu.show();
        }
    }

    /** The message's type as MyCollectModel reads it: 1 text, 2 picture, 3 video, 4 voice, 5 file; 0 for others. */
    private static int collectType(V2TIMMessage m) {
        switch (m.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                return 1;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                return 2;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                return 3;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                return 4;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                return 5;
            default:
                return 0;
        }
    }

    /** Asks the app's service whether the message is collected yet, then collects it with its sender as source. */
    private void collect(V2TIMMessage m) {
        int type = collectType(m);
        String content = type == 1 ? shownText(m) : type == 2 ? m.getImageElem().getImageList().get(0).getUrl()
                : type == 3 ? m.getVideoElem().getVideoPath() : type == 4 ? m.getSoundElem().getPath() : m.getFileElem().getPath();
        // a voice's duration goes as its size: the collection list sends it back as one
        String size = type == 4 ? String.valueOf(m.getSoundElem().getDuration()) : type == 5 ? String.valueOf(m.getFileElem().getFileSize()) : "";
        String name = type == 5 ? m.getFileElem().getFileName() : "";
        String source = m.getNickName() == null || m.getNickName().isEmpty() ? m.getSender() : m.getNickName();
        ControllerTaskFactory.single(this, ServiceIMFactory.getInstance().getIMService().doCheckCollectMsg(m.getMsgID(), type)
                .flatMap(checked -> ServiceIMFactory.getInstance().getIMService().doCollectMsg(m.getMsgID(), type, content, size, source, name)))
                .execute(new OnSimpleTaskListener<Object, Throwable>() {
                    @Override
                    public void onNext(Object o) {
                        TipHelper.showToast("收藏成功");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TRANSFER || resultCode != RESULT_OK || data == null) {
            return;
        }
        int index = data.getIntExtra(TransferInfoFragment.EXTRA_TRANSFER_TRANSFER_INDEX, -1);
        if (index < 0 || index >= beans.size()) {
            return;
        }
        TUIMessageBean bean = beans.get(index);
        TransferMessage t = new Gson().fromJson(new String(bean.getV2TIMMessage().getCustomElem().getData(), StandardCharsets.UTF_8), TransferMessage.class);
        if (data.getBooleanExtra(TransferInfoFragment.EXTRA_TRANSFER_TRANSFER_IS_OVER, false)) {
            t.transferState = "2";
        } else if (data.getBooleanExtra(TransferInfoFragment.EXTRA_TRANSFER_TRANSFER_STATE, false)) {
            t.transferState = "1";
        } else {
            return;
        }
        bean.getV2TIMMessage().getCustomElem().setData(
                ChatLayoutSetting.getInstance(this).customEncrypt(new Gson().toJson(t)).getBytes(StandardCharsets.UTF_8));
        ChatLayoutSetting.getInstance(this).modifyMessage(bean);
        load();
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return beans.size();
        }

        @Override
        public int getItemViewType(int position) {
            return HOLDERS.indexOf(holderOf(beans.get(position)));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FrameLayout row = new FrameLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (viewType <= 0) {
                row.addView(new TextView(parent.getContext()));
                return new RecyclerView.ViewHolder(row) {
                };
            }
            try {
                return (RecyclerView.ViewHolder) HOLDERS.get(viewType).getConstructor(View.class).newInstance(row);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TUIMessageBean bean = beans.get(position);
            holder.itemView.setOnLongClickListener(v -> {
                messageMenu(bean);
                return true;
            });
            if (holder instanceof com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder) {
                ((com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder) holder).layoutViews(bean, position);
                if (bean instanceof TransferMessageBean) {
                    ((com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder) holder)
                            .setOnItemClickListener(v -> openTransfer(bean, position));
                }
                return;
            }
            // Rows without an app holder are one plain line, prefixed with the sender's nickname
            // except for the app's tips; TUIKit draws bubbles with avatars per message type.
            String text = bean.getV2TIMMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT ? shownText(bean.getV2TIMMessage())
                    : bean instanceof TipsMessageBean ? ((TipsMessageBean) bean).getText() : bean.onGetDisplayString();
            if (!(bean instanceof MyTipsMessageBean || bean instanceof MySysTipsMessageBean) && bean.getNickName() != null) {
                text = bean.getNickName() + ": " + text;
            }
            ((TextView) ((FrameLayout) holder.itemView).getChildAt(0)).setText(text);
        }
    }
}
