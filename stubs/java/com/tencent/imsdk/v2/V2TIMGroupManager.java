// Stand-in for the Tencent IM SDK's group manager (V2TIMManager.getGroupManager()): the signed-in
// user's groups, any group's profile and a keyword search over members, in the in-memory IMCloud.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class V2TIMGroupManager {
    private static final int ERR_GROUP_NOT_FOUND = 10010;

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        IMCloud cloud = IMCloud.get();
        cloud.forMe(callback, me -> {
            List<V2TIMGroupInfo> list = new ArrayList<>();
            for (IMCloud.Group g : cloud.groups.values()) {
                V2TIMGroupMemberFullInfo m = g.members.get(me.userID);
                if (m == null) continue;
                V2TIMGroupInfo info = new V2TIMGroupInfo();
                info.groupID = g.info.groupID;
                info.groupName = g.info.groupName;
                info.groupType = g.info.groupType;
                info.faceUrl = g.info.faceUrl;
                info.role = m.role;
                list.add(info);
            }
            return list;
        });
    }

    /** Profiles of the given groups with their member counts; anyone signed in may look a group up. */
    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        IMCloud cloud = IMCloud.get();
        cloud.forMe(callback, me -> {
            List<V2TIMGroupInfoResult> list = new ArrayList<>();
            for (String id : groupIDList) {
                V2TIMGroupInfoResult r = new V2TIMGroupInfoResult();
                IMCloud.Group g = cloud.groups.get(id);
                if (g == null) {
                    r.resultCode = ERR_GROUP_NOT_FOUND;
                    r.resultMessage = "group not found";
                } else {
                    r.groupInfo = new V2TIMGroupInfo();
                    r.groupInfo.groupID = g.info.groupID;
                    r.groupInfo.groupName = g.info.groupName;
                    r.groupInfo.groupType = g.info.groupType;
                    r.groupInfo.faceUrl = g.info.faceUrl;
                    r.groupInfo.memberCount = g.members.size();
                }
                list.add(r);
            }
            return list;
        });
    }

    /** All members of a group the signed-in user is in, in one page. */
    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        IMCloud cloud = IMCloud.get();
        cloud.forMe(callback, me -> {
            IMCloud.Group g = cloud.groups.get(groupID);
            if (g == null || !g.members.containsKey(me.userID)) {
                throw new IMCloud.Refused(IMCloud.ERR_INVALID_PARAMETERS, "not a member of " + groupID);
            }
            // The filter and nextSeq arguments are ignored: every member comes back in one page,
            // as the stored member objects. The SDK filters by member role and pages through large
            // groups with nextSeq.
            V2TIMGroupMemberInfoResult result = new V2TIMGroupMemberInfoResult();
            result.memberInfoList = new ArrayList<>(g.members.values());
            return result;
        });
    }

    /** Members of the given groups (all joined groups when none is given) matching any keyword. */
    public void searchGroupMembers(V2TIMGroupMemberSearchParam param,
                                   V2TIMValueCallback<HashMap<String, List<V2TIMGroupMemberFullInfo>>> callback) {
        IMCloud cloud = IMCloud.get();
        cloud.forMe(callback, me -> {
            if (param == null || param.keywordList == null || param.keywordList.isEmpty()) {
                throw new IMCloud.Refused(IMCloud.ERR_INVALID_PARAMETERS, "no keywords");
            }
            HashMap<String, List<V2TIMGroupMemberFullInfo>> result = new HashMap<>();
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
            return result;
        });
    }

    private static boolean contains(String s, String k) {
        return s != null && s.contains(k);
    }
}
