/*
 * Gives the sdk its preference key names and one HTML format string as static constants that
 * subclasses inherit. Each key is the constant's name in lower case. The HTML format takes a
 * colour and then a text, so formatting it with "#999999" and "hi" yields "<font
 * color='#999999'><small>hi</small></font>".
 */
package com.im.sdk.base.common;

/**
 * Storage keys and shared formats of the sdk. The app's Constants extends it.
 */
public class BaseConstant {
    /**
     * If a value here is changed, a lookup with the new string no longer matches data written
     * under the old one.
     */
    public static final String SP_ACCESS_TOKEN = "sp_access_token";
    public static final String SP_USER_INFO = "sp_user_info";
    /**
     * SP_USER_ACCOUNTID and SP_USER_ACCOUNT_ID are different strings, so they name two separate
     * entries and cannot be used in place of each other.
     */
    public static final String SP_USER_ACCOUNTID = "sp_user_accountid";
    public static final String SP_USER_AGREEMENT_INFO = "sp_user_agreement_info";
    public static final String SP_USER_ACCOUNT_ID = "sp_user_account_id";
    public static final String SP_USER_ACCOUNT_PWD = "sp_user_account_pwd";
    public static final String SP_USER_CUSTOM_ACCOUNT = "sp_user_custom_account";
    public static final String SP_USER_CUSTOM_ID = "sp_user_custom_id";
    public static final String SP_USER_INTRUDE = "sp_user_intrude";
    public static final String SP_USER_FIRST_OPEN = "sp_user_first_open";
    public static final String SP_USER_DOWN_URL = "sp_user_down_url";
    public static final String SP_USER_COOKIES = "sp_user_cookies";
    public static final String SP_USER_CHAT_NUMBER = "sp_user_chat_number";
    public static final String SP_USER_GROUP_CHAT_NUMBER = "sp_user_group_chat_number";
    public static final String SP_USER_SECRET_ROOM = "sp_user_secret_room";
    public static final String SP_USER_GESTURE_LOCK = "sp_user_gesture_lock";
    public static final String SP_USER_GESTURE_LOCK_OPEN = "sp_user_gesture_lock_open";
    public static final String SP_USER_MSG_VOICE = "sp_user_msg_voice";
    public static final String SP_USER_HOME_NOVICE_GUIDANCE = "sp_user_home_novice_guidance";
    public static final String SP_USER_FRIEND_NOVICE_GUIDANCE = "sp_user_friend_novice_guidance";
    public static final String SP_USER_GROUP_NOVICE_GUIDANCE = "sp_user_group_novice_guidance";

    /** Html for a small coloured text: colour, then text. */
    public static final String small_2_s = "<font color='%s'><small>%s</small></font>";
}
