// Stand-in for the Tencent IM SDK's V2TIMFriendInfoResult (one entry of getFriendsInfo).
package com.tencent.imsdk.v2;

/**
 * Only package code fills the result, and relation is one of the four codes 0 to 3.
 */
public class V2TIMFriendInfoResult {
    public static final int V2TIM_FRIEND_RELATION_TYPE_NONE = 0;
    public static final int V2TIM_FRIEND_RELATION_TYPE_IN_MY_FRIEND_LIST = 1;
    public static final int V2TIM_FRIEND_RELATION_TYPE_IN_OTHER_FRIEND_LIST = 2;
    public static final int V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY = 3;

    int resultCode;
    String resultInfo;
    int relation;
    V2TIMFriendInfo friendInfo;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public int getRelation() {
        return relation;
    }

    public V2TIMFriendInfo getFriendInfo() {
        return friendInfo;
    }
}
