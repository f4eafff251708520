// Stand-in for TUIKit's MessageCustom (tuicontact): the Gson body of a group tip custom message.
package com.tencent.qcloud.tuikit.tuicontact.bean;

import java.io.Serializable;

public class MessageCustom implements Serializable {
    public int version = 0;
    public String businessID;
    public String opUser;
    public String content;
}
