package com.evtavo.diagnosebase.utils.report

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.evtavo.diagnosebase.DiagEnterLogic
import com.evtavo.diagnosebase.SessionHost
import com.evtavo.diagnosebase.ui.MenuListFragment
import com.evtavo.diagnosebase.utils.getTempPath
import com.evtavo.tt.diagnosebases.R
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.wiget.LoadDialog
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.engine.Engine
import java.io.File
import java.time.Duration

/** E1, a logged-in user's Report on the system scan: the report is saved and built, and its loading dialog closes. */
@RunWith(RobolectricTestRunner::class)
class SystemScanReportTest {

    @After
    fun end() {
        DiagnoseConstants.driviceConnStatus = false
        DiagEnterLogic.isDiaging = false
        SPUtils.getInstance().remove("IS_LOGIN")
    }

    @Test
    fun theReportDialogClosesOnceTheReportIsBuilt() {
        SPUtils.getInstance().put("IS_LOGIN", true)
        Engine.bind()
        val host = Robolectric.buildActivity(SessionHost::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        Engine.session(host.navigationScene!!, """{"name":"Demo","systems":[{"name":"Engine","dtcs":[{"code":"P0300","text":"Misfire"}]}]}""")
        shadowOf(Looper.getMainLooper()).idle()
        val menu = (DiagEnterLogic.currentScene as MenuListFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        menu.layout(0, 0, 1080, 1920)
        (0 until menu.childCount).map { menu.getChildAt(it) }.first { it.findViewById<TextView>(R.id.title).text.toString() == "System Scan" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val cache = File(getTempPath(), "cloud_report_cache").apply { deleteRecursively() }

        DiagEnterLogic.currentScene!!.requireView().findViewById<View>(R.id.tv_report).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(LoadDialog.isShowing())
        // the report is written and built on an IO thread, then handed on; the dialog closes after
        val end = System.currentTimeMillis() + 10_000
        while (LoadDialog.isShowing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5))
            Thread.sleep(20)
        }
        assertFalse(LoadDialog.isShowing())
        assertTrue(cache.listFiles()!!.single().name.endsWith("_DEMO.txt"))
    }
}
