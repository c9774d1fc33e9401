package com.evtavo.diagnosebase

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.bytedance.scene.Scene
import com.bytedance.scene.group.GroupScene
import com.evtavo.baisc.base.core.scene.BaseSceneActivity
import com.evtavo.diagnosebase.ui.MenuListFragment
import com.renvenix.diagnosemodule.bean.BasicMenuBean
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

    /** Job D1 behind the licence check: the session binds the engine (stand-in) with a package and shows its menu. */
    @Test
    fun sessionBindsTheEngineAndShowsTheVehicleMenu() {
        val pkg = Files.createTempDirectory("V10.00").toFile()
        File(pkg, "vehicle.json").writeText("""{"name":"Demo","systems":[{"name":"Engine","dtcs":[],"streams":[]}]}""")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val engine = Robolectric.buildService(DiagnoseService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(app, DiagnoseService::class.java), ComponentName(app, DiagnoseService::class.java), engine.onBind(Intent())
        )
        val host = Robolectric.buildActivity(SessionHost::class.java).setup().get()
        idle()
        val session = host.navigationScene!!.currentScene as GroupScene

        DiagnoseConstants.driviceConnStatus = true // the adapter link is up
        val logic = DiagEnterLogic(host, "989890000001", session, DiagnoseMode.DEFAULT)
        logic.initDiagnoseInfo(pkg.path + "/", "989890000001", "Demo", "DEMO", "V10.00", "EN")
        logic.mDiagnoseDataBusinessUtil!!.onBindDiagnoseServer(pkg.path + "/", "EN")
        idle()

        val menu = host.navigationScene!!.currentScene as MenuListFragment
        @Suppress("UNCHECKED_CAST")
        val items = menu.arguments!!.getSerializable("MenuList") as List<BasicMenuBean>
        assertEquals(listOf("System Scan", "Engine"), items.map { it.title })
    }
}
