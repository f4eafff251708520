// Stand-in for TUIKit's TUIContactConstants (tuicontact): version of the custom-message format.
package com.tencent.qcloud.tuikit.tuicontact;

public class TUIContactConstants {
    public static int version = 4;
}
