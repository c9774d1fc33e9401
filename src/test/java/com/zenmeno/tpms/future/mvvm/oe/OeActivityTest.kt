/*
 * Runs the OE sensor query under Robolectric with a tool attached through TpmsToolLink; areaCar US
 * and locale en are set before every test. OeActivity gets its view model from Hilt and fills a
 * list of OE numbers once the database reads finish, so tests poll until rows appear. A tapped row
 * starts ProgrammeActivity with isOE set. Its Activate tab (index 0) and Model tab (index 2) are
 * then read. Pages opened here are recorded so tearDown destroys them newest first, then releases
 * BleInstance.
 */
package com.zenmeno.tpms.future.mvvm.oe

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtavo.baseres.util.MmkvUtils
import com.zenmeno.tpms.R
import com.zenmeno.tpms.fragment.ModelFragment
import com.zenmeno.tpms.future.mvvm.programme.child.ActivateFragment
import com.zenmeno.tpms.future.mvvm.main.NewMainActivity
import com.zenmeno.tpms.future.mvvm.programme.main.ProgrammeActivity
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** The OE sensor query: the OE numbers of the car area, read through the Hilt view model, open the programme page. */
@RunWith(RobolectricTestRunner::class)
class OeActivityTest {
    private val tool = TpmsToolStandIn()
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        TpmsToolLink.attach(tool)
        MmkvUtils.getInstance().areaCar = "US"
        MmkvUtils.getInstance().locale = "en"
    }

    @After
    fun tearDown() {
        controllers.reversed().forEach { it.pause().stop().destroy() }
        BleInstance.releaseBle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The room database answers on its own threads: idle the main looper until [done]. */
    private fun idleUntil(done: () -> Boolean) {
        // Gives up after 20 seconds without failing, and the assertion that follows reports what
        // is missing.
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            // The sleep lets the database threads work; idleFor then runs whatever they posted to
            // the main looper.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /**
     * Builds, records, sets up and idles a page, so callers get a page whose first posted work has
     * run. A null intent gets the default one.
     */
    private fun <A : android.app.Activity> open(type: Class<A>, intent: Intent?): A =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get().also { idle() }

    @Test
    fun theOeNumbersOfTheAreaOpenTheProgrammePage() {
        val home = open(NewMainActivity::class.java, null)
        home.mBinding.btnOe.performClick()
        val oe = open(OeActivity::class.java, shadowOf(home).nextStartedActivity)
        // The default factory is Hilt's, so Hilt builds the page's view model.
        assertTrue(oe.defaultViewModelProviderFactory is HiltViewModelFactory)

        val rv = oe.findViewById<RecyclerView>(R.id.rv)
        // No adapter, or zero items, means the list is still loading.
        idleUntil { (rv.adapter?.itemCount ?: 0) > 0 }
        // the OE numbers that a vehicle of the area names: F-150 and Mustang share one, Camry has its own
        assertEquals(2, rv.adapter!!.itemCount)
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        val first = rv.layoutManager!!.findViewByPosition(0)!!
        // tv_guide joins the make and the OE code with ">".
        assertEquals("Ford>F2GT-1A180-CB", first.findViewById<TextView>(R.id.tv_guide).text.toString())

        BleInstance.connect(tool.address)
        idle()
        first.performClick()
        val next = shadowOf(oe).nextStartedActivity
        assertEquals(ProgrammeActivity::class.java.name, next.component?.className)
        // The default is false, so the extra must have been set to true.
        assertTrue(next.getBooleanExtra("isOE", false))

        val programme = open(ProgrammeActivity::class.java, next)
        // The programme page shows the same make>code guide that the OE row carried.
        assertEquals("Ford>F2GT-1A180-CB", programme.mBinding.tvGuide.text.toString())
        // its Model tab: the vehicles that OE number fits, a row each under the table's header
        programme.mBinding.titleBar.mBinding.tab.getTabAt(2)!!.select()
        // The Model tab's fragment is read from viewPagerEntityList at the same index as the tab.
        val models = (programme.viewPagerEntityList[2].fragment as ModelFragment).mBinding.rv
        val shown = { models.measure(0, 0); models.layout(0, 0, 1080, 1920)
            (0 until models.childCount).map { models.getChildAt(it).findViewById<TextView>(R.id.tv_vehicle_model).text.toString() } }
        // Rows load asynchronously, so the test waits for Mustang before checking both vehicles.
        idleUntil { "Mustang" in shown() }
        assertTrue(shown().containsAll(listOf("F-150", "Mustang")))
    }

    /** The OE sensor's Activate tab: a tap on the first tyre's row (chosen as the page opens) reads its sensor (the row stayed empty). */
    @Test
    fun theOeActivateTablesFirstTyreReadsItsSensor() {
        // The sensor sits at index 1, the same position as the table row tapped and read below;
        // its id shows as the hex text 1A2B3C4D.
        tool.sensors[1] = TpmsToolStandIn.Sensor(id = 0x1A2B3C4D, pressure = 230, temperature = 24)
        // The tool is connected before the OE page opens, so the programme page starts with a
        // link.
        BleInstance.connect(tool.address)
        idle()
        val oe = open(OeActivity::class.java, null)
        val rv = oe.findViewById<RecyclerView>(R.id.rv)
        idleUntil { (rv.adapter?.itemCount ?: 0) > 0 }
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        rv.layoutManager!!.findViewByPosition(0)!!.performClick()
        val programme = open(ProgrammeActivity::class.java, shadowOf(oe).nextStartedActivity)
        idle()
        val table = (programme.viewPagerEntityList[0].fragment as ActivateFragment).mBinding.tableRv
        // ids() lays the table out again on each call, so text set after the tap is seen.
        val ids = { table.measure(0, 0); table.layout(0, 0, 1080, 1920)
            (0 until table.childCount).map { table.getChildAt(it).findViewById<TextView>(R.id.tv_new_id).text.toString() } }
        // Child 1 is the first tyre's row, and its layout_root takes the tap.
        table.getChildAt(1).findViewById<android.view.View>(R.id.layout_root).performClick()
        idleUntil { "1A2B3C4D" in ids() }
        assertEquals("1A2B3C4D", ids()[1])
    }

    /** The OE programme page made again (the phone turned): its Model tab still lists the vehicles (it kept only its header). */
    @Test
    fun theModelTabOfAPageMadeAgainStillListsTheVehicles() {
        BleInstance.connect(tool.address)
        idle()
        val oe = open(OeActivity::class.java, null)
        val rv = oe.findViewById<RecyclerView>(R.id.rv)
        idleUntil { (rv.adapter?.itemCount ?: 0) > 0 }
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        rv.layoutManager!!.findViewByPosition(0)!!.performClick()
        val controller = Robolectric.buildActivity(ProgrammeActivity::class.java, shadowOf(oe).nextStartedActivity).also { controllers += it }.setup()
        // recreate destroys the page and builds a new one; the controller then returns the new
        // instance.
        controller.recreate()
        controller.get().mBinding.titleBar.mBinding.tab.getTabAt(2)!!.select()
        idle()
        // single() requires exactly one ModelFragment after recreation, not a leftover plus a new
        // one.
        val models = controller.get().supportFragmentManager.fragments.filterIsInstance<ModelFragment>().single().mBinding.rv
        val shown = { models.measure(0, 0); models.layout(0, 0, 1080, 1920)
            (0 until models.childCount).map { models.getChildAt(it).findViewById<TextView>(R.id.tv_vehicle_model).text.toString() } }
        idleUntil { "Mustang" in shown() }
        assertTrue(shown().containsAll(listOf("F-150", "Mustang")))
    }
}
