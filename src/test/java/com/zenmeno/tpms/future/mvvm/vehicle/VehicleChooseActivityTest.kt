package com.zenmeno.tpms.future.mvvm.vehicle

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtavo.baseres.util.MmkvUtils
import com.google.gson.Gson
import com.zenmeno.tpms.R
import com.zenmeno.tpms.activity.ChooseVehicleSingleListActivity
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.fragment.TirePressureAllOrCommonFragment
import com.zenmeno.tpms.future.mvvm.main.NewMainActivity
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
import java.time.Duration

/** Choosing a vehicle: the car area's makes from car.db, through the Hilt view models, open their models. */
@RunWith(RobolectricTestRunner::class)
class VehicleChooseActivityTest {
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        MmkvUtils.getInstance().areaCar = "US"
        MmkvUtils.getInstance().locale = "en"
    }

    @After
    fun tearDown() = controllers.reversed().forEach { it.pause().stop().destroy() }

    /** Room answers on its own threads: idle the main looper until [done]. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun <A : Activity> open(type: Class<A>, intent: Intent?): A =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().visible().get()

    private fun names(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }

    /** The search: only the makes matching what is typed (the filtered list was sorted and never shown, and the search had no list to filter). */
    @Test
    fun aSearchListsTheMatchingMakes() {
        val choose = open(VehicleChooseActivity::class.java, null)
        lateinit var rv: RecyclerView
        idleUntil { choose.findViewById<RecyclerView?>(R.id.rv)?.also { rv = it }?.adapter?.itemCount ?: 0 > 0 }
        choose.mBinding.etSearch.setText("Toy") // the page's search box, above its tabs
        idleUntil { names(rv) == listOf("Toyota") }
        assertEquals(listOf("Toyota"), names(rv))
    }

    @Test
    fun theMakesOfTheAreaAreListedAndAMakeOpensItsModels() {
        val home = open(NewMainActivity::class.java, null)
        home.mBinding.btnVehicle.performClick()
        val choose = open(VehicleChooseActivity::class.java, shadowOf(home).nextStartedActivity)
        assertTrue(choose.defaultViewModelProviderFactory is HiltViewModelFactory)

        lateinit var rv: RecyclerView
        idleUntil { choose.findViewById<RecyclerView?>(R.id.rv)?.also { rv = it }?.adapter?.itemCount ?: 0 > 0 }
        idleUntil { rv.childCount > 0 } // the rows as the screen lays them out (the title bar leaves the pages room)
        assertEquals(listOf("Ford", "Toyota"), names(rv))

        rv.getChildAt(0).performClick()
        val next = shadowOf(choose).nextStartedActivity
        assertEquals(ChooseVehicleSingleListActivity::class.java.name, next.component?.className)
        assertEquals("Ford", Gson().fromJson(next.getStringExtra("data"), TpmsOrOE::class.java).tpmsMenuAll?.make)
    }

    /** The common page made again (the phone turned): still its list without the letter guide (it came back as the full grid). */
    @Test
    fun theCommonPageMadeAgainKeepsItsListWithoutTheLetterGuide() {
        val controller = Robolectric.buildActivity(VehicleChooseActivity::class.java).also { controllers += it }.setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, TirePressureAllOrCommonFragment.getInstance(true), "common").commitNow()
        controller.recreate()
        val common = controller.get().supportFragmentManager.findFragmentByTag("common") as TirePressureAllOrCommonFragment
        assertEquals(android.view.View.GONE, common.mBinding.rvLetterGuide.visibility)
    }
}
