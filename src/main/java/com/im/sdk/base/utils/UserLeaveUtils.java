/*
 * Draws a numeric grade in a TextView as a row of diamond icons. handlerGradeText splits the grade
 * into base-5 tiers worth 125, 25, 5 and 1. For each unit of each tier it appends one placeholder
 * character and covers it with an ImageSpan of that tier's bitmap. dip2px scales each bitmap to
 * 18dp, and every image is loaded through the static application context.
 */
package com.im.sdk.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.im.sdk.R;
import com.im.sdk.base.BaseSdkManager;

import java.util.HashMap;
import java.util.Map;

public class UserLeaveUtils {
    /**
     * This is read once, when the class is initialized, so later changes to what getApp returns
     * are not seen here.
     */
    private static Context context = BaseSdkManager.getApp();

    /**
     * 对文本里面的内容进行加工处理
     *
     * @param grade
     */
    public static boolean handlerGradeText(TextView textView, int grade) {
        //等级显示方式为 1颗大钻石等于125小钻石
        //即小于125级显示小钻石。大于125显示一个大钻石。125/25显示一个中钻石，125/5显示一个小钻石
        if (grade == 0) {
            // A grade of 0 clears the view and reports false. Negative grades produce counts that
            // are all zero or less, so nothing is drawn, but the method still returns true.
            textView.setText("");
            return false;
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");

            // Worked example for 187: 187 % 5 = 2 small, 187 % 25 / 5 = 2 medium, 187 % 125 / 25 =
            // 2 large, 187 / 125 = 1 largest, and 125 + 50 + 10 + 2 = 187. Each of the first three
            // counts falls between 0 and 4.
            int smallGem = grade % 5;//总等级中不能被5平分的剩多少个小钻石
            int mediumGem = grade % 25 / 5;//总等级中不能被25平分的剩多少个中钻石(最多四个)
            int biggerGem = grade % 125 / 25;//总等级中不能被125平分的剩多少个大钻石(最多四个)
            int biggestGem = grade / 125;//总等级可以被125平分的得到的等级

            // Keys 1 to 4 name the tier and values hold its icon count. Drawing order follows
            // HashMap iteration, which the Map contract does not fix.
            Map<Integer, Integer> map = new HashMap<>();
            map.put(4, biggestGem);
            map.put(3, biggerGem);
            map.put(2, mediumGem);
            map.put(1, smallGem);


            for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
                int identifyGem = entry.getKey();
                int drawnNum = entry.getValue();
                // Tiers with a count of zero skip decoding and scaling their bitmap entirely.
                if (drawnNum > 0) {
                    if (identifyGem == 1) {
                        //绘制一级钻石图片
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_grade_1);
                        // The icon is 18dp converted to pixels, so it keeps the same physical size
                        // across screen densities.
                        int dp = dip2px(context, 18);
                        bitmap = Bitmap.createScaledBitmap(bitmap, dp, dp, true); //设置显示图片的大小相对于当前手机分辨率的大小
                        for (int i = 0; i < drawnNum; i++) {
                            if (bitmap != null) {
                                // The "1" is only a carrier character. The ImageSpan over exactly
                                // that last character draws the icon in its place.
                                spannableStringBuilder.append("1");
                                // Span range [length-1, length) covers just the character appended
                                // above, so each icon gets its own span.
                                spannableStringBuilder.setSpan(new ImageSpan(context, bitmap), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                        }
                    } else if (identifyGem == 2) {
                        //绘制二级钻石图片
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_grade_2);
                        int dp = dip2px(context, 18);
                        bitmap = Bitmap.createScaledBitmap(bitmap, dp, dp, true); //设置显示图片的大小相对于当前手机分辨率的大小
                        for (int i = 0; i < drawnNum; i++) {
                            if (bitmap != null) {
                                spannableStringBuilder.append("1");
                                spannableStringBuilder.setSpan(new ImageSpan(context, bitmap), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                        }
                    } else if (identifyGem == 3) {
                        //绘制三级钻石图片
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_grade_3);
                        int dp = dip2px(context, 18);
                        bitmap = Bitmap.createScaledBitmap(bitmap, dp, dp, true); //设置显示图片的大小相对于当前手机分辨率的大小
                        for (int i = 0; i < drawnNum; i++) {
                            if (bitmap != null) {
                                spannableStringBuilder.append("1");
                                spannableStringBuilder.setSpan(new ImageSpan(context, bitmap), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                        }
                    } else {
                        //绘制四级钻石图片
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_grade_4);
                        int dp = dip2px(context, 18);
                        bitmap = Bitmap.createScaledBitmap(bitmap, dp, dp, true); //设置显示图片的大小相对于当前手机分辨率的大小
                        for (int i = 0; i < drawnNum; i++) {
                            if (bitmap != null) {
                                spannableStringBuilder.append("1");
                                spannableStringBuilder.setSpan(new ImageSpan(context, bitmap), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                }
            }
            // Setting the builder hands the text and its spans to the view in a single call.
            textView.setText(spannableStringBuilder);
           return true;
        }

    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel for non-negative values, for
        // example 18dp at density 2.75 gives 49.5 + 0.5 = 50px.
        return (int) (dpValue * scale + 0.5f);
    }
}
