// Stand-in for the Tencent IM SDK's V2TIMGroupInfo (a group's profile).
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMGroupInfo implements Serializable {
    String groupID;
    String groupName;
    String groupType;
    String faceUrl;
    int role;
    int memberCount;
    boolean allMuted;

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** The signed-in user's role in the group (V2TIMGroupMemberFullInfo roles). */
    public int getRole() {
        return role;
    }

    public int getMemberCount() {
        return memberCount;
    }
}
