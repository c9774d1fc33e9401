/*
 * Checks that loadUserStatisticsInfo queries a local back end for the user's statistics and writes
 * the reply's data object to SP "app_user_info". The answer field is the server's reply, and a
 * test replaces it before calling.
 */
package com.belrelix.welderen.df51.home.scene.messenger

import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.net.LocalBackEnd

/** The home tab's user statistics: fetched from the community back end and kept in SP "app_user_info". */
@RunWith(RobolectricTestRunner::class)
class UserStatisticsInfoTest {

    private val server = LocalBackEnd()
    private var answer = 200 to """{"code":"0","msg":"","data":{"diagnoseCount":"3","reportCount":"1"}}"""

    @Before
    fun start() {
        server.on("/core-userinfo/user_info/queryUserAppInfo") { answer }.start("/core-userinfo/")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theStatisticsOfTheBackEndAreKept() {
        runBlocking { loadUserStatisticsInfo() }
        val kept = Gson().fromJson(SPUtils.getInstance().getString("app_user_info"), Map::class.java)
        assertEquals(mapOf("diagnoseCount" to "3", "reportCount" to "1"), kept)
    }

    @Test
    fun aRefusedQueryKeepsTheStoredStatistics() {
        SPUtils.getInstance().put("app_user_info", "{\"diagnoseCount\":\"2\"}")
        // An HTTP 200 whose code is not "0" still counts as a refusal: the call throws with the
        // back end's msg as its message.
        answer = 200 to """{"code":"401","msg":"not logged in"}"""
        try {
            runBlocking { loadUserStatisticsInfo() }
            fail()
        } catch (e: Exception) {
            assertEquals("not logged in", e.message)
        }
        // The earlier stored value stays untouched when the load throws.
        assertEquals("{\"diagnoseCount\":\"2\"}", SPUtils.getInstance().getString("app_user_info"))
    }
}
