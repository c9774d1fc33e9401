/*
 * Tests the TPMS home page, NewMainActivity, with a tool attached through TpmsToolLink. The
 * BluetoothAdapter that setUp keeps is used to feed scan results. Each test starts with areaCar
 * set to US and the home already set up, so no area dialog shows. connectTheTool runs a BLE scan,
 * hands the tool's address to every registered scan callback, then connects through BleInstance.
 * Other tests cover the search page, the theme button, the NavActivity picker and the first-start
 * area dialog. tearDown destroys whatever pages a test opened, then releases BleInstance.
 */
package com.zenmeno.tpms.future.mvvm.main

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanResult
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.tt.baseres.R
import com.zenmeno.tpms.activity.MyReportActivity
import com.zenmeno.tpms.future.mvvm.ble_search.BleSearchActivity
import com.zenmeno.tpms.future.mvvm.document.TpmsAcademyActivity
import com.zenmeno.tpms.future.mvvm.oe.OeActivity
import com.zenmeno.tpms.future.mvvm.setting.SettingActivity
import com.zenmeno.tpms.future.mvvm.vehicle.VehicleChooseActivity
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.tpms.TpmsToolLink
import standin.net.idleUntil
import standin.tpms.TpmsToolStandIn
import java.time.Duration

/** The TPMS home: the tool's link state, its name and MAC, disconnecting it, and the menus; the tool searched and connected. */
@RunWith(RobolectricTestRunner::class)
class NewMainActivityTest {
    private val tool = TpmsToolStandIn()
    private lateinit var adapter: BluetoothAdapter
    private lateinit var controller: ActivityController<NewMainActivity>

    @Before
    fun setUp() {
        adapter = TpmsToolLink.attach(tool)
        MmkvUtils.getInstance().areaCar = "US" // an area is chosen, so the home asks for none
        // setup runs create, start and resume; idle then drains what the page posted to the main
        // looper.
        controller = Robolectric.buildActivity(NewMainActivity::class.java).setup()
        idle()
    }

    /**
     * Set only by the tests that open these pages, so tearDown destroys them only when non-null.
     */
    private var firstStart: ActivityController<NewMainActivity>? = null
    private var search: ActivityController<BleSearchActivity>? = null

