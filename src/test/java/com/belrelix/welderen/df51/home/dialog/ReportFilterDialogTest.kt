/*
 * Checks the report filter dialog, which is built around a filter bean. A shared helper shows the
 * dialog and forwards its result to a lambda. Three tests follow. The first picks types and a
 * start date on a fresh bean. The second opens the dialog with a stored bean and resets it. The
 * third confirms a stored bean untouched. The assertions read the button states, the bean handed
 * back on confirm, and the stored bean itself.
 */
package com.belrelix.welderen.df51.home.dialog

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.blankj.utilcode.util.Utils
import com.evtavo.baisc.R
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.db.entity.ThinkReportFilterInfoBean
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ReportFilterDialogTest {

    /**
     * The default lambda ignores the result. Idling the main looper after show lets the dialog's
     * views exist before the caller looks them up.
     */
    private fun show(activity: Activity, bean: ThinkReportFilterInfoBean, onResult: (ThinkReportFilterInfoBean) -> Unit = {}): ReportFilterDialog {
        val dialog = ReportFilterDialog(activity, bean)
        dialog.setOnResultListener(object : ReportFilterDialog.OnResultListener {
            override fun onResult(bean: ThinkReportFilterInfoBean) = onResult(bean)
        })
        XPopup.Builder(activity).asCustom(dialog).show()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    /** The report list's filter: types and a start date picked on the date picker come back in the bean on confirm. */
    @Test
    fun confirmReturnsThePickedTypesAndStartDate() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Utils.init(activity.application)
        var result: ThinkReportFilterInfoBean? = null
        val dialog = show(activity, ThinkReportFilterInfoBean()) { result = it }

        // Two type buttons give four types in the result. The OBD scan button yields one type, and
        // enhanced diagnosis yields three, as the assertion at the end spells out.
        dialog.findViewById<TextView>(R.id.obd_scan_bt).performClick()
        dialog.findViewById<TextView>(R.id.bt_enhanced_diagnosis).performClick()
        // Opens the date picker. Its confirm view lives in the activity's decor view rather than
        // in this dialog, so it is looked up there.
        dialog.findViewById<TextView>(R.id.btn_start_date).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.window.decorView.findViewById<TextView>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Today formatted in the default locale as month-day-year, the same pattern the start-date
        // button shows after the picker's confirm.
        val today = SimpleDateFormat("MM-dd-yyyy", Locale.getDefault()).format(Date())
        assertEquals(today, dialog.findViewById<TextView>(R.id.btn_start_date).text.toString())

        dialog.findViewById<TextView>(R.id.confirm_bt).performClick()
        val bean = result!!
        assertEquals(
            listOf(ThinkReportType.ELM_OBD_SCAN, ThinkReportType.FAULT_CODE, ThinkReportType.DATASTREAMS, ThinkReportType.ALL_SYSTEM_DIAGNOSE),
            bean.reportTypeList.map { it.reportType })
        assertEquals(today, SimpleDateFormat("MM-dd-yyyy", Locale.getDefault()).format(Date(bean.startDate)))
        // The end date was never picked, so it comes back as 0.
        assertEquals(0L, bean.endDate)
        // Confirm also closes the dialog.
        assertFalse(dialog.isShow)
    }

    /** Reopened with a stored filter the buttons show it; reset clears the choice without reporting it. */
    @Test
    fun storedFilterLightsItsButtonsAndResetClearsThem() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Utils.init(activity.application)
        // A non-zero start date counts as a stored date, so its button comes up activated.
        val stored = ThinkReportFilterInfoBean(startDate = 1_700_000_000_000)
        stored.reportTypeList.add(com.evtavo.baisc.db.entity.FilterReportTypeBean(ThinkReportType.ELM_Smog_Test, true))
        var reported = false
        val dialog = show(activity, stored) { reported = true }

        val smog = dialog.findViewById<TextView>(R.id.smog_test_bt)
        assertTrue(smog.isActivated)
        assertTrue(dialog.findViewById<TextView>(R.id.btn_start_date).isActivated)
        assertFalse(dialog.findViewById<TextView>(R.id.obd_scan_bt).isActivated)

        // Reset works on the same bean object the dialog was given. Afterwards the stored bean's
        // start date is 0 and the listener has not been called.
        dialog.findViewById<TextView>(R.id.reset_bt).performClick()
        assertFalse(smog.isActivated)
        assertFalse(dialog.findViewById<TextView>(R.id.btn_start_date).isActivated)
        assertEquals(0L, stored.startDate)
        assertFalse(reported)
    }

    /** Confirmed without touching the date pickers, a stored filter keeps its dates and its vehicles. */
    @Test
    fun confirmKeepsTheStoredDatesAndVehicles() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Utils.init(activity.application)
        // Both dates and one vehicle are stored. Confirming without opening a picker must hand
        // back the same values: 1_700_000_000_000, 1_700_100_000_000 and the vehicle Civic.
        val stored = ThinkReportFilterInfoBean(startDate = 1_700_000_000_000, endDate = 1_700_100_000_000)
        stored.vehicleNameList.add(com.evtavo.baisc.db.entity.FilterVehicleNameBean("Civic", "1HGCM82633A004352", true))
        var result: ThinkReportFilterInfoBean? = null
        val dialog = show(activity, stored) { result = it }

        dialog.findViewById<TextView>(R.id.confirm_bt).performClick()
        assertEquals(1_700_000_000_000, result!!.startDate)
        assertEquals(1_700_100_000_000, result!!.endDate)
        assertEquals(listOf("Civic"), result!!.vehicleNameList.map { it.name })
    }
}
