package com.evtavo.diagnosebase.ui.tpms

import android.bluetooth.BluetoothAdapter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import com.belrelix.welderen.basic.manager.TransparentManager
import com.blankj.utilcode.util.SPUtils
import com.evtavo.DiagMainScene
import com.evtavo.MainActivity
import com.evtavo.MainScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.connect.physics.DeviceFactoryManager
import com.evtavo.connect.physics.utils.PhysicsCommonUtils
import com.evtavo.diagnosebase.DiagEnterLogic
import com.evtavo.diagnosebase.ui.MenuListFragment
import com.evtavo.diagnosebase.view.BluetoothPop
import com.evtavo.tt.diagnosebases.R
import com.google.android.material.tabs.TabLayout
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.engine.Engine
import standin.obd.ObdAdapterLink
import standin.obd.ObdAdapterStandIn

/**
 * A TPMS session links the TPMS gun through the Bluetooth picker. The TPMS software chosen in the
 * launcher opens DiagMainScene in the TPMS-gun mode; the picker searches and lists only the devices whose names follow
 * the gun prefix rule (tpms_gun_prefix); the gun tapped connects over Bluetooth (the adapter stand-in on the far end),
 * the picker closes and the session starts on the engine with the gun registered as its assist device; the engine's TPMS
 * function reads a tyre through it, a tyre tapped is read at the gun's trigger, the table of the tab chosen shows, and the
 * relearn screen learns the sensor the gun reads.
 */
@RunWith(RobolectricTestRunner::class)
class TpmsGunPickerTest {
    private val sn = "9TRP20000001"
    private val launch = Robolectric.buildActivity(MainActivity::class.java)
    private val host get() = launch.get()
    private lateinit var gun: ObdAdapterStandIn

    @After
    fun tearDown() {
        runCatching { launch.pause().stop().destroy() } // the session first: then the gun's link goes down
        DiagnoseConstants.driviceConnStatus = false
        DiagEnterLogic.isDiaging = false
        TpmsGunUtil.instance.physicalCloseDevice()
        // the gun's reader its first answer started (stopped when the engine leaves its TPMS screens; the test stays there)
        reader()?.stopThread()
        readerField.set(TpmsGunUtil.instance, null)
        ObdAdapterLink.disconnect() // the gun's link started the adapter link's check chain too (any DPU link does)
        DeviceFactoryManager.getInstance().assitsPhysicsListClear()
        PhysicsCommonUtils.getInstance().tpms_gun_prefix = null
        runBlocking { EvtaVoDBManager.db.carDeviceListDao.deleteSerialEntityBySn(sn) }
        EvtaVoDBManager.db.softPackageDao.deleteUserVehicleBySn() // every soft-package row
        CarIconUtils.getInstance().allDeviceList = null
        listOf("serialNo", "sn_default_device", "TpmsGunSerialNo", "bluetooth_address_tpmsgun", "bluetooth_name_tpmsgun")
            .forEach { SPUtils.getInstance().remove(it) }
    }

