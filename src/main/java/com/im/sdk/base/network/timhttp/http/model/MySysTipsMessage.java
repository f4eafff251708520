/*
 * Serializable data holder for a system tips message; businessID defaults to a fixed tag, text and
 * description to empty, and version to 0.
 */
package com.im.sdk.base.network.timhttp.http.model;

import java.io.Serializable;

public class MySysTipsMessage implements Serializable{

    public static final int CUSTOM_HELLO_ACTION_ID = 2;

    public String businessID = "message_SystemTips";

    public String text = "";

    public String des = "";

    public int version = 0;

    public boolean groupProtectStatus;

    public boolean secretStatusKey;
}
