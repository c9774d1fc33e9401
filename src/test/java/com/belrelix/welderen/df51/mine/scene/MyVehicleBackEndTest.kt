/*
 * Drives the My vehicle scene inside a Robolectric-built ProfileHost and checks that deleting,
 * adding then deleting, and editing a vehicle change the back end's per-user vehicle list. Each
 * test starts from myVehicles, which logs in a new user, clears the local vehicle table, seeds one
 * Ford on the back end, opens the scene and waits until its list shows that one row. The tests
 * click row icons and each confirmation's ok button, polling with waitFor rather than asserting at
 * once. tearDown closes the activity, logs out and empties the local table.
 */
package com.belrelix.welderen.df51.mine.scene

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evtavo.baisc.db.EvtaVoDBManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import standin.server.BackEndStandIn
import standin.server.BbsStandIn
import standin.server.LoggedIn
import standin.server.LoggedIn.waitFor

/** My vehicle: vehicles deleted, added and edited there reach the back end. */
@RunWith(RobolectricTestRunner::class)
class MyVehicleBackEndTest {
    /**
     * Shared by every test, so its vehicles map keeps entries across tests; each test therefore
     * uses its own user id (7311, 7312, 7313).
     */
    private val server = BackEndStandIn.shared
    /**
     * Stays null if a test fails before the activity is built, which the safe calls in tearDown
     * allow for.
     */
    private var controller: ActivityController<ProfileHost>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        LoggedIn.logOut()
        // Removes every local vehicle row by VIN so rows saved in one test are not listed in the
        // next.
        EvtaVoDBManager.db.userVehicleDao.getAllVehicle().forEach { EvtaVoDBManager.db.userVehicleDao.deleteUserVehicleEntityByVin(it.vin) }
    }

    /** Logged in as a new user [name] whose back-end list holds one Ford (with [fields]), My vehicle shows it. */
    private fun myVehicles(id: Int, name: String, vararg fields: Pair<String, Any?>): Triple<BbsStandIn.User, ProfileHost, RecyclerView> {
        server.useForApp()
        val user = server.bbs.addUser(id, name)
        LoggedIn.logInAs(user)
        // Cleared after login, so the single row awaited below has to come from the back end's
        // seed.
        EvtaVoDBManager.db.userVehicleDao.getAllVehicle().forEach { EvtaVoDBManager.db.userVehicleDao.deleteUserVehicleEntityByVin(it.vin) }
        // With Map plus, a pair in fields whose key is already in the base map replaces that
        // value, so callers can override fields such as vehicleName. The list is mutable so the
        // app's deletes and adds can change it.
        server.mine.vehicles[user.id] = java.util.Collections.synchronizedList(mutableListOf<Map<String, Any?>>(mapOf("vin" to "1FTFW1ET5DFC10312",
            "vehicleName" to "Ford-0312", "softPackageId" to "FORD", "userId" to user.id) + fields))
        // setup() runs the activity to resumed; the controller is kept so tearDown can pause, stop
        // and destroy it.
        val host = Robolectric.buildActivity(ProfileHost::class.java).setup().also { controller = it }.get()
        host.navigationScene!!.push(MyVehicleScene::class.java)
        waitFor("My vehicle") { host.navigationScene!!.currentScene is MyVehicleScene }
        val list = (host.navigationScene!!.currentScene as MyVehicleScene).binding!!.rvMyDevices
        waitFor("the back end's vehicle listed") { (list.adapter?.itemCount ?: 0) == 1 }
        // Gives the RecyclerView a size and lays it out so its rows are bound; without this,
        // findViewHolderForAdapterPosition can return null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return Triple(user, host, list)
    }

    /** DeleteVehicle: a vehicle of the user's list deleted on My vehicle leaves the list and the back end. */
    @Test
    fun aVehicleDeletedFromMyVehiclesLeavesTheBackEnd() {
        val (user, host, list) = myVehicles(7311, "Dora")

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.belrelix.welderen.df51.mine.R.id.iv_del).performClick()
        // The ok view is looked up in the window's decor view, and the safe call keeps the wait
        // false until the dialog shows it.
        waitFor("the confirmation") { host.window.decorView.findViewById<View>(com.evtavo.baisc.R.id.ok)?.isShown == true }
        host.window.decorView.findViewById<View>(com.evtavo.baisc.R.id.ok).performClick()

        // isNullOrEmpty passes whether the user's entry is removed or only emptied.
        waitFor("the back end's copy deleted") { server.mine.vehicles[user.id].isNullOrEmpty() }
        assertEquals(0, list.adapter!!.itemCount)
    }

    /** AddVehicle, DeleteVehicle: a vehicle added on My vehicle and deleted in the same visit leaves the back end. */
    @Test
    fun aVehicleAddedThenDeletedOnMyVehiclesLeavesTheBackEnd() {
        val (user, host, list) = myVehicles(7313, "Fritz")
        // Adds a make entry under "1G1", the start of the VIN used below. finally removes it so
        // the shared back end keeps it out of other tests.
        server.mine.makes["1G1"] = "CHEVROLET" to "Chevrolet"
        try {
            val vin = "1G1JC5444R7252367"
            (host.navigationScene!!.currentScene as MyVehicleScene).binding!!.tvAddVehicle.performClick()
            waitFor("the add page") { host.navigationScene!!.currentScene is AddVehicleScene }
            val add = host.navigationScene!!.currentScene as AddVehicleScene
            add.binding!!.etVin.performClick()
            waitFor("the VIN box") { host.window.decorView.findViewById<View>(com.evtavo.baisc.R.id.et_input)?.isShown == true }
            host.window.decorView.findViewById<android.widget.EditText>(com.evtavo.baisc.R.id.et_input).setText(vin)
            host.window.decorView.findViewById<View>(com.evtavo.baisc.R.id.ok).performClick()
            waitFor("the make of the VIN") { add.binding!!.tvManufacturer.text.toString() == "Chevrolet" }
            add.binding!!.tvAddVehicle.performClick()
            waitFor("the confirmation") { host.window.decorView.findViewById<View>(com.evtavo.baisc.R.id.ok)?.isShown == true }
            host.window.decorView.findViewById<View>(com.evtavo.baisc.R.id.ok).performClick()
            waitFor("back on My vehicle") { host.navigationScene!!.currentScene is MyVehicleScene }
            // Two entries means the seeded Ford plus the new vehicle.
            waitFor("the back end's copy") { server.mine.vehicles[user.id]?.size == 2 }

            // Lays the list out again so the new row becomes a child. The row is picked by a name
            // ending in the VIN's last four characters, as Ford-0312 does for the seeded VIN.
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            val row = (0 until list.childCount).map(list::getChildAt).first { r ->
                r.findViewById<android.widget.TextView>(com.belrelix.welderen.df51.mine.R.id.tv_vehicle_name).text.toString().endsWith("2367") }
            row.findViewById<View>(com.belrelix.welderen.df51.mine.R.id.iv_del).performClick()
            waitFor("the confirmation") { host.window.decorView.findViewById<View>(com.evtavo.baisc.R.id.ok)?.isShown == true }
            host.window.decorView.findViewById<View>(com.evtavo.baisc.R.id.ok).performClick()
            // Only the seeded VIN may be left, so deleting the new row must not touch the Ford.
            waitFor("the back end's copy deleted") { server.mine.vehicles[user.id]?.map { it["vin"] } == listOf("1FTFW1ET5DFC10312") }
        } finally {
            server.mine.makes.remove("1G1")
        }
    }

    /** UpdateVehicle: a vehicle edited and saved on My vehicle is changed on the back end and in the list. */
    @Test
    fun aVehicleEditedOnMyVehiclesIsChangedOnTheBackEnd() {
        // The extra fields give the edit screen an existing year, make and type to keep.
        val (user, host, list) = myVehicles(7312, "Emil", "year" to "2013", "manufacturer" to "FORD", "vehicleType" to "Pickup")

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.belrelix.welderen.df51.mine.R.id.iv_edit).performClick()
        waitFor("the vehicle's edit screen") { host.navigationScene!!.currentScene is AddVehicleScene }
        val edit = (host.navigationScene!!.currentScene as AddVehicleScene).binding!!
        edit.etVehicelName.setText("Work truck")
        edit.tvAddVehicle.performClick()
        waitFor("the confirmation") { host.window.decorView.findViewById<View>(com.evtavo.baisc.R.id.ok)?.isShown == true }
        host.window.decorView.findViewById<View>(com.evtavo.baisc.R.id.ok).performClick()

        // singleOrNull also requires that saving the edit did not add a second entry.
        waitFor("the back end's copy changed") { server.mine.vehicles[user.id]?.singleOrNull()?.get("vehicleName") == "Work truck" }
        assertEquals("FORD", server.mine.vehicles[user.id]!!.single()["softPackageId"]) // its software kept
        waitFor("back on My vehicle") { host.navigationScene!!.currentScene is MyVehicleScene }
        // Lays the list out again after returning so row 0 is bound with the edited name.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals("Work truck", list.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<android.widget.TextView>(com.belrelix.welderen.df51.mine.R.id.tv_vehicle_name).text.toString())
    }
}
