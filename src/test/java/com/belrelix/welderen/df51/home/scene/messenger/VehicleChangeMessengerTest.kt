/*
 * Checks that VehicleChangeMessenger copies the user's vehicle list from a local back end into
 * Room's userVehicleDao and sends added vehicles. start sets user_id "42" and empties the table,
 * and send builds a fresh messenger for each intent, collects its answers into results and waits
 * for the first one. Tests set listAnswer and addAnswer before sending, and the add handler keeps
 * the request body in added so it can be checked.
 */
package com.belrelix.welderen.df51.home.scene.messenger

import com.blankj.utilcode.util.SPUtils
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.baisc.entity.VehicleListBean
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.diagnosebase.messenger.AddVehicle
import com.evtavo.diagnosebase.messenger.ErrorVin
import com.evtavo.diagnosebase.messenger.SuccessVin
import com.evtavo.diagnosebase.messenger.VehicleList
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.net.LocalBackEnd
import standin.net.collect
import standin.net.idleUntil

/** The home tab's vehicle sync: the user's vehicles from the community back end go into Room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class VehicleChangeMessengerTest {

    private val server = LocalBackEnd()
    private var listAnswer = """{"code":"0","data":{"records":[]}}"""
    private var addAnswer = """{"code":0,"msg":""}"""
    private var added: String? = null
    private val results = ArrayList<Any>()
    /**
     * This is a getter, so each use reads the database manager's current db rather than one held
     * since the class was set up.
     */
    private val dao get() = EvtaVoDBManager.db.userVehicleDao

    @Before
    fun start() {
        server.on("/core-userinfo/user_vehicle/queryUserVehicleInfoList") { 200 to listAnswer }
            .on("/core-userinfo/user_vehicle/add") { ex -> added = ex.requestBody.readBytes().decodeToString(); 200 to addAnswer }
            // the community host (whatever its base path) is answered by the local server, with the app's converter
            .start("/core-userinfo/", SerializationConverter1())
        // The add request must carry this user id, and the add test checks that it arrives as
        // "42".
        SPUtils.getInstance().put("user_id", "42")
        // the database outlives a test: start each one with no stored vehicle
        runBlocking { dao.deleteUserVehicleEntity() }
    }

    @After
    fun stop() = server.stop()

    /**
     * Waits only until results is non-empty, so a second send in the same test needs results
     * cleared first, as the add test does.
     */
    private fun send(intent: Any) {
        val messenger = VehicleChangeMessenger()
        collect(messenger, results)
        messenger.input(intent)
        idleUntil { results.isNotEmpty() }
    }

    /**
     * softPackageId is the make in upper case, so "Ford" gives "FORD". vehicleName is the make
     * plus " car", and that name decides the by-name order.
     */
    private fun record(vin: String, make: String) =
        """{"vin":"$vin","vehicleName":"$make car","year":"2019","manufacturer":"$make","vehicleModel":"M","vehicleType":"SUV","softPackageId":"${make.uppercase()}"}"""

    @Test
    fun theBackEndVehiclesAreStoredAndTheFirstByNameIsSelected() {
        listAnswer = """{"code":"0","data":{"records":[${record("VIN00000000000001", "Ford")},${record("VIN00000000000002", "Audi")}]}}"""
        send(VehicleList())

        // Both records in the answer come back to the collector inside one VehicleListBean.
        assertEquals(2, (results.last() as VehicleListBean).records.size)
        val stored = dao.getAllVehicle().associateBy { it.vin }
        assertEquals(setOf("VIN00000000000001", "VIN00000000000002"), stored.keys)
        assertTrue(stored.values.all { it.isOnline })
        // with nothing selected before, the first of the stored list (by name: "Audi car") becomes selected
        assertEquals("VIN00000000000002", dao.getSelectVehicle()!!.vin)
    }

    @Test
    fun aLocalSelectionIsKeptWhenTheBackEndListsThatVin() {
        // This row is selected locally before the sync, so the sync has to keep its selection
        // rather than pick "Audi car" by name.
        dao.insertUserVehicleEntity(UserVehicleEntity(vin = "VIN00000000000001", manufacturer = "Ford", isSelect = true))
        listAnswer = """{"code":"0","data":{"records":[${record("VIN00000000000001", "Ford")},${record("VIN00000000000002", "Audi")}]}}"""
        send(VehicleList())

        assertEquals("VIN00000000000001", dao.getSelectVehicle()!!.vin)
        assertFalse(dao.getVehicleForVin("VIN00000000000002")!!.isSelect)
    }

    @Test
    fun anAddedVehicleIsSentAndARefusalAnswersWithTheBackEndMessage() {
        val car = UserVehicleEntity(vin = "VIN00000000000003", vehicleName = "Mine", manufacturer = "BMW", year = "2020")
        send(AddVehicle(car))
        assertTrue(results.last() is SuccessVin)
        val sent = JSONObject(added!!)
        assertEquals("42", sent.getString("userId"))
        assertEquals("VIN00000000000003", sent.getString("vin"))
        assertEquals("BMW", sent.getString("manufacturer"))

        // Cleared so that the next send waits for the refusal instead of returning at once on the
        // earlier SuccessVin.
        results.clear()
        // An HTTP 200 whose code is 1 is read as a refusal, and its msg becomes the ErrorVin's
        // error.
        addAnswer = """{"code":1,"msg":"The VIN is already added"}"""
        send(AddVehicle(car))
        assertEquals("The VIN is already added", (results.last() as ErrorVin).error)
    }
}
