/*
 * Checks that setIMLoginUser sets the client's current user until logout clears it.
 */
package com.evtavo.thinkim.core.im

import androidx.test.core.app.ApplicationProvider
import com.evtavo.thinkim.core.im.manager.ThinkUserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThinkClientTest {
    @Test
    fun loginUserIsKeptUntilLogout() {
        val client = ThinkClient.getInstance()
        client.init(ApplicationProvider.getApplicationContext())
        ThinkUserManager.setIMLoginUser("42", "Ann", "a.png")
        // The client's user id is the given id with a "tc_" prefix.
        assertEquals("tc_42", client.currentUser)
        assertEquals("Ann", client.currentIMUser?.name)

        // the same id keeps the avatar when none is given
        ThinkUserManager.setIMLoginUser("42", "Anna", "")
        // An empty avatar for the same id keeps the stored "a.png".
        assertEquals("a.png", client.currentIMUser?.avatar)

        client.logout()
        assertNull(client.currentIMUser)
        // With no user, the id part is null, which gives "tc_null".
        assertEquals("tc_null", client.currentUser)
        assertFalse(client.isLogin)
    }
}
