package com.im.sdk.base.upgarde

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The upgrade check offers a version only when it is newer, part by part as numbers. */
class VersionCompareTest {
    @Test
    fun partsCompareAsNumbers() {
        assertTrue(UpgradeUtil.compareVersion("1.10.0", "1.9.0") > 0)
        assertTrue(UpgradeUtil.compareVersion("1.9.9", "1.10") < 0)
        assertEquals(0, UpgradeUtil.compareVersion("1.0", "1.0.0"))
        assertTrue(UpgradeUtil.compareVersion("", "1.0.0") < 0)
    }
}
