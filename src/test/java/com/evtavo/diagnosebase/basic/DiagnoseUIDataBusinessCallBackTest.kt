package com.evtavo.diagnosebase.basic

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.ComponentActivity
import com.evtavo.diagnosebase.listenter.DiagnoseCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy

/** The engine's UI calls that DiagnoseUIDataBusinessCallBack turns into dialogs and answers. */
@RunWith(RobolectricTestRunner::class)
class DiagnoseUIDataBusinessCallBackTest {

    private val sent = mutableListOf<Pair<String?, ByteArray?>>()
    private val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DiagnoseCallback::class.java)) { _, method, args ->
        if (method.name == "SendByteDataFeedbackMessage") sent += args[0] as String? to args[1] as ByteArray?
        null
    } as DiagnoseCallback

    private fun callBack() = DiagnoseUIDataBusinessCallBack(
        DiagnoseDataBusinessUtil(Robolectric.buildActivity(ComponentActivity::class.java).setup().get(), listener))

    private fun editOf(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editOf(g.getChildAt(it)) } }

    /** The number dialog takes a value with the decimals the engine allows. */
    @Test
    fun numberDialogTakesAValueWithItsDecimals() {
        callBack().onDiagnoseInputNumberDialog("230", "Idle speed", "Enter the value", "0", 2)
        val edit = editOf(ShadowDialog.getLatestDialog().window!!.decorView)!!
        edit.setText("-12.5")
        assertEquals("-12.5", edit.text.toString())
    }
}
