// Stand-in for the Tencent IM SDK's friendship manager (V2TIMManager.getFriendshipManager()): friends,
// remarks and the blacklist of the signed-in user, kept in the in-memory IMCloud.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendshipManager {

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        // The list holds the stored friend objects themselves, so calling setFriendRemark on an
        // entry changes the stored friend without setFriendInfo. In the SDK, the returned objects
        // are separate from the service's data.
        IMCloud.get().forMe(callback, me -> new ArrayList<>(me.friends.values()));
    }

    public void getFriendsInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendInfoResult>> callback) {
        IMCloud cloud = IMCloud.get();
        cloud.forMe(callback, me -> {
            if (userIDList == null || userIDList.isEmpty()) {
                throw new IMCloud.Refused(IMCloud.ERR_INVALID_PARAMETERS, "no user ids");
            }
            List<V2TIMFriendInfoResult> list = new ArrayList<>();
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
            return list;
        });
    }

    /** Saves the remark of a friend. */
    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        IMCloud.get().forMe(callback, me -> {
            V2TIMFriendInfo f = info == null ? null : me.friends.get(info.getUserID());
            if (f == null) {
                throw new IMCloud.Refused(30001, "not a friend");
            }
            f.setFriendRemark(info.getFriendRemark());
        });
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        IMCloud cloud = IMCloud.get();
        cloud.forMe(callback, me -> {
            List<V2TIMFriendInfo> list = new ArrayList<>();
            for (String id : me.blacklist) {
                V2TIMFriendInfo f = me.friends.get(id);
                list.add(f != null ? f : cloud.friendInfo(id, null));
            }
            return list;
        });
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        changeBlackList(userIDList, true, callback);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        changeBlackList(userIDList, false, callback);
    }

    private void changeBlackList(List<String> userIDList, boolean add, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        IMCloud.get().forMe(callback, me -> {
            if (userIDList == null || userIDList.isEmpty()) {
                throw new IMCloud.Refused(IMCloud.ERR_INVALID_PARAMETERS, "no user ids");
            }
            List<V2TIMFriendOperationResult> list = new ArrayList<>();
            for (String id : userIDList) {
                V2TIMFriendOperationResult r = new V2TIMFriendOperationResult();
                r.userID = id;
                boolean changed = add ? me.blacklist.add(id) : me.blacklist.remove(id);
                if (add && changed) {
                    IMCloud.get().deleteFriend(me.userID, id); // blocking someone ends the friendship
                }
                r.resultCode = changed ? 0 : (add ? 31307 : 31308);
                r.resultInfo = changed ? "" : (add ? "already in the blacklist" : "not in the blacklist");
                list.add(r);
            }
            return list;
        });
    }
}
