package com.evtavo.diagnosebase.ui

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.evtavo.baisc.config.MMKVKeyValueTool
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.diagnosebase.SessionHost
import com.evtavo.tt.diagnosebases.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import standin.server.BackEndStandIn
import standin.server.LoggedIn.waitFor

/** The auto-diagnosis screen (what a session shows after a VIN read) and the user's vehicles it offers. */
@RunWith(RobolectricTestRunner::class)
class AutoDiagnoseFragmentTest {
    private lateinit var controller: ActivityController<SessionHost>
    private val vehicles get() = EvtaVoDBManager.db.userVehicleDao

    @Before
    fun start() {
        BackEndStandIn.shared.useForApp() // the VIN decode asks the back end (it knows neither make here)
        // blankj's activity list (the screen's refusal goes on its top activity) follows this test's app, not an earlier class's
        Utils.init(RuntimeEnvironment.getApplication())
        controller = Robolectric.buildActivity(SessionHost::class.java).setup()
    }

    @After
    fun end() {
        controller.pause().stop().destroy() // (blankj counts the app in the foreground till its activities stop)
        vehicles.getAllVehicle().forEach { vehicles.deleteUserVehicleEntityByVin(it.vin) }
        EvtaVoDBManager.db.softPackageDao.deleteUserVehicleBySn()
        MMKVKeyValueTool().putString("vin_list", "")
    }

    private fun laidOut(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * The edit button by the recent vehicles opens the user's vehicle list; choosing one closes the
     * list and the screen takes that vehicle: its make, model and year, and the renewal its unpaid software needs.
     */
    @Test
    fun vehicleChosenFromTheListIsShown() {
        vehicles.insertUserVehicleEntity(UserVehicleEntity(vin = "XTA21099043512345", vehicleName = "Lada", year = "2004",
            vehicleModel = "2109", isChange = true, softPackageId = "LADA"))
        vehicles.insertUserVehicleEntity(UserVehicleEntity(vin = "YV1RS61R912345678", vehicleName = "Volvo", year = "2001",
            vehicleModel = "S60", isChange = true, softPackageId = "VOLVO"))
        EvtaVoDBManager.db.softPackageDao.insertSoftPackageEntity(SoftPackageEntity(softPackId = "VOLVO", parentSoftPackId = "VOLVO",
            softName = "VOLVO", packageSoftName = "VOLVO", isPurchased = "0", versionNo = "V1.00", size = "4096"))
        val navigation = controller.get().navigationScene!!
        navigation.push(AutoDiagnoseFragment())
        waitFor("the auto-diagnosis screen") { navigation.currentScene is AutoDiagnoseFragment }
        val screen = navigation.currentScene as AutoDiagnoseFragment

        screen.binding!!.ivHisEdit.performClick()
        val decor = controller.get().window.decorView
        waitFor("the vehicle list") { decor.findViewById<View>(R.id.rv)?.isShown == true }
        val rows = laidOut(decor.findViewById(R.id.rv))
        assertEquals(setOf("Lada VIN:XTA21099043512345", "Volvo VIN:YV1RS61R912345678"), rows.map {
            it.findViewById<TextView>(R.id.tv_car_name).text.toString() + " " + it.findViewById<TextView>(R.id.tv_vin).text
        }.toSet())
        rows.single { it.findViewById<TextView>(R.id.tv_car_name).text.toString() == "Volvo" }.performClick()

        waitFor("the vehicle taken") { screen.binding!!.llCarInfo.visibility == View.VISIBLE && decor.findViewById<View>(R.id.rv)?.isShown != true }
        val b = screen.binding!!
        assertEquals(listOf("Volvo", "S60", "2001"), listOf(b.vehicleInfoVinViewMake, b.vehicleInfoVinViewModel, b.vehicleInfoVinViewYear)
            .map { it.findViewById<TextView>(com.evtavo.baisc.R.id.car_info_vin_view_value).text.toString() })
        assertEquals(View.VISIBLE, b.checkVinRenewNow.visibility)
        assertEquals(View.GONE, b.readVinInfoObdTest.visibility)
        // its VIN in 17 cells, each as high as the screen asks (dp_38)
        assertEquals((38 * decor.resources.displayMetrics.density).toInt(), b.tvVinShow.getChildAt(16).layoutParams.height)
    }

    /** A saved vehicle whose software the device lacks is refused. */
    @Test
    fun vehicleWithoutItsSoftwareIsNotSupported() {
        vehicles.insertUserVehicleEntity(UserVehicleEntity(vin = "XTA21099043512345", vehicleName = "Lada", year = "2004",
            vehicleModel = "2109", isChange = true, softPackageId = "LADA"))
        val navigation = controller.get().navigationScene!!
        navigation.push(AutoDiagnoseFragment())
        waitFor("the auto-diagnosis screen") { navigation.currentScene is AutoDiagnoseFragment }
        (navigation.currentScene as AutoDiagnoseFragment).binding!!.clOne.performClick()
        fun shown(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
            else listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString())
        waitFor("the refusal") { "This vehicle is not supported" in shown(controller.get().window.decorView) }
    }

    /** The VIN box offers the VINs used before that hold what was typed, the typed part marked. */
    @Test
    fun vinBoxOffersTheVinsUsedBefore() {
        MMKVKeyValueTool().putString("vin_list", "LSVAB4187C2184856,WVWZZZ1JZXW000001")
        val navigation = controller.get().navigationScene!!
        navigation.push(AutoDiagnoseFragment())
        waitFor("the auto-diagnosis screen") { navigation.currentScene is AutoDiagnoseFragment }
        val input = (navigation.currentScene as AutoDiagnoseFragment).binding!!.inputVin
        input.setText("2184")
        waitFor("the VINs matched") { input.adapter.count == 1 }
        input.performClick()
        waitFor("the drop-down") { input.isPopupShowing }
        val row = input.adapter.getView(0, null, input.parent as ViewGroup).findViewById<TextView>(R.id.username)
        assertEquals("LSVAB4187C2184856", row.text.toString())
        assertEquals(10, (row.text as Spanned).let { it.getSpanStart(it.getSpans(0, 17, ForegroundColorSpan::class.java).single()) })
    }
}