    private val readerField = TpmsGunUtil::class.java.getDeclaredField("mReadByteTpmsGunData").apply { isAccessible = true }
    private fun reader() = readerField.get(TpmsGunUtil.instance) as ReadByteTpmsgunData?

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            idle()
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    private fun laidOut(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun popup(): BluetoothPop? = (host.window.decorView as ViewGroup).let { decor ->
        (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<BluetoothPop>().singleOrNull()
    }

    /** The TPMS software chosen in the launcher opens DiagMainScene and its gun picker: the rows once the guns are found. */
    private fun openThePicker(): List<View> {
        // a session's end (the next test's start ends the one before) uploads its statistics through WorkManager: once a run
        try { WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build()) } catch (e: IllegalStateException) { }
        // no adapter linked in 327 mode, as at a phone's start: an earlier class's adapter link leaves the process-wide
        // pass-through on, which takes every link's answers, the gun's too
        TransparentManager.transparentMode = false
        // the screen an earlier class's session left shown (connect waits for this session's menu): none yet
        DiagEnterLogic.currentScene = null
        // the gun (a DPU-framed device: it answers the version read) and another device the phone sees
        gun = ObdAdapterLink.attach(name = "TPG20001", address = "00:1D:A5:00:00:01")
        gun.frames[0x2105] = byteArrayOf(0, 6) + "V1.00".toByteArray() + 0 + byteArrayOf(0, 6) + "V2.00".toByteArray() + 0
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val other = adapter.getRemoteDevice("00:1D:A5:00:00:02").also { shadowOf(it).setName("OBDII") }
        shadowOf(adapter).setBondedDevices(adapter.bondedDevices + other)
        PhysicsCommonUtils.getInstance().tpms_gun_prefix = "TPG"
        // the user's device is a DF51 (serial type 900: no diagnosis VCI to search for first), and the TPMS software
        // on the phone, run by the engine stand-in
        SPUtils.getInstance().put("sn_default_device", sn)
        SPUtils.getInstance().put("serialNo", sn)
        Engine.tpms(sn, """{"name":"TPMS","systems":[{"name":"Sensor programming","tpms":[1,2,3,4],
                "tpms_tabs":[{"title":"Activate","status":"Not read"},{"title":"Program","status":"Not programmed"}],
                "tpms_relearn":["Ignition on, relearn mode","Trigger each tyre in turn"]}]}""")
        Engine.bind()

        launch.setup()
        val launcher = host.navigationScene!!.currentScene as MainScene
        val grid = launcher.requireView().findViewById<RecyclerView>(R.id.car_software_list)
        waitFor("the software grid") { laidOut(grid).isNotEmpty() }
        laidOut(grid).single().findViewById<View>(R.id.rv_root).performClick()
        idle()

        assertTrue(host.navigationScene!!.currentScene is DiagMainScene)
        val list = popup()!!.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the guns found") { laidOut(list).isNotEmpty() }
        assertEquals(View.VISIBLE, list.visibility)
        return laidOut(list)
    }

    /** The gun's row tapped: the picker closes, the session starts and shows its menu. */
    private fun connect(row: View) {
        row.performClick()
        waitFor("the picker closed") { popup() == null }
        waitFor("the session's menu") { DiagEnterLogic.currentScene is MenuListFragment }
    }

    private fun choose(title: String) {
        val menu = (DiagEnterLogic.currentScene as MenuListFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        laidOut(menu).first { it.findViewById<TextView>(R.id.title).text.toString() == title }.performClick()
        idle()
    }

    /** The texts a tyre's row of the TPMS table shows. */
    private fun rows(screen: TpmsFunctionFragment): List<List<String>> = laidOut(screen.requireView().findViewById(R.id.rv)).map { row ->
        listOf(R.id.tv_name, R.id.tpms_id, R.id.tv_temperature, R.id.tv_pressure, R.id.tv_battery_status, R.id.tv_status)
            .map { row.findViewById<TextView>(it) }.filter { it.isShown && it.text.isNotEmpty() }.map { it.text.toString() }
    }

    @Test
    fun tpmsSessionConnectsTheGunPickedFromTheList() {
        val rows = openThePicker()
        assertEquals(listOf("TPG20001"), rows.map { it.findViewById<TextView>(R.id.bluetooth_name).text.toString() })
        connect(rows.single())
        assertEquals("TPG20001", SPUtils.getInstance().getString("TpmsGunSerialNo"))
        assertEquals("TPG20001", (DeviceFactoryManager.getInstance().assitsPhysicsList.single() as com.evtavo.connect.physics.bluetooth.TpmsGunManager).serialNo)
    }

    /**
     * The engine's TPMS function shows the tyres, none read; Read asks the gun (through the engine's request) for
     * the sensor of the tyre picked, the gun's answer goes back to the engine, and the tyre's row and its place on the
     * car show what the engine read of it.
     */
    @Test
    fun aTyreIsReadThroughTheGun() {
        connect(openThePicker().single())
        gun.sensors[1] = ObdAdapterStandIn.Sensor("1A2B3C4D", 230, 25, batteryLow = true)
        choose("Sensor programming")
        choose("TPMS")
        val shown = DiagEnterLogic.currentScene as TpmsFunctionFragment
        assertEquals(listOf("FL", "Not read"), rows(shown)[0])

        laidOut(shown.requireView().findViewById(R.id.recycle)).single { it.findViewById<TextView>(R.id.title).text.toString() == "Read" }
            .findViewById<View>(R.id.title).performClick()
        // the engine's next screen refreshes the one shown (a screen of the class shown takes the new arguments)
        waitFor("the tyre read") { rows(shown)[0] != listOf("FL", "Not read") }
        assertEquals(listOf(listOf("FL", "1A2B3C4D", "25", "230", "Low"), listOf("FR", "Not read"), listOf("RR", "Not read"),
            listOf("RL", "Not read")), rows(shown))
        assertEquals("FL\n230 kPa", shown.requireView().findViewById<TextView>(R.id.tv_tires_lf_value).text.toString())
    }

    /**
     * A tyre's row tapped tells the gun that tyre (2701 61 2D: tab + 1, the tyre, 00 02 00); the gun's trigger then
     * reads that tyre's sensor, which goes to the engine and shows in that row.
     */
    @Test
    fun aTappedTyreIsReadAtTheGunsTrigger() {
        connect(openThePicker().single())
        gun.sensors[1] = ObdAdapterStandIn.Sensor("1A2B3C4D", 230, 25)
        gun.sensors[2] = ObdAdapterStandIn.Sensor("5E6F7081", 240, 24)
        choose("Sensor programming")
        choose("TPMS")
        val shown = DiagEnterLogic.currentScene as TpmsFunctionFragment
        laidOut(shown.requireView().findViewById(R.id.rv))[1].findViewById<View>(R.id.ll_item_tpms_root).performClick()
        waitFor("the gun at the tyre") { reader()?.isAlive == true }
        assertTrue(gun.received.any { it.contains("2701612d12000200") })
        Thread.sleep(100) // the reader takes the gun's next reading
        gun.trigger()
        waitFor("the tyre read") { rows(shown)[1] != listOf("FR", "Not read") }
        assertEquals(listOf(listOf("FL", "Not read"), listOf("FR", "5E6F7081", "24", "240", "Normal"), listOf("RR", "Not read"),
            listOf("RL", "Not read")), rows(shown))
    }

    /** The engine's relearn screen (ex1 "20") shows its steps; Relearn has the gun read the picked tyre's sensor: learned. */
    @Test
    fun relearnLearnsTheSensorOfThePickedTyre() {
        connect(openThePicker().single())
        gun.sensors[1] = ObdAdapterStandIn.Sensor("1A2B3C4D", 230, 25)
        choose("Sensor programming")
        choose("TPMS Relearn")
        val view = (DiagEnterLogic.currentScene as TpmsFunctionFragment).requireView()
        assertEquals("Ignition on, relearn mode", view.findViewById<TextView>(R.id.tv_learning_info).text.toString())
        laidOut(view.findViewById(R.id.recycle)).single { it.findViewById<TextView>(R.id.title).text.toString() == "Relearn" }
            .findViewById<View>(R.id.title).performClick()
        waitFor("the tyre learned") { view.findViewById<TextView>(R.id.tv_tires_lf_value).text.toString() == "FL\n1A2B3C4D" }
        assertTrue(view.findViewById<View>(R.id.tv_tires_rf).isSelected) // the next tyre to trigger
    }

    /** Another tab chosen asks the engine for it ("93" with the tab): the screen shows that tab and its table. */
    @Test
    fun anotherTabShowsItsTable() {
        connect(openThePicker().single())
        choose("Sensor programming")
        choose("TPMS")
        val shown = DiagEnterLogic.currentScene as TpmsFunctionFragment
        val tabs = shown.requireView().findViewById<TabLayout>(R.id.tab)
        assertEquals(listOf("Activate", "Program"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab).text.toString() })
        tabs.getTabAt(1)!!.view.performClick()
        waitFor("the tab's table") { rows(shown)[0] != listOf("FL", "Not read") }
        assertEquals(listOf("FL", "FR", "RR", "RL").map { listOf(it, "Not programmed") }, rows(shown))
        assertEquals(1, tabs.selectedTabPosition)
    }
}
