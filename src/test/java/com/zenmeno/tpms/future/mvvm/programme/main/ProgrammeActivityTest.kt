package com.zenmeno.tpms.future.mvvm.programme.main

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.graphics.drawable.BitmapDrawable
import android.widget.TextView
import android.widget.ExpandableListView
import com.lowagie.text.pdf.PdfReader
import com.zenmeno.tpms.activity.MyReportActivity
import com.zenmeno.tpms.activity.PdfViewActivity
import com.zenmeno.tpms.db.TpmsModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import androidx.recyclerview.widget.RecyclerView
import com.evtavo.baseres.util.MmkvUtils
import com.zenmeno.tpms.R
import com.zenmeno.tpms.activity.ChooseVehicleSingleListActivity
import com.zenmeno.tpms.fragment.TirePressureCommonFragment
import com.zenmeno.tpms.future.mvvm.programme.child.ActivateFragment
import com.zenmeno.tpms.future.mvvm.programme.child.ProgrammeFragment
import com.zenmeno.tpms.future.mvvm.programme.child.LearnFragment
import com.zenmeno.tpms.util.TpmsUtil
import com.zenmeno.tpms.viewmodel.SendCommandViewModel
import com.evtavo.baseres.widget.CustomDialog
import org.robolectric.shadows.ShadowDialog
import com.zenmeno.tpms.future.mvvm.vehicle.VehicleChooseActivity
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.tpms.TpmsToolLink
import standin.tpms.TpmsToolStandIn
import java.time.Duration

