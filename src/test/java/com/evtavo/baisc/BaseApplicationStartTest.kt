/*
 * Starts the app under Robolectric with BaseApplication as the application and checks, in one
 * test, that start-up wired the shared singletons. The instance and the TPMS context must both be
 * the same application object. Key-value settings must go through MMKV, the network layer must
 * have its host set, and the downloader must return a MissionDownloader for DownloadMission.
 */
package com.evtavo.baisc

import com.drake.net.NetConfig
import com.evtavo.baisc.config.MMKVKeyValueTool
import com.kunminx.architecture.data.config.KeyValueConfigs
import com.renlaria.downloader.ZDownloader
import com.renlaria.downloader.impl.DownloadMission
import com.renlaria.downloader.impl.MissionDownloader
import com.zenmeno.tpms.TpmsApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The application chain BaseApplication -> TpmsApplication -> BaseApplicationForTpms starts the base layer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BaseApplicationStartTest {
    @Test
    fun startsTheBaseLayer() {
        // Robolectric creates the configured application before the test body runs, so these
        // checks see a finished start.
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        assertSame(app, BaseApplication.instance)
        assertSame(app, TpmsApplication.context)
        assertTrue(KeyValueConfigs.keyValueTool is MMKVKeyValueTool)
        assertEquals("https://api.service.example", NetConfig.host)
        assertTrue(ZDownloader.get(DownloadMission::class.java) is MissionDownloader)
    }
}
