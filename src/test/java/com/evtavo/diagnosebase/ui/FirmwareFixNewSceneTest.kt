package com.evtavo.diagnosebase.ui

import android.os.Looper
import android.view.View
import com.bytedance.scene.Scene
import com.evtavo.baisc.base.core.scene.BaseSceneActivity
import com.evtavo.tt.diagnosebases.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

class FirmwareFixHost : BaseSceneActivity() {
    override fun getHomeSceneClass(): Class<out Scene> = FirmwareFixNewScene::class.java
    override fun supportRestore() = false
}

@RunWith(RobolectricTestRunner::class)
class FirmwareFixNewSceneTest {

    /** Job E3: the VCI firmware screen with no adapter linked offers to connect one instead of a repair. */
    @Test
    fun withNoAdapterLinkedTheScreenOffersToConnect() {
        val controller = Robolectric.buildActivity(FirmwareFixHost::class.java).setup()
        val host = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.rl_no_connect).visibility)
        assertEquals(View.GONE, host.findViewById<View>(R.id.ll_is_connect).visibility)
        controller.pause().stop().destroy() // the scene leaves the event bus
    }
}
