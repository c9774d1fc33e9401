package com.evtavo.diagnosebase

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.bytedance.scene.Scene
import com.bytedance.scene.group.GroupScene
import com.evtavo.baisc.base.core.scene.BaseSceneActivity
import com.evtavo.diagnosebase.ui.MenuListFragment
import com.evtavo.diagnosebase.ui.systopology.SysListTopViewFragment
import com.evtavo.tt.diagnosebases.R
import com.renvenix.diagnosemodule.utils.FeedbackUtil
import com.zenmeno.tpms.util.ByteHexHelper
import com.renvenix.diagnosemodule.service.DiagnoseService
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

/** The group scene a session runs in (DiagMainScene's role, without its start through the licence check). */
class SessionScene : GroupScene() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): ViewGroup =
        FrameLayout(requireActivity())
}

class SessionHost : BaseSceneActivity() {
    override fun getHomeSceneClass(): Class<out Scene> = SessionScene::class.java
    override fun supportRestore() = false
}

@RunWith(RobolectricTestRunner::class)
class DiagnoseSessionTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun endSession() {
        DiagnoseConstants.driviceConnStatus = false
        DiagEnterLogic.isDiaging = false
    }

    private lateinit var host: SessionHost
    private lateinit var logic: DiagEnterLogic

    /** A session of a vehicle package (vehicle.json for the engine stand-in), bound and started as DiagMainScene does. */
    private fun startSession(vehicle: String) {
        val pkg = Files.createTempDirectory("V10.00").toFile()
        File(pkg, "vehicle.json").writeText(vehicle)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val engine = Robolectric.buildService(DiagnoseService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(app, DiagnoseService::class.java), ComponentName(app, DiagnoseService::class.java), engine.onBind(Intent())
        )
        host = Robolectric.buildActivity(SessionHost::class.java).setup().get()
        idle()
        val session = host.navigationScene!!.currentScene as GroupScene

        DiagnoseConstants.driviceConnStatus = true // the adapter link is up
        logic = DiagEnterLogic(host, "989890000001", session, DiagnoseMode.DEFAULT)
        logic.initDiagnoseInfo(pkg.path + "/", "989890000001", "Demo", "DEMO", "V10.00", "EN")
        logic.mDiagnoseDataBusinessUtil!!.onBindDiagnoseServer(pkg.path + "/", "EN")
        idle()
    }

    /** The rows a list shows on a phone-sized screen. */
    private fun laidOut(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Job D1 behind the licence check: the session binds the engine (stand-in) with a package and shows its menu. */
    @Test
    fun sessionBindsTheEngineAndShowsTheVehicleMenu() {
        startSession("""{"name":"Demo","systems":[{"name":"Engine","dtcs":[],"streams":[]}]}""")

        val menu = (host.navigationScene!!.currentScene as MenuListFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("System Scan", "Engine"), laidOut(menu).map { it.findViewById<TextView>(R.id.title).text.toString() })
    }

    /** Job D4: choosing System Scan scans every system and shows the list with each system's state or code count. */
    @Test
    fun systemScanShowsEverySystemWithItsState() {
        startSession("""{"name":"Demo","systems":[{"name":"Engine","dtcs":[{"code":"P0300","text":"Misfire"}]},{"name":"ABS","dtcs":[]}]}""")

        // the System Scan row's choice, as MenuListFragment sends it through DiagnoseCreate: position 0, first item 0
        logic.SendFeedbackMessage(FeedbackUtil.getMenuListType(), ByteHexHelper.intToHexBytes("0") + ByteHexHelper.intToHexBytes("0"), 3)
        idle()

        val scan = host.navigationScene!!.currentScene as SysListTopViewFragment
        val list = scan.requireView().findViewById<RecyclerView>(R.id.rv_system_scan_result)
        val systems = laidOut(list).map { row ->
            listOf(R.id.tv_system_name, R.id.tv_code_number, R.id.tv_system_status).joinToString("|") {
                row.findViewById<TextView>(it).let { tv -> if (tv.visibility == View.VISIBLE) tv.text else "" }
            }
        }
        assertEquals(listOf("Engine|1|Fault", "ABS||Normal"), systems)
        assertEquals(View.VISIBLE, scan.requireView().findViewById<View>(R.id.tv_report).visibility)
    }
}
