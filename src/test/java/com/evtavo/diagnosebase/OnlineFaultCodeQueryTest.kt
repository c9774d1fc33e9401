package com.evtavo.diagnosebase

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.welderen.df51.mine.scene.LoginScene
import com.blankj.utilcode.util.SPUtils
import com.evtavo.DiagMainScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.utils.DeviceUtils
import com.evtavo.diagnosebase.ui.MenuListFragment
import com.evtavo.diagnosebase.ui.faultcode.FaultCodeFragment
import com.evtavo.diagnosebase.ui.pdf.PdfFileScene
import com.evtavo.diagnosebase.view.MessageDialog
import com.evtavo.tt.diagnosebases.R
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.engine.Sessions
import standin.server.BackEndStandIn
import java.io.File
import java.time.Duration

/**
 * Online fault codes: a package without texts for its codes has the engine ask the app to look them up
 * (TRANS_DIAG_INFO "81"); the logged-in app asks the gateway's code library code by code and lists what it answers; for
 * a code's help ("83") it asks the gateway's help and shows it.
 */
@RunWith(RobolectricTestRunner::class)
class OnlineFaultCodeQueryTest {

    private var controller: ActivityController<SessionHost>? = null

    @After
    fun endSession() {
        Sessions.end(controller)
        DeviceUtils.setLoginState(false)
        BackEndStandIn.shared.home.faultCodes.clear()
        BackEndStandIn.shared.faultHelps.clear()
        BackEndStandIn.shared.helpDocs.clear()
        BackEndStandIn.shared.packageFiles.clear()
    }

    @Test
    fun theCodesAreListedWithTheTextsTheCodeLibraryGives() {
        val server = BackEndStandIn.shared.useForApp()
        server.home.faultCodes += mapOf("carBrand" to "OBD", "faultCode" to "P0300", "define" to "Random misfire detected")
        server.home.faultCodes += mapOf("carBrand" to "OBD", "faultCode" to "C1234", "define" to "Wheel speed sensor")
        DeviceUtils.setLoginState(true) // the diagnosis asks the user to log in first
        // no golo account (an earlier class's login may have left one): the request is signed with none
        SPUtils.getInstance().remove("cc"); SPUtils.getInstance().remove("golo_token")
        controller = Sessions.open("""{"name":"Demo","systems":[{"name":"Engine","online_dtcs":true,
            "dtcs":[{"code":"P0300"},{"code":"C1234"},{"code":"U0100"}]}]}""")
        tap("Engine"); tap("Read Fault Code")

        // twice in one session: the second lookup lists the codes once again (not past the first one's rows)
        for (time in 1..2) {
            waitFor { DiagEnterLogic.currentScene is FaultCodeFragment } // the engine's ask and the gateway's answer
            val screen = DiagEnterLogic.currentScene as FaultCodeFragment
            val rows = laidOut(screen.requireView().findViewById(R.id.recycler_view))
            fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
            // P0300 and C1234 as the library gives them (each asked in turn, after the progress dialog); U0100, not in the
            // library, shown by its id with the code's default text
            assertEquals(listOf("P0300", "Random misfire detected"), listOf(text(rows[0], R.id.title), text(rows[0], R.id.value)))
            assertEquals(listOf("C1234", "Wheel speed sensor"), listOf(text(rows[1], R.id.title), text(rows[1], R.id.value)))
            assertTrue(text(rows[2], R.id.title), text(rows[2], R.id.title).endsWith("(U0100)"))
            assertEquals(3, rows.size)
            screen.onKeyBack() // the engine shows the functions again
            waitFor { DiagEnterLogic.currentScene is MenuListFragment }
            if (time == 1) tap("Read Fault Code")
        }
    }

