/*
 * Tests call DiagnoseUIDataBusinessCallBack directly, built over a DiagnoseDataBusinessUtil with a
 * fresh Robolectric activity and a proxy listener. The proxy records the two arguments of each
 * SendByteDataFeedbackMessage into sent. One test types a value into the number dialog. The other
 * sets the static language and DTC state, writes a data-stream file and checks the single answer
 * it produces.
 */
package com.evtavo.diagnosebase.basic

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.ComponentActivity
import com.evtavo.diagnosebase.listenter.DiagnoseCallback
import com.evtavo.diagnosebase.utils.DTCDSUtils
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean
import com.renvenix.diagnosemodule.bean.SysListTopViewData.SysListTopViewUtils
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.DiagnoseInfo
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.lang.reflect.Proxy

/** The engine's UI calls that DiagnoseUIDataBusinessCallBack turns into dialogs and answers. */
@RunWith(RobolectricTestRunner::class)
class DiagnoseUIDataBusinessCallBackTest {

    /**
     * Each entry is the feedback's string argument and its byte payload, in call order.
     */
    private val sent = mutableListOf<Pair<String?, ByteArray?>>()
    /**
     * Only SendByteDataFeedbackMessage is recorded. Every other listener call is ignored and
     * answered with null.
     */
    private val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DiagnoseCallback::class.java)) { _, method, args ->
        if (method.name == "SendByteDataFeedbackMessage") sent += args[0] as String? to args[1] as ByteArray?
        null
    } as DiagnoseCallback

    /**
     * Every call builds a new activity and callback, so tests share no instance.
     */
    private fun callBack() = DiagnoseUIDataBusinessCallBack(
        DiagnoseDataBusinessUtil(Robolectric.buildActivity(ComponentActivity::class.java).setup().get(), listener))

    /**
     * Depth-first search returning the first EditText found, or null if none.
     */
    private fun editOf(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editOf(g.getChildAt(it)) } }

    /** The number dialog takes a value with the decimals the engine allows. */
    @Test
    fun numberDialogTakesAValueWithItsDecimals() {
        // The last argument, 2, is the number of decimals allowed.
        callBack().onDiagnoseInputNumberDialog("230", "Idle speed", "Enter the value", "0", 2)
        val edit = editOf(ShadowDialog.getLatestDialog().window!!.decorView)!!
        edit.setText("-12.5")
        assertEquals("-12.5", edit.text.toString())
    }

    /** A code's data-stream items saved in the session's language are answered with their titles and units as UTF-8. */
    @Test
    fun dataStreamItemsWithNonAsciiTextsAreSentWhole() {
        val language = DiagnoseConstants.DIAGNOSE_LANGUAGE
        // The flag is private, so it is opened by reflection here and reset in finally.
        val withLanguage = SysListTopViewUtils::class.java.getDeclaredField("bGetDTC_DS_With_Langue").apply { isAccessible = true }
        DiagnoseConstants.DIAGNOSE_LANGUAGE = "DE"
        DiagnoseInfo.getInstance().systemUID = ""
        DiagnoseInfo.getInstance().sysNameId = ""
        SysListTopViewUtils.getInstance().apply {
            softID_DTC_DS = "DS01"
            dtcForDataStream = BasicFaultCodeBean().apply { title = "P0300" }
            withLanguage.setBoolean(this, true)
        }
        // The file is named after the fault code plus DTCDSUtils' suffix, inside the data-stream
        // folder, which is created if missing.
        val file = File(DTCDSUtils.DTCDSFILEPATH).apply { mkdirs() }.resolve("P0300${DTCDSUtils.FileSuffix}")
        file.writeText("""{"soft_id":"DS01","fault_code":"P0300","language":"DE","flow_list":[{"flow_text_id":"00000001","flow_name":"Öltemp","flow_unit":"°C"}]}""")
        try {
            callBack().ShowTopViewData(SysListTopViewUtils.UIShowType_GetDTC_DS)
        } finally { // the statics as a fresh process has them
            file.delete()
            DiagnoseConstants.DIAGNOSE_LANGUAGE = language
            withLanguage.setBoolean(SysListTopViewUtils.getInstance(), false)
        }
        // UTF-8 strings, each followed by a zero byte. "Öltemp" is 7 bytes because Ö takes 2, and
        // "°C" is 3, so texts is 7+1+3+1 = 12 bytes.
        val texts = "Öltemp".toByteArray() + 0.toByte() + "°C".toByteArray() + 0.toByte()
        assertEquals("82", sent.single().first)
        // The header's third byte is texts.size + 1, which is 13 here.
        assertArrayEquals(byteArrayOf(0, 0, (texts.size + 1).toByte(), 1) + texts, sent.single().second)
    }
}
