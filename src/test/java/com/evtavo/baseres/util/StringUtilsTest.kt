/*
 * Runs checkRegisterInfo and checkValidSN on valid and failing input. Each failed check returns
 * false and leaves a toast, which tip reads after the main looper has run any posted work.
 */
package com.evtavo.baseres.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The TPMS register form's checks: each failed field stops the form with its own tip. */
@RunWith(RobolectricTestRunner::class)
class StringUtilsTest {
    /**
     * Idles the main looper first, so a toast posted by the check is shown before the latest one
     * is read.
     */
    private fun tip(): String? {
        ShadowLooper.idleMainLooper()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun validRegistrationPasses() {
        assertTrue(checkRegisterInfo("tech@shop.example", "mechanic", "1234", "secret1"))
    }

    @Test
    fun outsideChinaThePhoneFieldMustBeAnEmail() {
        assertFalse(checkRegisterInfo("13800138000", "mechanic", "1234", "secret1"))
        assertEquals("Please enter a correct email address", tip())
    }

    @Test
    fun eachFieldHasItsRule() {
        assertFalse(checkRegisterInfo("tech@shop.example", "mechanic", "", "secret1"))
        assertEquals("Please enter the verification code", tip())
        // Each call's tip is read before the next call, since only the latest toast can be read
        // back.
        assertFalse(checkRegisterInfo("tech@shop.example", "abc", "1234", "secret1"))
        assertEquals("Please enter a user name of 4 to 20 characters", tip())
        assertFalse(checkRegisterInfo("tech@shop.example", "mechanic", "1234", "12345"))
        assertEquals("Please enter a password of 6 to 20 characters", tip())
    }

    @Test
    fun findPasswordSkipsTheNameRule() {
        // With isFindPassword set, an empty name is accepted.
        assertTrue(checkRegisterInfo("tech@shop.example", "", "1234", "secret1", isFindPassword = true))
    }

    @Test
    fun serialNumbersAreTwelvePlainCharacters() {
        assertTrue(checkValidSN("988890012345"))
        assertFalse(checkValidSN("98889001234"))
        // Twelve characters, but the last is not a plain one, so the check fails.
        assertFalse(checkValidSN("98889001234中"))
    }
}
