package com.evtavo.diagnosebase

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.evtavo.DiagMainScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.diagnosebase.view.InputVINDialog
import com.evtavo.tt.diagnosebases.R
import com.blankj.utilcode.util.SPUtils
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.engine.Engine
import standin.server.LoggedIn.waitFor

/** Job 10: what the auto-search software's VIN read opens in the session. */
@RunWith(RobolectricTestRunner::class)
class VinReadTest {
    private var controller: ActivityController<SessionHost>? = null

    @After
    fun end() {
        controller?.destroy()
        DiagnoseConstants.driviceConnStatus = false
        DiagEnterLogic.isDiaging = false // the VIN read sets it
        SPUtils.getInstance().remove("serialNo")
        EvtaVoDBManager.db.softPackageDao.deleteUserVehicleBySn()
    }

    /** No VIN read from the car: the VIN input dialog asks for it; its keyboard's Skip leaves the session. */
    @Test
    fun noVinReadAsksForTheVin() {
        try { WorkManager.initialize(ApplicationProvider.getApplicationContext(), Configuration.Builder().build()) } catch (e: IllegalStateException) { }
        DiagnoseCreate::class.java.getDeclaredField("mObdFunctionCallBack").apply { isAccessible = true }.set(null, null)
        Engine.bind()
        val host = Robolectric.buildActivity(SessionHost::class.java).setup().also { controller = it }.get()
        Engine.session(host.navigationScene!!, """{"name":"Demo","vin":"","vin_cars":[],"systems":[]}""")
        waitFor("the VIN input") { (ShadowDialog.getLatestDialog() as? InputVINDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Enter the vehicle's VIN", dialog.findViewById<TextView>(R.id.sub_message).text.toString())

        fun keys(v: View): List<View> = if (v is ViewGroup) (0 until v.childCount).flatMap { keys(v.getChildAt(it)) } else listOf(v)
        keys(dialog.findViewById(R.id.special_key_board)).single { (it as? TextView)?.text == "Skip" }.performClick()
        waitFor("the session left") { host.navigationScene!!.currentScene !is DiagMainScene && !dialog.isShowing }
    }
}
