package com.belrelix.welderen.hilt

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.work.Configuration
import androidx.work.WorkManager
import com.belrelix.welderen.df51.mine.scene.LoginScene
import com.belrelix.welderen.df51.mine.scene.MineDraftsScene
import com.blankj.utilcode.util.SPUtils
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.DeviceListEntity
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.thinkim.ThinkIM
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.service.IMService
import kotlinx.coroutines.runBlocking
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
import standin.server.BackEndStandIn
import standin.server.LoggedIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    // the run's one back-end stand-in: the tabs fix the app's hosts (ApiConfig) when first read; this sandbox's copy (a
    // class in another sandbox may have pointed the process's hosts at its own)
    private val server = BackEndStandIn.shared.useForApp()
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        // the run's first MainScene asks once for the permissions it lacks (a sheet): the user cancels it here
        shown(activity.window.decorView) { it is TextView && it.text.toString() == activity.getString(com.evtavo.baseres.R.string.cancel) }
            ?.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun shown(v: View, which: (View) -> Boolean): View? = when {
        which(v) && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shown(v.getChildAt(it), which) }
        else -> null
    }

    private fun tap(activity: MainActivity, id: Int) {
        LoggedIn.waitFor("view ${activity.resources.getResourceEntryName(id)}") { shown(activity.window.decorView) { it.id == id } != null }
        shown(activity.window.decorView) { it.id == id }!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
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
        // the chosen tab's icon shows level 1 (blue), the others level 0 (grey)
        assertEquals(listOf(0, 1), listOf(R.id.iv_home, R.id.iv_diag_home).map { activity.findViewById<ImageView>(it).drawable.level })
        activity.findViewById<View>(R.id.rl_tab_customer).performClick()
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun aSavedAdapterStartsOnTheDiagnosisTab() {
        EvtaVoDBManager.db.carDeviceListDao.insertSerialEntity(DeviceListEntity(deviceSn = "989190000001"))
        val pager = start().findViewById<ViewPager>(R.id.vp)
        assertEquals(1, pager.currentItem)
    }

    /** A logged-in user's publish button opens the publish-type sheet; its draft choice opens the drafts. */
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

    /** A logged-out user's publish button opens the login instead. */
    @Test
    fun aLoggedOutPublishOpensTheLogin() {
        val activity = start()
        activity.findViewById<View>(R.id.rl_publish).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.navigationScene!!.currentScene is LoginScene)
    }

    /** A chat's unread red-dot event shows the dot beside the customer tab. */
    @Test
    fun aRedDotEventShowsTheCustomerTabsDot() {
        val activity = start()
        com.belrelix.welderen.basic.event.TabCustomerChatRedDotsEvent(true).post()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.rl_tab_customer).findViewById<View>(R.id.ic_warm).visibility)
    }

    /** A logged-in user's start logs the user in to IM (MainScene.handleIMLogin): the IM server has the user on line. */
    @Test
    fun aLoggedInStartLogsTheUserInToIm() {
        val app = RuntimeEnvironment.getApplication()
        LoggedIn.logInAs(server.bbs.addUser(7311, "Ivy"))
        // the IM service the app binds at its start (on a phone it runs beside the app); the client holds none yet
        IMService.resetReConnectCount()
        ThinkClient.getInstance().logout()
        ThinkClient.getInstance().binder = null
        val serviceController = Robolectric.buildService(IMService::class.java).create()
        val service = serviceController.get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, IMService::class.java),
            ComponentName(app, IMService::class.java), service.onBind(Intent()))
        ThinkIM.init(app)
        try {
            start()
            // (the service's first ping may reconnect a login still in flight: the login is made again at a later ping)
            val end = System.currentTimeMillis() + 60_000
            while (!(ThinkClient.getInstance().isLogin && server.im.isOnline("7311")) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertTrue(ThinkClient.getInstance().isLogin && server.im.isOnline("7311"))
            // the login's success stores the account as the app's user
            LoggedIn.waitFor("the stored user") { com.evtavo.baisc.BaseApplication.instance.userInfo.isNotEmpty() }
            val user = com.evtavo.baisc.BaseApplication.instance.userInfo.single() as com.evtavo.baisc.db.entity.UserInfoEntity
            assertEquals(SPUtils.getInstance().getString("user_id") to "Ivy", user.id to user.name)
        } finally {
            com.evtavo.baisc.BaseApplication.instance.userInfo = mutableListOf()
            ThinkClient.getInstance().logout()
            service.stopPing()
            ThinkClient.getInstance().binder = null
            LoggedIn.logOut()
            // a connection of the user's that the service no longer holds (the ping's second login) ends at the IM server
            // too; what it still brings reaches this logged-out screen, not the next test's
            server.im.drop("7311")
            shadowOf(Looper.getMainLooper()).idle()
            serviceController.destroy()
        }
    }

    /**
     * An auto-diagnose schedule set for today (Home -> Auto-diagnose settings: weekly, today's weekday, Sunday 1
     * as its picker counts) marks the start for the auto scan (state 100); the connection of the user's adapter runs its
     * first scan as the auto-diagnose, to its report: the state becomes today's weekday, so it runs once that day.
     * The uploaded report's link is mailed to the schedule's address (the mail system's host on the stand-in).
     */
    @Test
    fun aScheduleSetForTodayRunsTheConnectionsScanAsTheAutoDiagnose() {
        val sp = SPUtils.getInstance()
        val today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK)
        sp.put("automatic_diagnose_config", """{"email":"ann@example.com","openState":1,"timeType":1,"timeValue":"$today"}""")
        sp.put("automatic_diagnose_state", 0)
        // the user's adapter, an ELM327 one (9TBC2: its Bluetooth name is its SN), linked on a car with two codes stored
        EvtaVoDBManager.db.carDeviceListDao.insertSerialEntity(DeviceListEntity(deviceSn = "9TBC20000001"))
        com.evtavo.baisc.utils.CarIconUtils.getInstance().notifyAllDevice()
        standin.obd.ObdAdapterLink.attach("9TBC20000001").apply { sn = "9TBC20000001"; downloadVersion = "V1.00" }
            .vehicle.apply { storedDtcs.addAll(listOf("P0133", "U0123")); pids["01"] = "82 07 65 00" }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION)
        // the report is uploaded, and so mailed, for a logged-in user, whose schedule and adapter the back end keeps
        val ann = server.bbs.addUser(7313, "Ann")
        LoggedIn.logInAs(ann)
        server.home.autoDiagnose[ann.token] = mapOf("email" to "ann@example.com", "openState" to 1, "timeType" to 1, "timeValue" to "$today")
        server.mine.owners["9TBC20000001"] = ann.id
        try {
            start()
            assertEquals(100, sp.getInt("automatic_diagnose_state"))
            standin.obd.ObdAdapterLink.connect("9TBC20000001")
            // the scan starts after a delay on the main looper's clock, which moves only as the looper is idled for a time
            val end = System.currentTimeMillis() + 60_000
            while (sp.getInt("automatic_diagnose_state") != today && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            assertEquals(today, sp.getInt("automatic_diagnose_state"))
            assertEquals(2, sp.getInt("automatic_diagnose_fault"))
            LoggedIn.waitFor("the report mail") { server.mails.any { it["to"] == "ann@example.com" } }
        } finally {
            LoggedIn.logOut()
            EvtaVoDBManager.db.userInfoDao.deleteUserInfoEntity()
            server.home.autoDiagnose.remove(ann.token)
            server.mine.owners.remove("9TBC20000001")
            standin.obd.ObdAdapterLink.disconnect()
            com.evtavo.baisc.utils.CarIconUtils.getInstance().notifyAllDevice()
            listOf("automatic_diagnose_config", "automatic_diagnose_state", "automatic_diagnose_fault").forEach(sp::remove)
        }
    }

    /** Logging out from the mine tab's settings drawer wipes the account: its rows in Room, the stored login and tokens. */
    @Test
    fun loggingOutFromTheMineTabWipesTheAccount() {
        LoggedIn.logInAs(server.bbs.addUser(7312, "Lou"))
        // the wipe writes this last: absent at the start, its presence marks the wipe's end
        SPUtils.getInstance().remove("first_enter_app")
        try {
            SPUtils.getInstance().put("golo_token", "lou-token")
            EvtaVoDBManager.db.userVehicleDao.insertUserVehicleEntity(UserVehicleEntity(vin = "1G1JC5444R7252367", vehicleName = "Chevrolet"))
            EvtaVoDBManager.db.carDeviceListDao.insertSerialEntity(DeviceListEntity(deviceSn = "989190000001"))
            val activity = start()

            tap(activity, R.id.rl_tab_mine)
            tap(activity, com.belrelix.welderen.df51.mine.R.id.iv_toolbar_share)
            tap(activity, com.belrelix.welderen.df51.mine.R.id.tv_logout)
            tap(activity, com.evtavo.baisc.R.id.ok)

            LoggedIn.waitFor("the account's rows gone") {
                EvtaVoDBManager.db.userInfoDao.getUserInfo().isEmpty() && EvtaVoDBManager.db.userVehicleDao.getAllVehicle().isEmpty() &&
                    EvtaVoDBManager.db.carDeviceListDao.getAllSerialNo().isEmpty() && SPUtils.getInstance().contains("first_enter_app")
            }
            assertFalse(SPUtils.getInstance().getBoolean("IS_LOGIN", false))
            assertEquals("", SPUtils.getInstance().getString("user_id"))
            assertEquals("", SPUtils.getInstance().getString("golo_token"))
            // what a logout writes back: not a first start
            assertFalse(SPUtils.getInstance().getBoolean("first_enter_app", true))
            assertTrue(SPUtils.getInstance().contains("automatic_diagnose_config"))
        } finally {
            LoggedIn.logOut()
            SPUtils.getInstance().remove("first_enter_app")
            SPUtils.getInstance().remove("automatic_diagnose_config")
        }
    }
}
