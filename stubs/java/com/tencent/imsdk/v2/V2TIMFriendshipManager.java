// Stand-in for the Tencent IM SDK's friendship manager (V2TIMManager.getFriendshipManager()): friends,
// remarks and the blacklist of the signed-in user, kept in the in-memory IMCloud.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendshipManager {

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        IMCloud cloud = IMCloud.get();
        List<V2TIMFriendInfo> list;
        synchronized (cloud) {
            IMCloud.Account me = cloud.me();
            if (me == null) {
                cloud.fail(callback, IMCloud.ERR_NOT_LOGGED_IN, IMCloud.NOT_LOGGED_IN);
                return;
            }
            list = new ArrayList<>(me.friends.values());
        }
        cloud.ok(callback, list);
    }

    public void getFriendsInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendInfoResult>> callback) {
        IMCloud cloud = IMCloud.get();
        List<V2TIMFriendInfoResult> list = new ArrayList<>();
        synchronized (cloud) {
            IMCloud.Account me = cloud.me();
            if (me == null) {
                cloud.fail(callback, IMCloud.ERR_NOT_LOGGED_IN, IMCloud.NOT_LOGGED_IN);
                return;
            }
            if (userIDList == null || userIDList.isEmpty()) {
                cloud.fail(callback, IMCloud.ERR_INVALID_PARAMETERS, "no user ids");
                return;
            }
            for (String id : userIDList) {
                V2TIMFriendInfoResult r = new V2TIMFriendInfoResult();
                V2TIMFriendInfo mine = me.friends.get(id);
                boolean theirs = cloud.account(id).friends.containsKey(me.userID);
                r.relation = mine != null
                        ? (theirs ? V2TIMFriendInfoResult.V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY : V2TIMFriendInfoResult.V2TIM_FRIEND_RELATION_TYPE_IN_MY_FRIEND_LIST)
                        : (theirs ? V2TIMFriendInfoResult.V2TIM_FRIEND_RELATION_TYPE_IN_OTHER_FRIEND_LIST : V2TIMFriendInfoResult.V2TIM_FRIEND_RELATION_TYPE_NONE);
                r.friendInfo = mine != null ? mine : cloud.friendInfo(id, null);
                list.add(r);
            }
        }
        cloud.ok(callback, list);
    }

    /** Saves the remark of a friend. */
    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        IMCloud cloud = IMCloud.get();
        synchronized (cloud) {
            IMCloud.Account me = cloud.me();
            if (me == null) {
                cloud.fail(callback, IMCloud.ERR_NOT_LOGGED_IN, IMCloud.NOT_LOGGED_IN);
                return;
            }
            V2TIMFriendInfo f = info == null ? null : me.friends.get(info.getUserID());
            if (f == null) {
                cloud.fail(callback, 30001, "not a friend");
                return;
            }
            f.setFriendRemark(info.getFriendRemark());
        }
        cloud.ok(callback);
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        IMCloud cloud = IMCloud.get();
        List<V2TIMFriendInfo> list = new ArrayList<>();
        synchronized (cloud) {
            IMCloud.Account me = cloud.me();
            if (me == null) {
                cloud.fail(callback, IMCloud.ERR_NOT_LOGGED_IN, IMCloud.NOT_LOGGED_IN);
                return;
            }
            for (String id : me.blacklist) {
                V2TIMFriendInfo f = me.friends.get(id);
                list.add(f != null ? f : cloud.friendInfo(id, null));
            }
        }
        cloud.ok(callback, list);
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        changeBlackList(userIDList, true, callback);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        changeBlackList(userIDList, false, callback);
    }

    private void changeBlackList(List<String> userIDList, boolean add, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        IMCloud cloud = IMCloud.get();
        List<V2TIMFriendOperationResult> list = new ArrayList<>();
        synchronized (cloud) {
            IMCloud.Account me = cloud.me();
            if (me == null) {
                cloud.fail(callback, IMCloud.ERR_NOT_LOGGED_IN, IMCloud.NOT_LOGGED_IN);
                return;
            }
            if (userIDList == null || userIDList.isEmpty()) {
                cloud.fail(callback, IMCloud.ERR_INVALID_PARAMETERS, "no user ids");
                return;
            }
            for (String id : userIDList) {
                V2TIMFriendOperationResult r = new V2TIMFriendOperationResult();
                r.userID = id;
                boolean changed = add ? me.blacklist.add(id) : me.blacklist.remove(id);
                r.resultCode = changed ? 0 : (add ? 31307 : 31308);
                r.resultInfo = changed ? "" : (add ? "already in the blacklist" : "not in the blacklist");
                list.add(r);
            }
        }
        cloud.ok(callback, list);
    }
}
