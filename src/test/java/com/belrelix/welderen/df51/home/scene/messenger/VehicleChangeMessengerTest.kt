package com.belrelix.welderen.df51.home.scene.messenger

import android.os.Looper
import androidx.activity.ComponentActivity
import com.blankj.utilcode.util.SPUtils
import com.drake.net.NetConfig
import com.drake.net.okhttp.setConverter
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.baisc.entity.VehicleListBean
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.diagnosebase.messenger.AddVehicle
import com.evtavo.diagnosebase.messenger.ErrorVin
import com.evtavo.diagnosebase.messenger.SuccessVin
import com.evtavo.diagnosebase.messenger.VehicleList
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/** The home tab's vehicle sync (home job 13): the user's vehicles from the community back end go into Room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class VehicleChangeMessengerTest {

    private lateinit var server: HttpServer
    private var listAnswer = """{"code":"0","data":{"records":[]}}"""
    private var addAnswer = """{"code":0,"msg":""}"""
    private var added: String? = null
    private val results = ArrayList<Any>()
    private val dao get() = EvtaVoDBManager.db.userVehicleDao

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/core-userinfo/user_vehicle/queryUserVehicleInfoList") { ex ->
            ex.sendResponseHeaders(200, 0); ex.responseBody.use { it.write(listAnswer.toByteArray()) }
        }
        server.createContext("/core-userinfo/user_vehicle/add") { ex ->
            added = ex.requestBody.readBytes().decodeToString()
            ex.sendResponseHeaders(200, 0); ex.responseBody.use { it.write(addAnswer.toByteArray()) }
        }
        server.start()
        val port = server.address.port
        // the community host (whatever its base path) is answered by the local server, with the app's converter
        NetConfig.requestInterceptor = null
        NetConfig.initialize("http://127.0.0.1:$port", RuntimeEnvironment.getApplication()) {
            setConverter(SerializationConverter1())
            addInterceptor { chain ->
                val path = chain.request().url.encodedPath
                val url = chain.request().url.newBuilder().scheme("http").host("127.0.0.1").port(port)
                    .encodedPath(path.substring(path.indexOf("/core-userinfo/"))).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }
        }
        SPUtils.getInstance().put("user_id", "42")
        // the database outlives a test: start each one with no stored vehicle
        runBlocking { dao.deleteUserVehicleEntity() }
    }

    @After
    fun stop() = server.stop(0)

    private fun send(intent: Any) {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val messenger = VehicleChangeMessenger()
        messenger.output(activity) { results.add(it) }
        messenger.input(intent)
        val end = System.currentTimeMillis() + 5000
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun record(vin: String, make: String) =
        """{"vin":"$vin","vehicleName":"$make car","year":"2019","manufacturer":"$make","vehicleModel":"M","vehicleType":"SUV","softPackageId":"${make.uppercase()}"}"""

    @Test
    fun theBackEndVehiclesAreStoredAndTheFirstByNameIsSelected() {
        listAnswer = """{"code":"0","data":{"records":[${record("VIN00000000000001", "Ford")},${record("VIN00000000000002", "Audi")}]}}"""
        send(VehicleList())

        assertEquals(2, (results.last() as VehicleListBean).records.size)
        val stored = dao.getAllVehicle().associateBy { it.vin }
        assertEquals(setOf("VIN00000000000001", "VIN00000000000002"), stored.keys)
        assertTrue(stored.values.all { it.isOnline })
        // with nothing selected before, the first of the stored list (by name: "Audi car") becomes selected
        assertEquals("VIN00000000000002", dao.getSelectVehicle()!!.vin)
    }

    @Test
    fun aLocalSelectionIsKeptWhenTheBackEndListsThatVin() {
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

        results.clear()
        addAnswer = """{"code":1,"msg":"The VIN is already added"}"""
        send(AddVehicle(car))
        assertEquals("The VIN is already added", (results.last() as ErrorVin).error)
    }
}
