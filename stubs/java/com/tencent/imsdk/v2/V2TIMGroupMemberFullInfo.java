// Stand-in for the Tencent IM SDK's V2TIMGroupMemberFullInfo (a member of a group).
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMGroupMemberFullInfo implements Serializable {
    public static final int V2TIM_GROUP_MEMBER_ROLE_MEMBER = 200;
    public static final int V2TIM_GROUP_MEMBER_ROLE_ADMIN = 300;
    public static final int V2TIM_GROUP_MEMBER_ROLE_SUPER = 400;

    String userID;
    String nameCard;
    int role = V2TIM_GROUP_MEMBER_ROLE_MEMBER;
    long muteUntil;

    public String getUserID() {
        return userID;
    }

    /**
     * The nickname here, and the face URL below, are read from the user's current profile at each
     * call, so a later setSelfInfo shows through; both are null when the user has no profile. In
     * the SDK, they are part of the member info as fetched.
     */
    public String getNickName() {
        V2TIMUserFullInfo p = IMCloud.get().users.get(userID);
        return p == null ? null : p.nickName;
    }

    public String getFaceUrl() {
        V2TIMUserFullInfo p = IMCloud.get().users.get(userID);
        return p == null ? null : p.faceUrl;
    }

    public String getNameCard() {
        return nameCard;
    }

    public int getRole() {
        return role;
    }
}
