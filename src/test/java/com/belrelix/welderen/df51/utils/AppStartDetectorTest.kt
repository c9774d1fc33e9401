package com.belrelix.welderen.df51.utils

import android.app.Application
import com.blankj.utilcode.util.SPUtils
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import com.belrelix.welderen.hilt.App
import com.belrelix.welderen.hilt.MainActivity
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.server.BackEndStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppStartDetectorTest {

    /** H20 launch statistics: the first start of a process is cold, a start again in it warm, one after the process died cold. */
    @Test
    fun aStartIsWarmOnlyInTheProcessThatStartedBefore() {
        val app = RuntimeEnvironment.getApplication()
        SPUtils.getInstance().remove("saved_pid")
        assertEquals(AppStartDetector.StartType.COLD, AppStartDetector.detect(app))
        assertEquals(AppStartDetector.StartType.WARM, AppStartDetector.detect(app))
        // the PID kept by a process that is gone
        SPUtils.getInstance().put("saved_pid", android.os.Process.myPid() + 1)
        assertEquals(AppStartDetector.StartType.COLD, AppStartDetector.detect(app))
    }

    /** H20: the app's first start in its process sends an app_launch, cold (the process lifecycle's observer of App). */
    @Test
    @Config(application = App::class)
    fun theAppsStartSendsAColdLaunch() {
        val server = BackEndStandIn.shared.useForApp()
        val app = RuntimeEnvironment.getApplication()
        SPUtils.getInstance().remove("saved_pid")
        StatisticsUtils.getInstance().isSending = false
        server.bbs.datapoints.clear()
        // the manifest's start-up provider, as on a device; a WorkManager made by an earlier test of this run is taken again, not made twice
        WorkManagerImpl.setDelegate(null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val end = System.currentTimeMillis() + 20_000
            val launches = { synchronized(server.bbs.datapoints) { server.bbs.datapoints.map { it.toString() } }.filter { "app_launch" in it } }
            while (launches().isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(android.os.Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertTrue(launches().toString(), launches().any { "cold_start" in it })
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
