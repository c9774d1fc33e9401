/*
 * Runs the repair-shop, login and user pages against a LocalBackEnd HTTP server. The server
 * answers login, user, shop info, shop update, file upload and user set requests from in-memory
 * maps. Setup marks the network as online, starts the server, points both host properties at it
 * and logs in through LoginViewModel. Teardown destroys every opened activity in reverse order,
 * stops the server, restores the properties and clears the stored session and token. Shop updates
 * are written into shop and user sets into userSet, so each test reads the back end's state from
 * those maps.
 */
package com.zenmeno.tpms.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.net.NetworkCapabilities
import com.evtavo.baseres.util.AccountUtils
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.tt.baseres.R
import com.google.gson.Gson
import com.zenmeno.tpms.entity.UniversalSettingEntity
import com.zenmeno.tpms.future.mvvm.setting.SettingActivity
import com.zenmeno.tpms.future.mvvm.setting.SettingItemClickListener
import com.zenmeno.tpms.net.HttpService
import com.zenmeno.tpms.viewmodel.LoginViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import standin.net.LocalBackEnd
import standin.net.idleUntil
import java.io.File
import java.net.URLDecoder

/** Account: logged in by the app's login, settings' repair-shop branch shows the shop the back end
 *  holds; an edit saved there is held by the back end and shown again. The login page logs in. */
@RunWith(RobolectricTestRunner::class)
class RepairShopInformationActivityTest {
    private val controllers = mutableListOf<ActivityController<*>>()
    /**
     * The shop the back end holds. merchantInfo serialises it with Gson on every request, so an
     * update changes what the next page loads.
     */
    private val shop = mutableMapOf("shop_name" to "Harbour Tyres", "address" to "12 Harbour Rd", "phone_number" to "5550100", "logo_id" to "")
    /**
     * Each handler maps a path to a status and a body. The user endpoint returns a user only for
     * the bearer token the login handler gives out, and code 401 otherwise.
     */
    private val server = LocalBackEnd().on("/api/login") {
        200 to """{"code":0,"data":{"access_token":"token-1","token_type":"bearer","user_id":"7","refresh_ttl":20160}}"""
    }.on("/api/user") { ex -> // the user of the token sent
        200 to if (ex.requestHeaders.getFirst("Authorization") == "Bearer token-1") """{"code":0,"data":{"name":"Shop Owner","avatar":""}}""" else """{"code":401}"""
    }
        .on("/api/v2/user/merchantInfo") { 200 to """{"code":0,"data":${Gson().toJson(shop)}}""" }
        .on("/api/v2/user/merchantUpdate") { ex ->
            ex.requestBody.readBytes().decodeToString().split("&").map { it.split("=") }
                .forEach { (k, v) -> shop[k] = URLDecoder.decode(v, "UTF-8") }
            200 to "ok"
        }
        .on("/api/v3/storage_file") { ex -> 200 to """{"uri":"http://files.example/${ex.requestBody.readBytes().size}.jpg"}""" } // the upload's size names it
        .on("/api/user/set") { ex ->
            ex.requestBody.readBytes().decodeToString().split("&").map { it.split("=") }
                .forEach { (k, v) -> userSet[k] = URLDecoder.decode(v, "UTF-8") }
            200 to """{"code":0}"""
        }
    /**
     * Declared after server, but only read when a request arrives, which is after construction has
     * finished.
     */
    private val userSet = mutableMapOf<String, String>()
    /**
     * Each host property's value before the test, or null, so teardown can restore or clear it.
     */
    private val hosts = listOf("standin.host.vendor", "standin.host.think.user").associateWith { System.getProperty(it) }

    @Before
    fun setUp() {
        // Save checks connectivity, so the active network is given the internet capability.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java) // online (Save checks)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        server.server.start()
        hosts.keys.forEach { System.setProperty(it, server.url + "/") }
        // login posts its outcome to result, and the wait ends once it becomes true.
        val login = LoginViewModel().apply { login("shop@example.com", "secret1") } // what the app's login stores
        idleUntil { login.result.value == true }
    }

