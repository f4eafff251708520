// Stand-in for the Tencent IM SDK's group manager (V2TIMManager.getGroupManager()): the signed-in
// user's groups and a keyword search over their members, in the in-memory IMCloud.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class V2TIMGroupManager {

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        IMCloud cloud = IMCloud.get();
        List<V2TIMGroupInfo> list = new ArrayList<>();
        synchronized (cloud) {
            if (cloud.loginUser == null) {
                cloud.fail(callback, IMCloud.ERR_NOT_LOGGED_IN, IMCloud.NOT_LOGGED_IN);
                return;
            }
            for (IMCloud.Group g : cloud.groups.values()) {
                V2TIMGroupMemberFullInfo m = g.members.get(cloud.loginUser);
                if (m == null) continue;
                V2TIMGroupInfo info = new V2TIMGroupInfo();
                info.groupID = g.info.groupID;
                info.groupName = g.info.groupName;
                info.groupType = g.info.groupType;
                info.faceUrl = g.info.faceUrl;
                info.role = m.role;
                list.add(info);
            }
        }
        cloud.ok(callback, list);
    }

    /** All members of a group the signed-in user is in, in one page. */
    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        IMCloud cloud = IMCloud.get();
        V2TIMGroupMemberInfoResult result = new V2TIMGroupMemberInfoResult();
        synchronized (cloud) {
            IMCloud.Group g = cloud.groups.get(groupID);
            if (cloud.loginUser == null || g == null || !g.members.containsKey(cloud.loginUser)) {
                cloud.fail(callback, IMCloud.ERR_INVALID_PARAMETERS, "not a member of " + groupID);
                return;
            }
            result.memberInfoList = new ArrayList<>(g.members.values());
        }
        cloud.ok(callback, result);
    }

    /** Members of the given groups (all joined groups when none is given) matching any keyword. */
    public void searchGroupMembers(V2TIMGroupMemberSearchParam param,
                                   V2TIMValueCallback<HashMap<String, List<V2TIMGroupMemberFullInfo>>> callback) {
        IMCloud cloud = IMCloud.get();
        HashMap<String, List<V2TIMGroupMemberFullInfo>> result = new HashMap<>();
        synchronized (cloud) {
            IMCloud.Account me = cloud.me();
            if (me == null) {
                cloud.fail(callback, IMCloud.ERR_NOT_LOGGED_IN, IMCloud.NOT_LOGGED_IN);
                return;
            }
            if (param == null || param.keywordList == null || param.keywordList.isEmpty()) {
                cloud.fail(callback, IMCloud.ERR_INVALID_PARAMETERS, "no keywords");
                return;
            }
            for (IMCloud.Group g : cloud.groups.values()) {
                boolean wanted = param.groupIDList == null || param.groupIDList.isEmpty()
                        ? g.members.containsKey(me.userID) : param.groupIDList.contains(g.info.groupID);
                if (!wanted) continue;
                List<V2TIMGroupMemberFullInfo> found = new ArrayList<>();
                for (V2TIMGroupMemberFullInfo m : g.members.values()) {
                    V2TIMFriendInfo f = me.friends.get(m.userID);
                    for (String k : param.keywordList) {
                        if (k == null || k.isEmpty()) continue;
                        if ((param.isSearchMemberUserID() && contains(m.userID, k))
                                || (param.isSearchMemberNickName() && contains(m.getNickName(), k))
                                || (param.isSearchMemberNameCard() && contains(m.nameCard, k))
                                || (param.isSearchMemberRemark() && f != null && contains(f.getFriendRemark(), k))) {
                            found.add(m);
                            break;
                        }
                    }
                }
                if (!found.isEmpty()) result.put(g.info.groupID, found);
            }
        }
        cloud.ok(callback, result);
    }

    private static boolean contains(String s, String k) {
        return s != null && s.contains(k);
    }
}
