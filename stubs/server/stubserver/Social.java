/*
 * Stand-in for the app's HTTP backend: friends (friend keys, requests, blacklist, per-conversation
 * chat keys), groups (create, join, members, managers, settings, join requests, the square) and the
 * secret hall / per-conversation secret passwords. Friends and group members are tencentIds.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.tencent.imsdk.v2.IMCloud;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;

final class Social {
    /** Result codes of friendship/invite (Tencent IM friend-add codes). */
    static final int ADDED = 0;
    static final int ALREADY_FRIEND = 30001;
    static final int IN_MY_BLACKLIST = 30515;
    static final int IN_THEIR_BLACKLIST = 30525;
    static final int PENDING = 30539;

    private final Store store;
    private final String secret = Store.randomKey(16);
    private Store.Group square;

    Social(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.route("POST", "/api/FriendsApi/getFriendKey", this::friendKey);
        s.route("POST", "/api/group/searchFriendkey", this::groupFriendKey);
        s.route("POST", "/friendship/invite", this::invite);
        s.route("POST", "/friendship/agree", this::agree);
        s.route("POST", "/friendship/ignore", r -> {
            String from = store.requireUser(r.str("friendId")).tencentId;
            r.user().friendRequests.remove(from);
            r.user().friendRequestRemarks.remove(from);
            return null;
        });
        s.route("POST", "/friendship/delete", this::deleteFriend);
        s.route("POST", "/user/add_to_blacklist", r -> {
            Store.User me = r.user();
            Store.User other = store.requireUser(r.str("friendId"));
            me.blacklist.add(other.tencentId);
            unfriend(me, other.tencentId, other); // blocking ends the friendship on both sides
            return null;
        });
        s.route("POST", "/user/remove_from_blacklist", r -> {
            r.user().blacklist.remove(store.requireUser(r.str("friendId")).tencentId);
            return null;
        });
        s.route("POST", "/user/checkContentIsLegal", this::checkContent);
        s.route("POST", "/api/UserApi/searchFriend", this::searchFriend);
        s.route("POST", "/api/FriendsApi/isInUserSecret", r -> friendModel(r.user(), store.requireUser(r.str("tencentId"))));
        s.route("POST", "/api/FriendsApi/getNewFriendsList", this::newFriends);
        s.route("POST", "/api/FriendsApi/setFriendShipDay", r -> {
            Store.User me = r.user();
            me.friendSaveDays.put(store.requireUser(r.str("friendId")).tencentId, r.integer("save_day", 0));
            return null;
        });
        s.route("POST", "/api/UserApi/isSecret", this::roomInfo);

        s.route("POST", "/api/UserApi/createBackroom", this::createBackroom);
        s.route("POST", "/api/UserApi/editBackroom", this::editBackroom);
        s.route("POST", "/api/UserApi/delBackroom", r -> {
            Store.User me = r.user();
            me.backroomPassword = "";
            me.hallFriends.clear();
            me.hallGroups.clear();
            return null;
        });
        s.route("POST", "/api/UserApi/addSecretOption", r -> hall(r, true));
        s.route("POST", "/api/UserApi/moveBackroom", r -> hall(r, false));
        s.route("POST", "/api/UserApi/addSecret", r -> secret(r, true));
        s.route("POST", "/api/UserApi/editSecret", r -> secret(r, false));
        s.route("POST", "/api/UserApi/delSecret", r -> {
            Store.User me = r.user();
            String id = r.str("tencent");
            if (me.secrets.remove(id) == null) {
                throw ApiError.fail("未设置密码");
            }
            me.secretTypesGroup.remove(id);
            return null;
        });
        s.route("POST", "/api/UserApi/openSecret", this::openSecret);
        s.route("GET", "/api/UserApi/getSecretList", this::secretList);

        s.route("POST", "/group/create", this::createGroup);
        s.route("POST", "/group/join", this::join);
        s.route("POST", "/group/add", this::addMembers);
        s.route("POST", "/group/kick", this::kick);
        s.route("POST", "/group/quit", this::quit);
        s.route("POST", "/group/dismiss", r -> {
            Store.Group g = owned(r);
            store.groups.remove(g.id);
            IMCloud.get().dismissGroup(g.id);
            return null;
        });
        s.route("POST", "/group/transfer", this::transferGroup);
        s.route("POST", "/group/rename", r -> {
            String name = r.str("groupName").trim();
            if (name.isEmpty()) {
                throw ApiError.fail("群名称不能为空");
            }
            Store.Group g = managed(r);
            g.name = name;
            IMCloud.get().setGroupName(g.id, name);
            return null;
        });
        s.route("POST", "/group/set_portrait_uri", r -> {
            managed(r).portraitUri = r.str("portraitUri");
            return null;
        });
        s.route("POST", "/group/set_bulletin", r -> {
            managed(r).bulletin = r.opt("content", "");
            return null;
        });
        s.route("POST", "/group/mute", this::mute);
        s.route("POST", "/group/mute_all", r -> {
            Store.Group g = managed(r);
            g.muteAll = r.integer("muteStatus", 0);
            IMCloud.get().setGroupAllMuted(g.id, g.muteAll == 1);
            return null;
        });
        s.route("POST", "/group/set_manager", r -> managers(r, true));
        s.route("POST", "/group/remove_manager", r -> managers(r, false));
        s.route("POST", "/group/set_exposure", r -> {
            managed(r).exposure = r.integer("exposure", 0);
            return null;
        });
        s.route("POST", "/group/set_member_protection", r -> {
            managed(r).memberProtection = r.integer("memberProtection", 0);
            return null;
        });
        s.route("POST", "/group/set_certification", r -> {
            managed(r).certification = r.integer("certiStatus", 0);
            return null;
        });
        s.route("POST", "/group/group_msg_recall", r -> {
            Store.Group g = member(r);
            long seq = Long.parseLong(r.str("msgId"));
            if (!r.user().tencentId.equals(IMCloud.get().groupMessageSender(g.id, seq))) {
                managed(r);
            }
            g.recalled.add(seq);
            IMCloud.get().recallGroupMessage(g.id, seq);
            return null;
        });
        s.route("POST", "/group/agree", this::agreeJoin);
        s.route("POST", "/api/Group/addGroupRequesterList", this::requesters);
        s.route("POST", "/api/Group/setGroupMemberDay", r -> {
            Store.User me = r.user();
            member(r).saveDays.put(me.tencentId, r.integer("save_day", 0));
            return null;
        });
        s.route("POST", "/api/Group/getMemberInfo", this::memberInfo);
        s.route("POST", "/api/Group/recommendGroupList", this::recommend);
        s.route("POST", "/api/Group/searchGroupAccount", this::searchGroup);
        s.route("POST", "/api/Group/getSquareInfo", this::square);
    }

    // ------------------------------------------------------------ friends

    private static Map<String, Object> keyModel(String key) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("friendKey", key);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("info", info);
        return m;
    }

    private Object friendKey(Req r) {
        r.user();
        return keyModel(store.requireUser(r.str("tencentId")).friendKey);
    }

    /** A fellow member's key, unless the group protects its members. */
    private Object groupFriendKey(Req r) {
        Store.User me = r.user();
        Store.User other = store.requireUser(r.str("tencentId"));
        Store.Group g = store.requireGroup(r.str("groupId"));
        if (!g.members.contains(me.tencentId) || !g.members.contains(other.tencentId)) {
            throw ApiError.fail("对方不在群内");
        }
        if (g.memberProtection == 1 && !g.ownerId.equals(me.tencentId) && !g.managers.contains(me.tencentId)) {
            throw ApiError.fail("群主已开启成员保护，无法添加好友");
        }
        return keyModel(other.friendKey);
    }

    private static void befriend(Store.User a, Store.User b) {
        a.friends.add(b.tencentId);
        b.friends.add(a.tencentId);
        a.friendRequests.remove(b.tencentId);
        b.friendRequests.remove(a.tencentId);
        a.friendRequestRemarks.remove(b.tencentId);
        b.friendRequestRemarks.remove(a.tencentId);
        IMCloud.get().addFriend(a.tencentId, b.tencentId);
    }

    private Object invite(Req r) {
        Store.User me = r.user();
        String friendId = r.str("friendId");
        if (!Crypto.md5(me.id + Crypto.USER_ADD_SALT + friendId).equals(r.opt("encrypt_key", ""))) {
            throw ApiError.fail("签名错误");
        }
        Store.User other = store.requireUser(friendId);
        if (other == me) {
            throw ApiError.fail("不能添加自己为好友");
        }
        if (!other.friendKey.equals(r.opt("friendkey", ""))) {
            throw ApiError.fail("好友密钥错误");
        }
        int code;
        String info;
        if (me.friends.contains(other.tencentId)) {
            code = ALREADY_FRIEND;
            info = "Err_SNS_FriendAdd_Friend_Exist";
        } else if (me.blacklist.contains(other.tencentId)) {
            code = IN_MY_BLACKLIST;
            info = "Err_SNS_FriendAdd_Friend_In_Self_Blacklist";
        } else if (other.blacklist.contains(me.tencentId)) {
            code = IN_THEIR_BLACKLIST;
            info = "Err_SNS_FriendAdd_Friend_In_Peer_Blacklist";
        } else if (other.privacy("friVerify") == 1 && !me.friendRequests.containsKey(other.tencentId)) {
            other.friendRequests.put(me.tencentId, r.opt("message", ""));
            other.friendRequestRemarks.put(me.tencentId, r.opt("remark", null));
            code = PENDING;
            info = "Err_SNS_FriendAdd_Friend_Pending";
        } else {
            befriend(me, other);
            IMCloud.get().setFriendRemark(me.tencentId, other.tencentId, r.opt("remark", null));
            code = ADDED;
            info = "";
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("resultCode", code);
        item.put("resultInfo", info);
        item.put("to_account", other.tencentId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("resultItem", List.of(item));
        return m;
    }

    private Object agree(Req r) {
        Store.User me = r.user();
        Store.User other = store.requireUser(r.str("friendId"));
        if (!me.friendRequests.containsKey(other.tencentId)) {
            throw ApiError.fail("好友申请不存在");
        }
        String remark = me.friendRequestRemarks.get(other.tencentId);
        befriend(me, other);
        IMCloud.get().setFriendRemark(other.tencentId, me.tencentId, remark); // the adder's remark
        return null;
    }

    private Object deleteFriend(Req r) {
        Store.User me = r.user();
        Store.User other = store.byAnyId(r.str("friendId"));
        String tid = other == null ? r.str("friendId") : other.tencentId;
        if (!me.friends.contains(tid)) {
            throw ApiError.fail("对方不是你的好友");
        }
        unfriend(me, tid, other);
        return null;
    }

    private static void unfriend(Store.User me, String tid, Store.User other) {
        me.friends.remove(tid);
        if (other != null) {
            other.friends.remove(me.tencentId);
        }
        IMCloud.get().deleteFriend(me.tencentId, tid);
        me.hallFriends.remove(tid);
        me.secrets.remove(tid);
    }

    /** Fails when the text holds one of the sensitive words of the agreement settings. */
    private Object checkContent(Req r) {
        r.user();
        String value = r.opt("value", "");
        for (String word : Site.SENSITIVE) {
            if (value.contains(word)) {
                throw ApiError.fail("内容包含敏感词");
            }
        }
        return null;
    }

    /** Chat keys shared by the two sides of a conversation (or by a group's members). */
    String key(String kind, String a, String b) {
        String pair = a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
        return Crypto.md5x16(kind + pair + secret);
    }

    private Map<String, Object> friendModel(Store.User me, Store.User other) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", other.id);
        m.put("tencentid", other.tencentId);
        m.put("nickname", other.nickname);
        m.put("is_secret", me.secrets.containsKey(other.tencentId) ? 1 : 0);
        m.put("friendkey", other.friendKey);
        m.put("publicKey", key("public", me.tencentId, other.tencentId));
        m.put("privateKey", key("private", me.tencentId, other.tencentId));
        m.put("user_account", Accounts.account(other));
        m.put("gender", other.gender);
        m.put("yyzKey", key("yyz", me.tencentId, other.tencentId));
        m.put("is_del", me.friends.contains(other.tencentId) ? "0" : "1");
        m.put("is_hall", me.hallFriends.contains(other.tencentId) ? "1" : "0");
        m.put("is_enabled", other.blacklist.contains(me.tencentId) ? 0 : 1);
        m.put("save_day", me.friendSaveDays.getOrDefault(other.tencentId, 0));
        return m;
    }

    /** By phone (unless the user turned phone search off) or by account. */
    private Object searchFriend(Req r) {
        Store.User me = r.user();
        String q = r.str("phone").trim();
        for (Store.User u : store.users.values()) {
            if (u.deleted) {
                continue;
            }
            if (u.phone.equals(q) && u.privacy("phoneVerify") == 0
                    || Accounts.account(u).equals(q) && u.privacy("stSearchVerify") == 0) {
                return friendModel(me, u);
            }
        }
        throw ApiError.fail("用户不存在");
    }

    private Object newFriends(Req r) {
        Store.User me = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, String> e : me.friendRequests.entrySet()) {
            Store.User from = store.byAnyId(e.getKey());
            if (from == null) {
                continue;
            }
            Map<String, Object> app = new LinkedHashMap<>();
            app.put("userID", from.tencentId);
            app.put("nickName", from.nickname);
            app.put("faceUrl", from.portraitUri);
            app.put("addWording", e.getValue());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("friendid", from.tencentId);
            m.put("message", e.getValue());
            m.put("status", 0);
            m.put("statusName", "待验证");
            m.put("userInfo", app);
            list.add(m);
        }
        return list;
    }

    private Object roomInfo(Req r) {
        Store.User me = r.user();
        String id = r.str("tencent");
        Store.User other = null;
        for (Store.User u : store.users.values()) {
            if (u.id.equals(id) || u.tencentId.equals(id)) {
                other = u;
            }
        }
        if (other == null) {
            throw ApiError.fail("用户不存在");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("is_secret", me.secrets.containsKey(other.tencentId) ? 1 : 0);
        m.put("user_account", Accounts.account(other));
        m.put("signature", other.signature);
        m.put("region_name", other.regionName);
        m.put("is_del", other.deleted ? "1" : "0");
        m.put("gender", other.gender);
        m.put("albums_info", Profile.albumOf(other));
        m.put("is_freeze", "0");
        m.put("level", Profile.level(other));
        return m;
    }

    // ------------------------------------------------------------ secret hall

    private Object createBackroom(Req r) {
        Store.User me = r.user();
        if (!me.backroomPassword.isEmpty()) {
            throw ApiError.fail("密厅已创建");
        }
        String pwd = r.str("pwd");
        if (pwd.isEmpty()) {
            throw ApiError.fail("请输入密码");
        }
        me.backroomPassword = pwd;
        return null;
    }

    private Object editBackroom(Req r) {
        Store.User me = r.user();
        if (me.backroomPassword.isEmpty() || !me.backroomPassword.equals(r.opt("oldPwd", ""))) {
            throw ApiError.fail("原密码错误");
        }
        String pwd = r.str("newPwd");
        if (pwd.isEmpty()) {
            throw ApiError.fail("请输入新密码");
        }
        me.backroomPassword = pwd;
        return null;
    }

    /** type 1 friends, 2 groups. */
    private Object hall(Req r, boolean add) {
        Store.User me = r.user();
        if (add && me.backroomPassword.isEmpty()) {
            throw ApiError.fail("请先创建密厅");
        }
        java.util.Set<String> set = r.integer("type", 1) == 2 ? me.hallGroups : me.hallFriends;
        for (String id : r.list("tencent")) {
            if (add) {
                set.add(id);
            } else {
                set.remove(id);
            }
        }
        return null;
    }

    private Object secret(Req r, boolean add) {
        Store.User me = r.user();
        String id = r.str("tencent");
        String pwd = r.str("pwd");
        if (pwd.isEmpty()) {
            throw ApiError.fail("请输入密码");
        }
        if (add == me.secrets.containsKey(id)) {
            throw ApiError.fail(add ? "已设置密码" : "未设置密码");
        }
        me.secrets.put(id, pwd);
        if (r.integer("type", 1) == 2) {
            me.secretTypesGroup.add(id);
        }
        return null;
    }

    /** The hall (its password) or the conversations locked with this password. */
    private Object openSecret(Req r) {
        Store.User me = r.user();
        String pwd = r.str("pwd");
        List<String> friends = new ArrayList<>();
        List<String> groups = new ArrayList<>();
        boolean hall = !me.backroomPassword.isEmpty() && me.backroomPassword.equals(pwd);
        if (hall) {
            friends.addAll(me.hallFriends);
            groups.addAll(me.hallGroups);
        }
        for (Map.Entry<String, String> e : me.secrets.entrySet()) {
            if (e.getValue().equals(pwd)) {
                (me.secretTypesGroup.contains(e.getKey()) ? groups : friends).add(e.getKey());
            }
        }
        if (!hall && friends.isEmpty() && groups.isEmpty()) {
            throw ApiError.fail("密码错误");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("friend", friends);
        m.put("group", groups);
        m.put("secretRoomState", hall);
        return m;
    }

    private Object secretList(Req r) {
        Store.User me = r.user();
        List<String> friends = new ArrayList<>();
        List<String> groups = new ArrayList<>();
        for (String id : me.secrets.keySet()) {
            (me.secretTypesGroup.contains(id) ? groups : friends).add(id);
        }
        Map<String, Object> hall = new LinkedHashMap<>();
        hall.put("friend", new ArrayList<>(me.hallFriends));
        hall.put("group", new ArrayList<>(me.hallGroups));
        hall.put("secretRoomState", false); // the app opens the hall only with its password (openSecret)
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("friend", friends);
        m.put("group", groups);
        m.put("secret_hall", hall);
        return m;
    }

    // ------------------------------------------------------------ groups

    Store.Group newGroup(String name, Store.User owner) {
        Store.Group g = new Store.Group();
        g.account = store.nextId();
        g.id = "@grp" + g.account;
        g.name = name;
        g.ownerId = owner.tencentId;
        g.members.add(owner.tencentId);
        g.publicKey = Store.randomKey(16);
        g.privateKey = Store.randomKey(16);
        g.yyzKey = Store.randomKey(16);
        store.groups.put(g.id, g);
        return g;
    }

    private Object createGroup(Req r) {
        Store.User me = r.user();
        String name = r.opt("name", "").trim();
        if (name.isEmpty()) {
            throw ApiError.fail("群名称不能为空");
        }
        Store.Group g = newGroup(name, me);
        for (String id : r.list("memberIds")) {
            g.members.add(store.requireUser(id).tencentId);
        }
        IMCloud.get().createGroup(g.id, g.name, "Public", me.tencentId, g.members.toArray(new String[0]));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("groupId", g.id);
        m.put("groupName", g.name);
        return m;
    }

    private Store.Group member(Req r) {
        Store.Group g = store.requireGroup(r.str("groupId"));
        if (!g.members.contains(r.user().tencentId)) {
            throw ApiError.fail("你不是群成员");
        }
        return g;
    }

    private Store.Group managed(Req r) {
        Store.Group g = member(r);
        String me = r.user().tencentId;
        if (!g.ownerId.equals(me) && !g.managers.contains(me)) {
            throw ApiError.fail("只有群主或管理员可以操作");
        }
        return g;
    }

    private Store.Group owned(Req r) {
        Store.Group g = member(r);
        if (!g.ownerId.equals(r.user().tencentId)) {
            throw ApiError.fail("只有群主可以操作");
        }
        return g;
    }

    /** With certification on, the owner must agree (/group/agree). */
    private Object join(Req r) {
        Store.User me = r.user();
        String groupId = r.str("groupId");
        if (!Crypto.md5(me.id + Crypto.GROUP_JOIN_SALT + groupId).equals(r.opt("encrypt_key", ""))) {
            throw ApiError.fail("签名错误");
        }
        Store.Group g = store.requireGroup(groupId);
        if (g.members.contains(me.tencentId)) {
            throw ApiError.fail("你已是群成员");
        }
        if (g.certification == 1) {
            g.requests.put(me.tencentId, "");
            throw ApiError.fail("已申请加入，等待群主审核");
        }
        g.members.add(me.tencentId);
        IMCloud.get().addGroupMember(g.id, me.tencentId);
        return null;
    }

    /** Users who turned group verification on are not added; they come back in close. */
    private Object addMembers(Req r) {
        Store.User me = r.user();
        String groupId = r.str("groupId");
        if (!Crypto.md5(me.id + Crypto.GROUP_ADD_SALT + groupId).equals(r.opt("encrypt_key", ""))) {
            throw ApiError.fail("签名错误");
        }
        Store.Group g = member(r);
        List<String> open = new ArrayList<>();
        List<Map<String, Object>> close = new ArrayList<>();
        for (String id : r.list("memberIds")) {
            Store.User u = store.requireUser(id);
            if (u.privacy("groupVerify") == 1) {
                g.requests.put(u.tencentId, me.tencentId);
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("nickName", u.nickname);
                c.put("tencentId", u.tencentId);
                close.add(c);
            } else {
                g.members.add(u.tencentId);
                IMCloud.get().addGroupMember(g.id, u.tencentId);
                open.add(u.tencentId);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("open", open);
        m.put("close", close);
        return m;
    }

    private Object kick(Req r) {
        Store.Group g = managed(r);
        for (String id : r.list("memberIds")) {
            Store.User u = store.byAnyId(id);
            String tid = u == null ? id : u.tencentId;
            if (g.ownerId.equals(tid)) {
                throw ApiError.fail("不能移除群主");
            }
            g.members.remove(tid);
            g.managers.remove(tid);
            IMCloud.get().removeGroupMember(g.id, tid);
        }
        return null;
    }

    private Object quit(Req r) {
        Store.User me = r.user();
        Store.Group g = member(r);
        if (g.ownerId.equals(me.tencentId)) {
            throw ApiError.fail("群主不能退出群聊，请先转让群主");
        }
        g.members.remove(me.tencentId);
        g.managers.remove(me.tencentId);
        IMCloud.get().removeGroupMember(g.id, me.tencentId);
        me.hallGroups.remove(g.id);
        return null;
    }

    private Object transferGroup(Req r) {
        Store.Group g = owned(r);
        Store.User to = store.requireUser(r.str("transferUserId"));
        if (!g.members.contains(to.tencentId)) {
            throw ApiError.fail("对方不是群成员");
        }
        g.ownerId = to.tencentId;
        g.managers.remove(to.tencentId);
        IMCloud.get().setGroupOwner(g.id, to.tencentId);
        return null;
    }

    /** muteTime in seconds; 0 lifts the mute. */
    private Object mute(Req r) {
        Store.Group g = managed(r);
        long seconds = (long) Double.parseDouble(r.opt("muteTime", "0"));
        for (String id : r.list("memberIds")) {
            String tid = store.requireUser(id).tencentId;
            if (seconds <= 0) {
                g.mutedUntil.remove(tid);
            } else {
                g.mutedUntil.put(tid, store.now() + seconds);
            }
            IMCloud.get().muteGroupMember(g.id, tid, seconds);
        }
        return null;
    }

    private Object managers(Req r, boolean add) {
        Store.Group g = owned(r);
        for (String id : r.list("memberIds")) {
            String tid = store.requireUser(id).tencentId;
            if (add && !g.members.contains(tid)) {
                throw ApiError.fail("对方不是群成员");
            }
            if (add) {
                g.managers.add(tid);
            } else {
                g.managers.remove(tid);
            }
            IMCloud.get().setGroupMemberRole(g.id, tid, add ? V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN
                    : V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
        }
        return null;
    }

    /** status 1 agrees, 0 refuses a request to join. */
    private Object agreeJoin(Req r) {
        Store.Group g = managed(r);
        String tid = store.requireUser(r.str("receiverId")).tencentId;
        if (g.requests.remove(tid) == null) {
            throw ApiError.fail("申请不存在");
        }
        if (r.integer("status", 0) == 1) {
            g.members.add(tid);
            IMCloud.get().addGroupMember(g.id, tid);
        }
        return null;
    }

    private Object requesters(Req r) {
        Store.Group g = managed(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (String tid : g.requests.keySet()) {
            Store.User u = store.byAnyId(tid);
            if (u == null) {
                continue;
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("tencentId", u.tencentId);
            info.put("nickName", u.nickname);
            info.put("portraitUri", u.portraitUri);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("groupId", g.id);
            m.put("groupname", g.name);
            m.put("userInfo", info);
            list.add(m);
        }
        return list;
    }

    private Object memberInfo(Req r) {
        Store.User me = r.user();
        Store.Group g = member(r);
        Store.User who = store.requireUser(r.opt("memberId", me.tencentId));
        Long until = g.mutedUntil.get(who.tencentId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("memberProtection", g.memberProtection);
        m.put("certiStatus", g.certification);
        m.put("invitationInfo", g.requests.containsKey(who.tencentId) ? "1" : "0");
        m.put("is_secret", me.secrets.containsKey(g.id) ? 1 : 0);
        m.put("groupAccount", g.account);
        m.put("exposure", g.exposure);
        m.put("publicKey", g.publicKey);
        m.put("privateKey", g.privateKey);
        m.put("yyzKey", g.yyzKey);
        m.put("isMute", g.muteAll == 1 || until != null && until > store.now() ? 1 : 0);
        m.put("save_day", g.saveDays.getOrDefault(who.tencentId, 0));
        return m;
    }

    private Map<String, Object> rankItem(Store.Group g, Store.User me) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", g.account);
        m.put("name", g.name);
        m.put("group_emchat_id", g.id);
        m.put("group_account", g.account);
        m.put("membercount", g.members.size());
        m.put("portraituri", g.portraitUri);
        m.put("joinStatus", g.members.contains(me.tencentId) ? (me.secrets.containsKey(g.id) ? 3 : 1) : 0);
        return m;
    }

    /** Groups with exposure on, biggest first. */
    private Object recommend(Req r) {
        Store.User me = r.user();
        List<Store.Group> shown = new ArrayList<>();
        for (Store.Group g : store.groups.values()) {
            if (g.exposure == 1) {
                shown.add(g);
            }
        }
        shown.sort((a, b) -> b.members.size() - a.members.size());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Group g : shown) {
            list.add(rankItem(g, me));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", Profile.page(list, r.integer("page", 1)));
        m.put("count", list.size());
        return m;
    }

    private Object searchGroup(Req r) {
        Store.User me = r.user();
        String q = r.str("account").trim();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Group g : store.groups.values()) {
            if (!q.isEmpty() && (g.account.equals(q) || g.name.contains(q))) {
                list.add(rankItem(g, me));
            }
        }
        return list;
    }

    /** The square: one public group every user enters. */
    private Object square(Req r) {
        Store.User me = r.user();
        if (square == null || !store.groups.containsKey(square.id)) {
            square = newGroup("广场", me);
            square.members.clear();
            square.ownerId = "";
            // the backend opens the square's chat room on the IM service as its admin account
            IMCloud.get().createGroup(square.id, square.name, "ChatRoom", "administrator");
        }
        square.members.add(me.tencentId);
        List<String> icons = new ArrayList<>();
        for (String tid : square.members) {
            Store.User u = store.byAnyId(tid);
            if (u != null && icons.size() < 5 && !u.portraitUri.isEmpty()) {
                icons.add(u.portraitUri);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", square.name);
        m.put("group_emchat_id", square.id);
        m.put("yyzKey", square.yyzKey);
        m.put("onlione", String.valueOf(square.members.size()));
        m.put("icons", icons);
        return m;
    }
}
