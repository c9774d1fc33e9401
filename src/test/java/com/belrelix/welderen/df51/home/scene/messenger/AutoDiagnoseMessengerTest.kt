/*
 * Checks that AutoDiagnoseMessenger saves auto-diagnose settings to a local back end and reads
 * them back, keeping a JSON copy in SP under "automatic_diagnose_config". Each intent goes through
 * send, which waits for the messenger's next answer. The save handler keeps the last accepted body
 * in stored, and the query handler returns it, so a later read sees the earlier save.
 */
package com.belrelix.welderen.df51.home.scene.messenger

import com.belrelix.welderen.df51.home.scene.message.GetAutoConfig
import com.belrelix.welderen.df51.home.scene.message.PostAutoConfig
import com.blankj.utilcode.util.SPUtils
import com.evtavo.baisc.entity.AutomaticConfigBean
import com.google.gson.Gson
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.net.LocalBackEnd
import standin.net.collect
import standin.net.idleUntil

/** Auto-diagnose settings: saved to and read from the community back end. */
@RunWith(RobolectricTestRunner::class)
class AutoDiagnoseMessengerTest {

    private val server = LocalBackEnd()
    /**
     * Holds the last accepted body. It stays null until a save with a non-empty e-mail arrives,
     * and until then the query answers with an empty object "{}".
     */
    private var stored: String? = null
    private val results = ArrayList<Any>()

    @Before
    fun start() {
        server.on("/core-userinfo/autodiag/addOrUpdate") { ex ->
            val sent = ex.requestBody.readBytes().decodeToString()
            // the back end fails on a config without an e-mail
            val refused = JSONObject(sent).optString("email").isEmpty()
            // A refused body is never stored, so a failed save leaves any earlier reading in
            // place.
            if (!refused) stored = sent
            if (refused) 500 to "busy" else 200 to """{"code":"0","msg":"","data":"ok"}"""
        }.on("/core-userinfo/autodiag/queryByUserId") { 200 to """{"code":"0","msg":"","data":${stored ?: "{}"}}""" }
            .start("/core-userinfo/")
    }

    @After
    fun stop() = server.stop()

    private fun send(messenger: AutoDiagnoseMessenger, intent: Any) {
        // Counting from the size before the call lets idleUntil wait for this one new answer, even
        // when earlier answers are already in the list.
        val before = results.size
        messenger.input(intent)
        idleUntil { results.size != before }
    }

    @Test
    fun savedSettingsAreCachedAndReadBack() {
        val messenger = AutoDiagnoseMessenger()
        collect(messenger, results)
        val bean = AutomaticConfigBean("a@b.c", 1, 2, "5,20")

        send(messenger, PostAutoConfig(bean))
        assertTrue(results.last() is PostAutoConfig)
        val sent = JSONObject(stored!!)
        assertEquals("5,20", sent.getString("timeValue"))
        assertEquals(2, sent.getInt("timeType"))
        assertEquals(Gson().toJson(bean), SPUtils.getInstance().getString("automatic_diagnose_config"))

        // Removing the cache first shows that the read-back writes it again from the back end
        // rather than leaving an old copy in place.
        SPUtils.getInstance().remove("automatic_diagnose_config")
        send(messenger, GetAutoConfig())
        assertEquals(bean, results.last())
        assertEquals(Gson().toJson(bean), SPUtils.getInstance().getString("automatic_diagnose_config"))
    }

    @Test
    fun aFailedSaveAnswersWithTheMessageAndKeepsTheCache() {
        val messenger = AutoDiagnoseMessenger()
        collect(messenger, results)
        // The cache holds a non-JSON marker, so the later check shows the failed save did not
        // overwrite it.
        SPUtils.getInstance().put("automatic_diagnose_config", "old")

        send(messenger, PostAutoConfig(AutomaticConfigBean("", 0, 1, "")))
        // the failure answers with its message instead of the sent settings
        assertTrue(results.last() is String)
        assertEquals("old", SPUtils.getInstance().getString("automatic_diagnose_config"))
    }
}
