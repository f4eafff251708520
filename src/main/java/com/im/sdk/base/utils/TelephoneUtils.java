package com.im.sdk.base.utils;

import java.util.regex.Pattern;

/**
 * Phone number checks.
 */
public class TelephoneUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** A mainland mobile number: 11 digits starting 13-19. */
    public static boolean isMobilePhoneNum(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
