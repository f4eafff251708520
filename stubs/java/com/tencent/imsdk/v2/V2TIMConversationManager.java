// Stand-in for the Tencent IM SDK's conversation manager (V2TIMManager.getConversationManager()):
// the signed-in user's conversations in the in-memory IMCloud, newest first.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages by a plain offset into the list sorted newest first. With 5 conversations, nextSeq 2 and
 * count 2 give the third and fourth conversations, a next nextSeq of 4 and not finished. A count
 * of 0 or less gives the rest.
 */
public class V2TIMConversationManager {

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        IMCloud.get().forMe(callback, me -> {
            List<V2TIMConversation> all = new ArrayList<>(me.conversations.values());
            all.sort((a, b) -> Long.compare(b.orderKey, a.orderKey));
            int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
            int to = count > 0 ? Math.min(from + count, all.size()) : all.size();
            List<V2TIMConversation> page = new ArrayList<>();
            for (V2TIMConversation c : all.subList(from, to)) page.add(me.refresh(c));
            V2TIMConversationResult result = new V2TIMConversationResult();
            result.conversationList = page;
            result.nextSeq = to;
            result.finished = to >= all.size();
            return result;
        });
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        IMCloud cloud = IMCloud.get();
        synchronized (cloud) {
            cloud.conversationListeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        IMCloud cloud = IMCloud.get();
        synchronized (cloud) {
            cloud.conversationListeners.remove(listener);
        }
    }

    /** Deletes a conversation ("c2c_<userID>" or "group_<groupID>") with its messages. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        IMCloud.get().forMe(callback, me -> {
            if (conversationID == null) {
                throw new IMCloud.Refused(IMCloud.ERR_INVALID_PARAMETERS, "no conversation id");
            }
            me.clear(conversationID);
            me.conversations.remove(conversationID);
        });
    }
}
