// Stand-in for the Tencent IM SDK's V2TIMUserFullInfo (a user's profile).
package com.tencent.imsdk.v2;

import java.io.Serializable;

/**
 * Unset gender or allow type reads as 0, and the stub defines no gender constant for 0, unlike the
 * SDK's unknown gender.
 */
public class V2TIMUserFullInfo implements Serializable {
    public static final int V2TIM_GENDER_MALE = 1;
    public static final int V2TIM_GENDER_FEMALE = 2;

    String userID;
    String nickName;
    String faceUrl;
    String selfSignature;
    /** null until set: setSelfInfo changes only the fields a caller set. */
    Integer gender;
    Integer allowType;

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

    public int getGender() {
        return gender == null ? 0 : gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAllowType() {
        return allowType == null ? 0 : allowType;
    }

    public void setAllowType(int allowType) {
        this.allowType = allowType;
    }
}
