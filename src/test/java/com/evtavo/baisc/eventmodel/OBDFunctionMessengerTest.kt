/*
 * Runs OBDFunctionMessenger against a LocalBackEnd server, with the app's start-up and
 * SerializationConverter1 in place. The server answers the command-file path with three raw bytes.
 * Every other request is answered with lookupAnswer, after its form fields are recorded in asked.
 * send() feeds one message to a fresh messenger and waits up to ten seconds for its single result.
 * The test checks that a found function comes back as lowercase hex and that a refusal carries the
 * back end's sub_msg.
 */
package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.http.converter.SerializationConverter1
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URLDecoder
import standin.net.LocalBackEnd
import standin.net.collect
import standin.net.idleUntil

/** OBD special-function resources: a function's command file is looked up, downloaded and handed back as hex. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class OBDFunctionMessengerTest {
    private val server = LocalBackEnd()
    private val asked = ArrayList<Map<String, String>>()
    /**
     * This is read each time a request arrives, so a test can change it between sends.
     */
    private var lookupAnswer = ""

    private fun start() {
        server.on("/") { ex ->
            if (ex.requestURI.path == "/files/OILRESET_12.bin") 200 to byteArrayOf(0x0A, 0x1F, 0x7E)
            else {
                // The form body is split on & and =, with values URL-decoded, so asked holds one
                // field map per lookup request.
                asked.add(ex.requestBody.readBytes().decodeToString().split("&").associate {
                    it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
                })
                200 to lookupAnswer
            }
        }.start(converter = SerializationConverter1())
    }

    @After
    fun stop() = server.stop()

    private fun send(message: OBDFunctionInfoMessage): OBDFunctionInfoMessage {
        val results = ArrayList<Any>()
        val messenger = OBDFunctionMessenger()
        collect(messenger, results)
        messenger.input(message)
        // This waits on the results list rather than sleeping, and single() fails if the messenger
        // reported more than once.
        idleUntil(10_000) { results.isNotEmpty() }
        return results.single() as OBDFunctionInfoMessage
    }

    @Test
    fun theFunctionsCommandFileComesBackAsHexAndARefusalCarriesTheBackEndsMessage() {
        start()
        val url = "${server.url}/files/OILRESET_12.bin"
        // The lookup answer's url points at this same server, so the download that follows hits
        // the bytes branch above.
        lookupAnswer = """{"code":"0","data":{"content":"","url":"$url","id":"12","version":"V1.00"}}"""
        val done = send(OBDFunctionInfoMessage("BENZ", "OILRESET", "12", "V1.00"))
        assertTrue(done.isSuccess)
        // The bytes 0x0A, 0x1F and 0x7E come back as the lowercase hex string "0a1f7e".
        assertEquals("0a1f7e", done.getResult<String>())
        // The download takes the other branch, so only the lookup request was recorded.
        assertEquals(mapOf("method" to "dndsoft.obd.functionCmdFile", "brand" to "BENZ", "function" to "OILRESET",
            "functionId" to "12", "version" to "V1.00"), asked.single())

        lookupAnswer = """{"code":"20001","sub_msg":"No such function"}"""
        val refused = send(OBDFunctionInfoMessage("BENZ", "NOSUCH", "99", "V1.00"))
        assertFalse(refused.isSuccess)
        assertFalse(refused.isNoNetwork)
        // A refusal is not a network failure, and its message is the body's sub_msg.
        assertEquals("No such function", refused.resultMsg)
    }
}
