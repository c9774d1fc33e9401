package com.example.home_bbs_module

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.Scene
import com.drake.net.NetConfig
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.base.core.scene.BaseSceneActivity
import com.evtavo.baisc.config.UserInfoConfig
import com.evtavo.home_bbs.R
import com.kunminx.architecture.data.config.utils.KeyValueProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.BackEndStandIn

class CommunityTaskHost : BaseSceneActivity() {
    override fun getHomeSceneClass(): Class<out Scene> = CommunityTaskScene::class.java
    override fun supportRestore() = false
}

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class CommunityTaskSceneTest {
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
        SPUtils.getInstance().put("IS_LOGIN", true)
        SPUtils.getInstance().put("user_id", bob.id.toString())
    }

    @After
    fun tearDown() {
        NetConfig.initialize()
        SPUtils.getInstance().remove("IS_LOGIN")
        SPUtils.getInstance().remove("user_id")
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /** Job 8: the community list (route m_HOT_COMMUNITY) shows the back end's communities; joining one counts Bob in. */
    @Test
    fun joiningFromTheCommunityListCountsTheNewMember() {
        val community = server.bbs.addCommunity("Camper vans", ann.id)
        val host = Robolectric.buildActivity(CommunityTaskHost::class.java).setup().get()
        val scene = host.navigationScene!!.currentScene as CommunityTaskScene
        val rv = scene.binding!!.rv
        // lays the list out (the test's window is never drawn) and finds the community's row
        fun row(): View? {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 1920)
            return (0 until rv.childCount).map { rv.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tv_name).text == community.name }
        }
        // the pull-down the list opens with (its autoRefresh animates the header that ThinkIM's init sets at the app's start)
        scene.onRefresh(scene.binding!!.rlRefresh)
        waitFor("the community in the list") { row() != null }

        row()!!.findViewById<TextView>(R.id.tv_join).performClick()
        val joined = host.getString(com.evtavo.baseres.R.string.mine_joined)
        waitFor("the join") { row()?.findViewById<TextView>(R.id.tv_join)?.text == joined }
        assertTrue(bob.id in community.members)
    }
}
