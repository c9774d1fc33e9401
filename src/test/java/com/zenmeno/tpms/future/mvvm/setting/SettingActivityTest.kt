/*
 * Opens SettingActivity, UnitChooseActivity and AppUpdateActivity with Robolectric and checks
 * where settings rows lead and what the pages keep or show. Every built activity is recorded so
 * teardown can destroy them in reverse order. The update-offer test serves a JSON list from a
 * LocalBackEnd and points the standin.host.vendor property at it for that test only.
 */
package com.zenmeno.tpms.future.mvvm.setting

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.tt.baseres.R
import com.zenmeno.tpms.activity.UnitChooseActivity
import com.zenmeno.tpms.entity.UniversalSettingEntity
import com.zenmeno.tpms.future.mvvm.firmware.FirmwareActivity
import com.zenmeno.tpms.future.mvvm.update.AppUpdateActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.net.LocalBackEnd
import standin.net.idleUntil

/** TPMS settings: the unit page from the settings list, a unit picked there is kept; firmware update with no tool; app self-update. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        controllers.reversed().forEach { it.pause().stop().destroy() }
    }

    /** The row of [list] whose name (tv_name) reads [name]. */
    private fun row(list: RecyclerView, name: String): View {
        // Rows exist only after layout; measure with spec 0 means unspecified size, and laying out
        // 2400 px tall binds just the rows that fit, so a row below that is not found and first
        // throws.
        list.measure(0, 0); list.layout(0, 0, 1080, 2400)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(com.zenmeno.tpms.R.id.tv_name)?.text?.toString() == name }
    }

    @Test
    fun theUnitPageOpensFromSettingsAndKeepsTheUnitPicked() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).also { controllers += it }.setup().get()
        row(settings.mBinding.rv, settings.getString(R.string.unit_set)).performClick()
        val started = shadowOf(settings).nextStartedActivity
        assertEquals(UnitChooseActivity::class.java.name, started.component?.className)

        // Reset to 0 first because the kept value outlives a test, so the final check proves the
        // decimal row changed it.
        MmkvUtils.getInstance().sensorIdShowStyle = 0
        val units = Robolectric.buildActivity(UnitChooseActivity::class.java, started).also { controllers += it }.setup().get()
        row(units.mBinding.rv, units.getString(R.string.decimal)).performClick()
        // Runs the work the click posted before reading the setting back.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, MmkvUtils.getInstance().sensorIdShowStyle) // sensor ids are shown in decimal from now on
    }

    @Test
    fun firmwareUpdateWithNoToolConnectedOpensTheBluetoothFirmwarePage() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).also { controllers += it }.setup().get()
        row(settings.mBinding.rv, settings.getString(R.string.firmware_update)).performClick()
        assertEquals(FirmwareActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
    }

    /** Settings' app-update branch (no row of this build's list names it) opens the update page with the installed version. */
    @Test
    fun theAppUpdatePageShowsTheInstalledVersion() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).also { controllers += it }.setup().get()
        // Calls the listener directly with an entity named by the app_update string, since no list
        // row carries that name.
        SettingItemClickListener(settings).onItemClicked(UniversalSettingEntity(settings.getString(R.string.app_update)))
        val started = shadowOf(settings).nextStartedActivity
        val update = Robolectric.buildActivity(AppUpdateActivity::class.java, started).also { controllers += it }.setup().get()
        assertEquals(update.getString(R.string.now_version__, "V1.8.5.5"), update.mBinding.nowVersionTv.text.toString())
    }

    /** The update page asks the TPMS user host's tool APK list and offers the newest version listed (it sent nothing). */
    @Test
    fun theAppUpdatePageOffersTheNewestVersionListed() {
        val server = LocalBackEnd().on("/api/v2/user/getToolApkList") {
            200 to """{"code":0,"data":[{"version":"1.8.5.4","description":"Older","link":"http://127.0.0.1/old.apk"},
                {"version":"1.9.0.0","description":"Faster scan","link":"http://127.0.0.1/new.apk"}]}"""
        }
        // Saves the current value so the finally block can restore it.
        val vendor = System.getProperty("standin.host.vendor")
        server.server.start()
        // The trailing slash is appended to the server URL.
        System.setProperty("standin.host.vendor", server.url + "/")
        try {
            val update = Robolectric.buildActivity(AppUpdateActivity::class.java).also { controllers += it }.setup().get()
            val offer = update.getString(R.string.app_update_version_tips, "V1.9.0.0" + update.getString(R.string.update_now))
            // Polls until the asynchronous request has filled the button text.
            idleUntil { update.mBinding.btnDownload.text.toString() == offer }
            assertEquals(offer, update.mBinding.btnDownload.text.toString())
        } finally {
            server.stop()
            // Clears the property when it was unset before, otherwise restores it, so later tests
            // see the earlier host.
            if (vendor == null) System.clearProperty("standin.host.vendor") else System.setProperty("standin.host.vendor", vendor)
        }
    }
}
