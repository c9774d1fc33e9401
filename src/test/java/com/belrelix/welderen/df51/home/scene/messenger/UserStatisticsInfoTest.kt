package com.belrelix.welderen.df51.home.scene.messenger

import com.blankj.utilcode.util.SPUtils
import com.drake.net.NetConfig
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress

/** The home tab's user statistics: fetched from the community back end and kept in SP "app_user_info". */
@RunWith(RobolectricTestRunner::class)
class UserStatisticsInfoTest {

    private lateinit var server: HttpServer
    private var answer = 200 to """{"code":"0","msg":"","data":{"diagnoseCount":"3","reportCount":"1"}}"""

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/core-userinfo/user_info/queryUserAppInfo") { ex ->
            ex.sendResponseHeaders(answer.first, 0)
            ex.responseBody.use { it.write(answer.second.toByteArray()) }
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

    @Test
    fun theStatisticsOfTheBackEndAreKept() {
        runBlocking { loadUserStatisticsInfo() }
        val kept = Gson().fromJson(SPUtils.getInstance().getString("app_user_info"), Map::class.java)
        assertEquals(mapOf("diagnoseCount" to "3", "reportCount" to "1"), kept)
    }

    @Test
    fun aRefusedQueryKeepsTheStoredStatistics() {
        SPUtils.getInstance().put("app_user_info", "{\"diagnoseCount\":\"2\"}")
        answer = 200 to """{"code":"401","msg":"not logged in"}"""
        try {
            runBlocking { loadUserStatisticsInfo() }
            fail()
        } catch (e: Exception) {
            assertEquals("not logged in", e.message)
        }
        assertEquals("{\"diagnoseCount\":\"2\"}", SPUtils.getInstance().getString("app_user_info"))
    }
}
