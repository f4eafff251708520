/*
 * Checks that AesUtils.encrypt turns a JSON string into non-empty text unlike the input, and that
 * AesUtils.decrypt turns it back into the exact original.
 */
package com.im.sdk.base.utils

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AesUtilsTest {
    @Test
    fun encryptThenDecryptGivesTheText() {
        val text = """{"token":"tok-1","money":"12.50"}"""
        val cipher = AesUtils.encrypt(text)
        assertNotEquals("", cipher)
        assertNotEquals(text, cipher)
        assertEquals(text, AesUtils.decrypt(cipher))
    }
}
