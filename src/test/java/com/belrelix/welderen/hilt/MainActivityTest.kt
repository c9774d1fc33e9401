package com.belrelix.welderen.hilt

import android.os.Looper
import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.work.Configuration
import androidx.work.WorkManager
import com.belrelix.welderen.df51.mine.scene.MineDraftsScene
import com.blankj.utilcode.util.SPUtils
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.DeviceListEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.server.BackEndStandIn

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    // the run's one back-end stand-in: the tabs fix the app's hosts (ApiConfig) when first read
    private val server = BackEndStandIn.shared
    private val started = ArrayList<ActivityController<MainActivity>>()

    @Before
    fun noSavedAdapter() = runBlocking {
        // the database object outlives one test's application
        EvtaVoDBManager.db.carDeviceListDao.deleteAllSerialEntity()
        // the merged manifest's start-up provider initialises WorkManager (the forum tab's statistics upload)
        try { WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build()) } catch (e: IllegalStateException) { }
    }

    @After
    fun tearDown() {
        // the tabs' EventBus subscriptions (the home tab's Go*Events) end with the activity
        started.forEach { it.pause().stop().destroy() }
    }

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun theLauncherShowsMainSceneWithItsFivePagesAndTabs() {
        val activity = start()
        val pager = activity.findViewById<ViewPager>(R.id.vp)
        assertEquals(5, pager.adapter!!.count)
        // no adapter saved in Room: the forum home comes first
        assertEquals(0, pager.currentItem)
        activity.findViewById<View>(R.id.rl_tab_diag_home).performClick()
        assertEquals(1, pager.currentItem)
        activity.findViewById<View>(R.id.rl_tab_customer).performClick()
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun aSavedAdapterStartsOnTheDiagnosisTab() {
        EvtaVoDBManager.db.carDeviceListDao.insertSerialEntity(DeviceListEntity(deviceSn = "989190000001"))
        val pager = start().findViewById<ViewPager>(R.id.vp)
        assertEquals(1, pager.currentItem)
    }

    /** Job 2: a logged-in user's publish button opens the publish-type sheet; its draft choice opens the drafts. */
    @Test
    fun thePublishButtonOpensTheTypeSheetAndItsDrafts() {
        SPUtils.getInstance().put("IS_LOGIN", true)
        try {
            val activity = start()
            activity.findViewById<View>(R.id.rl_publish).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            activity.window.decorView.findViewById<View>(com.evtavo.baisc.R.id.ll_draft).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity.navigationScene!!.currentScene is MineDraftsScene)
        } finally {
            SPUtils.getInstance().put("IS_LOGIN", false)
        }
    }
}
