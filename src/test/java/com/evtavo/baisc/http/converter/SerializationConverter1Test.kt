/*
 * Checks SerializationConverter1 over real HTTP. The local server answers each path in answers
 * with its status and body, records every query string, and runs with the converter. get() issues
 * a Net Get with sn=9862 and blocks for the result as a string map. Codes "10000" and "0" yield
 * the data object, and a body with no code field is taken whole. Code "20001", code "40004" with
 * sub_code "401", and a 503 status each throw a different exception type.
 */
package com.evtavo.baisc.http.converter

import com.drake.net.Get
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.evtavo.baisc.http.exception.TokenException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.net.LocalBackEnd

/** The app's global converter (set in BaseApplication) over real HTTP to a local server. */
@RunWith(RobolectricTestRunner::class)
class SerializationConverter1Test {

    private val server = LocalBackEnd()
    private val queries = ArrayList<String?>()

    /** Each path answers with its status and body. */
    private val answers = mapOf(
        "/ok" to (200 to """{"code":"10000","sub_msg":"","data":{"version":"1.2"}}"""),
        "/zero" to (200 to """{"code":"0","data":{"version":"0.9"}}"""),
        "/plain" to (200 to """{"version":"2.0"}"""),
        "/refused" to (200 to """{"code":"20001","sub_msg":"sn not bound"}"""),
        "/token" to (200 to """{"code":"40004","sub_code":"401","sub_msg":"expired"}"""),
        "/down" to (503 to "busy"),
    )

    @Before
    fun startServer() {
        // Each handler records the query before answering, so queries grows by one entry per
        // request.
        answers.forEach { (path, answer) -> server.on(path) { exchange -> queries += exchange.requestURI.query; answer } }
        server.start(converter = SerializationConverter1())
    }

    @After
    fun stopServer() = server.stop()

    private fun get(path: String): Map<String, String> = runBlocking {
        // The path has no host, so the request is sent to the configured host, which is the local
        // server here.
        Get<Map<String, String>>(path) { param("sn", "9862") }.await()
    }

    @Test
    fun successCodeGivesTheDataOfARelativePathOnTheHost() {
        assertEquals(mapOf("version" to "1.2"), get("/ok"))
        // Only one request has been made so far, so exactly its query is recorded.
        assertEquals(listOf<String?>("sn=9862"), queries)
        // "zero", without a leading slash, still reaches the /zero handler.
        assertEquals(mapOf("version" to "0.9"), get("zero"))
        // without a code field the whole body is the result
        assertEquals(mapOf("version" to "2.0"), get("/plain"))
    }

    @Test
    fun otherCodesFailWithTheServerMessageAndCode() {
        try {
            get("/refused")
            fail()
        } catch (e: ResponseException) {
            assertEquals("sn not bound", e.message)
            // The back end's code travels in the exception's tag, and its sub_msg becomes the
            // message.
            assertEquals("20001", e.tag)
        }
        try {
            get("/token")
            fail()
        } catch (e: TokenException) {
            // The exception keeps the failed request, whose path identifies the call.
            assertTrue(e.request.url.encodedPath == "/token")
        }
        try {
            get("/down")
            fail()
        } catch (e: ServerResponseException) {
            // For a non-2xx status the message is the status code, not the body.
            assertEquals("503", e.message)
        }
    }
}
