/*
 * Gson fills this holder in IdCardMessageBean. Keys missing from the JSON keep these initial
 * values, such as version 0 and the fixed text literal.
 */
package com.tencent.qcloud.tuikit.muichat.model;

import java.io.Serializable;

public class IdCardMessage implements Serializable {
    public static final int CUSTOM_HELLO_ACTION_ID = 2;
    public String businessID = "message_IDCard";
    public String text = "名片信息";
    public String userName;
    public String tencentId;
    public String faceUrl;
    public String friendKey;
    public int version = 0;
}
