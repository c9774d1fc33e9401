/*
 * Runs ResetPasswordMessenger against a LocalBackEnd server that records, for every request, its
 * path and URL-decoded form fields. The server answers every request with the same success body.
 * send() drives one message through a fresh messenger and waits until it has reported back, so the
 * three sends reach the server in order. The expected list shows which fields go to which
 * endpoint.
 */
package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.BaseApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URLDecoder
import standin.net.LocalBackEnd
import standin.net.collect
import standin.net.idleUntil

/** Password reset: the verification code is asked for the phone or e-mail given, and the reset names it too. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ResetPasswordMessengerTest {
    private val server = LocalBackEnd()
    private val asked = ArrayList<Pair<String, Map<String, String>>>()

    private fun start() {
        server.on("/") { ex ->
            asked.add(ex.requestURI.path to ex.requestBody.readBytes().decodeToString().split("&").filter { it.isNotEmpty() }.associate {
                it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
            })
            200 to """{"message":"cn.200","data":"sent"}"""
        }.start(pathFrom = "/v2/")
    }

    @After
    fun stop() = server.stop()

    private fun send(message: ResetPasswordMessage) {
        val results = ArrayList<Any>()
        val messenger = ResetPasswordMessenger()
        collect(messenger, results)
        messenger.input(message)
        // Waiting here keeps the requests of consecutive sends from overlapping.
        idleUntil(10_000) { results.isNotEmpty() }
    }

    @Test
    fun theCodeIsAskedForTheGivenPhoneOrEmailAndTheResetNamesIt() {
        start()
        send(ResetPasswordMessage(phone = "5551234", requestType = ResetRequestType.SEND_VERIFICATION_CODE))
        // With phone empty and an email given, the request must carry only the email field.
        send(ResetPasswordMessage(phone = "", email = "mo@example.com", requestType = ResetRequestType.SEND_VERIFICATION_CODE))
        send(ResetPasswordMessage(email = "mo@example.com", verificationCode = "4711", newPassword = "secret2",
            requestType = ResetRequestType.RESET_PASSWORD))
        // The reset carries the email, code and new password, and no phone field because none was
        // set.
        assertEquals(listOf(
            "/v2/verifycodes" to mapOf("phone" to "5551234"),
            "/v2/verifycodes" to mapOf("email" to "mo@example.com"),
            "/v2/user/retrieve-password" to mapOf("email" to "mo@example.com", "verifiable_code" to "4711", "password" to "secret2"),
        ), asked)
    }
}
