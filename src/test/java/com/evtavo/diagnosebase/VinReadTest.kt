/*
 * Robolectric tests open a diagnosis session from a JSON vehicle description and check what it
 * shows when there is no VIN, when a VIN fits several makes, when the picked make's package is on
 * the phone, and when a plate is typed on the emission report. Each test opens its session through
 * session(), which keeps the ActivityController so that end() can close it after every test. end()
 * also clears the shared state the tests write: the number_sn preference, the back end's VIN map
 * and the EP data. Tests poll with waitFor until a dialog or scene appears, then find views by id
 * or by walking the view tree, and click them.
 */
package com.evtavo.diagnosebase

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtavo.DiagMainScene
import com.evtavo.diagnosebase.ui.AutoDiagnoseFragment
import com.evtavo.diagnosebase.ui.EmissionCheckResultFragment
import com.evtavo.diagnosebase.ui.EnvironmentalProtectionDataFragment
import com.evtavo.diagnosebase.ui.MenuListFragment
import com.evtavo.diagnosebase.ui.container.ContainerScene
import com.evtavo.diagnosebase.view.InputPlateDialog
import com.evtavo.diagnosebase.view.InputVINDialog
import com.evtavo.diagnosebase.view.VinScanSelectVehiclesDialog
import com.evtavo.tt.diagnosebases.R
import com.blankj.utilcode.util.SPUtils
import com.belrelix.welderen.basic.event.linkaction.BTConnectAction
import com.belrelix.welderen.basic.manager.DeviceScanManager
import com.belrelix.welderen.basic.manager.LinkManager
import com.blankj.utilcode.util.ActivityUtils
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.utils.PathUtils
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import java.io.File
import java.time.Duration
import standin.obd.ObdAdapterLink
import com.renvenix.diagnosemodule.utils.DiagnoseProcessInfoUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.engine.Sessions
import standin.server.BackEndStandIn
import standin.server.LoggedIn.waitFor

/** What the auto-search software's VIN read opens in the session. */
@RunWith(RobolectricTestRunner::class)
class VinReadTest {
    /**
     * Set by session() so that end() closes whichever session the test opened, even when an
     * assertion fails partway through.
     */
    private var controller: ActivityController<SessionHost>? = null

    @After
    fun end() {
        // The back end, preferences and EP data are process-wide singletons, so each one is reset
        // here. Otherwise one test's VIN cars or SN would leak into the next test.
        Sessions.end(controller)
        SPUtils.getInstance().remove("number_sn")
        BackEndStandIn.shared.vinCars.clear()
        DiagnoseProcessInfoUtil.getInstance().clearEPData()
    }

    /**
     * Stores the controller before get() returns the host, so cleanup still sees it if the
     * activity lookup fails.
     */
    private fun session(vehicle: String): SessionHost = Sessions.open(vehicle).also { controller = it }.get()

