package com.belrelix.welderen.df51.home.scene.coverage

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.belrelix.welderen.df51.home.R
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.Scene
import com.evtavo.baisc.base.core.scene.BaseSceneActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.RecyclerView
import standin.server.BackEndStandIn

class CoverageHost : BaseSceneActivity() {
    override fun getHomeSceneClass(): Class<out Scene> = VehicleCoverageScene::class.java
    override fun supportRestore() = false
}

@RunWith(RobolectricTestRunner::class)
class VehicleCoverageSceneTest {

    @Before
    fun clearHistory() = SPUtils.getInstance().remove("sharepreference_vin_search_history")

    private fun open(): VehicleCoverageScene {
        val host = Robolectric.buildActivity(CoverageHost::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return host.navigationScene!!.currentScene as VehicleCoverageScene
    }

    private fun search(scene: VehicleCoverageScene, vin: String) {
        scene.et_search.setText(vin)
        scene.et_search.rootView.findViewById<View>(R.id.tv_search).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tags(scene: VehicleCoverageScene) = (0 until scene.fl_history.childCount)
        .map { scene.fl_history.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }

    /** H11: a VIN searched on the scan page goes into the search history, shown as tags newest first, and kept. */
    @Test
    fun searchedVinsAreShownAsHistoryTags() {
        val scene = open()
        search(scene, "LSVAU2180N2183294")
        search(scene, "WVWZZZ1JZXW000001")
        assertEquals(listOf("WVWZZZ1JZXW000001", "LSVAU2180N2183294"), tags(scene))
        assertEquals(listOf("WVWZZZ1JZXW000001", "LSVAU2180N2183294"), tags(open()))
    }

    /** The field left empty once: searching sends no VIN to the history, the VINs kept stay as they were. */
    @Test
    fun anEmptySearchKeepsTheHistoryAsItWas() {
        val scene = open()
        search(scene, "LSVAU2180N2183294")
        search(scene, "")
        assertEquals(listOf("LSVAU2180N2183294"), tags(scene))
        assertEquals(listOf("LSVAU2180N2183294"), tags(open()))
    }

    /** A VIN already kept is not added again, an 11th drops the oldest, and a tag's delete icon removes that tag. */
    @Test
    fun historyKeepsTenDistinctVinsAndDeletesByIcon() {
        val scene = open()
        (0..10).forEach { search(scene, "VIN$it") }
        search(scene, "VIN10")
        assertEquals((10 downTo 1).map { "VIN$it" }, tags(scene))
        scene.fl_history.getChildAt(0).findViewById<View>(R.id.iv_delete).performClick()
        assertEquals((9 downTo 1).map { "VIN$it" }, tags(open()))
    }

    private fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return done()
    }

    private fun shown(v: View, text: String): List<View> = if (v is TextView) listOf(v).filter { it.text.toString() == text }
        else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { shown(v.getChildAt(it), text) } else emptyList()

    /** The reset coverage's vehicles (AdBlueResetScene, as the reset search opens it for a maintenance software): a make
     *  picked lists that make's vehicles only. */
    @Test
    fun aMakePickedInTheResetCoverageListsThatMakesVehiclesOnly() {
        val server = BackEndStandIn.shared.useForApp()
        for ((make, model) in listOf("Audi" to "A3", "Seat" to "Leon")) server.home.coverage += mapOf("swId" to "RESETOIL",
            "make" to make, "model" to model, "modelYear" to "2020", "system" to "Engine", "function" to "AdBlue reset", "subFunction" to "-")
        try {
            val nav = open().requireNavigationScene()
            nav.push(AdBlueResetScene::class.java, Bundle().apply { putString("modelName", "RESETOIL") })
            assertTrue(waitFor { (nav.currentScene as? AdBlueResetScene)?.functionSupportAdapter?.itemCount == 2 })
            val reset = nav.currentScene as AdBlueResetScene
            reset.view!!.findViewById<View>(R.id.ll_make).performClick()
            val root = reset.requireActivity().window.decorView
            // the picker's row (the list's rows show make names only as the reset search opens them)
            assertTrue(waitFor { shown(root, "Seat").isNotEmpty() })
            var row = shown(root, "Seat").last()
            while (row.parent !is RecyclerView) row = row.parent as View
            row.performClick()
            assertTrue(waitFor { reset.functionSupportAdapter.itemCount == 1 })
            assertEquals("Seat", reset.functionSupportAdapter.data[0].make)
        } finally {
            server.home.coverage.clear()
        }
    }
}