    @After
    fun tearDown() {
        // Reversed, so a page opened later, such as the repair-shop page started from settings, is
        // torn down before the page that started it.
        controllers.reversed().forEach { it.pause().stop().destroy() }
        server.stop()
        hosts.forEach { (k, v) -> if (v == null) System.clearProperty(k) else System.setProperty(k, v) }
        // Clears the stored session and shop info, so the next test logs in afresh.
        MmkvUtils.getInstance().logout()
        MmkvUtils.getInstance().removeMerchantInfo()
        AccountUtils.clearAuthBean()
        MmkvUtils.getInstance().run { saveLoginPhone(""); saveLoginPassword("") }
        HttpService.getInstance().run { token = null; uid = null }
    }

    /**
     * The settings click only records the intent it starts; building that intent into a real
     * activity makes the opened page the one that settings asked for.
     */
    private fun openFromSettings(): RepairShopInformationActivity { // settings' branch (no row of its list names it)
        val settings = Robolectric.buildActivity(SettingActivity::class.java).also { controllers += it }.setup().get()
        SettingItemClickListener(settings).onItemClicked(UniversalSettingEntity(settings.getString(R.string.repair_shop_information)))
        return Robolectric.buildActivity(RepairShopInformationActivity::class.java, shadowOf(settings).nextStartedActivity)
            .also { controllers += it }.setup().get()
    }

    @Test
    fun anEditedShopIsSavedOnTheBackEndAndShownAgain() {
        val page = openFromSettings()
        // The shop name arrives from merchantInfo asynchronously; waiting for it ensures the form
        // is filled before the phone number is edited.
        idleUntil { page.mBinding.etRepairShopName.text.toString() == "Harbour Tyres" }
        page.mBinding.etRepairShopTel.setText("5550199")
        page.mBinding.tvSave.performClick()
        idleUntil { !page.mBinding.tvSave.isEnabled } // the page took the back end's answer as the saved shop
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        // Only the phone number changed, yet the name and address come back unchanged, so the
        // saved form keeps its other fields.
        assertEquals(listOf("Harbour Tyres", "12 Harbour Rd", "5550199"), listOf(shop["shop_name"], shop["address"], shop["phone_number"]))

        // A second page loads from the back end again, so it shows the edited number.
        val again = openFromSettings()
        assertEquals("5550199", again.mBinding.etRepairShopTel.text.toString())
    }

    /** Settings' log-out-account branch opens the login page; Login there logs in with what was typed and closes it; the
     *  user page then shows the user the back end gives for the token the login got. */
    @Test
    fun theLoginPageLogsInWithWhatWasTypedAndCloses() {
        // With no stored auth bean, the token check below can only pass if the page logged in
        // again.
        AccountUtils.clearAuthBean()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).also { controllers += it }.setup().get()
        SettingItemClickListener.startLoginActivity(settings, settings.mBinding.rv)
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(settings).nextStartedActivity)
            .also { controllers += it }.setup().get()
        login.mBinding.etPhone.setText("shop@example.com")
        login.mBinding.etPassword.setText("secret1")
        login.mBinding.tvLogin.performClick()
        idleUntil { login.isFinishing }
        assertTrue(login.isFinishing)
        assertEquals("token-1", AccountUtils.authBean.user_access_token)
        val user = Robolectric.buildActivity(UserInfoActivity::class.java).also { controllers += it }.setup().get()
        idleUntil { user.mBinding.etName.text.toString() == "Shop Owner" }
        assertEquals("Shop Owner", user.mBinding.etName.text.toString())
    }

    /** The user page's avatar: the picture picked goes up to the file host, and Save sets the address it got as
     *  the user's avatar (nothing was uploaded: avatar= went empty). */
    @Test
    fun aPickedAvatarIsUploadedAndSavedAsTheUsersAvatar() {
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "face.png")
        // An 8x8 PNG written to the cache directory gives the picker result a real file to read.
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val user = Robolectric.buildActivity(UserInfoActivity::class.java).also { controllers += it }.setup().get()
        idleUntil { user.mBinding.etName.text.toString() == "Shop Owner" }
        user.mBinding.clAvatar.performClick()
        // The avatar click starts an activity for result; passing its intent back with RESULT_OK
        // and the file URI stands for the user's choice.
        shadowOf(user).receiveResult(shadowOf(user).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // Waits for Save to become enabled before clicking it.
        idleUntil { user.mBinding.tvSave.isEnabled }
        user.mBinding.tvSave.performClick()
        idleUntil { "avatar" in userSet }
        // The pattern requires a size of at least two digits with no leading zero, so an empty
        // upload would fail it.
        assertTrue(userSet["avatar"]!!.matches(Regex("http://files\\.example/[1-9][0-9]+\\.jpg")))
    }
}