    /** No VIN read from the car: the VIN input dialog asks for it; its keyboard's Skip leaves the session. */
    @Test
    fun noVinReadAsksForTheVin() {
        // Empty "vin" and "vin_cars" give the session no VIN to search with.
        val host = session("""{"name":"Demo","vin":"","vin_cars":[],"systems":[]}""")
        waitFor("the VIN input") { (ShadowDialog.getLatestDialog() as? InputVINDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Enter the vehicle's VIN", dialog.findViewById<TextView>(R.id.sub_message).text.toString())

        // Depth-first flattening to leaf views only. A ViewGroup is never returned itself, so a
        // key must be a leaf view to be found.
        fun keys(v: View): List<View> = if (v is ViewGroup) (0 until v.childCount).flatMap { keys(v.getChildAt(it)) } else listOf(v)
        // single throws if no key, or more than one key, reads "Skip".
        keys(dialog.findViewById(R.id.special_key_board)).single { (it as? TextView)?.text == "Skip" }.performClick()
        // Leaving means both things: the navigation has moved off DiagMainScene and the dialog has
        // closed.
        waitFor("the session left") { host.navigationScene!!.currentScene !is DiagMainScene && !dialog.isShowing }
    }

    /** No VIN read: Back on the VIN input dialog leaves the session, as its Skip does. */
    @Test
    fun backOnTheVinInputLeavesTheSession() {
        val host = session("""{"name":"Demo","vin":"","vin_cars":[],"systems":[]}""")
        waitFor("the VIN input") { (ShadowDialog.getLatestDialog() as? InputVINDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // Back is sent straight to the dialog, not as a key event through the activity.
        dialog.onBackPressed()
        waitFor("the session left") { host.navigationScene!!.currentScene !is DiagMainScene && !dialog.isShowing }
    }

    /**
     * The VIN read fits two makes' software and the back end's VIN search finds both cars: the user picks one; its
     * software not on the phone is offered for download.
     */
    @Test
    fun aVinOfSeveralCarsAsksWhichOne() {
        val vin = "JTHBK1GG1E2123456"
        // Two cars are registered for the VIN, so the back end's VIN search answers with both.
        BackEndStandIn.shared.useForApp().vinCars[vin] = listOf(mapOf("autoCode" to "TOYOTA", "carModel" to "Camry", "year" to "2014"),
            mapOf("autoCode" to "LEXUS", "carModel" to "ES", "year" to "2014"))
        SPUtils.getInstance().put("number_sn", "989890000001") // the linked adapter's, as the home tab keeps it
        // vin_cars names both codes, which is what leads the session to ask for a pick instead of
        // going on.
        val host = session("""{"name":"Demo","vin":"$vin","vin_cars":["TOYOTA","LEXUS"],"systems":[]}""")
        waitFor("the pick") { (ShadowDialog.getLatestDialog() as? VinScanSelectVehiclesDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val rows = dialog.findViewById<RecyclerView>(R.id.rv_make)
        // childCount counts only attached rows, so this waits until the adapter has bound both.
        waitFor("the rows") { rows.childCount == 2 }
        // the rows show each software's name (the strings TOYOTA and LEXUS)
        assertEquals(listOf("Toyota", "Lexus"), (0..1).map { (rows.getChildAt(it) as TextView).text.toString() })

        // Row 1 is LEXUS. No LEXUS package is installed in this test, so the download question
        // follows.
        rows.getChildAt(1).performClick()
        waitFor("the pick closed over the VIN's auto-diagnosis") { !dialog.isShowing && DiagEnterLogic.currentScene is AutoDiagnoseFragment }
        waitFor("the download question") { ShadowDialog.getLatestDialog().let { it != dialog && it.isShowing } }
        // The tip is formatted with the code "LEXUS", not the row's display name "Lexus".
        assertEquals(host.getString(R.string.diag_vinscan_download_tip, "LEXUS"),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message).text.toString())
    }

    /**
     * With the VCI linked, the user picks a make whose package is on the phone: it goes on to its licence check, which the
     * licence stand-in refuses (it sat at "Loading..." waiting for a VCI search that never starts).
     */
    @Test
    fun aMakeOnThePhonePickedGoesOnToItsLicenceCheck() {
        val sn = "989890000001"
        val vin = "JTHBK1GG1E2123456"
        BackEndStandIn.shared.useForApp().vinCars[vin] = listOf(mapOf("autoCode" to "TOYOTA", "carModel" to "Camry", "year" to "2014"),
            mapOf("autoCode" to "LEXUS", "carModel" to "ES", "year" to "2014"))
        // The folder layout is SN, then make, then version. Together with the DB row below, it
        // makes TOYOTA's package count as present for this SN.
        val pkg = File(PathUtils.getProjectPath(), "$sn/TOYOTA/V10.00").apply { mkdirs() }
        File(pkg, "vehicle.json").writeText("""{"name":"Toyota","systems":[]}""")
        // The row marks the package as purchased and downloaded and points at the folder above.
        EvtaVoDBManager.db.softPackageDao.insertSoftPackageEntity(SoftPackageEntity(softPackId = "TOYOTA", parentSoftPackId = "TOYOTA",
            softName = "Toyota", packageSoftName = "TOYOTA", sn = sn, isPurchased = "1", versionNo = "V10.00", cur_version = "V10.00",
            isDownload = true, path = pkg.path, languageList = "EN", size = "4096"))
        // the VCI linked (the home's Connect now), its SN kept as the home tab keeps it
        ObdAdapterLink.attach(sn).sn = sn
        // Both steps come before the connect event is posted, so the event reaches this app's
        // receiver.
        ObdAdapterLink.joinReceiverToThisApp()
        BTConnectAction(sn, ObdAdapterLink.ADDRESS, true).post()
        // the link's check chain and the licence check wait on the app's clock
        fun until(ms: Long, done: () -> Boolean): Boolean {
            // Unlike waitFor, each round both advances the main looper by 20 ms and sleeps 20 ms
            // of real time, so 20_000 allows at most 1000 rounds. It returns the condition's final
            // value rather than throwing.
            val end = System.currentTimeMillis() + ms
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(20)
            }
            return done()
        }
        // Linked needs both flags: the target check done and the state connected.
        assertTrue("linked", until(20_000) { LinkManager.isCheckTarget && LinkManager.isStateConnected() })
        SPUtils.getInstance().put("number_sn", sn)
        // Whatever the outcome, scanning is stopped, the adapter is disconnected, reconnect is
        // turned off and the package folder is removed, so later tests start unlinked.
        try {
            session("""{"name":"Demo","vin":"$vin","vin_cars":["TOYOTA","LEXUS"],"systems":[]}""")
            waitFor("the pick") { (ShadowDialog.getLatestDialog() as? VinScanSelectVehiclesDialog)?.isShowing == true }
            val rows = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_make)
            waitFor("the rows") { rows.childCount == 2 }
            // Row 0 is TOYOTA, the make whose package was installed above.
            rows.getChildAt(0).performClick()
            // Collects the text of every TextView in the tree, including subclasses such as
            // buttons and edit fields. Other leaf views add nothing.
            fun texts(v: View): List<String> = when (v) {
                is TextView -> listOf(v.text.toString())
                is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
                else -> emptyList()
            }
            // Only the top activity's own window is walked. A dialog's separate window is not
            // included.
            val shown = { texts(ActivityUtils.getTopActivity().window.decorView) }
            // The failure message lists every text on screen, to show where the flow stopped.
            assertTrue(shown().toString(), until(90_000) { shown().any { it.startsWith("Failed to load data:9") } })
        } finally {
            DeviceScanManager.lockAndUnsearch()
            DeviceScanManager.unlock()
            ObdAdapterLink.disconnect()
            DiagnoseConstants.deviceReconnect = false
            // pkg's parent is the TOYOTA folder, so the whole make folder goes, while the SN
            // folder stays.
            pkg.parentFile!!.deleteRecursively()
        }
    }

    /** The emission check report's plate: typed in its plate dialog and confirmed, the report shows it. */
    @Test
    fun plateTypedIsShownOnTheReport() {
        // One Engine system holding two emission entries, of types "1" and "5". The first carries
        // an ECU with VIN, calibration and CVN lists.
        val host = session("""{"name":"Demo","systems":[{"name":"Engine","emission":[{"type":"1","arrECU":[{"name":"ECM","vin":"LSVAB4187C2184856",
              "arrCalID":["CAL0042"],"arrCVN":["1A2B3C4D"]}],"faultCodeLampStatus":1,"obd_req":"EOBD","odo":"12000","clearDTCODO":"300"},
              {"type":"5","title":"P0420","arrFreeze":[{"dsName":"RPM","value":"800","dsUnit":"rpm"}]}]}]}""")
        // Each try lays the list out at 1080×1920 so the RecyclerView creates its rows, then
        // clicks the row whose title matches. performClick's result is non-null once a row is
        // found, which ends waitFor, so the row is clicked once.
        fun choose(title: String) {
            waitFor(title) { (DiagEnterLogic.currentScene as? MenuListFragment)?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.let { list ->
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1920)
                (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.title).text.toString() == title }
            }?.performClick() != null }
        }
        choose("Engine")
        choose("Emission Check")
        // The report button turns enabled only at the last step, so clicking it earlier would do
        // nothing.
        waitFor("the last step") { (DiagEnterLogic.currentScene as? EnvironmentalProtectionDataFragment)?.mBinding?.tvReport?.isEnabled == true }
        (DiagEnterLogic.currentScene as EnvironmentalProtectionDataFragment).mBinding.tvReport.performClick()
        waitFor("the report") { host.navigationScene!!.currentScene is ContainerScene }
        // The report must be the container's only scene; single throws otherwise.
        val report = (host.navigationScene!!.currentScene as ContainerScene).sceneList.single() as EmissionCheckResultFragment

        report.mBinding.tvPlate.performClick()
        // The cast throws if the plate tap opened any other dialog.
        val dialog = ShadowDialog.getLatestDialog() as InputPlateDialog
        fun views(v: View): List<View> = if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)
        // The dialog must hold exactly one EditText.
        views(dialog.window!!.decorView).filterIsInstance<EditText>().single().setText("B-AB 123")
        views(dialog.window!!.decorView).single { (it as? TextView)?.text?.toString() == "OK" }.performClick()
        waitFor("the plate taken") { !dialog.isShowing }
        assertEquals("B-AB 123", report.mBinding.tvPlate.text.toString())
    }
}
