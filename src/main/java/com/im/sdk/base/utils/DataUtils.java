package com.im.sdk.base.utils;

import java.util.regex.Pattern;

/**
 * Checks on user text.
 */
public class DataUtils {
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");
    private static final Pattern DECIMAL = Pattern.compile("^[-+]?\\d+(\\.\\d+)?$");

    /** True when the text holds a character outside the basic multilingual text ranges (emoji). */
    public static boolean containsEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || c == 0x200D || (c >= 0xFE00 && c <= 0xFE0F)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isHasChinese(String text) {
        return text != null && CHINESE.matcher(text).find();
    }

    /** True for an integer or decimal number such as "12" or "0.5". */
    public static boolean isDoubleOrFloat(String text) {
        return text != null && DECIMAL.matcher(text).matches();
    }
}
