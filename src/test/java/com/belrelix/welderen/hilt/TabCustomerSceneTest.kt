package com.belrelix.welderen.hilt

import android.os.Looper
import com.belrelix.welderen.basic.event.TabDynamicRedDotsEvent
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.Scene
import com.evtavo.baisc.base.core.scene.BaseSceneActivity
import com.evtavo.baisc.config.UserInfoConfig
import com.kunminx.architecture.data.config.utils.KeyValueProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.BackEndStandIn
import standin.server.BbsStandIn

class CustomerTabHost : BaseSceneActivity() {
    override fun getHomeSceneClass(): Class<out Scene> = TabCustomerScene::class.java
    override fun supportRestore() = false
}

@RunWith(RobolectricTestRunner::class)
class TabCustomerSceneTest {
    // the run's one back-end stand-in, started before the app first reads its hosts
    private val server = BackEndStandIn.shared
    private val countDots = ArrayList<Boolean>()

    @Subscribe
    fun onCountDots(event: TabDynamicRedDotsEvent) {
        countDots += event.needShow
    }

    /** Job 8: a logged-in user's new follower lights the tab's dot when the tab is shown. */
    @Test
    fun aNewFollowerLightsTheTabsDot() {
        val ann = server.bbs.addUser(1, "Ann")
        server.bbs.follows += BbsStandIn.Follow(2, ann.id, System.currentTimeMillis())
        val user: UserInfoConfig = KeyValueProvider.get(UserInfoConfig::class.java)
        user.token().set(ann.token)
        SPUtils.getInstance().put("IS_LOGIN", true)
        EventBus.getDefault().register(this)
        try {
            Robolectric.buildActivity(CustomerTabHost::class.java).setup()
            val end = System.currentTimeMillis() + 10_000
            while (countDots.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        } finally {
            EventBus.getDefault().unregister(this)
            SPUtils.getInstance().put("IS_LOGIN", false)
        }
        assertEquals(listOf(true), countDots)
    }
}
