/*
 * Holds the state of one gesture-lock screen. validateForSetting takes a pattern through a
 * draw-then-confirm cycle and stores it through MyLocalUserRepository, while validateForChecking
 * compares a drawn pattern with the stored one and counts failures. Each call sets message and
 * isOk, and may set isFinish; the caller reads these through the getters afterwards. A pattern is
 * its list of hit cell indices joined into a string, so [0, 1, 2, 5] becomes "0125".
 */
package com.im.sdk.base.utils;

import android.text.TextUtils;

import com.im.sdk.base.common.MyLocalUserRepository;

import java.util.List;

/**
 * Rules of the gesture lock. Setting: at least 4 points, drawn twice alike, then saved.
 * Checking: compared with the saved pattern, at most 5 tries.
 */
public class PatternHelper {
    public static final int MAX_SIZE = 4;
    public static final int MAX_TIMES = 5;

    private String message;
    private String tmpPwd;
    private int times;
    private boolean isFinish;
    private boolean isOk;
    private boolean isResetOldOk;

    public void validateForSetting(List<Integer> hitIndexList) {
        isOk = false;
        // Fewer than MAX_SIZE points also drops any first drawing, so the cycle starts again from
        // the first draw.
        if (hitIndexList == null || hitIndexList.size() < MAX_SIZE) {
            tmpPwd = null;
            message = "至少连接" + MAX_SIZE + "个点，请重新绘制";
            return;
        }
        String pwd = convert(hitIndexList);
        // With no first drawing yet, this one is remembered and the caller is asked to repeat it.
        if (TextUtils.isEmpty(tmpPwd)) {
            tmpPwd = pwd;
            message = "请再次绘制解锁图案";
            isOk = true;
            return;
        }
        if (tmpPwd.equals(pwd)) {
            message = "设置成功";
            isOk = true;
            isFinish = true;
            MyLocalUserRepository.getInstance().saveGestureLock(pwd);
        } else {
            // A mismatch drops the first drawing, so the next valid draw counts as a new first
            // one.
            tmpPwd = null;
            message = "与上次绘制不一致，请重新绘制";
        }
    }

    public void validateForChecking(List<Integer> hitIndexList) {
        isOk = false;
        String saved = MyLocalUserRepository.getInstance().getGestureLock();
        // A null list, or no saved pattern, counts as a failed try.
        if (hitIndexList != null && !TextUtils.isEmpty(saved) && saved.equals(convert(hitIndexList))) {
            isOk = true;
            isResetOldOk = true;
            message = "解锁成功";
            isFinish = true;
        } else {
            // Every failure raises times, and the lock finishes at the fifth. After three failures
            // the message reports 2 chances left.
            times++;
            isFinish = times >= MAX_TIMES;
            message = "密码错误，还剩" + getRemainTimes() + "次机会";
        }
    }

    private static String convert(List<Integer> hitIndexList) {
        StringBuilder sb = new StringBuilder();
        for (Integer index : hitIndexList) {
            sb.append(index);
        }
        return sb.toString();
    }

    public String getMessage() {
        return message;
    }

    public boolean isOk() {
        return isOk;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public int getRemainTimes() {
        // Clamped at 0 because times keeps growing if checking goes on past the limit.
        return Math.max(MAX_TIMES - times, 0);
    }

    public boolean isResetOldOk() {
        return isResetOldOk;
    }
}
