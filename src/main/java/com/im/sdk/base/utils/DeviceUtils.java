package com.im.sdk.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Device id, masked phone numbers, invitation SMS.
 */
public class DeviceUtils {
    /** A stable id of this device (ANDROID_ID; the IMEI is not readable on current Android). */
    public static String getIMEI(Activity activity) {
        if (activity == null) {
            return "";
        }
        String id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** 13812345678 becomes 138****5678; shorter text is returned as it is. */
    public static String mobileEncrypt(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** Opens the SMS app with the invitation addressed to the given numbers. */
    public static void sendInviteSMS(Context context, ArrayList<String> phones) {
        if (phones == null || phones.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + TextUtils.join(";", phones)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
