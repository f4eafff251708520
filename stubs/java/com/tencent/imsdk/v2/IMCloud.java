// Stand-in for Tencent's IM cloud service: the server-side state the V2TIM stand-ins read and write
// (profiles, friends, blacklists, groups, each user's messages and conversations), kept in memory.
// Its public methods play the part of the service's admin API (the backend registers users,
// friendships and groups there); the app itself only talks to it through V2TIMManager.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

public class IMCloud {
    private static final IMCloud INSTANCE = new IMCloud();

    final Map<String, V2TIMUserFullInfo> users = new HashMap<>();
    final Map<String, Account> accounts = new HashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    final List<V2TIMConversationListener> conversationListeners = new ArrayList<>();
    final List<V2TIMAdvancedMsgListener> msgListeners = new ArrayList<>();
    String loginUser;
    private long seq;
    private Handler main;

    public static IMCloud get() {
        return INSTANCE;
    }

    /** Registers or updates a user's profile. */
    public synchronized void setUserProfile(String userID, String nickName, String faceUrl) {
        V2TIMUserFullInfo p = profile(userID);
        p.nickName = nickName;
        p.faceUrl = faceUrl;
    }

    /** A user's profile as the service holds it (null for an unknown user). */
    public synchronized V2TIMUserFullInfo userProfile(String userID) {
        return users.get(userID);
    }

    /** Makes two users friends of each other. */
    public synchronized void addFriend(String userID, String friendID) {
        account(userID).friends.put(friendID, friendInfo(friendID, null));
        account(friendID).friends.put(userID, friendInfo(userID, null));
    }

    /** Creates a group owned by ownerID with the given members. */
    public synchronized void createGroup(String groupID, String groupName, String groupType, String ownerID, String... memberIDs) {
        Group g = new Group();
        g.info.groupID = groupID;
        g.info.groupName = groupName;
        g.info.groupType = groupType;
        groups.put(groupID, g);
        g.addMember(ownerID).role = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_SUPER;
        for (String id : memberIDs) {
            g.addMember(id);
        }
    }

    /** Ends the friendship of two users on both sides. */
    public synchronized void deleteFriend(String userID, String friendID) {
        account(userID).friends.remove(friendID);
        account(friendID).friends.remove(userID);
    }

    /** Adds a member to a group (a join accepted or an invitation); nothing when the group is unknown. */
    public synchronized void addGroupMember(String groupID, String userID) {
        Group g = groups.get(groupID);
        if (g != null) {
            g.addMember(userID);
        }
    }

    /** Takes a member out of a group (kicked or quit). */
    public synchronized void removeGroupMember(String groupID, String userID) {
        Group g = groups.get(groupID);
        if (g != null) {
            g.members.remove(userID);
        }
    }

    /** Gives the group a new owner; the old owner stays a plain member. */
    public synchronized void setGroupOwner(String groupID, String ownerID) {
        Group g = groups.get(groupID);
        if (g != null) {
            for (V2TIMGroupMemberFullInfo m : g.members.values()) {
                if (m.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_SUPER) {
                    m.role = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
                }
            }
            g.addMember(ownerID).role = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_SUPER;
        }
    }

    /** Sets a member's role (V2TIMGroupMemberFullInfo roles): the backend names and removes managers. */
    public synchronized void setGroupMemberRole(String groupID, String userID, int role) {
        Group g = groups.get(groupID);
        if (g != null && g.members.containsKey(userID)) {
            g.members.get(userID).role = role;
        }
    }

    /** Mutes a group member for the given seconds, 0 lifts it (the service's forbid_send_msg). */
    public synchronized void muteGroupMember(String groupID, String userID, long seconds) {
        Group g = groups.get(groupID);
        if (g != null && g.members.containsKey(userID)) {
            g.members.get(userID).muteUntil = seconds <= 0 ? 0 : System.currentTimeMillis() / 1000 + seconds;
        }
    }

    /** Mutes or unmutes all plain members of a group (全员禁言). */
    public synchronized void setGroupAllMuted(String groupID, boolean allMuted) {
        Group g = groups.get(groupID);
        if (g != null) {
            g.info.allMuted = allMuted;
        }
    }

    /** Renames a group. */
    public synchronized void setGroupName(String groupID, String groupName) {
        Group g = groups.get(groupID);
        if (g != null) {
            g.info.groupName = groupName;
        }
    }

    /** Dismisses a group. */
    public synchronized void dismissGroup(String groupID) {
        groups.remove(groupID);
    }

    /** Whether the user is a member of the group. */
    public synchronized boolean isGroupMember(String groupID, String userID) {
        Group g = groups.get(groupID);
        return g != null && g.members.containsKey(userID);
    }

    /** Whether the two users are friends. */
    public synchronized boolean isFriend(String userID, String friendID) {
        return account(userID).friends.containsKey(friendID);
    }

