// Stand-in for the Tencent IM SDK's V2TIMUserFullInfo (a user's profile).
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMUserFullInfo implements Serializable {
    String userID;
    String nickName;
    String faceUrl;
    String selfSignature;

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getSelfSignature() {
        return selfSignature;
    }

    public void setSelfSignature(String selfSignature) {
        this.selfSignature = selfSignature;
    }
}
