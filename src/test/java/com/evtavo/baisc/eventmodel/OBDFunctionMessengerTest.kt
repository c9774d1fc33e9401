package com.evtavo.baisc.eventmodel

import android.os.Looper
import androidx.activity.ComponentActivity
import com.drake.net.NetConfig
import com.drake.net.okhttp.setConverter
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.net.URLDecoder

/** OBD special-function resources (base job 8): a function's command file is looked up, downloaded and handed back as hex. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class OBDFunctionMessengerTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val asked = ArrayList<Map<String, String>>()
    private var lookupAnswer = ""

    private fun start() {
        server.createContext("/") { ex ->
            val answer = if (ex.requestURI.path == "/files/OILRESET_12.bin") byteArrayOf(0x0A, 0x1F, 0x7E)
            else {
                asked.add(ex.requestBody.readBytes().decodeToString().split("&").associate {
                    it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
                })
                lookupAnswer.toByteArray()
            }
            ex.sendResponseHeaders(200, 0); ex.responseBody.use { it.write(answer) }
        }
        server.start()
        NetConfig.requestInterceptor = null
        NetConfig.initialize("http://127.0.0.1:${server.address.port}", RuntimeEnvironment.getApplication()) {
            setConverter(SerializationConverter1())
        }
    }

    @After
    fun stop() = server.stop(0)

    private fun send(message: OBDFunctionInfoMessage): OBDFunctionInfoMessage {
        val results = ArrayList<Any>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val messenger = OBDFunctionMessenger()
        messenger.output(activity) { results.add(it) }
        messenger.input(message)
        val end = System.currentTimeMillis() + 10_000
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return results.single() as OBDFunctionInfoMessage
    }

    @Test
    fun theFunctionsCommandFileComesBackAsHexAndARefusalCarriesTheBackEndsMessage() {
        start()
        val url = "http://127.0.0.1:${server.address.port}/files/OILRESET_12.bin"
        lookupAnswer = """{"code":"0","data":{"content":"","url":"$url","id":"12","version":"V1.00"}}"""
        val done = send(OBDFunctionInfoMessage("BENZ", "OILRESET", "12", "V1.00"))
        assertTrue(done.isSuccess)
        assertEquals("0a1f7e", done.getResult<String>())
        assertEquals(mapOf("method" to "dndsoft.obd.functionCmdFile", "brand" to "BENZ", "function" to "OILRESET",
            "functionId" to "12", "version" to "V1.00"), asked.single())

        lookupAnswer = """{"code":"20001","sub_msg":"No such function"}"""
        val refused = send(OBDFunctionInfoMessage("BENZ", "NOSUCH", "99", "V1.00"))
        assertFalse(refused.isSuccess)
        assertFalse(refused.isNoNetwork)
        assertEquals("No such function", refused.resultMsg)
    }
}
