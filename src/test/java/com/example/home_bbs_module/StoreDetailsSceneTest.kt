package com.example.home_bbs_module

import android.content.Intent
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import com.bytedance.scene.Scene
import com.drake.net.NetConfig
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.base.core.scene.BaseSceneActivity
import com.evtavo.baisc.config.UserInfoConfig
import com.kunminx.architecture.data.config.utils.KeyValueProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.BackEndStandIn

class StoreDetailsHost : BaseSceneActivity() {
    override fun getHomeSceneClass(): Class<out Scene> = StoreDetailsScene::class.java
    override fun supportRestore() = false
}

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class StoreDetailsSceneTest {
    private val server = BackEndStandIn.shared
    private val ann = server.bbs.addUser(1, "Ann")
    private val bob = server.bbs.addUser(2, "Bob")

    init {
        // the app's request interceptor sends the version name and the logged-in user's token
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0"
        try { WorkManager.initialize(app, Configuration.Builder().build()) } catch (e: IllegalStateException) { }
        val user: UserInfoConfig = KeyValueProvider.get(UserInfoConfig::class.java)
        user.token().set(bob.token)
    }

    @After
    fun tearDown() {
        NetConfig.initialize()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /** Job 13: Bob opens Ann's page (as the feed's avatar click pushes it) and follows her from there. */
    @Test
    fun aUsersPageShowsHerAndFollowsHer() {
        bob.follows -= ann.id
        val host = Robolectric.buildActivity(StoreDetailsHost::class.java, Intent().putExtra("storeUserid", ann.id)).setup().get()
        val scene = host.navigationScene!!.currentScene as StoreDetailsScene
        val binding = scene.binding!!
        waitFor("Ann's page") { binding.tvManagerName.text.toString() == "Ann" }
        val follow = host.getString(com.evtavo.baseres.R.string.follow)
        assertEquals(follow, binding.tvFollowed.text.toString())

        binding.tvFollowed.performClick()
        val following = host.getString(com.evtavo.baseres.R.string.following)
        waitFor("the follow") { binding.tvFollowed.text.toString() == following }
        assertTrue(ann.id in bob.follows)
    }
}