    @After
    fun tearDown() {
        // Pages opened over the home are destroyed before it, and releaseBle comes last, once no
        // page is left.
        search?.pause()?.stop()?.destroy()
        firstStart?.pause()?.stop()?.destroy()
        // isInitialized guards against a setUp that failed before controller was assigned.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        BleInstance.releaseBle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun <T : View> view(id: Int): T = controller.get().findViewById(id)

    private fun connectTheTool() {
        // The scan comes first so the BLE scanner has callbacks registered to receive the result.
        BleInstance.scan()
        shadowOf(adapter.bluetoothLeScanner).scanCallbacks.forEach {
            // ScanResult is built with callback type 1, the tool's device, a null scan record,
            // RSSI -50 and timestamp 0.
            it.onScanResult(1, ScanResult(adapter.getRemoteDevice(tool.address), null, -50, 0))
        }
        BleInstance.connect(tool.address)
        idle()
    }

    @Test
    fun theConnectedToolIsShownAndDisconnectedOnRequest() {
        val activity = controller.get()
        assertTrue(activity.mBinding.group2.visibility == View.VISIBLE) // "no tool connected"
        assertEquals(View.GONE, activity.mBinding.btnDisconnect.visibility)

        connectTheTool()
        assertEquals(View.VISIBLE, activity.mBinding.group1.visibility)
        assertEquals(View.GONE, activity.mBinding.group2.visibility)
        assertFalse(shown(activity.mBinding.tvNoConnect)) // the state texts go with their groups (both showed)
        assertTrue(shown(activity.mBinding.tvBleName))
        // Name and MAC shown on the home come from the connected tool.
        assertEquals(tool.name, view<TextView>(com.zenmeno.tpms.R.id.tvBleName).text.toString())
        assertEquals(tool.address, view<TextView>(com.zenmeno.tpms.R.id.tvBleMac).text.toString())
        assertEquals(View.VISIBLE, activity.mBinding.btnDisconnect.visibility)

        activity.mBinding.btnDisconnect.performClick()
        // The disconnect button opens a confirmation dialog, which is the latest one shown.
        val ask = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.disconnect_ask),
            ask.findViewById<TextView>(com.evtavo.tt.baseres.R.id.content_tv).text.toString())
        // A width above zero after idling shows the question was laid out, not only set as text.
        idle(); assertTrue(ask.findViewById<TextView>(com.evtavo.tt.baseres.R.id.content_tv).width > 0)
        // yes_btn confirms, and the page must fall back to the no-tool state.
        ask.findViewById<View>(com.evtavo.tt.baseres.R.id.yes_btn).performClick()
        idle()
        assertFalse(BleInstance.checkIsConnected())
        assertEquals(View.VISIBLE, activity.mBinding.group2.visibility)
        assertEquals(View.GONE, activity.mBinding.btnDisconnect.visibility)
        assertFalse(shown(activity.mBinding.tvBleName))
        assertTrue(shown(activity.mBinding.tvGoConnect))
    }

    /**
     * A view counts as shown only if it and every ancestor are VISIBLE. A VISIBLE text inside a
     * GONE group therefore counts as hidden.
     */
    private fun shown(v: View) = generateSequence(v) { it.parent as? View }.all { it.visibility == View.VISIBLE }

    /** The disconnect question answered No: the tool stays connected (it was disconnected all the same). */
    @Test
    fun theDisconnectQuestionAnsweredNoKeepsTheTool() {
        val activity = controller.get()
        connectTheTool()
        activity.mBinding.btnDisconnect.performClick()
        // no_btn declines the disconnect.
        ShadowDialog.getLatestDialog().findViewById<View>(com.evtavo.tt.baseres.R.id.no_btn).performClick()
        idle()
        assertTrue(BleInstance.checkIsConnected())
        assertEquals(View.VISIBLE, activity.mBinding.btnDisconnect.visibility)
        assertTrue(shown(activity.mBinding.tvBleName))
    }

    /** The theme button: the page comes back in the other theme (it threw a NullPointerException); its recreate disconnects
     *  the tool, as the first commit's onDestroy does (the link was kept while the new page had lost its SN). */
    @Test
    fun theThemeButtonDisconnectsTheTool() {
        // The theme button may change the default night mode and the stored mode, so both are
        // saved here and put back in finally for later tests.
        val night = AppCompatDelegate.getDefaultNightMode()
        val mode = MmkvUtils.getInstance().mode
        try {
            connectTheTool()
            // The page is recreated, so controller.get() no longer holds the page on screen.
            controller.get().mBinding.imgTheme.performClick()
            idle()
            assertFalse(BleInstance.checkIsConnected())
            // The recreated page is read as ActivityUtils' top activity.
            val page = ActivityUtils.getTopActivity() as NewMainActivity
            assertTrue(shown(page.mBinding.tvGoConnect))
        } finally {
            AppCompatDelegate.setDefaultNightMode(night)
            MmkvUtils.getInstance().mode = mode
        }
    }

    @Test
    fun theSearchPageListsTheToolFoundAndConnectsItOnATap() {
        val home = controller.get()
        home.mBinding.tvGoConnect.performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(BleSearchActivity::class.java.name, started.component?.className)
        search = Robolectric.buildActivity(BleSearchActivity::class.java, started).setup()
        idle()
        val page = search!!.get()
        assertFalse(page.mBinding.btnStartScan.isEnabled) // the page scans as it opens
        // The scan the search page started on opening receives the tool's address.
        shadowOf(adapter.bluetoothLeScanner).scanCallbacks.forEach {
            it.onScanResult(1, ScanResult(adapter.getRemoteDevice(tool.address), null, -50, 0))
        }
        idle()
        val list = page.mBinding.rvDeviceList
        // Laying out at 1080 by 1920 creates the rows so childCount can be checked.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.childCount)
        assertEquals(View.GONE, page.mBinding.layoutEmpty.visibility)
        val row = list.getChildAt(0)
        // The row shows the tool's name through the search_format_sn string.
        assertEquals(page.getString(R.string.search_format_sn, tool.name),
            row.findViewById<TextView>(com.zenmeno.tpms.R.id.tvSerialNo).text.toString())

        row.performClick()
        idle()
        assertTrue(BleInstance.checkIsConnected())
        assertTrue(page.isFinishing) // connected: back to the home, which shows the tool
        // view() reads the home, which must now show the tool the search page connected.
        assertEquals(tool.name, view<TextView>(com.zenmeno.tpms.R.id.tvBleName).text.toString())
        assertEquals(tool.address, view<TextView>(com.zenmeno.tpms.R.id.tvBleMac).text.toString())
    }

    /** The search page closed: its cleared view model no longer hears the tool (a later connection reached it). */
    @Test
    fun aClosedSearchPageNoLongerHearsTheTool() {
        // The view model is taken before the page is destroyed, so it can still be checked after
        // it is cleared.
        val model = Robolectric.buildActivity(BleSearchActivity::class.java).setup().also { search = it }.get().vm
        // search is set to null so tearDown does not destroy the page a second time.
        search!!.pause().stop().destroy(); search = null
        connectTheTool()
        // isConnected must hold a pair whose first value is still false; a null value would fail
        // too.
        assertEquals(false, model.isConnected.value?.first)
    }

    /** NavActivity, which another program starts by its name (the manifest declares it): it opens on its graph's
     *  start page, the make -> model -> year picker over car.db's rows of the area (that page was missing, the
     *  page empty); the row confirmed goes on to the TPMS menu page. */
    @Test
    fun theNavigationPageStartedByNamePicksARowForItsMenuPage() {
        // The class is named by string, as another program would start it, rather than by class
        // reference.
        val intent = android.content.Intent().setClassName(RuntimeEnvironment.getApplication(), "com.zenmeno.tpms.activity.NavActivity")
        val nav = Robolectric.buildActivity(com.zenmeno.tpms.activity.NavActivity::class.java, intent).setup()
        try {
            // The nav host sits in R.id.container, and its child fragment manager holds the
            // current page.
            val host = nav.get().supportFragmentManager.findFragmentById(com.zenmeno.tpms.R.id.container) as androidx.navigation.fragment.NavHostFragment
            // page() is the current destination's view, which is null while a navigation is in
            // progress.
            fun page() = host.childFragmentManager.primaryNavigationFragment?.view
            // title() reads the first child of a row, which on these pages is the TextView with
            // the title.
            fun title(row: View) = ((row as android.view.ViewGroup).getChildAt(0) as TextView).text.toString()
            // rows() is empty while the current page is not a RecyclerView or has no view yet.
            fun rows(): List<View> = (page() as? RecyclerView)?.let { list ->
                list.measure(0, 0); list.layout(0, 0, 1080, 2400)
                (0 until list.childCount).map { list.getChildAt(it) }
            }.orEmpty()
            fun tap(title: String) {
                // Each tap waits for its row, because every page loads its rows after the
                // navigation that opened it.
                idleUntil { rows().any { title(it) == title } }
                rows().first { title(it) == title }.performClick()
            }
            // The picks go make, then model, then year.
            tap("Ford"); tap("F-150(A)"); tap("2015-2020(315MHz)")
            // Choosing the year raises a CommonDialog whose confirm button is tapped.
            idleUntil { ShadowDialog.getLatestDialog() is com.evtavo.baseres.widget.CommonDialog }
            (ShadowDialog.getLatestDialog() as com.evtavo.baseres.widget.CommonDialog).mBinding.tvConfirm.performClick()
            // Waits until the menu fragment is the primary page and its view exists.
            idleUntil { host.childFragmentManager.primaryNavigationFragment is com.zenmeno.tpms.fragment.TpmsMenuAllFragment && page() != null }
            // The first row's title begins with the chosen record printed field by field: area US,
            // Ford (with 福特 as its Chinese name), F-150 and 2015-2020.
            assertTrue(title(page()!!).startsWith("TpmsMenuAll(area=US, make=Ford, make_cn=福特, model=F-150, model_cn=F-150, year=2015-2020,"))
        } finally {
            // The nav page is not in tearDown's list, so it is destroyed here.
            nav.pause().stop().destroy()
        }
    }

    @Test
    fun eachMenuOpensItsPage() {
        val activity = controller.get()
        val pages = listOf(
            activity.mBinding.btnVehicle to VehicleChooseActivity::class.java,
            activity.mBinding.btnOe to OeActivity::class.java,
            activity.mBinding.btnReport to MyReportActivity::class.java,
            activity.mBinding.btnAcademy to TpmsAcademyActivity::class.java,
            activity.mBinding.imgSetting to SettingActivity::class.java,
        )
        // nextStartedActivity removes each intent as it is read, so each loop step sees the one
        // its own click started.
        for ((button, page) in pages) {
            button.performClick()
            assertEquals(page.name, shadowOf(activity).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun aFirstStartAsksForTheCarAreaAndKeepsTheChoice() {
        // The permissions are granted before the page starts; the test then expects the latest
        // dialog to be the area picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.FOREGROUND_SERVICE, Manifest.permission.POST_NOTIFICATIONS)
        // An empty areaCar is what makes the page ask for the area.
        MmkvUtils.getInstance().areaCar = ""
        firstStart = Robolectric.buildActivity(NewMainActivity::class.java).setup()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as com.evtavo.baseres.widget.CustomDialog
        assertEquals(firstStart!!.get().getString(R.string.choose_car_area), dialog.mBinding.tvTitle.text.toString())
        // Confirm stays disabled until an area is picked.
        assertFalse(dialog.mBinding.tvConfirm.isEnabled)
        val rv = dialog.findViewById<RecyclerView>(com.zenmeno.tpms.R.id.rv)
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        val names = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(com.zenmeno.tpms.R.id.tv_name).text.toString() }
        // The EU row is found by its label rather than by position.
        val eu = names.indexOf(firstStart!!.get().getString(R.string.area_eu))
        rv.getChildAt(eu).performClick()
        assertTrue(dialog.mBinding.tvConfirm.isEnabled)
        dialog.mBinding.tvConfirm.performClick()
        // Confirm stores the code EU, not the label, and closes the dialog.
        assertEquals("EU", MmkvUtils.getInstance().areaCar)
        assertFalse(dialog.isShowing)
    }
}
