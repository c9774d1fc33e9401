/*
 * MmkvUtils keeps account values under keys tied to the current login phone. Switching phones
 * therefore shows each account's own values, and logout clears them but keeps the phone.
 */
package com.evtavo.baseres.util

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.Utils
import com.evtavo.baseres.entity.soap.LoginBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MmkvUtilsTest {
    @Before
    fun init() = Utils.init(ApplicationProvider.getApplicationContext<Application>())

    @Test
    fun eachLoginPhoneKeepsItsOwnAccountValuesAndLogoutClearsThem() {
        val kv = MmkvUtils.getInstance()
        kv.saveLoginPhone("13800000001")
        kv.serviceSn = "98919001"
        kv.saveActivateRemind(false)
        kv.saveLoginPhone("13800000002")
        // A phone with nothing saved reads the defaults: an empty serial and a remind flag of
        // true.
        assertEquals("", kv.serviceSn)
        assertTrue(kv.activateRemind)
        kv.saveLoginPhone("13800000001")
        assertEquals("98919001", kv.serviceSn)
        assertFalse(kv.activateRemind)
        kv.logout()
        assertEquals("", kv.serviceSn)
        assertEquals("13800000001", kv.loginPhone)
    }

    @Test
    fun theSoapLoginIsStoredAsJsonAndAbsentUntilSaved() {
        val kv = MmkvUtils.getInstance()
        kv.saveLoginPhone("13800000003")
        assertNull(kv.loginBean)
        // Writes raw JSON under the current phone's key, bypassing the setter. The read below then
        // shows that the JSON is parsed, with user_id mapped to userId.
        kv.getMmkv().putString(kv.getKey("login_bean"), """{"user":{"user_id":"77"},"token":"t0k"}""")
        val bean = kv.loginBean!!
        assertEquals("77", bean.user.userId)
        kv.setLoginBean(bean.copy(token = "t1"))
        assertEquals("t1", kv.loginBean!!.token)
    }
}
