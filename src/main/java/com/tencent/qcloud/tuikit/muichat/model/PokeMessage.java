/*
 * Gson fills this holder in PokeMessageBean, and absent JSON keys keep these defaults. text is
 * read from a string resource via TUIChatService.getAppContext() whenever one is constructed.
 */
package com.tencent.qcloud.tuikit.muichat.model;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

import java.io.Serializable;

public class PokeMessage implements Serializable {
    public static final int CUSTOM_HELLO_ACTION_ID = 2;
    public String businessID = "message_Poke";
    public String text = TUIChatService.getAppContext().getString(R.string.str_poke_msg);
    public String des = "";
    public String redType = "";
    public int version = 0;
}
