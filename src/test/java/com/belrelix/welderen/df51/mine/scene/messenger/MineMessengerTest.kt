package com.belrelix.welderen.df51.mine.scene.messenger

import android.os.Looper
import androidx.activity.ComponentActivity
import com.belrelix.welderen.df51.mine.bean.UserPointsBean
import com.belrelix.welderen.df51.mine.scene.message.QueryUserPoints
import com.blankj.utilcode.util.SPUtils
import com.drake.net.NetConfig
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

/** Mine tab (M1): the header's points come from the community back end for the stored user. */
@RunWith(RobolectricTestRunner::class)
class MineMessengerTest {

    private lateinit var server: HttpServer
    private val askedFor = ArrayList<String>()
    private val results = ArrayList<Any>()

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/core-userinfo/user_points/queryUserPointsInfo") { ex ->
            askedFor.add(ex.requestURI.rawQuery ?: "")
            val body = """{"code":"0","msg":"","data":{"points":120,"reputations":7}}"""
            ex.sendResponseHeaders(200, 0); ex.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        val port = server.address.port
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

    @Test
    fun pointsOfTheStoredUserReachTheTab() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        SPUtils.getInstance().put("user_id", "42")
        val messenger = MineMessenger()
        messenger.output(activity) { results.add(it) }

        messenger.input(QueryUserPoints(type = "2"))
        val end = System.currentTimeMillis() + 5000
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(UserPointsBean(120, 7), results.single())
        assertEquals(listOf("type=2&id=42"), askedFor)
    }
}