/** Activate, programme and relearn over BLE, and the programming report: a vehicle chosen down to its year opens the programme page, whose tyre reads its sensor from the tool. */
@RunWith(RobolectricTestRunner::class)
class ProgrammeActivityTest {
    private val tool = TpmsToolStandIn()
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        TpmsToolLink.attach(tool)
        MmkvUtils.getInstance().areaCar = "US"
        MmkvUtils.getInstance().locale = "en"
        MmkvUtils.getInstance().sensorIdShowStyle = 0 // ids in hex (the kept setting outlives a test)
        BleInstance.connect(tool.address)
        idle()
    }

    @After
    fun tearDown() {
        controllers.reversed().forEach { it.pause().stop().destroy() }
        BleInstance.releaseBle()
        MmkvUtils.getInstance().temperatureShowStyle = 0 // °C again (the kept setting outlives a test)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Room and the view models answer on their own threads: idle the main looper until [done]. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun <A : Activity> open(type: Class<A>, intent: Intent?): A =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().visible().get()

    /** The rows a list shows, laid out, as their texts under [textId]. */
    private fun rows(rv: RecyclerView, textId: Int): List<TextView> {
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById(textId) }
    }

    private fun tap(rv: RecyclerView, text: String) {
        idleUntil { rows(rv, R.id.tv_name).any { it.text.toString() == text } }
        val name = rows(rv, R.id.tv_name).first { it.text.toString() == text }
        // the row's root takes the click
        generateSequence(name as View) { it.parent as? View }.first { it.parent === rv }.performClick()
        idle()
    }

    /** Home's vehicle choice down to the F-150's years: the programme page the last tap opens ([frequency]: the entry's, in its stead). */
    private fun openTheF150sProgrammePage(frequency: String? = null): ProgrammeActivity {
        val choose = open(VehicleChooseActivity::class.java, null)
        tap(choose.findViewById(R.id.rv), "Ford")
        val single = open(ChooseVehicleSingleListActivity::class.java, shadowOf(choose).nextStartedActivity)
        val list = single.findViewById<RecyclerView>(R.id.rv)
        tap(list, "F-150")
        tap(list, "2015-2020(315MHz)")
        val next = shadowOf(single).nextStartedActivity
        assertEquals(ProgrammeActivity::class.java.name, next.component?.className)
        if (frequency != null) next.putExtra("TpmsOrOEData", next.getStringExtra("TpmsOrOEData")!!.replace("\"315MHz\"", "\"$frequency\""))
        return open(ProgrammeActivity::class.java, next).also { idle() }
    }

    @Test
    fun aVehicleChosenDownToItsYearReadsATyresSensor() {
        tool.sensors[1] = TpmsToolStandIn.Sensor(id = 0x1A2B3C4D, pressure = 230, temperature = 24)
        val programme = openTheF150sProgrammePage()
        assertEquals("Ford>F-150(A)>2015-2020(315MHz)", programme.mBinding.tvGuide.text.toString())

        val activate = programme.viewPagerEntityList[0].fragment as ActivateFragment
        activate.mBinding.lf.performClick()
        val table = activate.mBinding.tableRv
        idleUntil { rows(table, R.id.tv_new_id).getOrNull(1)?.text?.isNotEmpty() == true }
        assertEquals("1A2B3C4D", rows(table, R.id.tv_new_id)[1].text.toString())
    }

    /** The programme tab's old-ID column: the tyre's sensor read on the activate tab shows there (the column was hidden). */
    @Test
    fun aTyreReadOnTheActivateTabShowsInTheProgrammeTablesOldIdColumn() {
        tool.sensors[1] = TpmsToolStandIn.Sensor(id = 0x1A2B3C4D, pressure = 230, temperature = 24)
        val programme = openTheF150sProgrammePage()
        val activate = programme.viewPagerEntityList[0].fragment as ActivateFragment
        activate.mBinding.lf.performClick()
        idleUntil { rows(activate.mBinding.tableRv, R.id.tv_new_id).getOrNull(1)?.text?.isNotEmpty() == true }
        programme.mBinding.titleBar.mBinding.tab.getTabAt(1)!!.select()
        idle()
        val page = programme.viewPagerEntityList[1].fragment as ProgrammeFragment
        val oldIds = rows(page.mBinding.tableRv, R.id.tv_old_id)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), oldIds.take(2).map { it.visibility })
        assertEquals("1A2B3C4D", oldIds[1].text.toString())
    }

    /** An entry of indirect TPMS: its page has the relearn tab alone, which puts the tool in no mode (it was taken
     *  for the activate tab, by its position). */
    @Test
    fun anIndirectEntrysRelearnPageLeavesTheToolOutOfActivateMode() {
        TpmsUtil.isActivated = false
        val programme = openTheF150sProgrammePage(frequency = "Indirect")
        assertEquals(listOf(LearnFragment::class.java), programme.viewPagerEntityList.map { it.fragment.javaClass })
        assertEquals(0, tool.mode)
        assertFalse(TpmsUtil.isActivated)
    }

    /** The vehicle choice's Common page: the vehicle whose programme page was opened (it listed every make). */
    @Test
    fun theVehicleOpenedBeforeIsListedUnderCommon() {
        openTheF150sProgrammePage()
        val choose = open(VehicleChooseActivity::class.java, null)
        choose.mBinding.vp2.currentItem = 1
        val common = { choose.supportFragmentManager.fragments.filterIsInstance<TirePressureCommonFragment>().singleOrNull()?.mBinding?.rv }
        idleUntil { common()?.let { rows(it, R.id.tv_guide).isNotEmpty() } == true }
        assertEquals(listOf("Ford>F-150(A)>2015-2020(315MHz)"), rows(common()!!, R.id.tv_guide).map { it.text.toString() })
    }

    /** The F-150's programme tab: the front-left tyre ([frontRight]: the front-right) programmed with an id the page creates (or [typed] on its keypad); the page and that id. */
    private fun programmeTheFrontLeftTyreWithACreatedId(typed: String? = null, frontRight: Boolean = false): Pair<ProgrammeFragment, String> {
        tool.sensors[1] = TpmsToolStandIn.Sensor(id = 0x1A2B3C4D, pressure = 230, temperature = 24)
        val programme = openTheF150sProgrammePage()
        programme.mBinding.titleBar.mBinding.tab.getTabAt(1)!!.select()
        idle()
        val page = programme.viewPagerEntityList[1].fragment as ProgrammeFragment
        (if (frontRight) page.mBinding.rf else page.mBinding.lf).performClick()
        idle()
        if (typed == null) page.mBinding.tvAutoCreate.performClick() else {
            page.mBinding.tvActivateOrManualCreate.performClick(); idle()
            val keypad = ShadowDialog.getLatestDialog() as CustomDialog
            typed.forEach { key -> rows(keypad.findViewById(R.id.rv_input), R.id.tv_name).first { it.text.toString() == "$key" }.performClick() }
            keypad.mBinding.tvConfirm.performClick()
        }
        idle()
        val hint = ShadowDialog.getLatestDialog() as CustomDialog
        val id = hint.findViewById<TextView>(R.id.tv_sensor_id).text.toString()
        assertEquals(8, id.length)
        hint.mBinding.tvConfirm.performClick()
        return page to id
    }

    @Test
    fun aTyreIsProgrammedWithACreatedIdWhichTheToolThenReports() {
        val (page, id) = programmeTheFrontLeftTyreWithACreatedId()
        idleUntil { tool.sensors[1]?.id == id.toLong(16) }
        assertEquals(id.toLong(16), tool.sensors[1]!!.id)
        val table = page.mBinding.tableRv
        idleUntil { rows(table, R.id.tv_new_id).getOrNull(1)?.text?.toString().equals(id, true) }
        assertEquals(id.uppercase(), rows(table, R.id.tv_new_id)[1].text.toString().uppercase())
        // the car picture behind the tyres decodes its bitmaps as it draws (VehicleUiDecoration)
        val exactly = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        page.mBinding.rv.run { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920)
            draw(Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888))) }
    }

    /** The front-right tyre: the tool writes the new id to the position the app chose (it wrote position 1). */
    @Test
    fun theFrontRightTyreIsProgrammedAtItsOwnPosition() {
        val (_, id) = programmeTheFrontLeftTyreWithACreatedId(frontRight = true)
        idleUntil { tool.sensors[2]?.id == id.toLong(16) }
        assertEquals(id.toLong(16), tool.sensors[2]?.id)
        assertEquals(0x1A2B3C4DL, tool.sensors[1]!!.id)
    }

    /** The programme tab's manual entry: an id typed on the page's keypad is programmed into the tyre. */
    @Test
    fun aTyreIsProgrammedWithAnIdTypedOnTheKeypad() {
        val (_, id) = programmeTheFrontLeftTyreWithACreatedId("1F2E3D4C")
        assertEquals("1F2E3D4C", id)
        idleUntil { tool.sensors[1]?.id == 0x1F2E3D4CL }
        assertEquals(0x1F2E3D4CL, tool.sensors[1]!!.id)
    }

    /** The step-5 frames the tool took: the firmware bytes each carries and the count it declares. */
    private fun firmwareChunks() = tool.received.filter { "FFFF0000271005" in it }.map { it.length / 2 - 32 to it.substring(60, 62).toInt(16) }

    /** Step 5 sends 001.bin's 400 bytes in 192-byte chunks, each declaring the bytes it carries. */
    @Test
    fun eachFirmwareChunkDeclaresTheBytesItCarries() {
        SendCommandViewModel().sendProgrammeCommand(1, 5, "1A2B3C4D")
        idleUntil { firmwareChunks().size == 3 }
        assertEquals(listOf(192 to 192, 192 to 192, 16 to 16), firmwareChunks())
    }

    /** The same through the programme tab: the front-left tyre's firmware chunks declare the bytes they carry. */
    @Test
    fun theProgrammeTabsFirmwareChunksDeclareTheBytesTheyCarry() {
        programmeTheFrontLeftTyreWithACreatedId()
        idleUntil { firmwareChunks().size == 3 }
        assertEquals(listOf(192 to 192, 192 to 192, 16 to 16), firmwareChunks())
    }

    /** Report: leaving the page after programming stores the report as a PDF, which My reports lists and opens. */
    @Test
    fun leavingAfterProgrammingStoresAPdfReportThatMyReportsListsAndOpens() {
        val (page, id) = programmeTheFrontLeftTyreWithACreatedId()
        idleUntil { rows(page.mBinding.tableRv, R.id.tv_new_id).getOrNull(1)?.text?.toString().equals(id, true) }

        controllers.removeAt(controllers.lastIndex).pause().stop().destroy() // back out of the programme page
        val dao = TpmsModule.provideReportDatabase().reportInfoDao()
        val stored = { runBlocking(Dispatchers.IO) { dao.queryAll() } }
        idleUntil { stored().isNotEmpty() }
        val report = stored().single()
        val pdf = PdfReader(report.pdfFileName)
        assertTrue(pdf.numberOfPages > 0)
        pdf.close()

        val reports = open(MyReportActivity::class.java, null)
        val list = reports.findViewById<ExpandableListView>(R.id.listview_local_report)
        idleUntil { list.expandableListAdapter.groupCount > 0 }
        list.performItemClick(null, 0, 0) // the month opens
        list.performItemClick(null, 1, 0) // its report
        val started = shadowOf(reports).nextStartedActivity
        assertEquals(PdfViewActivity::class.java.name, started.component?.className)
        assertEquals(report.pdfFileName, started.getStringExtra("name"))
        val pages = open(PdfViewActivity::class.java, started).mBinding.pdfView.getChildAt(0) as ViewGroup // its scroll view
        val shown = (((pages.getChildAt(0) as ViewGroup).getChildAt(0) as ImageView).drawable as BitmapDrawable).bitmap
        assertTrue((0 until shown.height step 4).any { y -> (0 until shown.width step 4).any { shown.getPixel(it, y) != Color.WHITE } })
    }

    /** The page's menu icon: the units picked in its dialog are kept and sent to the tool (°F: choose-unit frame, temperature 03, unit 2). */
    @Test
    fun theMenusUnitChoiceIsKeptAndSentToTheTool() {
        val programme = openTheF150sProgrammePage()
        programme.findViewById<View>(com.evtavo.tt.baseres.R.id.right_icon).performClick()
        val dialog = ShadowDialog.getLatestDialog() as CustomDialog
        tap(dialog.findViewById(R.id.rv), "°F")
        dialog.mBinding.tvConfirm.performClick()
        idleUntil { tool.received.any { "2701612b0302" in it.lowercase() } }
        assertTrue(tool.received.any { "2701612b0302" in it.lowercase() })
        assertEquals(1, MmkvUtils.getInstance().temperatureShowStyle)
    }

    /** Relearn: the programme page's third tab gives the vehicle's relearn procedure from OE/TEXT3. */
    @Test
    fun theRelearnTabShowsTheVehiclesRelearnProcedure() {
        val programme = openTheF150sProgrammePage()
        programme.mBinding.titleBar.mBinding.tab.getTabAt(2)!!.select()
        val content = { programme.findViewById<TextView>(R.id.tv_content)?.text?.toString().orEmpty() }
        idleUntil { content().isNotEmpty() }
        assertEquals("Drive the vehicle above 25 km/h for 20 minutes. The sensors relearn by themselves.", content())
        assertEquals("Manufacturer: Continental", programme.findViewById<TextView>(R.id.tv_manufacturer).text.toString())
    }
}
