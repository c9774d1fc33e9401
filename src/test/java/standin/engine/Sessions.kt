package standin.engine

import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import com.belrelix.welderen.basic.manager.LinkManager
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.diagnosebase.DiagEnterLogic
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.SessionHost
import com.evtavo.diagnosebase.utils.DiagnoseUtils
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.server.BackEndStandIn
import standin.server.LoggedIn.waitFor

/**
 * A session opened as in a fresh process, whatever test class ran before in the same run (Robolectric keeps statics
 * from class to class, each test has a new application): DiagMainScene pushed on [vehicle]'s demo package in a
 * SessionHost (in DiagMainScene's [diagMode], 3 the smart check); [end] closes it.
 */
object Sessions {
    fun open(vehicle: String, diagMode: Int = 0): ActivityController<SessionHost> {
        val app = RuntimeEnvironment.getApplication()
        // the app's hosts: the back-end stand-in's (the URL constants are read once, by the first class that loads them)
        BackEndStandIn.shared.useForApp()
        // blankj's app (its activity list, dialogs, the session's service watchdog) stays the one of the class that set it
        Utils.init(app)
        // the start-up provider initialises WorkManager on a device (a session's end uploads its statistics); once a run here
        try { WorkManager.initialize(app, Configuration.Builder().build()) } catch (e: IllegalStateException) { }
        // the diagnosis launcher (com.evtavo.MainScene) an earlier test registered for the session's end: none here
        DiagnoseCreate::class.java.getDeclaredField("mObdFunctionCallBack").apply { isAccessible = true }.set(null, null)
        // a VCI an earlier test linked leaves the link manager's SN state at 2 (a diagnosis VCI); a fresh process has 0
        LinkManager.javaClass.getDeclaredField("linkManagerProxy").apply { isAccessible = true }.get(LinkManager)
            .let { p -> p.javaClass.getDeclaredField("snState").apply { isAccessible = true }.setInt(p, 0) }
        Engine.bind()
        // as on a phone, unbinding does not call the connection's onServiceDisconnected (a start unbinds the last session's)
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        // the last session's flag and screen (a test reading the screen shown would tap the last session's menu): none yet
        DiagEnterLogic.isDiaging = false
        DiagEnterLogic.currentScene = null
        // the last session's smart check (its mode, the systems it listed): none in a fresh process
        DiagnoseConstants.IS_QUICK_CHECK_PRINT = false
        DiagnoseConstants.DIAG_INPUT_TYPE = ""
        DiagnoseUtils.clearSystemScanList()
        val controller = Robolectric.buildActivity(SessionHost::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        Engine.session(controller.get().navigationScene!!, vehicle, diagMode)
        // the start binds the engine once its launch settings are written (on another thread); then the engine's first screen
        waitFor("the session bound to the engine") { DiagEnterLogic.isDiaging }
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    /** Closes the session's screen and what it left: its flags and screen, the adapter's SN, the soft-package rows. */
    fun end(controller: ActivityController<SessionHost>?) {
        // stopped first, as a phone does (blankj, inited with this app, counts the app in the foreground till then)
        controller?.pause()?.stop()?.destroy()
        // the log upload the exit scheduled: a run of it shuts its pool, which then refused a later test's exit
        com.evtavo.diagnosebase.cloud.DiagnoseLogAutoUploadHelper.release()
        DiagnoseConstants.driviceConnStatus = false
        DiagEnterLogic.isDiaging = false
        DiagEnterLogic.currentScene = null
        SPUtils.getInstance().remove("serialNo")
        SPUtils.getInstance().remove("real_serialNo")
        EvtaVoDBManager.db.softPackageDao.deleteUserVehicleBySn()
    }
}
