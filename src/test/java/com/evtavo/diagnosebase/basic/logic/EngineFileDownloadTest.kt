package com.evtavo.diagnosebase.basic.logic

import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.welderen.df51.mine.scene.LoginScene
import com.blankj.utilcode.util.SPUtils
import com.evtavo.diagnosebase.DiagEnterLogic
import com.evtavo.diagnosebase.SessionHost
import com.evtavo.diagnosebase.ui.MenuListFragment
import com.evtavo.tt.diagnosebases.R
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import standin.engine.Sessions
import standin.server.BackEndStandIn
import standin.server.LoggedIn.waitFor
import java.io.File

/** Files the engine asks for during a session (the online server functions the engine asks for). */
@RunWith(RobolectricTestRunner::class)
class EngineFileDownloadTest {
    private val server = BackEndStandIn.shared
    private var controller: ActivityController<SessionHost>? = null

    @After
    fun end() {
        Sessions.end(controller)
        SPUtils.getInstance().remove("login_state")
        server.packageFiles.clear()
    }

    /** Taps the row of the session's menu that reads [title]. */
    private fun choose(title: String) {
        val menu = (DiagEnterLogic.currentScene as MenuListFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        menu.layout(0, 0, 1080, 1920)
        (0 until menu.childCount).map { menu.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title).text.toString() == title }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The engine's Download Files (a multi-file download, data type 116) for a logged-in user: the files it names come
     * from the storage host in one download and are unpacked into the package's folder the engine names.
     */
    @Test
    fun theFilesTheEngineAsksForAreFetchedIntoThePackage() {
        server.packageFiles["ECU/A.bin"] = byteArrayOf(1, 2, 3)
        server.packageFiles["ECU/B.bin"] = byteArrayOf(4, 5)
        SPUtils.getInstance().put("login_state", "1")
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        controller = Sessions.open("""{"name":"Demo","systems":[{"name":"Engine",
            "multi_file":[{"arrPath":["ECU/A.bin","ECU/B.bin"],"localMenu":"ECUDATA"}]}]}""")
        choose("Engine")
        choose("Download Files")

        val folder = File(DiagnoseConstants.DIAGNOSE_LIB_PATH + "ECUDATA")
        waitFor("the files unpacked") { File(folder, "ECU/B.bin").isFile }
        assertArrayEquals(byteArrayOf(1, 2, 3), File(folder, "ECU/A.bin").readBytes())
        assertArrayEquals(byteArrayOf(4, 5), File(folder, "ECU/B.bin").readBytes())
    }

    /** Logged out, the engine's Download Files asks for the app's login; left without one, the login fails: nothing is
     *  fetched ("82" to the engine). */
    @Test
    fun aLoggedOutUserGetsNoFiles() {
        server.packageFiles["ECU/C.bin"] = byteArrayOf(6)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        controller = Sessions.open("""{"name":"Demo","systems":[{"name":"Engine",
            "multi_file":[{"arrPath":["ECU/C.bin"],"localMenu":"ECUDATA2"}]}]}""")
        choose("Engine")
        choose("Download Files")
        val navigation = controller!!.get().navigationScene!!
        waitFor("the login") { navigation.currentScene is LoginScene }
        navigation.pop()

        val end = System.currentTimeMillis() + 3_000
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertFalse(File(DiagnoseConstants.DIAGNOSE_LIB_PATH + "ECUDATA2", "ECU/C.bin").exists())
    }
}
