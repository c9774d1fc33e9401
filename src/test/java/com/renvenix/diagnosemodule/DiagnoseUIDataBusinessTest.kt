package com.renvenix.diagnosemodule

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import androidx.test.core.app.ApplicationProvider
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean
import com.renvenix.diagnosemodule.bean.BasicMenuBean
import com.renvenix.diagnosemodule.bean.SysListTopViewData.BasicSysListTopSystemInfoBean
import com.renvenix.diagnosemodule.bean.SysListTopViewData.SysListTopViewUtils
import com.renvenix.diagnosemodule.listener.OnDiagnoseDataListener
import com.renvenix.diagnosemodule.service.DiagnoseService
import com.renvenix.diagnosemodule.utils.FeedbackUtil
import com.renvenix.diagnosemodule.utils.FuncfgUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.lang.reflect.Proxy
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class DiagnoseUIDataBusinessTest {

    private val calls = mutableListOf<Pair<String, Array<Any?>>>()
    private val listener = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(OnDiagnoseDataListener::class.java)
    ) { _, method, args ->
        calls += method.name to (args ?: arrayOf())
        if (method.returnType == java.lang.Boolean.TYPE) false else null
    } as OnDiagnoseDataListener

    private fun last(name: String) = calls.last { it.first == name }.second
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun sessionOnTheEngineStandInScansSystemsAndShowsMenusCodesAndChangingLiveData() {
        val pkg = Files.createTempDirectory("V10.00").toFile()
        File(pkg, "vehicle.json").writeText(
            """{"name":"Demo","systems":[{"name":"Engine",
              "dtcs":[{"code":"P0300","text":"Random misfire","status":"Current"}],
              "streams":[{"name":"RPM","unit":"rpm","min":700,"max":900}]}]}"""
        )
        val business = DiagnoseUIDataBusiness(ApplicationProvider.getApplicationContext(), null)
        business.setCallbackListener(listener)
        val service = Messenger(Robolectric.buildService(DiagnoseService::class.java).create().get().onBind(Intent()))
        val client = Messenger(object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (msg.what == 50) business.stdJsonToUI(msg.data.getString("data"))
            }
        })
        fun send(what: Int, type: String? = null, cmd: String? = null) {
            service.send(Message.obtain(null, what).apply {
                replyTo = client
                if (what == 1) data.putString("Lib_path", pkg.path)
                if (type != null) { data.putString("type", type); data.putString("cmd", cmd) }
            })
            idle()
        }

        send(0); send(1)
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("System Scan", "Engine"), (last("onDiagnoseMenuDataCallback")[5] as List<BasicMenuBean>).map { it.title })
        assertTrue(business.isDiagnoseFlagAfterMenuIsDisplay)

        send(3, FeedbackUtil.getMenuListType(), "0000")
        assertEquals(listOf(1, 2), calls.filter { it.first == "ShowTopViewData" }.map { it.second[0] })
        val scanned = SysListTopViewUtils.getInstance().getArrSysListTopSystemInfo().single()
        assertEquals(BasicSysListTopSystemInfoBean.STATUS_FINISH_ABNORMAL, scanned.scanStatus)
        assertEquals("P0300", scanned.systemFaultCodeBean.single().title)

        send(3, FeedbackUtil.getMenuListType(), "0100")
        @Suppress("UNCHECKED_CAST")
        val functions = last("onDiagnoseMenuDataCallback")[5] as List<BasicMenuBean>
        assertEquals(listOf("Read Fault Code", "Read Data Stream"), functions.map { it.title })

        send(3, FeedbackUtil.getMenuListType(), "0000")
        @Suppress("UNCHECKED_CAST")
        val codes = last("onDiagnoseFaultCodeDataCallback")[1] as List<BasicFaultCodeBean>
        assertEquals("P0300", codes.single().title)
        assertEquals("Random misfire", codes.single().context)

        send(3, FeedbackUtil.getFaultCodeFeedbackType(), "ff")
        send(3, FeedbackUtil.getMenuListType(), "0100")
        @Suppress("UNCHECKED_CAST")
        val first = (last("onDiagnoseDatastreamCallback")[1] as List<BasicDataStreamBean>).single()
        send(24, "82", null)
        @Suppress("UNCHECKED_CAST")
        val next = (last("onDiagnoseDatastreamCallback")[1] as List<BasicDataStreamBean>).single()
        assertEquals("RPM", next.title)
        assertEquals("700", first.value)
        assertNotEquals(first.value, next.value)
    }

    @Test
    fun messageBoxesAreDroppedWhileDialogsAreNotAllowedAndClosedByType() {
        val business = DiagnoseUIDataBusiness(ApplicationProvider.getApplicationContext(), null)
        business.setCallbackListener(listener)
        business.setbCanShowDialog(false)
        business.stdJsonToUI("""{"ui_type":"160","title":"T","value":"Wait"}""")
        assertTrue(calls.isEmpty())
        business.setbCanShowDialog(true)
        business.stdJsonToUI("""{"ui_type":"160","title":"T","value":"Wait"}""")
        assertEquals("Wait", last("onDiagnoseMessageBox")[2])
        business.closeAlertDialog("100", true)
        assertFalse(calls.any { it.first == "onDismissMessageBox" })
        business.closeAlertDialog("160", true)
        assertEquals("160", last("onDismissMessageBox")[0])
    }

    @Test
    fun packageFunctionsComeFromItsFuncfgFileAndAMissingOneSupportsNothing() {
        val pkg = Files.createTempDirectory("V1.00").toFile()
        assertFalse(FuncfgUtil.getVersionSupSomeFunBoolean(pkg.path, FuncfgUtil.FUNC_NEW_FRAME))
        File(pkg, "FUNCFG.INI").writeText("[FUNCTION]\nNEW_FRAME=1\nBACK=0\n[AUTOSEARCH]\nFunType=VIN, QUICKVIN\n")
        assertTrue(FuncfgUtil.getVersionSupSomeFunBoolean(pkg.path, FuncfgUtil.FUNC_NEW_FRAME))
        assertFalse(FuncfgUtil.getBackFunctionBoolean(pkg.path))
        assertFalse(FuncfgUtil.getVersionSupSomeFunBoolean(pkg.path, ""))
        assertTrue(FuncfgUtil.isAutosearchSupportFunType(pkg.path, "QUICKVIN"))
    }
}