    /** Sends a text from one user to another (the service's admin send). */
    public synchronized void sendText(String fromID, String toID, String text) {
        V2TIMMessage m = V2TIMManager.getMessageManager().createTextMessage(text);
        V2TIMUserFullInfo p = profile(fromID);
        m.msgID = nextId();
        m.timestamp = System.currentTimeMillis() / 1000;
        m.sender = fromID;
        m.nickName = p.nickName;
        m.faceUrl = p.faceUrl;
        m.self = true;
        m.read = true;
        m.userID = toID;
        m.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        account(fromID).receive(m);
        account(toID).receive(m.copyFor(toID));
    }

    /** The sender of a group message (by its sequence number), or null when no member holds it. */
    public synchronized String groupMessageSender(String groupID, long seq) {
        for (Account a : accounts.values()) {
            for (V2TIMMessage m : a.messages) {
                if (groupID.equals(m.groupID) && m.seq == seq) {
                    return m.sender;
                }
            }
        }
        return null;
    }

    /** Recalls a group message (the service's admin recall): it is gone from every member's history. */
    public synchronized void recallGroupMessage(String groupID, long seq) {
        for (Account a : accounts.values()) {
            a.remove(m -> groupID.equals(m.groupID) && m.seq == seq);
        }
    }

    /** A user's messages, oldest first. */
    public synchronized List<V2TIMMessage> history(String userID) {
        return new ArrayList<>(account(userID).messages);
    }

    /** The remark the user gave a friend, or null. */
    public synchronized String friendRemark(String userID, String friendID) {
        V2TIMFriendInfo f = account(userID).friends.get(friendID);
        return f == null ? null : f.getFriendRemark();
    }

    /** Sets the remark the user gives a friend (nothing when they are not friends). */
    public synchronized void setFriendRemark(String userID, String friendID, String remark) {
        V2TIMFriendInfo f = account(userID).friends.get(friendID);
        if (f != null) {
            f.setFriendRemark(remark);
        }
    }

    /** Forgets everything (a fresh service). */
    public synchronized void reset() {
        users.clear();
        accounts.clear();
        groups.clear();
        loginUser = null;
        conversationListeners.clear();
        msgListeners.clear();
    }