    /** Idles the main looper until [done] (an engine message or a gateway answer on another thread), 30 s at most (CI). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5)); Thread.sleep(20)
        }
    }

    /** The help of one code (TRANS_DIAG_INFO "83"): the app asks the gateway for the code's help text and shows it; OK answers the engine. */
    @Test
    fun aCodesOnlineHelpIsShown() {
        BackEndStandIn.shared.useForApp()
        BackEndStandIn.shared.faultHelps["0X00010300"] = "Check the ignition coils"
        controller = Sessions.open("""{"name":"Demo","systems":[{"name":"Engine","online_help":[{"code":"P0300","help_id":"00010300"}]}]}""")
        tap("Engine"); tap("Fault Code Help")

        waitFor { (ShadowDialog.getLatestDialog() as? MessageDialog)?.isShowing == true }
        val help = ShadowDialog.getLatestDialog() as MessageDialog
        assertEquals("Check the ignition coils", help.findViewById<TextView>(R.id.message).text.toString())
        help.findViewById<View>(R.id.button_1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // an id the gateway has no help for (its answer code 404): the box says there is none
        BackEndStandIn.shared.faultHelps.clear()
        tap("Fault Code Help")
        waitFor { ShadowDialog.getLatestDialog().let { it !== help && (it as? MessageDialog)?.isShowing == true } }
        assertEquals(help.context.getString(R.string.diag_help_null_data),
            (ShadowDialog.getLatestDialog() as MessageDialog).findViewById<TextView>(R.id.message).text.toString())
    }

    /**
     * A code's help document (ui_type 2500) the gateway holds is downloaded and shown (PdfFileScene); a function's
     * (2600) it holds none of is said so, and its OK tells the engine the help ended.
     */
    @Test
    fun aHelpDocumentIsShownOrSaidToBeMissing() {
        val server = BackEndStandIn.shared.useForApp()
        server.helpDocs["0P0300"] = pdf()
        controller = Sessions.open("""{"name":"Demo","systems":[{"name":"Engine","dtc_help":["P0300"],"function_help":["0101"]}]}""")
        val navigation = controller!!.get().navigationScene!!
        tap("Engine"); tap("Code Help Document")
        waitFor { navigation.currentScene is PdfFileScene }
        val shown = File(navigation.currentScene!!.arguments!!.getString("path")!!)
        assertArrayEquals(server.helpDocs["0P0300"], shown.readBytes())

        navigation.pop(); shadowOf(Looper.getMainLooper()).idle()
        tap("Function Help Document") // the gateway has no document of 00101
        waitFor { (ShadowDialog.getLatestDialog() as? MessageDialog)?.isShowing == true }
        assertEquals(controller!!.get().getString(R.string.diag_help_null_data),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message).text.toString())
    }

