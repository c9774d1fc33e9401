/*
 * Starts a local HTTP back end on the sale-order path and calls makeSaleOrder with one driver's
 * order. It then checks that the single request body recorded there carries the order's model as
 * car_model.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.belrelix.welderen.df51.mine.scene.message.DriverMakeSaleOrder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.net.LocalBackEnd

/** A driver's sale order: the order's vehicle fields reach the back end. */
@RunWith(RobolectricTestRunner::class)
class MakeSaleOrderRequestTest {

    private val asked = ArrayList<String>()
    /**
     * Each request body is kept in asked. The handler always answers 200 with code 0, so a failed
     * check points at the body rather than at the reply.
     */
    private val server = LocalBackEnd().on("/api/v2/makeSaleOrder") { ex ->
        asked.add(ex.requestBody.readBytes().decodeToString())
        200 to """{"code":0,"message":"ok"}"""
    }.start("/api/v2/")

    @After
    fun stop() = server.stop()

    @Test
    fun theCarModelIsTheOrdersModel() {
        // runBlocking waits for the suspend call, so the body is recorded before the assertion
        // runs. "Focus" is the order's fourth field.
        runBlocking { makeSaleOrder(AutoDiagnoseDataMessenger(), DriverMakeSaleOrder("VIN1", "Ford", "2020", "Focus", 30)) }
        // single() fails if no request or several arrived. The body doubles as the assertion's
        // message.
        assertTrue(asked.single(), asked.single().contains("car_model=Focus"))
    }
}
