package com.belrelix.welderen.df51.mine.scene.messenger

import android.os.Looper
import androidx.activity.ComponentActivity
import com.drake.net.NetConfig
import com.evtavo.baisc.api.mall.bean.GetSoft
import com.evtavo.baisc.api.mall.bean.ResultSoftList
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

/** Mall (tpms's TabMallHomeScene): the device's diagnosis software list, as the mall's software page gets it. */
@RunWith(RobolectricTestRunner::class)
class MallAndProductMessengerTest {

    private lateinit var server: HttpServer
    private val askedFor = ArrayList<String>()
    private val results = ArrayList<Any>()

    private fun soft(name: String, pid: String, son: String = "", hot: Int = 0) =
        """{"softName":"$name","versionDetailId":"1","versionNo":"V1.00","softApplicableAreaId":"1",
        "serverCurrentTime":"1700000000","freeUseEndTime":"1800000000","softPackageID":"$pid","sonSoftPackageID":"$son",
        "isHotModel":$hot,"downloadLink":"","zyVersion":"","sku":"","plus_sku":"","cloudSoftName":"$name"}"""

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/v2/device/getSoftwareList") { ex ->
            askedFor.add(ex.requestURI.rawQuery ?: "")
            val list = listOf(
                soft("TPMS", "TPMS_SF"), soft("BMW", "BMW_SF"), soft("EOBD", "EOBD"), soft("AUDI", "AUDI"),
                soft("TPMS RESET", "TPMSRESET"), soft("VOLVO", "VOLVO", son = "VOLVO_SF_V2", hot = 1)
            )
            val body = """{"code":"0","message":"","data":{"list":[${list.joinToString(",")}]}}"""
            ex.sendResponseHeaders(200, 0); ex.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        val port = server.address.port
        NetConfig.requestInterceptor = null
        NetConfig.initialize("http://127.0.0.1:$port", RuntimeEnvironment.getApplication()) {
            addInterceptor { chain ->
                val url = chain.request().url.newBuilder().scheme("http").host("127.0.0.1").port(port).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }
        }
    }

    @After
    fun stop() = server.stop(0)

    /** Test tools (TPMS, EOBD) are left out unless a reset function; hot models first, then by first letter. */
    @Test
    fun softwareListOfTheDeviceIsFilteredAndSorted() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val messenger = MallAndProductMessenger()
        messenger.output(activity) { results.add(it) }

        messenger.input(GetSoft("985990001234"))
        val end = System.currentTimeMillis() + 5000
        while (results.none { it is ResultSoftList } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val list = results.filterIsInstance<ResultSoftList>().single().list
        assertEquals(listOf("VOLVO", "AUDI", "BMW", "TPMS RESET"), list.map { it.softName })
        // the son package stands for the software, without "_SF"; the parent is kept beside it
        assertEquals(listOf("VOLVO_V2", "VOLVO"), listOf(list[0].softPackId, list[0].parentSoftPackId))
        assertEquals("985990001234", Regex("device_sn=(\\w+)").find(askedFor.single())!!.groupValues[1])
    }
}