    /**
     * The engine's online requests answered from the gateway to a logged-in user, each shown in the engine's
     * message box: a calculation (the codes its bytes name, the key and sum), an upload and the state of its key, and the
     * query of the engine's online database (a zip per condition, the table's versions).
     */
    @Test
    fun theEnginesOnlineRequestsAreAnsweredFromTheGateway() {
        val server = BackEndStandIn.shared.useForApp()
        server.home.faultCodes += mapOf("carBrand" to "OBD", "faultCode" to "P0300", "define" to "Random misfire detected")
        server.packageFiles["ECU/FLASH/A1.zip"] = ByteArray(4)
        server.packageFiles["ECU/FLASH/version.ini"] = "version=V2.10\ninpackageVer=V2.00".toByteArray()
        DeviceUtils.setLoginState(true)
        SPUtils.getInstance().put("cc", "7304"); SPUtils.getInstance().put("golo_token", server.bbs.addUser(7304, "Eve").token)
        controller = Sessions.open("""{"name":"Demo","systems":[{"name":"Engine","online_arith":["0300C1"],"upload_file":["K1"],
            "query_file":["K1"],"query_zip":[{"db":"ECU","table":"FLASH","conditions":{"part":"A1","sw":"B2"}}]}]}""")
        tap("Engine")
        for ((function, answer) in listOf("Online Calculation" to "P0300 Random misfire detected, key FCFF3E, sum C4",
                "Query File" to "K1: not ready", "Upload File" to "K1: permitted", "Query File" to "K1: ready",
                "Query Database" to "part found, sw not found; version V2.10, package V2.00")) {
            tap(function)
            fun shown() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.message)?.text?.toString()
            waitFor { shown() == answer }
            assertEquals(function, answer, shown())
            ShadowDialog.getLatestDialog().dismiss() // the functions' menu under it
        }
        // a key asked with a token the gateway does not know: the request fails (a null answer), the engine is told so
        SPUtils.getInstance().put("golo_token", "stale")
        tap("Query File")
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.message)?.text?.toString() == "Request failed" }
        assertEquals("Request failed", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message).text.toString())
        SPUtils.getInstance().remove("cc"); SPUtils.getInstance().remove("golo_token")
    }

    /**
     * Logged out, the engine's Query Database asks for the app's login over the session (DiagMainScene hands
     * DiagnoseCreate the login, as the VIN path does); logged in there, the session is back and the query's answer
     * reaches the engine (its box).
     */
    @Test
    fun aLoggedOutQueryAsksForTheLoginAndIsAnsweredAfterIt() {
        val server = BackEndStandIn.shared.useForApp()
        val account = server.userCenter.addAccount("eve@example.com", "secret1", "Eve")
        server.packageFiles["ECU/FLASH/A1.zip"] = ByteArray(4)
        server.packageFiles["ECU/FLASH/version.ini"] = "version=V2.10\ninpackageVer=V2.00".toByteArray()
        try {
            controller = Sessions.open("""{"name":"Demo","systems":[{"name":"Engine","query_zip":[{"db":"ECU","table":"FLASH","conditions":{"part":"A1"}}]}]}""")
            val navigation = controller!!.get().navigationScene!!
            tap("Engine"); tap("Query Database")
            waitFor { navigation.currentScene is LoginScene }
            (navigation.currentScene as LoginScene).binding!!.apply {
                etEmail.setText(account.email); etPsw.setText("secret1"); btnLogin.performClick()
            }
            fun shown() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.message)?.text?.toString()
            waitFor { shown() != null }
            assertEquals("part found; version V2.10, package V2.00", shown())
            assertTrue(navigation.currentScene is DiagMainScene)
        } finally {
            // what the login stored (its account, tokens, user row) and the stand-in's account
            SPUtils.getInstance().clear()
            EvtaVoDBManager.db.userInfoDao.deleteUserInfoEntity()
            server.userCenter.accounts.remove(account.email)
        }
    }

    /** A system list (TRANS_DIAG_INFO "26") with no system flagged for the online lookup: none is asked, the list is
     *  shown (the lookup asked on past the total, until the stack overflowed). */
    @Test
    fun aSystemListWithNoOnlineCodesIsShown() {
        controller = Sessions.open("""{"name":"Demo","systems":[{"name":"Engine"}]}""")
        val logic = DiagnoseCreate::class.java.getDeclaredField("diagEnterLogic").apply { isAccessible = true }.get(DiagnoseCreate) as DiagEnterLogic
        DiagnoseCreate.netRequest!!.setDiagDataForRequsetWebService(android.os.Bundle().apply { putString("data_type", "26"); putInt("RequestCode", 600015)
            putSerializable("data", arrayListOf(com.renvenix.diagnosemodule.bean.BasicSystemStatusBean().apply { systemName = "Engine" })) }, logic)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(DiagEnterLogic.currentScene is com.evtavo.diagnosebase.ui.SystemStatusCodeFragment)
    }

    /** A one-page PDF, as the gateway's help documents are. */
    private fun pdf(): ByteArray = java.io.ByteArrayOutputStream().also { out ->
        org.apache.pdfbox.pdmodel.PDDocument().use { it.addPage(org.apache.pdfbox.pdmodel.PDPage()); it.save(out) } }.toByteArray()

    private fun tap(title: String) {
        val menu = (DiagEnterLogic.currentScene as MenuListFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        laidOut(menu).first { it.findViewById<TextView>(R.id.title).text.toString() == title }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun laidOut(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