    V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo p = users.get(userID);
        if (p == null) {
            p = new V2TIMUserFullInfo();
            p.userID = userID;
            p.nickName = "";
            users.put(userID, p);
        }
        return p;
    }

    V2TIMFriendInfo friendInfo(String userID, String remark) {
        V2TIMFriendInfo f = new V2TIMFriendInfo();
        f.setUserID(userID);
        f.setFriendRemark(remark);
        f.userProfile = profile(userID);
        return f;
    }

    Account account(String userID) {
        Account a = accounts.get(userID);
        if (a == null) {
            a = new Account(userID);
            accounts.put(userID, a);
        }
        return a;
    }

    /** The signed-in user's account, or null when nobody is signed in. */
    Account me() {
        return loginUser == null ? null : account(loginUser);
    }

    synchronized long nextOrder() {
        return ++seq;
    }

    synchronized String nextId() {
        return "msg_" + System.currentTimeMillis() + "_" + (++seq);
    }

    /** Answers on the main thread, as the SDK does. */
    void post(Runnable r) {
        if (main == null) {
            main = new Handler(Looper.getMainLooper());
        }
        main.post(r);
    }

    void fail(V2TIMCallback cb, int code, String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }

    void ok(V2TIMCallback cb) {
        if (cb != null) post(cb::onSuccess);
    }

    <T> void fail(V2TIMValueCallback<T> cb, int code, String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }

    <T> void ok(V2TIMValueCallback<T> cb, T value) {
        if (cb != null) post(() -> cb.onSuccess(value));
    }

    /** A request the service turns down, with its error code. */
    static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    /**
     * Runs a request on the signed-in account and answers the callback with what it returns: an error when
     * nobody is signed in or when the request throws Refused.
     */
    <T> void forMe(V2TIMValueCallback<T> cb, Function<Account, T> request) {
        T value;
        synchronized (this) {
            Account me = me();
            if (me == null) {
                fail(cb, ERR_NOT_LOGGED_IN, NOT_LOGGED_IN);
                return;
            }
            try {
                value = request.apply(me);
            } catch (Refused e) {
                fail(cb, e.code, e.getMessage());
                return;
            }
        }
        ok(cb, value);
    }

    /** The same for a request that answers only success or failure. */
    void forMe(V2TIMCallback cb, Consumer<Account> request) {
        forMe(cb == null ? null : new V2TIMValueCallback<Object>() {
            @Override
            public void onSuccess(Object value) {
                cb.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                cb.onError(code, desc);
            }
        }, me -> {
            request.accept(me);
            return null;
        });
    }

    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SVR_GROUP_SHUTUP_DENY = 10017;
    static final String NOT_LOGGED_IN = "not logged in";

    static class Group {
        final V2TIMGroupInfo info = new V2TIMGroupInfo();
        final Map<String, V2TIMGroupMemberFullInfo> members = new LinkedHashMap<>();

        V2TIMGroupMemberFullInfo addMember(String userID) {
            V2TIMGroupMemberFullInfo m = members.get(userID);
            if (m == null) {
                m = new V2TIMGroupMemberFullInfo();
                m.userID = userID;
                members.put(userID, m);
            }
            return m;
        }

        /** Why the member may not send here (muted, or a plain member under 全员禁言), or null. */
        String muteRefusal(String userID) {
            V2TIMGroupMemberFullInfo m = members.get(userID);
            if (m == null) {
                return null;
            }
            if (m.muteUntil > System.currentTimeMillis() / 1000) {
                return "你已被禁言";
            }
            return info.allMuted && m.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER ? "全员禁言中" : null;
        }
    }

    /** What the service keeps for one user. */
    class Account {
        final String userID;
        final Map<String, V2TIMFriendInfo> friends = new LinkedHashMap<>();
        final Set<String> blacklist = new LinkedHashSet<>();
        final List<V2TIMMessage> messages = new ArrayList<>();
        final Map<String, V2TIMConversation> conversations = new LinkedHashMap<>();
        final Map<String, Integer> recvOpts = new HashMap<>();

        Account(String userID) {
            this.userID = userID;
        }

        /** Stores a message in this user's history and updates its conversation. */
        void receive(V2TIMMessage m) {
            messages.add(m);
            V2TIMConversation c = conversation(m.conversationID());
            c.lastMessage = m;
            c.orderKey = nextOrder();
            if (!m.self) {
                c.unreadCount++;
            }
            if (userID.equals(loginUser)) {
                changed(c);
                for (V2TIMAdvancedMsgListener l : new ArrayList<>(msgListeners)) {
                    if (!m.self) post(() -> l.onRecvNewMessage(m));
                }
            }
        }

        /** Tells the conversation listeners that one of the signed-in user's conversations changed. */
        void changed(V2TIMConversation c) {
            List<V2TIMConversation> changed = new ArrayList<>();
            changed.add(refresh(c));
            for (V2TIMConversationListener l : new ArrayList<>(conversationListeners)) {
                post(() -> l.onConversationChanged(changed));
            }
        }

        V2TIMConversation conversation(String conversationID) {
            V2TIMConversation c = conversations.get(conversationID);
            if (c == null) {
                c = new V2TIMConversation();
                c.conversationID = conversationID;
                if (conversationID.startsWith(V2TIMConversation.GROUP_PREFIX)) {
                    c.type = V2TIMConversation.V2TIM_GROUP;
                    c.groupID = conversationID.substring(V2TIMConversation.GROUP_PREFIX.length());
                } else {
                    c.type = V2TIMConversation.V2TIM_C2C;
                    c.userID = conversationID.substring(V2TIMConversation.C2C_PREFIX.length());
                }
                conversations.put(conversationID, c);
            }
            return c;
        }

        /** Fills the names and options a conversation shows from the current profiles. */
        V2TIMConversation refresh(V2TIMConversation c) {
            Integer opt = recvOpts.get(c.conversationID);
            c.recvOpt = opt == null ? V2TIMMessage.V2TIM_RECEIVE_MESSAGE : opt;
            if (c.type == V2TIMConversation.V2TIM_GROUP) {
                Group g = groups.get(c.groupID);
                c.showName = g == null || g.info.groupName == null ? c.groupID : g.info.groupName;
                c.faceUrl = g == null ? null : g.info.faceUrl;
                c.groupType = g == null ? null : g.info.groupType;
            } else {
                V2TIMFriendInfo f = friends.get(c.userID);
                V2TIMUserFullInfo p = profile(c.userID);
                c.showName = f != null && f.getFriendRemark() != null && !f.getFriendRemark().isEmpty()
                        ? f.getFriendRemark() : (p.nickName != null && !p.nickName.isEmpty() ? p.nickName : c.userID);
                c.faceUrl = p.faceUrl;
            }
            return c;
        }

        /** Drops the messages that match; a conversation that loses its last message takes its newest one left. */
        void remove(Predicate<V2TIMMessage> which) {
            messages.removeIf(which);
            for (V2TIMConversation c : conversations.values()) {
                if (c.lastMessage != null && which.test(c.lastMessage)) {
                    c.lastMessage = null;
                    for (V2TIMMessage m : messages) {
                        if (c.conversationID.equals(m.conversationID())) c.lastMessage = m;
                    }
                }
            }
        }

        /** Drops the messages of a conversation and returns how many were dropped. */
        int clear(String conversationID) {
            int before = messages.size();
            messages.removeIf(m -> conversationID.equals(m.conversationID()));
            V2TIMConversation c = conversations.get(conversationID);
            if (c != null) {
                c.lastMessage = null;
                c.unreadCount = 0;
            }
            return before - messages.size();
        }
    }
}
