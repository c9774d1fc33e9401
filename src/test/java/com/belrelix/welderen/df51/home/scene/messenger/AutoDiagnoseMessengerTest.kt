package com.belrelix.welderen.df51.home.scene.messenger

import android.os.Looper
import androidx.activity.ComponentActivity
import com.belrelix.welderen.df51.home.scene.message.GetAutoConfig
import com.belrelix.welderen.df51.home.scene.message.PostAutoConfig
import com.blankj.utilcode.util.SPUtils
import com.drake.net.NetConfig
import com.evtavo.baisc.entity.AutomaticConfigBean
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

/** Auto-diagnose settings (home job 9): saved to and read from the community back end. */
@RunWith(RobolectricTestRunner::class)
class AutoDiagnoseMessengerTest {

    private lateinit var server: HttpServer
    private var stored: String? = null
    private val results = ArrayList<Any>()

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/core-userinfo/autodiag/addOrUpdate") { ex ->
            val sent = ex.requestBody.readBytes().decodeToString()
            // the back end fails on a config without an e-mail
            val refused = JSONObject(sent).optString("email").isEmpty()
            if (!refused) stored = sent
            ex.sendResponseHeaders(if (refused) 500 else 200, 0)
            ex.responseBody.use { it.write((if (refused) "busy" else """{"code":"0","msg":"","data":"ok"}""").toByteArray()) }
        }
        server.createContext("/core-userinfo/autodiag/queryByUserId") { ex ->
            val body = """{"code":"0","msg":"","data":${stored ?: "{}"}}"""
            ex.sendResponseHeaders(200, 0); ex.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        val port = server.address.port
        // every host of the app (whatever base path the community host has) is answered by the local server, with
        // no app-wide request interceptor left over
        NetConfig.requestInterceptor = null
        NetConfig.initialize("http://127.0.0.1:$port", RuntimeEnvironment.getApplication()) {
            addInterceptor { chain ->
                val path = chain.request().url.encodedPath
                val url = chain.request().url.newBuilder().scheme("http").host("127.0.0.1").port(port)
                    .encodedPath(path.substring(path.indexOf("/core-userinfo/"))).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }
        }
    }

    @After
    fun stop() = server.stop(0)

    private fun send(messenger: AutoDiagnoseMessenger, intent: Any) {
        val before = results.size
        messenger.input(intent)
        val end = System.currentTimeMillis() + 5000
        while (results.size == before && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun savedSettingsAreCachedAndReadBack() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val messenger = AutoDiagnoseMessenger()
        messenger.output(activity) { results.add(it) }
        val bean = AutomaticConfigBean("a@b.c", 1, 2, "5,20")

        send(messenger, PostAutoConfig(bean))
        assertTrue(results.last() is PostAutoConfig)
        val sent = JSONObject(stored!!)
        assertEquals("5,20", sent.getString("timeValue"))
        assertEquals(2, sent.getInt("timeType"))
        assertEquals(Gson().toJson(bean), SPUtils.getInstance().getString("automatic_diagnose_config"))

        SPUtils.getInstance().remove("automatic_diagnose_config")
        send(messenger, GetAutoConfig())
        assertEquals(bean, results.last())
        assertEquals(Gson().toJson(bean), SPUtils.getInstance().getString("automatic_diagnose_config"))
    }

    @Test
    fun aFailedSaveAnswersWithTheMessageAndKeepsTheCache() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val messenger = AutoDiagnoseMessenger()
        messenger.output(activity) { results.add(it) }
        SPUtils.getInstance().put("automatic_diagnose_config", "old")

        send(messenger, PostAutoConfig(AutomaticConfigBean("", 0, 1, "")))
        // the failure answers with its message instead of the sent settings
        assertTrue(results.last() is String)
        assertEquals("old", SPUtils.getInstance().getString("automatic_diagnose_config"))
    }
}
