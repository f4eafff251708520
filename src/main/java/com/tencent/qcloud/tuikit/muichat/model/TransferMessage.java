/*
 * Gson fills this holder in TransferMessageBean, and absent keys keep these defaults:
 * transferMoney is "0.0" and transferState is "0". transferId, userId, targetId and remark have no
 * initial value, so they stay null. text comes from a string resource read through
 * TUIChatService.getAppContext() on each construction.
 */
package com.tencent.qcloud.tuikit.muichat.model;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

import java.io.Serializable;

public class TransferMessage implements Serializable {
    public static final int CUSTOM_HELLO_ACTION_ID = 2;
    public String businessID = "message_Transfer";
    public String text = TUIChatService.getAppContext().getString(R.string.str_transfer_msg);
    public String transferId;
    public String transferMoney = "0.0";
    public String transferState = "0";
    public String userId;
    public String targetId;
    public String remark;
    public int version = 0;
}
