package com.belrelix.welderen.dashboard

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.elm327.pids.PidRegistry
import com.belrelix.welderen.basic.manager.LocalUserManager
import com.evtavo.baisc.db.EvtaVoDBManager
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
import standin.obd.ObdAdapterLink
import standin.obd.ObdAdapterStandIn

/** The live-data dashboard (TabHomeScene starts DashboardActivity). */
@RunWith(RobolectricTestRunner::class)
class DashboardActivityTest {
    private var adapter: ObdAdapterStandIn? = null
    private val started = ArrayList<ActivityController<DashboardActivity>>()

    private fun open(): DashboardActivity = Robolectric.buildActivity(DashboardActivity::class.java).setup().also { started += it }.get()

    @Before
    fun noStoredDashboards() {
        // the database object outlives one test's application
        val db = EvtaVoDBManager.db
        for (user in db.dashboardUserDao.getDashboardUserEntitys(LocalUserManager.defaultUid)) {
            for (panel in db.dashboardPanelDao.getDashboardPanelEntitys(user.id)) db.dashboardItemDao.deleteDashboardItems(panel.id)
            db.dashboardPanelDao.deleteDashboardPanels(user.id)
        }
        db.dashboardUserDao.deleteDashboardPanels(LocalUserManager.defaultUid)
    }

    @After
    fun unlink() {
        // a screen left open keeps its scenes on the EventBus (alarm events of later tests)
        started.forEach { it.pause().stop().destroy() }
        if (adapter != null) ObdAdapterLink.disconnect()
        // the pages and the HUD choice are kept for the logged-out user: the next screen starts from none
        noStoredDashboards()
    }

    private fun <T : View> Activity.all(type: Class<T>): List<T> {
        val found = ArrayList<T>()
        fun walk(v: View) {
            if (type.isInstance(v) && v.visibility != View.GONE) found += type.cast(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(window.decorView)
        return found
    }

    @Test
    fun theFirstOpenShowsAnRpmAndASpeedGaugeOnOnePage() {
        val activity = open()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, activity.findViewById<ViewPager>(R.id.vp).adapter!!.count)
        assertEquals(listOf("rpm", "km/h"), activity.all(DashboardView::class.java).map { it.unit })
        assertEquals(listOf("Engine speed (AB)", "Vehicle speed"), activity.all(MirroredTextView::class.java).map { it.text.toString() })
        // the page is kept in Room for the user (logged out: the default one) and the car
        val user = EvtaVoDBManager.db.dashboardUserDao.getDashboardUserEntity(LocalUserManager.defaultUid, LocalUserManager.defaultVin)!!
        val panel = EvtaVoDBManager.db.dashboardPanelDao.getDashboardPanelEntitys(user.id).single()
        assertEquals(listOf("0C", "0D"), EvtaVoDBManager.db.dashboardItemDao.getDashboardItemEntitys(panel.id).map { it.pid })
    }

    /** Clicks the view that takes the click for the given text (the text itself or the row holding it). */
    private fun Activity.clickText(text: String) {
        var v: View = all(TextView::class.java).first { it.text.toString() == text }
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theMenuAddsAGaugeChosenInTheSelectSheet() {
        val activity = open()
        shadowOf(Looper.getMainLooper()).idle()
        activity.all(ImageButton::class.java)
            .first { shadowOf(it.drawable).createdFromResId == com.evtavo.baseres.R.drawable.ic_more }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.clickText(activity.getString(com.evtavo.baseres.R.string.add_dashboard))
        // the data page offers what the page lacks, first the engine load; next, then the style page's confirm
        activity.clickText(activity.getString(com.evtavo.baseres.R.string.mine_next))
        activity.clickText(activity.getString(com.evtavo.baseres.R.string.comfirm))

        assertEquals(listOf("rpm", "km/h", "%"), activity.all(DashboardView::class.java).map { it.unit })
        val user = EvtaVoDBManager.db.dashboardUserDao.getDashboardUserEntity(LocalUserManager.defaultUid, LocalUserManager.defaultVin)!!
        val panel = EvtaVoDBManager.db.dashboardPanelDao.getDashboardPanelEntitys(user.id).single()
        assertEquals(listOf("0C", "0D", "04"), EvtaVoDBManager.db.dashboardItemDao.getDashboardItemEntitys(panel.id).map { it.pid })
    }

    /** HUD: the menu's HUD shows every gauge and label mirrored (read off the windscreen) and keeps it for the user. */
    @Test
    fun theMenusHudMirrorsTheGaugesAndIsKept() {
        val activity = open()
        shadowOf(Looper.getMainLooper()).idle()
        activity.all(ImageButton::class.java)
            .first { shadowOf(it.drawable).createdFromResId == com.evtavo.baseres.R.drawable.ic_more }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.clickText(activity.getString(com.evtavo.baseres.R.string.hud))

        assertTrue(activity.all(MirroredTextView::class.java).all { it.mirrorMode })
        assertTrue(activity.all(DashboardView::class.java).all { it.hudMode })
        assertEquals(1, EvtaVoDBManager.db.dashboardUserDao.getDashboardUserEntity(LocalUserManager.defaultUid, LocalUserManager.defaultVin)!!.hud)
    }

    @Test
    fun withTheAdapterLinkedThePagePollsItsGaugesPidsFromTheCar() {
        adapter = ObdAdapterLink.attach().apply { vehicle.pids.putAll(mapOf("05" to "7B", "0C" to "1A F8", "0D" to "32")) }
        ObdAdapterLink.connect()
        open()
        fun value(pid: String, eid: String) = PidRegistry.findPid(pid)?.getPIDV(eid, null)?.getIVal(null)?.value
        assertTrue(ObdAdapterLink.idleUntil { value("0C", "ab") == "1726" && value("0D", "a") == "50" })
        assertTrue(adapter!!.received.containsAll(listOf("01 0C", "01 0D")))
    }
}
