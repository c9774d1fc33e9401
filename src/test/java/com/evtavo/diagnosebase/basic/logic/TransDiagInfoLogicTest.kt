/*
 * Feeds two "141" messages to TransDiagInfoLogic.onTransDiagInfo: first a battery pack item list,
 * then a values message for the same item. A proxy listener records each
 * SendByteDataFeedbackMessage as its code and payload. The test expects one "82" answer per
 * message and checks the second answer's bytes.
 */
package com.evtavo.diagnosebase.basic.logic

import com.evtavo.diagnosebase.listenter.DiagnoseCallback
import com.renvenix.diagnosemodule.bean.BasicBean
import com.renvenix.diagnosemodule.bean.BatData.BatDataBaseInfo
import com.renvenix.diagnosemodule.bean.BatData.BatDataValueData
import com.renvenix.diagnosemodule.bean.BatData.BatDataValueInfo
import com.renvenix.diagnosemodule.bean.SDefDSData.BasicDefDataStreamBean
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** The engine's messages that TransDiagInfoLogic answers. */
@RunWith(RobolectricTestRunner::class)
class TransDiagInfoLogicTest {

    private val sent = mutableListOf<Pair<Any?, ByteArray?>>()
    /**
     * Any call other than SendByteDataFeedbackMessage is ignored and gets null.
     */
    private val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DiagnoseCallback::class.java)) { _, method, args ->
        if (method.name == "SendByteDataFeedbackMessage") sent += args[0] to args[1] as ByteArray?
        null
    } as DiagnoseCallback

    /** A battery pack check's item list and each of its values messages are answered with the items to read. */
    @Test
    fun batteryPackCheckAnswersTheItemListAndItsValues() {
        // The list has one item, numbered 0x101, with data type 16.
        val items = BatDataBaseInfo().apply { dataType = 16; arrDs = arrayListOf(BasicDefDataStreamBean().apply { sn = 0x101; name = "Cell 1" }) }
        TransDiagInfoLogic.onTransDiagInfo("", "141", arrayListOf<BasicBean>(items), listener)
        // The value's sn matches the listed item's, 0x101.
        val values = BatDataValueInfo().apply { arrValue = arrayListOf(BatDataValueData().apply { sn = 0x101; value = "3.70" }) }
        TransDiagInfoLogic.onTransDiagInfo("", "141", arrayListOf<BasicBean>(values), listener)
        assertEquals(listOf("82", "82"), sent.map { it.first })
        // Only the answer to the values message has its bytes checked.
        assertArrayEquals(byteArrayOf(0, 0, 1, 1, 1), sent[1].second)
    }
}
