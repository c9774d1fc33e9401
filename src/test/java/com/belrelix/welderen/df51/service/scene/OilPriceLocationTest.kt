package com.belrelix.welderen.df51.service.scene

import android.Manifest
import android.app.Activity
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import com.belrelix.welderen.hilt.MainActivity
import com.blankj.utilcode.util.SPUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import standin.server.BackEndStandIn
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.Locale

/** The phone's position: Play services' fused location (play-services-location has no way but Play services' own
 *  service, which Robolectric has not) answers the fix set here. */
@Implements(LocationServices::class)
class ShadowFusedLocation {
    companion object {
        var fix: Location? = null

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient =
            Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
                if (method.name == "getCurrentLocation") Tasks.forResult(fix) else error(method.name)
            } as FusedLocationProviderClient
    }
}

/** The phone's geocoder: the town at the fix; a town's place by its name. */
@Implements(Geocoder::class)
class ShadowTownGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.UK).apply { locality = "Paris"; this.latitude = latitude; this.longitude = longitude })

    @Implementation
    fun getFromLocationName(locationName: String, maxResults: Int): List<Address> =
        listOfNotNull(mapOf("London" to (51.5074 to -0.1278), "Leeds" to (53.8008 to -1.5491))[locationName]
            ?.let { (lat, lon) -> Address(Locale.UK).apply { locality = locationName; latitude = lat; longitude = lon } })
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFusedLocation::class, ShadowTownGeocoder::class], instrumentedPackages = ["com.google.android.gms.location"])
class OilPriceLocationTest {
    /** The host settings as the classes before this one left them (read before this sandbox's back end is made): this
     *  class runs in a sandbox of its own (its shadows), whose back end is not the one the default sandbox's tests talk to. */
    private val hosts = System.getProperties().stringPropertyNames().filter { it.startsWith("standin.") }.associateWith { System.getProperty(it) }
    private val server = BackEndStandIn.shared
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        System.getProperties().stringPropertyNames().filter { it.startsWith("standin.") && it !in hosts }.forEach { System.clearProperty(it) }
        hosts.forEach { (name, value) -> System.setProperty(name, value) }
        controller?.pause()?.stop()?.destroy()
        listOf("OIL_CITY_NAME", "OIL_LAT", "OIL_LON", "OIL_PRICE").forEach { SPUtils.getInstance().remove(it) }
        server.home.gasStations.clear()
        server.home.continents.clear()
        server.home.cities.clear()
    }

    /** H19: with location allowed and no place kept, the fuel prices are those of the stations where the phone is; its
     *  town is shown and kept for the next time. */
    @Test
    fun theFuelPricesAreThoseOfTheStationsWhereThePhoneIs() {
        listOf("OIL_CITY_NAME", "OIL_LAT", "OIL_LON").forEach { SPUtils.getInstance().remove(it) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        ShadowFusedLocation.fix = Location("fused").apply { latitude = 48.8566; longitude = 2.3522 }
        server.home.gasStations["48.8566,2.3522"] = listOf(mapOf("stationName" to "Total Rivoli", "distance" to "0.3 km",
            "fuelPrice" to listOf(mapOf("type" to "REGULAR_UNLEADED", "price" to "1.89"), mapOf("type" to "DIESEL", "price" to "1.79"))))
        val page = openPrices("$ 1.89").binding!!
        assertEquals(listOf("$ 1.89", "$ 1.79", "Total Rivoli", "Paris"),
            listOf(page.tvRegularPrice, page.tvDieselPrice, page.tvStationLoc, page.tvVehicle).map { it.text.toString() })
        assertEquals("Paris", SPUtils.getInstance().getString("OIL_CITY_NAME"))
        assertEquals(48.8566f, SPUtils.getInstance().getFloat("OIL_LAT"))
    }

    /** H19: of several stations, the one with the lowest regular price heads the page, and its price is kept; one with no
     *  regular price comes after those with one. */
    @Test
    fun theStationWithTheLowestRegularPriceHeadsThePage() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        SPUtils.getInstance().put("OIL_CITY_NAME", "London")
        SPUtils.getInstance().put("OIL_LAT", 0f)
        server.home.gasStations["51.5074,-0.1278"] = listOf(
            mapOf("stationName" to "Esso Mall", "fuelPrice" to listOf(mapOf("type" to "DIESEL", "price" to "1.52"))),
            mapOf("stationName" to "Shell Strand", "fuelPrice" to listOf(mapOf("type" to "REGULAR_UNLEADED", "price" to "1.49"))),
            mapOf("stationName" to "BP Aldwych", "fuelPrice" to listOf(mapOf("type" to "REGULAR_UNLEADED", "price" to "1.41"))))
        val page = openPrices("$ 1.41").binding!!
        assertEquals(listOf("$ 1.41", "BP Aldwych"), listOf(page.tvRegularPrice, page.tvStationLoc).map { it.text.toString() })
        assertEquals("1.41", SPUtils.getInstance().getString("OIL_PRICE"))
    }

    /** H19: a city chosen before (kept by its name, no position) and location not allowed: the city is found by its name
     *  and the prices are those of its stations; another city chosen where the back end lists none: none are listed. */
    @Test
    fun aChosenCitysStationsAreFoundByItsName() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        SPUtils.getInstance().put("OIL_CITY_NAME", "London")
        SPUtils.getInstance().put("OIL_LAT", 0f)
        server.home.gasStations["51.5074,-0.1278"] = listOf(mapOf("stationName" to "Shell Strand",
            "fuelPrice" to listOf(mapOf("type" to "REGULAR_UNLEADED", "price" to "1.45"))))
        val scene = openPrices("$ 1.45")
        val page = scene.binding!!
        assertEquals(listOf("$ 1.45", "Shell Strand", "London"), listOf(page.tvRegularPrice, page.tvStationLoc, page.tvVehicle).map { it.text.toString() })
        assertEquals(1, scene.gasStationAdapter.data.size)

        server.home.continents += mapOf("name" to "Europe", "country" to listOf(mapOf("countryId" to "44", "countryEnName" to "United Kingdom")))
        server.home.cities["44"] = listOf(mapOf("cityEnName" to "Leeds", "countryId" to "44", "id" to "2"))
        page.tvVehicle.performClick()
        val nav = scene.requireNavigationScene()
        idleUntil { (nav.currentScene as? CountrySelectScene)?.binding?.countryListV?.adapter?.itemCount == 1 }
        laidOut((nav.currentScene as CountrySelectScene).binding!!.countryListV).getChildAt(0).performClick()
        idleUntil { (nav.currentScene as? CitySelectScene)?.binding?.cityListV?.adapter?.itemCount == 1 }
        laidOut((nav.currentScene as CitySelectScene).binding!!.cityListV).getChildAt(0).performClick()
        idleUntil { page.tvRegularPrice.text.toString() == "--" }
        assertEquals(listOf("--", "Leeds"), listOf(page.tvRegularPrice, page.tvVehicle).map { it.text.toString() })
        assertEquals(0, scene.gasStationAdapter.data.size)
    }

    private fun laidOut(rows: RecyclerView): RecyclerView = rows.apply { measure(0, 0); layout(0, 0, 1080, 1920) }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** The fuel prices from the home tab, once their regular price reads [regular] (or 20 s passed). */
    private fun openPrices(regular: String): OilPriceScene {
        try { WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build()) } catch (e: IllegalStateException) { }
        server.useForApp()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(com.belrelix.welderen.hilt.R.id.rl_tab_diag_home).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(com.belrelix.welderen.df51.home.R.id.ll_oil_price_diag).performClick()
        fun page() = activity.navigationScene!!.currentScene as? OilPriceScene
        idleUntil { page()?.binding?.tvRegularPrice?.text?.toString() == regular }
        return page()!!
    }
}
