/*
 * Drives PatternHelper through setting and checking a gesture lock, with the saved lock read and
 * written through MyLocalUserRepository. When setting, a three-point pattern is rejected. Two
 * differing four-point drafts end with a mismatch message and nothing saved, and two equal ones
 * finish and store the points joined as digits. When checking, wrong patterns count down the tries
 * until the check ends as not OK.
 */
package com.im.sdk.base.utils

import com.im.sdk.base.common.MyLocalUserRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The gesture lock's rules: 4 points at least, drawn twice alike; 5 tries to check it. */
@RunWith(RobolectricTestRunner::class)
class PatternHelperTest {

    @Test
    fun aPatternIsSavedOnlyWhenLongEnoughAndDrawnTwiceAlike() {
        // Clears any lock left in storage so setting starts with nothing saved.
        MyLocalUserRepository.instance.removeGestureLock()
        val helper = PatternHelper()
        helper.validateForSetting(listOf(0, 1, 2))
        assertEquals("至少连接4个点，请重新绘制", helper.message)
        helper.validateForSetting(listOf(0, 1, 2, 5))
        helper.validateForSetting(listOf(0, 1, 2, 4))
        assertEquals("与上次绘制不一致，请重新绘制", helper.message)
        assertEquals("", MyLocalUserRepository.instance.getGestureLock())

        helper.validateForSetting(listOf(0, 1, 2, 4))
        helper.validateForSetting(listOf(0, 1, 2, 4))
        assertTrue(helper.isFinish)
        // The points 0, 1, 2 and 4 are stored as the string "0124".
        assertEquals("0124", MyLocalUserRepository.instance.getGestureLock())
    }

    @Test
    fun theCheckEndsAfterFiveWrongPatterns() {
        MyLocalUserRepository.instance.saveGestureLock("0124")
        val helper = PatternHelper()
        // Four wrong tries leave the check open; the fifth below ends it with isOk false.
        repeat(4) { helper.validateForChecking(listOf(8, 7, 6, 5)) }
        assertFalse(helper.isFinish)
        assertEquals("密码错误，还剩1次机会", helper.message)
        helper.validateForChecking(listOf(8, 7, 6, 5))
        assertTrue(helper.isFinish)
        assertFalse(helper.isOk)
    }
}
