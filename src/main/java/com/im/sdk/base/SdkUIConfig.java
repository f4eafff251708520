package com.im.sdk.base;

import com.im.sdk.R;

/**
 * Resource ids of the sdk's common look (page background, empty icon, title colour, tab text).
 */
public class SdkUIConfig {
    public static int getCommonBgResId() {
        return R.color.sdk_common_bg;
    }

    public static int getCommonEmptyIcon() {
        return R.mipmap.sdk_ic_empty;
    }

    public static int getCommonFontBack() {
        return R.color.sdk_common_font_black;
    }

    public static int getSlTabFontTheme() {
        return R.color.sl_tab_font_theme;
    }
}
