// Stand-in for the Tencent IM SDK's FriendApplication (a friend request; the app only stores it as a Gson field).
package com.tencent.imsdk.relationship;

import java.io.Serializable;

public class FriendApplication implements Serializable {
    private String userID;
    private String nickName;
    private String faceUrl;
    private String addWording;

    public String getUserID() {
        return userID;
    }

    public String getNickname() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getAddWording() {
        return addWording;
    }
}
