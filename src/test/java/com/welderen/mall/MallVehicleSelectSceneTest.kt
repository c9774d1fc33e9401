package com.welderen.mall

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.welderen.df51.mine.scene.ProfileHost
import com.blankj.utilcode.util.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import standin.server.BackEndStandIn
import standin.server.LoggedIn.waitFor

/** Spare parts by vehicle: a category's "your vehicle" (MallVehicleSelectScene) picks make, model and year on wheels. */
@RunWith(RobolectricTestRunner::class)
class MallVehicleSelectSceneTest {
    private val server = BackEndStandIn.shared
    private lateinit var controller: ActivityController<ProfileHost>

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        server.mall.clear()
        listOf("MALL_MAKE", "MALL_MODEL", "MALL_YEAR").forEach { SPUtils.getInstance().remove(it) }
    }

    /**
     * Lists a view and all its descendants depth-first, so a wheel's list can be found anywhere in
     * the window's tree.
     */
    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /** Each wheel shows a row per name the store's parts fit (a row was as high as the wheel: only the first showed). */
    @Test
    fun theWheelsPickAVehicleBeyondTheirFirstRow() {
        val parts = server.mall.addClassify("Interior").id
        // The goods give two makes and one BMW model with two years, so BMW and 2021 need not be
        // the first rows their wheels show.
        server.mall.addGoods("Floor mats A4", parts, 20.0).fits += Triple("Audi", "A4", "2019")
        server.mall.addGoods("Seat covers X5", parts, 30.0).fits += Triple("BMW", "X5", "2020")
        server.mall.addGoods("Seat covers X5 (2021)", parts, 30.0).fits += Triple("BMW", "X5", "2021")
        controller = Robolectric.buildActivity(ProfileHost::class.java).setup()
        var chosen: Triple<String, String, String>? = null
        val select = MallVehicleSelectScene { make, model, year -> chosen = Triple(make, model, year) }
        controller.get().navigationScene!!.push(select)
        // Each pair is the row to tap and the name to pick in the wheel that row opens, taken in
        // the order a user picks them.
        for ((field, name) in listOf(R.id.rl_manufacturer to "BMW", R.id.rl_model to "X5", R.id.rl_year to "2021")) {
            select.view!!.findViewById<View>(field).performClick()
            var row: View? = null
            waitFor(name) {
                // The last rv_list in the tree is taken because wheels opened earlier may still be
                // attached. row is set inside the condition, so the match it finds is the one
                // tapped afterwards.
                row = all(controller.get().window.decorView).filterIsInstance<RecyclerView>().lastOrNull { it.id == R.id.rv_list }
                    ?.let { list -> (0 until list.childCount).map(list::getChildAt).firstOrNull { it.findViewById<TextView>(R.id.tv_name).text.toString() == name } }
                row != null
            }
            row!!.performClick()
        }
        select.view!!.findViewById<View>(R.id.tv_confirm).performClick()
        // The callback must get exactly the three names picked.
        assertEquals(Triple("BMW", "X5", "2021"), chosen)
    }
}
