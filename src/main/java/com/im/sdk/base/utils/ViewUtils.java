/*
 * Helpers for input fields and views: restricting what an EditText accepts, capturing a view as a
 * bitmap, running a looping scale animation, reading screen position and applying alpha to a whole
 * view tree. setInputType chooses an input type and an ordered chain of InputFilters. Android runs
 * the filters in array order, and each receives the previous filter's output. The regex filters
 * test with find, so one matching character in the inserted text is enough to accept all of it.
 */
package com.im.sdk.base.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.LoginFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewUtils {

    /**
     * These patterns are each used with find(), so they decide whether at least one character of
     * the inserted text matches, not whether all of it does.
     */
    private static String REX_APP_ACCOUNT = "[_-]|[0-9]|[a-zA-Z]";
    private static String REX_NAME = "[\\u4E00-\\u9FA5]|[·]|[a-zA-Z]|[0-9]";
    /**
     * Inside the brackets, !-@ is a character range from '!' to '@', which also takes in the
     * digits and most ASCII punctuation.
     */
    private static String REX_PASSWORD = "[~!-@#$%^&*()<>,./;+=_。，]|[0-9]|[a-zA-Z]";
    private static String REX_MONEY = "[.]|[0-9]";


    /**
     * @param editTexts
     * @param type      1:数字 2:账号 3:密码 4:姓名 5:数字(金额) 6:应用账号
     * @param maxLength
     */
    public static void setInputType(EditText editTexts, int type, int maxLength) {
        // Any type outside 1 to 6 falls through to the default: plain text with only the width
        // limit.
        switch (type) {
            case 1:
                editTexts.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Case 1 uses the platform LengthFilter, which counts characters, whereas the
                // other cases use MyInputFilter's width count, where a non-ASCII character counts
                // 2.
                editTexts.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(maxLength)
                });
                break;
            case 2:
                editTexts.setFilters(new InputFilter[]{
                        new LoginFilter.UsernameFilterGeneric(),
                        new MyInputFilter(maxLength)});
                editTexts.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case 3:
                editTexts.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                editTexts.setFilters(new InputFilter[]{
                        new PasswordFilter(REX_PASSWORD),
                        new MyInputFilter(maxLength)
                });
                // The transformation method masks the displayed characters in addition to the
                // password input type.
                editTexts.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
            case 4:
                editTexts.setInputType(InputType.TYPE_CLASS_TEXT);
                editTexts.setFilters(new InputFilter[]{
                        new UserNameFilter(REX_NAME),
                        new MyInputFilter(maxLength)
                });

                break;
            case 5:
                editTexts.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                editTexts.setFilters(new InputFilter[]{
                        new MoneyInputFilter(REX_MONEY),
                        new MyInputFilter(maxLength)
                });
                break;
            case 6:
                editTexts.setInputType(InputType.TYPE_CLASS_TEXT);
                editTexts.setFilters(new InputFilter[]{
                        new PasswordFilter(REX_APP_ACCOUNT),
                        new MyInputFilter(maxLength)
                });
                break;
            default:
                editTexts.setInputType(InputType.TYPE_CLASS_TEXT);
                editTexts.setFilters(new InputFilter[]{
                        new MyInputFilter(maxLength)
                });
                break;
        }

    }

    /**
     * 首字符判断
     *
     * @param str
     * @return
     */
    public static boolean isEnglish(String str) {
        // An empty string throws StringIndexOutOfBoundsException here, and null throws
        // NullPointerException.
        char c = str.charAt(0);
        // 65 to 90 is A to Z and 97 to 122 is a to z, so only ASCII letters count.
        if ((c >= 65 && c <= 90) || ((c >= 97 && c <= 122))) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Limits total width, counting ASCII as 1 and any other char as 2. The rest of dest is
     * counted, excluding any range being replaced.
     */
    public static class MyInputFilter implements InputFilter {
        /**
         * This limit is in width units, not characters.
         */
        private int mMax;

        public MyInputFilter(int max) {
            mMax = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            //dstart 要被替换掉的起始位置 dend结束位置
            //ASCII字符计1，其他字符计2，已有内容与新输入共用同一计数
            int dlength = 0;
            int di = 0;
            // The scan stops once the count passes mMax, since the exact total beyond that makes
            // no difference.
            for (; dlength <= mMax && di < dest.length(); di++) {
                // Characters in [dstart, dend) are about to be replaced, so they do not count
                // toward the existing width.
                if (di >= dstart && di < dend) {
                    continue;
                }
                char temp = dest.charAt(di);
                if (temp < 128) {
                    dlength++;
                } else {
                    dlength += 2;
                }

            }
            // Returning an empty string rejects the whole insertion.
            if (dlength > mMax) {
                //已超过最大输入内容，不再接受新输入
               return "";
            }

            int i = 0;
            // The source is scanned from index 0 until it is exhausted or the running width passes
            // mMax.
            for (; dlength <= mMax && i < source.length(); i++) {
                char temp = source.charAt(i);
                if (temp < 128) {
                    dlength++;
                } else {
                    dlength += 2;
                }
            }
            // The last counted character pushed the total over the limit, so it is dropped. For
            // example, with mMax 5, dest "abc" (3) and source "中文", '中' makes 5 and '文' makes 7,
            // so i goes from 2 to 1 and "中" is kept.
            if (dlength > mMax) {
                i--;
            }
            return source.subSequence(0, i);
        }
    }

    public static class PasswordFilter implements InputFilter { //着重测试这个方法

        protected Pattern mPasswordPattern;//protected 代表继承,

        public PasswordFilter(String str) {
            mPasswordPattern = Pattern.compile(
                    str, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        }


        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Null keeps the inserted text unchanged, and an empty string drops all of it. Pasting
            // "a中", for example, passes because 'a' matches.
            if (mPasswordPattern.matcher(source).find()) {
                return null;
            } else {
                return "";
            }
        }
    }

    public static class UserNameFilter implements InputFilter { //着重测试这个方法

        protected Pattern mUserNamePattern;//protected 代表继承,

        public UserNameFilter(String str) {
            mUserNamePattern = Pattern.compile(
                    str, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        }


        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // This works the same way as PasswordFilter: one matching character accepts the whole
            // insertion.
            if (mUserNamePattern.matcher(source).find()) {
                return null;
            } else {
                return "";
            }
        }
    }

    /**
     * 金额输入框保留两位小数（筛选包含.的添加）
     */
    private static class MoneyInputFilter implements InputFilter {
        protected Pattern mMoneyPattern;//protected 代表继承,

        public MoneyInputFilter(String str) {
            mMoneyPattern = Pattern.compile(
                    str, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        }

        public CharSequence filter(CharSequence source, int start, int end,
                Spanned dest, int dstart, int dend) {
            // An empty source means a deletion, which always passes.
            if (TextUtils.isEmpty(source)) {
                return null;
            }

            if (!mMoneyPattern.matcher(source).find()) {
                return "";
            }
            //如果是“.”的话，变为“0.”
            if (".".equals(source.toString()) && dest.toString().isEmpty()) {
                return "0.";
            }
            //限制小数点后显示的个数
            String[] split = dest.toString().split("\\.");
            // The decimal limit applies only when the cursor is after the existing point, so
            // digits can still be typed in the integer part.
            if (split.length > 1 && dstart > dest.toString().indexOf('.')) {
                // This works out to the fraction length minus 1. With "12.34", overLength is 1 and
                // a typed "5" becomes subSequence(0, 0), which is empty. With "12.3" it is 0, so a
                // second decimal digit is allowed.
                int overLength = split[1].length() + 1 - 2;
                if (overLength > 0) {
                    return source.subSequence(start, end - overLength);
                }
            }

            return null;
        }
    }

    /**
     * 获取view截图
     *
     * @param v
     * @return
     */

    public static Bitmap getViewBitmap(View v) {
        // createBitmap throws for zero width or height, so this needs a view that has already been
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = v.getBackground();
        // The white fill goes down first, so transparent areas of the view come out white instead
        // of clear.
        canvas.drawColor(Color.WHITE);
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        }
        v.draw(canvas);
        return bitmap;
    }

    //图标补间动画

    public static void scaleUpDown(View view){
        // X stays at 1 while Y grows from 0 to 1. With the default pivot at (0,0), the view
        // unfolds downward from its top edge.
        ScaleAnimation animation = new ScaleAnimation(1.0f,1.0f,0.0f,1.0f);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        animation.setInterpolator(new LinearInterpolator());
        // Each cycle lasts 1200 ms and restarts from zero height, repeating until the animation is
        // cleared.
        animation.setDuration(1200);
        view.startAnimation(animation);
    }


    /**
     * 获取控件Y坐标
     *
     * @param v
     * @return
     */
    public static int getCoordinateY(View v) {
        int[] location = new int[2];
        // Index 1 is the top edge in absolute screen coordinates, which include the status bar
        // area.
        v.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * 设置一个控件以及下面所有控件的透明度
     *
     * @param view
     * @param alpha
     */
    public static void setAlphaAllView(View view, float alpha) {
        if (view != null) {
            if (view.getBackground() != null) {
                // mutate() gives this view its own drawable state, so the alpha change does not
                // spread to other views sharing the same drawable. The byte alpha is 255 * alpha,
                // for example 0.5 gives 127.
                view.getBackground().mutate().setAlpha((int) (255 * alpha));
            }
            view.setAlpha(alpha);
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    // This recurses depth-first through every descendant.
                    setAlphaAllView(((ViewGroup) view).getChildAt(i), alpha);
                }
            }
        }
    }

    /**
     * 判断一个字符串是否是英文字母
     *
     * @param str
     * @return
     */
    public static boolean validateEn(String str) {
        // matches() requires the whole string to be letters, so an empty string returns false and
        // a null string throws.
        String regex = "[a-zA-Z]+";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

}
