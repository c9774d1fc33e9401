/*
 * Opens ChangeLanguageScene in a bare host activity, taps a language row, then checks the SP
 * "CurrentLanguage" entries, the application's locale and the RestartAppEvent count. The test
 * registers itself on EventBus only around the click. The after step puts back the default locale
 * and removes "language_type".
 */
package com.belrelix.welderen.df51.mine.scene

import android.os.Looper
import com.belrelix.welderen.basic.event.RestartAppEvent
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.Scene
import com.evtavo.baisc.base.core.scene.BaseSceneActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

class LanguageHost : BaseSceneActivity() {
    override fun getHomeSceneClass(): Class<out Scene> = ChangeLanguageScene::class.java
    override fun supportRestore() = false
}

@RunWith(RobolectricTestRunner::class)
class ChangeLanguageSceneTest {
    /**
     * Read when the test instance is built, before any pick changes the default.
     */
    private val before = Locale.getDefault()
    private var restarts = 0

    @Subscribe
    fun onRestart(event: RestartAppEvent) {
        restarts++
    }

    @After
    fun restoreLocale() {
        Locale.setDefault(before)
        SPUtils.getInstance().remove("language_type")
    }

    /** M9 language: picking a language stores the choice, switches the app's locale and asks for a restart. */
    @Test
    fun pickingALanguageStoresItAndRestartsTheApp() {
        val host = Robolectric.buildActivity(LanguageHost::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val scene = host.navigationScene!!.currentScene as ChangeLanguageScene
        val rows = scene.binding!!.rv
        // Registered only around the click, so just the restart it posts is counted. EventBus
        // delivers to onRestart on the posting thread by default, so restarts is already updated
        // when the click returns.
        EventBus.getDefault().register(this)
        try {
            // the second row: German
            rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        } finally {
            EventBus.getDefault().unregister(this)
        }
        assertEquals(1, SPUtils.getInstance("CurrentLanguage").getInt("position"))
        assertEquals("Deutsch", SPUtils.getInstance("CurrentLanguage").getString("language"))
        assertEquals("de", host.applicationContext.resources.configuration.locales[0].language)
        assertEquals(1, restarts)
    }
}
