/*
 * Checks that a cloud reply flagged as a success but with a null result still decodes to a map
 * holding only its success flag. Both SerializationConverter and SerializationConverter1 are
 * checked in THINK_CLOUD mode, against a local server that answers /done.
 */
package com.evtavo.baisc.http.converter

import com.drake.net.Get
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.net.LocalBackEnd

@RunWith(RobolectricTestRunner::class)
class SerializationConverterTest {

    private val server = LocalBackEnd()

    @Before
    fun startServer() {
        // The reply also carries an appCode, an empty appMesg and a null result beside the flag
        // the test expects back.
        server.on("/done") { 200 to """{"appCode":"S0000","appMesg":"","success":true,"result":null}""" }.start()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun cloudSuccessWithoutAResultCarriesTheSuccessFlag() = runBlocking {
        val flag = mapOf("success" to true)
        assertEquals(flag, Get<Map<String, Boolean>>("/done") { setConverter(SerializationConverter(ConverterEnum.THINK_CLOUD)) }.await())
        assertEquals(flag, Get<Map<String, Boolean>>("/done") { setConverter(SerializationConverter1(ConverterEnum.THINK_CLOUD)) }.await())
    }
}
