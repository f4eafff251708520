/*
 * Gson fills this holder in MyTipsMessageBean, and missing JSON keys keep these defaults. States
 * and amounts are strings, so money defaults to "0.0" rather than a number. The text default is
 * read from a string resource through TUIChatService.getAppContext() on every construction,
 * including Gson's.
 */
package com.tencent.qcloud.tuikit.muichat.model;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

import java.io.Serializable;

public class MyTipsMessage implements Serializable {
    public static final int CUSTOM_HELLO_ACTION_ID = 2;
    public String businessID = "message_MoneyTips";
    public String text = TUIChatService.getAppContext().getString(R.string.str_red_packet_msg);
    public String senderName;
    public String des = "";
    public String redTipState = "1";
    public String transferTipsState = "1";
    public String money = "0.0";
    public String redType = "0";
    public String senderId = "";
    public int version = 0;
}
