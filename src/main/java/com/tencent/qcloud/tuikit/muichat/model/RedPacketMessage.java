/*
 * Gson fills this holder in RedPacketMessageBean, and keys missing from the JSON keep these
 * defaults, all held as strings: for example a count of "1" and money of "0.0".
 * getRedPacketIdtList starts as an empty list. text is loaded from a string resource through
 * TUIChatService.getAppContext() on each construction.
 */
package com.tencent.qcloud.tuikit.muichat.model;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RedPacketMessage implements Serializable {
    public static final int CUSTOM_HELLO_ACTION_ID = 2;
    public String businessID = "message_Redpacket";
    public String text = TUIChatService.getAppContext().getString(R.string.str_red_packet_msg);
    public String des = "";
    public String redType = "0";
    public String giftId = "";
    public String redPacketCount = "1";
    public String redPacketMoney = "0.0";
    public String redPacketState = "0";
    public String redPacketTitle = "";
    public List<String> getRedPacketIdtList = new ArrayList<>();
    public int version = 0;
}
