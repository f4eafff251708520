// Stand-in for TUIKit's TUIConversationFragment (tuiconversation): the signed-in user's conversations,
// newest first, with the unread count, kept up to date as messages come, and the last message (a text
// decrypted with the chat's keys, as the chat window shows it); a tap opens the chat. The app's
// fork adds a secret-chat switch: while it is off, chats with secret friends and groups (the app's saved
// secret lists, or a last message whose cloud custom data marks it secret) are left out.
package com.tencent.qcloud.tuikit.tuiconversation.ui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.im.sdk.base.common.MyLocalUserRepository;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIBaseChatActivity;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.util.ConversationUtils;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TUIConversationFragment extends Fragment {
    private final List<ConversationInfo> conversations = new ArrayList<>();
    private final Adapter adapter = new Adapter();
    /** conversation id -> its message keys {privateKey, yyzKey}, asked of the app's service once. */
    private final Map<String, String[]> keys = new HashMap<>();
    private boolean secretChatStatus;
    /**
     * Only onConversationChanged reloads the list here. The SDK reports a conversation that is new
     * through onNewConversation, which this stub does not handle, so such a conversation shows
     * only at the next resume or the next change; TUIKit's list also listens for new
     * conversations.
     */
    private final V2TIMConversationListener listener = new V2TIMConversationListener() {
        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            loadConversations();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        V2TIMManager.getConversationManager().addConversationListener(listener);
        return list;
    }

    @Override
    public void onDestroyView() {
        V2TIMManager.getConversationManager().removeConversationListener(listener);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadConversations();
    }

    /** Whether the secret chat room is open; the list is loaded again for the new state. */
    public void setSecretChatStatus(boolean secretChatStatus) {
        this.secretChatStatus = secretChatStatus;
        loadConversations();
    }

    public void removeConversationItem(String conversationId) {
        for (int i = conversations.size() - 1; i >= 0; i--) {
            if (conversations.get(i).getConversationId().equals(conversationId)) {
                conversations.remove(i);
                adapter.notifyItemRemoved(i);
            }
        }
    }

    private void loadConversations() {
        // This stub asks only for the first 100 conversations and never loads a later page, unlike
        // TUIKit's list, which loads more pages as it is scrolled.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                conversations.clear();
                for (ConversationInfo info : ConversationUtils.convertV2TIMConversationList(result.getConversationList())) {
                    if (secretChatStatus || !isSecret(info)) {
                        conversations.add(info);
                        loadKeys(info);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /** Asks for the keys of a conversation whose last message is a text, once. */
    private void loadKeys(ConversationInfo info) {
        V2TIMMessage last = info.getLastMessage();
        if (keys.containsKey(info.getConversationId()) || last == null || last.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            return;
        }
        String[] pair = new String[2];
        keys.put(info.getConversationId(), pair);
        TUIBaseChatActivity.chatKeys(this, info.getId(), info.isGroup(), (privateKey, vipara) -> {
            pair[0] = privateKey;
            pair[1] = vipara;
            adapter.notifyDataSetChanged();
        });
    }

    private static boolean isSecret(ConversationInfo info) {
        MyLocalUserRepository repository = MyLocalUserRepository.getInstance();
        return repository.isSecretRoom(info.getId()) || repository.isSecretRoomMessage(info.getLastMessage());
    }

    private static String describe(V2TIMMessage m, String[] pair) {
        if (m == null) return "";
        switch (m.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                return pair == null ? m.getTextElem().getText() : TUIBaseChatActivity.plainText(m.getTextElem().getText(), pair[0], pair[1]);
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                return "[图片]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                return "[语音]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                return "[视频]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                return "[文件]";
            default:
                return "[自定义消息]";
        }
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return conversations.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.addView(new TextView(parent.getContext()));
            row.addView(new TextView(parent.getContext()));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ConversationInfo info = conversations.get(position);
            // This stub's row is only the title, with the unread count in brackets, and the last
            // message. TUIKit's rows also show the avatar from the icon path and the time of the
            // last message.
            LinearLayout row = (LinearLayout) holder.itemView;
            ((TextView) row.getChildAt(0)).setText(info.getUnRead() > 0 ? info.getTitle() + " (" + info.getUnRead() + ")" : info.getTitle());
            ((TextView) row.getChildAt(1)).setText(describe(info.getLastMessage(), keys.get(info.getConversationId())));
            row.setOnClickListener(v -> ContactUtils.startChatActivity(info.getId(), info.isGroup() ? 2 : 1, info.getTitle(), null));
        }
    }
}
