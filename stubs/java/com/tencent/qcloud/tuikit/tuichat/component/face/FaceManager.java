// Stand-in for TUIKit's FaceManager (tuichat): the app's fork draws a user's grade as gem icons;
// the drawing is the app's own UserLeaveUtils.handlerGradeText.
package com.tencent.qcloud.tuikit.tuichat.component.face;

import android.widget.TextView;

import com.im.sdk.base.utils.UserLeaveUtils;

public class FaceManager {
    public static boolean handlerGradeText(TextView textView, int grade) {
        return UserLeaveUtils.handlerGradeText(textView, grade);
    }
}
