package com.belrelix.welderen.df51.mine.scene

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.welderen.basic.manager.AlarmManager
import com.belrelix.welderen.basic.manager.LocalUserManager
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.Scene
import com.drake.brv.BindingAdapter
import com.belrelix.welderen.df51.mine.bean.MedalRecord
import com.belrelix.welderen.df51.mine.scene.adapter.CertificationAdapter
import com.evtavo.baisc.api.mall.bean.ADHotAndRevBuy
import com.evtavo.baisc.api.mall.bean.ShopIconTop
import com.evtavo.baisc.config.MMKVKeyValueTool
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.DeviceListEntity
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.db.entity.UserInfoEntity
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.LogType
import com.evtavo.baisc.utils.PathUtils
import com.evtavo.baisc.x5web.X5WebScene
import com.evtavo.diagnosebase.ui.AutoDiagnoseFragment
import com.evtavo.diagnosebase.utils.getPublicVehiclesPath
import com.renvenix.diagnosemodule.service.DiagnoseService
import com.xiaojinzi.component.impl.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import standin.server.BackEndStandIn
import standin.server.BbsStandIn
import standin.server.LoggedIn
import standin.server.LoggedIn.waitFor
import standin.server.MallStandIn
import standin.server.UserCenterStandIn
import java.io.File

/** The mine tab's own jobs against the back-end stand-in, as a logged-in user (the screens the mine tab pushes). */
@RunWith(RobolectricTestRunner::class)
class MineOverStandInTest {
    private val server = BackEndStandIn.shared
    private lateinit var account: UserCenterStandIn.Account
    private lateinit var controller: org.robolectric.android.controller.ActivityController<ProfileHost>
    private val host get() = controller.get()

    /** What a login stores (AccountCancellationGetVerifyCodeScene.setLogin): the user, its tokens, its e-mail and the login flag. */
    @Before
    fun logIn() {
        // the app's files (vehicle software, diagnosis logs) on mounted storage, as on a phone: this test's own (unmounted,
        // blankj's PathUtils gives "" and they land in the machine's root, shared by concurrent runs)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        account = server.userCenter.addAccount("mo${server.userCenter.accounts.size}@example.com", "secret1", "Mo")
        // the app's start sets Net's base host (the user centre's methods) for each new application
        server.useForApp()
        LoggedIn.logInAs(account.user)
        SPUtils.getInstance().put("golo_token", account.user.token)
        SPUtils.getInstance().put("account_email", account.email)
        controller = Robolectric.buildActivity(ProfileHost::class.java).setup()
    }

    @After
    fun logOut() {
        controller.pause().stop().destroy()
        LoggedIn.logOut()
        SPUtils.getInstance().remove("golo_token")
        SPUtils.getInstance().remove("account_email")
        SPUtils.getInstance().remove("sn_default_device")
        SPUtils.getInstance().remove("serialNo")
        SPUtils.getInstance().remove("real_serialNo") // checkDefaultSn writes these three
        SPUtils.getInstance().remove("letter_sn")
        SPUtils.getInstance().remove("Measuresion")
        kotlinx.coroutines.runBlocking { EvtaVoDBManager.db.carDeviceListDao.deleteAllSerialEntity() }
        EvtaVoDBManager.db.softPackageDao.deleteUserVehicleBySn()
        // the alarm limits are held for one user and VIN: back to the logged-out ones
        AlarmManager.reset(LocalUserManager.defaultUid, LocalUserManager.defaultVin)
        EvtaVoDBManager.db.userVehicleDao.getAllVehicle().forEach { EvtaVoDBManager.db.userVehicleDao.deleteUserVehicleEntityByVin(it.vin) }
        CarIconUtils.getInstance().notifyAllDevice()
        server.mine.driverPaid.clear()
        server.mall.clear()
        server.mine.storeGoods.clear()
        server.mine.fcaPaidUntil.clear()
        server.mine.medals.clear()
        server.mine.userMedals.clear()
        server.mine.certifications.clear()
        server.mine.applications.clear()
        MMKVKeyValueTool().putString("vin_list", "")
    }

    private val navigation get() = host.navigationScene!!

    private inline fun <reified T : Scene> waitForScene(): T {
        waitFor(T::class.java.simpleName) { navigation.currentScene is T }
        return navigation.currentScene as T
    }

    /** A view of a dialog on the screen (XPopup shows them in the activity's window). */
    private fun <V : View> dialogView(id: Int): V {
        waitFor("the dialog") { host.window.decorView.findViewById<View>(id)?.isShown == true }
        return host.window.decorView.findViewById(id)
    }

    private fun texts(rv: RecyclerView): List<String> {
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        return (0 until rv.childCount).flatMap { i -> all(rv.getChildAt(i)) }.filterIsInstance<TextView>().map { it.text.toString() }
    }

    /** The mine tab as MainScene shows it (its first page). */
    private fun openMineTab(): TabMineScene {
        navigation.push(TabMineScene.newInstance(0))
        return waitForScene()
    }

    private fun all(v: View): List<View> = if (v is android.view.ViewGroup) listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)

    /** A device of the user's, the default one (as the device list sets it). */
    private fun defaultDevice(sn: String) {
        EvtaVoDBManager.db.carDeviceListDao.insertSerialEntity(DeviceListEntity(deviceSn = sn, realDeviceSn = sn))
        CarIconUtils.getInstance().notifyAllDevice()
        CarIconUtils.getInstance().checkDefaultSn(sn)
    }

    /** The row at [position] as the list shows it when scrolled to it. */
    private fun row(rv: RecyclerView, position: Int): View {
        rv.scrollToPosition(position)
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun shownTexts(v: View) = all(v).filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() }

    /** The store, opened by its route for the default device, once its list is in. */
    private fun openStore(): ShopScene {
        navigation.push(Router.withScene("b.shop_scene").navigate()!!)
        val shop = waitForScene<ShopScene>()
        waitFor("the store's list") { (shop.binding!!.rv.adapter as BindingAdapter).models.orEmpty().any { it is SoftPackageEntity } }
        return shop
    }

    /** M6: a vehicle added by its VIN gets the make the back end knows, is stored for the user, and the list shows it. */
    @Test
    fun addAVehicleByVin() {
        server.mine.makes["1FT"] = "FORD" to "Ford"
        val vin = "1FTFW1ET5DFC10312"
        navigation.push(MyVehicleScene::class.java)
        waitForScene<MyVehicleScene>().binding!!.tvAddVehicle.performClick()
        val add = waitForScene<AddVehicleScene>()
        add.binding!!.etVin.performClick()
        dialogView<EditText>(com.evtavo.baisc.R.id.et_input).setText(vin)
        dialogView<View>(com.evtavo.baisc.R.id.ok).performClick()
        waitFor("the make of the VIN") { add.binding!!.tvManufacturer.text.toString() == "Ford" }
        assertEquals("2013", add.binding!!.tvYear.text.toString())

        add.binding!!.tvAddVehicle.performClick()
        dialogView<View>(com.evtavo.baisc.R.id.ok).performClick()
        waitForScene<MyVehicleScene>()
        val stored = server.mine.vehicles[account.user.id]!!.single()
        assertEquals(vin, stored["vin"])
        assertEquals("Ford-0312", stored["vehicleName"])
        assertEquals("FORD", stored["softPackageId"])

        // on another phone (nothing stored here) the list is the back end's
        EvtaVoDBManager.db.userVehicleDao.deleteUserVehicleEntityByVin(vin)
        navigation.push(MyVehicleScene::class.java)
        val list = waitForScene<MyVehicleScene>()
        waitFor("the back end's vehicle") { texts(list.binding!!.rvMyDevices).contains("VIN:$vin") }
        assertTrue(texts(list.binding!!.rvMyDevices).contains("Ford-0312"))
    }

    /** M6 OEM add-ons: the add-on row of a vehicle being added opens its make's installed software; deleting it removes
     *  the software's files and marks it not downloaded. */
    @Test
    fun theOemAddOnOfTheVehicleBeingAddedIsShownAndDeleted() {
        val sn = "988800007890"
        defaultDevice(sn)
        // the adapter's serial, as the home tab stores it on connecting
        SPUtils.getInstance().put("letter_sn", sn)
        server.mine.makes["1FT"] = "FORD" to "Ford"
        val folder = File(getPublicVehiclesPath(sn, "FORD", "1.00")).apply { mkdirs(); File(this, "FORD.bin").writeText("v1") }
        val dao = EvtaVoDBManager.db.softPackageDao
        // versions as the app stores them: the user host's versionNo and the folder scan's cur_version (the folder's name) carry the V
        dao.insertSoftPackageEntity(SoftPackageEntity(softPackId = "FORD", parentSoftPackId = "FORD", softName = "FORD",
            packageSoftName = "FORD", sn = sn, isDownload = true, cur_version = "V1.00", versionNo = "V1.00", size = "4096", path = folder.path))
        navigation.push(MyVehicleScene::class.java)
        waitForScene<MyVehicleScene>().binding!!.tvAddVehicle.performClick()
        val add = waitForScene<AddVehicleScene>()
        add.binding!!.etVin.performClick()
        dialogView<EditText>(com.evtavo.baisc.R.id.et_input).setText("1FTFW1ET5DFC10312")
        dialogView<View>(com.evtavo.baisc.R.id.ok).performClick()
        waitFor("the make of the VIN") { add.binding!!.tvManufacturer.text.toString() == "Ford" }

        add.binding!!.rlOemAddOn.performClick()
        waitForScene<OemAddOnDetailScene>().binding!!.apply {
            assertEquals("FORD", tvName.text.toString())
            assertTrue(tvSoftVersionSize.text.startsWith("Version V1.00 | "))
            waitFor("delete enabled") { delete.isEnabled }
            delete.performClick()
        }
        dialogView<View>(com.evtavo.baisc.R.id.ok).performClick()
        waitForScene<AddVehicleScene>()
        assertTrue(!folder.exists())
        assertTrue(!dao.getSelectVehicleSoftInfo("FORD")!!.isDownload)
    }

    /** M5: a sold device is activated by its SN and code (a wrong code is refused first); the user's devices then list it. */
    @Test
    fun activateADeviceBySn() {
        val sn = "988800001234"
        server.mine.sold[sn] = "12345678"
        navigation.push(MyDeviceScene::class.java)
        waitForScene<MyDeviceScene>().binding!!.tvConnect.performClick()
        val activate = waitForScene<ActivityDeviceScene>()
        activate.binding!!.apply {
            etSn.setText(sn)
            etVertifyCode.setText("87654321")
            btSure.performClick()
        }
        val wrong = activate.getString(com.evtavo.baseres.R.string.connector_vercode_error)
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == wrong }
        assertEquals(null, server.mine.owners[sn])

        activate.binding!!.apply {
            etVertifyCode.setText("12345678")
            btSure.performClick()
        }
        dialogView<View>(com.belrelix.welderen.df51.mine.R.id.btn_ok).performClick()
        waitFor("the way back") { navigation.currentScene is ProfileCallerScene }
        assertEquals(account.user.id, server.mine.owners[sn])
        assertEquals(sn, EvtaVoDBManager.db.carDeviceListDao.getAllSerialNo().single().deviceSn)

        navigation.push(MyDeviceScene::class.java)
        val devices = waitForScene<MyDeviceScene>()
        waitFor("its row on the screen") { devices.myDeviceBinding!!.rvMyDevices.childCount == 1 } // the list had no height
        waitFor("the device listed") { texts(devices.myDeviceBinding!!.rvMyDevices).contains(sn) }
    }

    /** M5: with no device stored on the phone, the devices the back end lists for the user show once the list is refreshed,
     *  in place of the empty view. */
    @Test
    fun theBackEndsDevicesShowWhenThePhoneHasNoneStored() {
        val sn = "988800005678"
        server.mine.owners[sn] = account.user.id
        try {
            navigation.push(MyDeviceScene::class.java)
            val devices = waitForScene<MyDeviceScene>()
            waitFor("its row on the screen") { devices.myDeviceBinding!!.rvMyDevices.childCount == 1 }
            assertTrue(texts(devices.myDeviceBinding!!.rvMyDevices).contains(sn))
            assertEquals(View.VISIBLE, devices.myDeviceBinding!!.root.visibility)
            assertEquals(View.GONE, devices.infoGlobalBinding!!.root.visibility)
        } finally {
            server.mine.owners.remove(sn)
        }
    }

    /** M8: the downloaded vehicle software of the default device is listed, by region too; deleting it removes its files. */
    @Test
    fun deleteDownloadedVehicleSoftware() {
        val sn = "988800009012"
        EvtaVoDBManager.db.carDeviceListDao.insertSerialEntity(DeviceListEntity(deviceSn = sn, realDeviceSn = sn))
        CarIconUtils.getInstance().notifyAllDevice()
        CarIconUtils.getInstance().checkDefaultSn(sn)
        val folder = File(host.filesDir, "soft/$sn/FORD").apply { mkdirs(); File(this, "FORD.bin").writeText("v1") }
        val dao = EvtaVoDBManager.db.softPackageDao
        dao.insertSoftPackageEntity(SoftPackageEntity(softPackId = "FORD", parentSoftPackId = "FORD", softName = "FORD", packageSoftName = "FORD", sn = sn,
            isDownload = true, path = folder.path, isPurchased = "1", versionNo = "V1.00", size = "2048", area = "1"))
        dao.insertSoftPackageEntity(SoftPackageEntity(softPackId = "BMW", parentSoftPackId = "BMW", softName = "BMW", packageSoftName = "BMW", sn = sn,
            isPurchased = "1", versionNo = "V1.00", size = "4096", area = "2"))

        openMineTab().binding!!.llMyVehicleSoftware!!.performClick()
        val soft = waitForScene<MineDownloadSoftScene>()
        val list = { host.findViewById<RecyclerView>(com.belrelix.welderen.df51.mine.R.id.rv_automotive_software) }
        val names = { (list().adapter as BindingAdapter).models.orEmpty().map { (it as SoftPackageEntity).softName } }
        waitFor("the software list") { names().containsAll(listOf("FORD", "BMW")) }
        // the rows as the screen shows them, laid out in a phone's window
        val exactly = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        host.window.decorView.apply { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
        val shown = all(list()).filter { it is TextView && it.isShown && it.height > 0 }.map { (it as TextView).text.toString() }
        assertTrue(shown.toString(), shown.containsAll(listOf("FORD", "BMW")))
        // the region tags: European lists only its makes, All lists every one again
        host.findViewById<View>(com.belrelix.welderen.df51.mine.R.id.tv_european).performClick()
        assertEquals(listOf("BMW"), names())
        host.findViewById<View>(com.belrelix.welderen.df51.mine.R.id.tv_all).performClick()
        assertEquals(setOf("BMW", "FORD"), names().toSet())

        soft.binding!!.apply {
            ivToolbarEdit.performClick()
            cbSelect.isChecked = true
            ok.performClick()
        }
        ShadowDialog.getLatestDialog().findViewById<View>(com.evtavo.tt.diagnosebases.R.id.button_1).performClick()
        // the files go first, then the rows are marked
        waitFor("the deletion") { !folder.exists() && dao.getSoftwareCar(sn).none { it.isDownload } }
    }

    /** M2 password: account security resets the password with the code e-mailed to the user; the back end holds the new one. */
    @Test
    fun resetThePasswordWithTheEmailedCode() {
        openMineTab().binding!!.ivToolbarShare.performClick()
        dialogView<View>(com.belrelix.welderen.df51.mine.R.id.ll_account_security).performClick()
        val security = waitForScene<AccountSecutiryScene>()
        waitFor("the e-mail the back end holds") { security.binding!!.tvEmail.text.toString() == account.email }
        security.binding!!.llPassword.performClick()
        waitForScene<MineResetPwdScene>().binding!!.btnResetPwd.performClick()
        val verify = waitForScene<AccountCancellationGetVerifyCodeScene>()
        verify.binding!!.pswYzmEt.setText(server.userCenter.codes[account.email])
        waitForScene<MineSetPwdScene>().binding!!.apply {
            etInputPwd.setText("newSecret9")
            etInputPwdAgain.setText("newSecret9")
            createConfirmNext.performClick()
        }
        waitFor("the new password") { account.password == "newSecret9" }
        dialogView<View>(com.evtavo.baisc.R.id.ok).performClick()
        waitFor("the way back") { navigation.currentScene is ProfileCallerScene }
    }

    /** M2 password change: account settings change the password with the old one; the back end holds the new one, and the
     *  user is logged out to the login. */
    @Test
    fun changeThePasswordWithTheOldOne() {
        // the user row a login stores (the account's e-mail)
        EvtaVoDBManager.db.userInfoDao.deleteUserInfoEntity()
        EvtaVoDBManager.db.userInfoDao.insertSerialEntity(UserInfoEntity(email = account.email))
        openMineTab().binding!!.llUserInfo.performClick()
        waitForScene<AccountSettingsScene>().binding!!.llPswChange.performClick()
        waitForScene<ChangePswScene>().binding!!.apply {
            // a wrong old password: the back end's refusal is shown
            etOldPsw.setText("secret0")
            etPsw1.setText("newSecret9")
            etPsw2.setText("newSecret9")
            tvSubmit.performClick()
            waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "wrong password" }
            assertEquals("secret1", account.password)
            etOldPsw.setText("secret1")
            etPsw1.setText("newSecret9")
            etPsw2.setText("newSecret9")
            tvSubmit.performClick()
        }
        waitForScene<LoginScene>()
        assertEquals("newSecret9", account.password)
        assertEquals(false, SPUtils.getInstance().getBoolean("IS_LOGIN", true))
    }

    /** A diagnosis log as the diagnosis engine leaves it: its stand-in writes one as a session starts with the log switch on. */
    private fun writeDiagnoseLog(sn: String) {
        val engine = Messenger(Robolectric.buildService(DiagnoseService::class.java).create().get().onBind(Intent()))
        engine.send(Message.obtain(null, 0)) // no session client (an earlier test's): the start's toast goes nowhere
        engine.send(Message.obtain(null, 1).apply { data = bundleOf("diagnoseLogSwitch" to true, "carName" to "FORD",
            "serialNum" to sn, "diagnoseLogPath" to PathUtils.getLogsPath(LogType.TYPE_DIAGNOSE_LOG, 0, 0)) })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** M9: feedback on a diagnosis sends its log; the history then lists what the back end stored for the device. */
    @Test
    fun sendFeedback() {
        val sn = "988800005678"
        EvtaVoDBManager.db.carDeviceListDao.insertSerialEntity(DeviceListEntity(deviceSn = sn, realDeviceSn = sn))
        CarIconUtils.getInstance().notifyAllDevice()
        CarIconUtils.getInstance().checkDefaultSn(sn)
        writeDiagnoseLog(sn)

        navigation.push(HelpScene::class.java)
        waitForScene<HelpScene>().binding!!.tvFeedback.performClick()
        waitForScene<FeedbackTypeScene>().binding!!.tvFeedback.performClick()
        val submit = waitForScene<FeedbackSubmitScene>()
        submit.binding!!.apply {
            assertEquals(account.email, etContact.text.toString())
            etProblem.setText("The engine light stays on")
            tvSubmit.performClick()
        }
        val history = waitForScene<FeedBackHistoryScene>()
        val stored = server.mine.feedback.single { it["serialNo"] == sn }
        assertEquals("The engine light stays on", stored["description"])
        assertTrue(File(PathUtils.getLogsPath(LogType.TYPE_DIAGNOSE_LOG, 0, 0)).list().isNullOrEmpty())
        waitFor("the history row") { texts(history.binding!!.rv).contains("${stored["id"]}") }
    }

    /** M9 help: the help page lists the back end's FAQ; a question opens its answer page. */
    @Test
    fun helpListsTheFaqAndOpensAnAnswer() {
        server.mine.faq.clear()
        server.mine.faq += mapOf("id" to 7, "title" to "How do I pair the adapter?", "content" to "Hold the button.")
        openMineTab().binding!!.llHelpAndFeedback!!.performClick()
        val help = waitForScene<HelpScene>()
        val rows = help.binding!!.rvFaq
        waitFor("the FAQ") { texts(rows).contains("How do I pair the adapter?") }
        assertEquals(View.VISIBLE, help.binding!!.llSearch.visibility)

        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val answer = waitForScene<X5WebScene>()
        assertTrue(answer.arguments!!.getString("bundle_key_url")!!.contains("&id=7&"))
    }

    /** The FAQ search page gets the loaded FAQ as a Serializable argument, which a saved page state writes out. */
    @Test
    fun theFaqHandedToTheSearchPageCanBeWrittenOut() {
        server.mine.faq.clear()
        server.mine.faq += mapOf("id" to 7, "title" to "How do I pair the adapter?", "content" to "Hold the button.")
        openMineTab().binding!!.llHelpAndFeedback!!.performClick()
        val help = waitForScene<HelpScene>()
        waitFor("the FAQ") { texts(help.binding!!.rvFaq).contains("How do I pair the adapter?") }
        help.binding!!.llSearch.performClick()
        val search = waitForScene<HelpSearchScene>()
        val parcel = android.os.Parcel.obtain()
        parcel.writeBundle(search.arguments)
        parcel.setDataPosition(0)
        val faq = parcel.readBundle(javaClass.classLoader)!!.getSerializable("helpBean") as com.evtavo.baisc.entity.HelpFaqBean
        parcel.recycle()
        assertEquals(listOf("How do I pair the adapter?"), faq.data.map { it.title })
    }

    /** M10: the alarm limits of the selected vehicle come from the back end; switching one on saves them there. */
    @Test
    fun alarmLimitsAreReadAndSavedPerVehicle() {
        val vin = "WBA00000000${account.user.id.toString().padStart(6, '0')}"
        EvtaVoDBManager.db.userVehicleDao.insertUserVehicleEntity(UserVehicleEntity(vin = vin, isSelect = true))
        // metric units (the settings drawer's choice), so the limits show as the back end holds them
        SPUtils.getInstance().put("Measuresion", 0)
        server.mine.alerts[vin] = mapOf("speedAlertValue" to 120, "speedAlertState" to 1, "coolFluidAlertValue" to 100,
            "coolFluidAlertState" to 0, "updateTime" to System.currentTimeMillis())

        navigation.push(Router.withScene("m.alarm_manager").navigate()!!)
        val alarms = waitForScene<AlarmManagementScene>()
        val rows = alarms.binding!!.rv
        waitFor("the back end's limits") { texts(rows).containsAll(listOf("120", "100")) }

        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<Switch>(com.belrelix.welderen.df51.mine.R.id.check).performClick()
        waitFor("the saved limits") { server.mine.alerts[vin]!!["coolFluidAlertState"] == 1 }
        assertEquals(120, server.mine.alerts[vin]!!["speedAlertValue"])
        assertEquals(1, server.mine.alerts[vin]!!["speedAlertState"])
    }

    /** M10: a limit is edited in its input box (its layout was in no res file: the tap threw) and saved on the back end;
     *  a value out of range is refused and the box stays. */
    @Test
    fun aLimitEditedInItsBoxIsSavedOnTheBackEnd() {
        val vin = "WBA00000001${account.user.id.toString().padStart(6, '0')}"
        EvtaVoDBManager.db.userVehicleDao.insertUserVehicleEntity(UserVehicleEntity(vin = vin, isSelect = true))
        SPUtils.getInstance().put("Measuresion", 0)
        server.mine.alerts[vin] = mapOf("speedAlertValue" to 120, "speedAlertState" to 1, "coolFluidAlertValue" to 100,
            "coolFluidAlertState" to 0, "updateTime" to System.currentTimeMillis())

        navigation.push(Router.withScene("m.alarm_manager").navigate()!!)
        val rows = waitForScene<AlarmManagementScene>().binding!!.rv
        waitFor("the back end's limits") { texts(rows).containsAll(listOf("120", "100")) }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.belrelix.welderen.df51.mine.R.id.edit).performClick()
        val input = dialogView<EditText>(com.evtavo.baisc.R.id.et_input)
        input.setText("100000")
        dialogView<TextView>(com.evtavo.baisc.R.id.ok).performClick()
        assertTrue(input.isShown)
        input.setText("90")
        dialogView<TextView>(com.evtavo.baisc.R.id.ok).performClick()
        waitFor("the saved limit") { server.mine.alerts[vin]!!["speedAlertValue"] == 90 }
        assertTrue(texts(rows).contains("90"))
    }

    /** M9 about: the settings drawer's about page shows the app's version; its privacy row opens the privacy document. */
    @Test
    fun aboutShowsTheVersionAndOpensThePrivacyDocument() {
        openMineTab().binding!!.ivToolbarShare.performClick()
        dialogView<View>(com.belrelix.welderen.df51.mine.R.id.ll_about_us).performClick()
        val about = waitForScene<AboutUsScene>()
        val version = host.packageManager.getPackageInfo(host.packageName, 0).versionName
        assertEquals("V $version", about.binding!!.tvAppVersionName.text.toString())

        about.binding!!.llPrivacyAgreement.performClick()
        val page = waitForScene<X5WebScene>()
        assertEquals(about.getString(com.evtavo.baseres.R.string.privacy_agreement), page.arguments!!.getString("web_title"))
        assertTrue(page.arguments!!.getString("bundle_key_url")!!.contains("?type=privacy&"))
    }

    /** M1: the mine tab shows the back end's counts for the user, opens its menu rows and its settings drawer. */
    @Test
    fun mineTabShowsTheBackEndsCountsAndOpensItsMenus() {
        val me = account.user
        val fan = server.bbs.addUser(me.id + 5000, "Fan")
        val now = System.currentTimeMillis()
        val postId = 950_000L + me.id
        server.bbs.posts[postId] = BbsStandIn.Post(postId, me.id, "first", "text", emptyList(), 0, emptyList(), emptyList(),
            emptyList(), 0, now)
        fan.follows += me.id
        server.bbs.follows += BbsStandIn.Follow(fan.id, me.id, now)

        val tab = openMineTab()
        assertTrue(tab.binding!!.tvNickName.visibility == View.VISIBLE)
        // the base info sets the badges (their pictures were missing: the tab toasted "Unknown network error")
        waitFor("the badges") { tab.binding!!.ivAuthInfluencer.drawable != null }
        tab.binding!!.llMyVehicle!!.performClick()
        waitForScene<MyVehicleScene>()
        navigation.pop()
        // the safety ratings row's title was in no res file: the tap threw
        tab.binding!!.llVehicleSafetyRatings!!.performClick()
        waitForScene<X5WebScene>()
        navigation.pop()
        // shown again, the tab asks for the counts again
        waitForScene<TabMineScene>()
        val counts = { (tab.binding!!.mineDataList.adapter as BindingAdapter).models!!.map { (it as MineDataBean).number } }
        // posts, liked, following, followers, communities
        waitFor("the counts") { counts() == listOf("1", "0", "0", "1", "0") }

        tab.binding!!.ivToolbarShare.performClick()
        dialogView<View>(com.belrelix.welderen.df51.mine.R.id.ll_account_security).performClick()
        val security = waitForScene<AccountSecutiryScene>()
        waitFor("the e-mail the back end holds") { security.binding!!.tvEmail.text.toString() == account.email }
    }

    /** M4 following: the mine tab's following count opens the users the user follows, as the back end holds them. */
    @Test
    fun followingCountOpensTheFollowedUsers() {
        val star = server.bbs.addUser(account.user.id + 7000, "Star")
        account.user.follows += star.id
        server.bbs.follows += BbsStandIn.Follow(account.user.id, star.id, System.currentTimeMillis())
        val list = openMineTab().binding!!.mineDataList
        // posts, liked, following, followers, communities
        waitFor("the counts") { (list.adapter as BindingAdapter).models.orEmpty().map { (it as MineDataBean).number } == listOf("0", "0", "1", "0", "0") }
        row(list, 2).performClick()
        val rv = waitForScene<MineFollowingScene>().binding!!.rvFollowing
        val names = { (rv.adapter as BindingAdapter).models.orEmpty().map { (it as com.belrelix.welderen.df51.mine.bean.FollowUserRecord).name } }
        waitFor("the followed user") { names() == listOf("Star") }
        assertTrue(shownTexts(row(rv, 0)).contains("Star"))
    }

    /** M4 communities: the mine tab's communities count opens the communities the user joined, as the back end holds them. */
    @Test
    fun communitiesCountOpensTheJoinedCommunities() {
        val club = server.bbs.addCommunity("Roadside help", account.user.id + 8000, "Help on the road")
        club.members += account.user.id
        try {
            val list = openMineTab().binding!!.mineDataList
            // posts, liked, following, followers, communities
            waitFor("the counts") { (list.adapter as BindingAdapter).models.orEmpty().map { (it as MineDataBean).number } == listOf("0", "0", "0", "0", "1") }
            row(list, 4).performClick()
            val rv = waitForScene<MineCommunityScene>().binding!!.rvCommunity
            val names = { (rv.adapter as BindingAdapter).models.orEmpty().map { (it as com.belrelix.welderen.df51.mine.bean.MineCommunityRecord).name } }
            waitFor("the joined community") { names() == listOf("Roadside help") }
            assertTrue(shownTexts(row(rv, 0)).containsAll(listOf("Roadside help", "Help on the road")))
        } finally {
            synchronized(server.bbs) { server.bbs.communities.remove(club.id) }
        }
    }

    /** The page [T] the mine tab's count row [position] opens shows the titled empty view of its state layout ([states]). */
    private inline fun <reified T : Scene> theEmptyViewOf(position: Int, states: (T) -> View) {
        val list = openMineTab().binding!!.mineDataList
        waitFor("the counts") { (list.adapter as BindingAdapter).models.orEmpty().size == 5 }
        row(list, position).performClick()
        val layout = states(waitForScene<T>())
        val title = { layout.findViewById<TextView>(com.evtavo.baisc.R.id.tv_title) }
        waitFor("the empty view") { title()?.isShown == true }
        assertTrue(title()!!.text.isNotEmpty())
    }

    /** M4 following: with nobody followed, the following page shows its empty view over the recommended users (its
     *  layout was in no res file: the page toasted "Unknown network error"). */
    @Test
    fun followingNobodyShowsTheEmptyView() = theEmptyViewOf<MineFollowingScene>(2) { it.binding!!.slLayoutFollowing }

    /** M4 communities: with no community joined, the communities page shows its empty view over the recommended ones
     *  (its layout was in no res file). */
    @Test
    fun noCommunityJoinedShowsTheEmptyView() = theEmptyViewOf<MineCommunityScene>(4) { it.binding!!.slLayoutCommunity }

    /** M4 medals: the mine tab's medal row opens the medal catalogue, the user's own medals marked and counted. */
    @Test
    fun medalsListTheCatalogueWithTheUsersOwnMarked() {
        server.mine.medals += listOf(mapOf("id" to 1, "levelName" to "First post", "remark" to "Post once"),
            mapOf("id" to 2, "levelName" to "Helper", "remark" to "Answer ten questions"))
        server.mine.userMedals[account.user.id] = listOf(2)
        openMineTab().binding!!.rlMedals.performClick()
        val medals = waitForScene<MedalsScene>()
        val rv = medals.binding!!.rvMedals
        val shown = { (rv.adapter as BindingAdapter).models.orEmpty().map { (it as MedalRecord).levelName to it.isHaveMedal } }
        waitFor("the catalogue") { shown() == listOf("First post" to false, "Helper" to true) }
        assertEquals("1", medals.binding!!.tvCurrentScore.text.toString())
        assertTrue(shownTexts(row(rv, 1)).containsAll(listOf("Helper", "Answer ten questions")))
    }

    /** M3: the profile opened from the mine tab's header renames the user at the back end and shows the new name. */
    @Test
    fun renameTheUserInAccountSettings() {
        openMineTab().binding!!.llUserInfo.performClick()
        val settings = waitForScene<AccountSettingsScene>()
        waitFor("the profile") { settings.binding!!.tvUserName.text.toString() == "Mo" }
        settings.binding!!.rlUserName.performClick()
        dialogView<EditText>(com.evtavo.baisc.R.id.et_input).setText("Moritz")
        dialogView<View>(com.evtavo.baisc.R.id.ok).performClick()
        waitFor("the new name") { settings.binding!!.tvUserName.text.toString() == "Moritz" }
        assertEquals("Moritz", account.user.name)
        // the job choices are built from the profile (a job's name was in no res file: "Unknown network error")
        settings.binding!!.rlUserJob.performClick()
        waitFor("the job choices") { all(host.window.decorView).any { it.isShown && (it as? TextView)?.text == "Used car dealers" } }
    }

    /** M3: a birthday picked on the profile's wheel (its day column was empty: OK threw) is saved and read back on the
     *  profile opened again (the back end's answer, seconds since the epoch, shown as the day picked). */
    @Test
    fun aBirthdayPickedOnTheWheelIsReadBackOnTheProfile() {
        openMineTab().binding!!.llUserInfo.performClick()
        val settings = waitForScene<AccountSettingsScene>()
        waitFor("the profile") { settings.binding!!.tvUserName.text.toString() == "Mo" }
        settings.binding!!.rlBirthdayName.performClick()
        // the wheel starts at the latest year it offers, 14 years back, on the first of January
        dialogView<View>(com.belrelix.welderen.df51.mine.R.id.tv_ok).performClick()
        waitFor("the birthday saved") { server.mine.profiles[account.user.id]?.get("birthday") != null }
        navigation.pop()
        waitForScene<TabMineScene>().binding!!.llUserInfo.performClick()
        val day = "${java.util.Calendar.getInstance()[java.util.Calendar.YEAR] - 14}-01-01"
        waitFor("the birthday read back") { (navigation.currentScene as? AccountSettingsScene)?.takeIf { it !== settings }
            ?.binding?.tvUserBirthday?.text.toString() == day }
    }

    /** M3: a user who turns 13 today is old enough for the birthday step ("You must be at least 13 years old"). */
    @Test
    fun aBirthdayThirteenYearsAgoTodayIsOldEnough() {
        val day = java.util.Calendar.getInstance().apply { add(java.util.Calendar.YEAR, -13) }
        val birthday = "${day[java.util.Calendar.YEAR]}-${day[java.util.Calendar.MONTH] + 1}-${day[java.util.Calendar.DAY_OF_MONTH]}"
        assertTrue(ChooseBrithdayScene().isOlderThan13(birthday))
    }

    /** M3: a background picked from the album on the profile goes up with the profile update and is kept as the user's. */
    @Test
    fun aProfileBackgroundPickedFromTheAlbumIsKept() {
        val picture = File(host.cacheDir, "garage.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        openMineTab().binding!!.llUserInfo.performClick()
        waitForScene<AccountSettingsScene>().binding!!.rlSelectMineBgPhoto.performClick()
        // the picker sheet's first row, "Album", asks the system for a picture
        row(dialogView(com.evtavo.home_bbs.R.id.rv), 0).performClick()
        shadowOf(host).receiveResult(shadowOf(host).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            Intent().setData(android.net.Uri.fromFile(picture)))
        waitFor("the background kept") { server.mine.profiles[account.user.id]?.get("bg") != null }
        val bg = server.mine.profiles[account.user.id]!!["bg"].toString()
        assertTrue(server.files[server.files.keys.first { bg.endsWith(it) }].contentEquals(picture.readBytes()))
    }

    /** M3 display: account settings' display page lists the user's certifications; showing a hidden one saves the choice at
     *  the back end and adds it to the shown ones on top. */
    @Test
    fun displaySettingsShowAHiddenCertification() {
        server.mine.certifications[account.user.id] = java.util.concurrent.ConcurrentHashMap(mapOf("carOwner" to "0", "technician" to "1"))
        openMineTab().binding!!.llUserInfo.performClick()
        waitForScene<AccountSettingsScene>().binding!!.rlDisplaySettings.performClick()
        val display = waitForScene<DisplaySettingsScene>()
        val rows = display.binding!!.rv
        // car owner, influencer (not held), technician
        waitFor("the certifications") { (rows.adapter as CertificationAdapter).data.map { it.show } == listOf("0", null, "1") }
        assertEquals(1, display.binding!!.rvTop.adapter!!.itemCount)

        row(rows, 2).performClick()
        waitFor("the saved choice") { server.mine.certifications[account.user.id]!!["technician"] == "0" }
        assertEquals(2, display.binding!!.rvTop.adapter!!.itemCount)
    }

    /** M3 display: each shown certification on top after the first has its own icon (the technician's, not the influencer's). */
    @Test
    fun displaySettingsShowEachCertificationsOwnIconOnTop() {
        server.mine.certifications[account.user.id] = java.util.concurrent.ConcurrentHashMap(mapOf("carOwner" to "0", "technician" to "0"))
        openMineTab().binding!!.llUserInfo.performClick()
        waitForScene<AccountSettingsScene>().binding!!.rlDisplaySettings.performClick()
        val top = waitForScene<DisplaySettingsScene>().binding!!.rvTop
        waitFor("the shown certifications") { top.adapter!!.itemCount == 2 }
        val icon = row(top, 1).findViewById<android.widget.ImageView>(com.belrelix.welderen.df51.mine.R.id.iv)
        assertEquals(com.evtavo.baseres.R.drawable.ic_technician, shadowOf(icon.drawable).createdFromResId)
    }

    /** M3 certification: the blogger authentication opens from the profile with one social media row to fill (the row's
     *  layout was empty: the page threw); the application sent shows as submitted, and so does the page opened again. */
    @Test
    fun bloggerAuthenticationIsSubmittedAndReadBackAsSubmitted() {
        openMineTab().binding!!.llUserInfo.performClick()
        val settings = waitForScene<AccountSettingsScene>()
        settings.binding!!.llBloggerAuth.performClick()
        val auth = waitForScene<MineAuthenticationScene>()
        // the form shows once the page's own query for the user's application has answered
        waitFor("the form") { auth.binding!!.rlAuthentication.isShown && auth.binding!!.llAuthentication.childCount == 1 }
        val row = auth.binding!!.llAuthentication.getChildAt(0)
        row.findViewById<View>(com.belrelix.welderen.df51.mine.R.id.tv_social_input).performClick()
        dialogView<View>(com.belrelix.welderen.df51.mine.R.id.tv_ok).performClick()
        row.findViewById<EditText>(com.belrelix.welderen.df51.mine.R.id.et_uname_input).setText("mo_drives")
        auth.binding!!.btnConfirm.performClick()
        val submitted = host.getString(com.evtavo.baseres.R.string.mine_submint_success)
        waitFor("the submitted state") { auth.binding!!.llAuthenticationResult.isShown && auth.binding!!.tvAuthenticationTitle.text.toString() == submitted }
        navigation.pop()
        waitForScene<AccountSettingsScene>().binding!!.llBloggerAuth.performClick()
        waitFor("the state read back") { (navigation.currentScene as? MineAuthenticationScene)?.takeIf { it !== auth }?.binding?.let {
            it.llAuthenticationResult.isShown && it.tvAuthenticationTitle.text.toString() == submitted } == true }
    }

    /** M3 blocked users: account security lists the users the user blocked; unblocking one drops them here and at the back end. */
    @Test
    fun unblockAUserFromTheBlockedList() {
        val troll = server.bbs.addUser(account.user.id + 6000, "Troll")
        account.user.blocked += troll.id
        openMineTab().binding!!.ivToolbarShare.performClick()
        dialogView<View>(com.belrelix.welderen.df51.mine.R.id.ll_account_security).performClick()
        waitForScene<AccountSecutiryScene>().binding!!.llBlock.performClick()
        val rv = waitForScene<BlockedAccountScene>().binding!!.rvList
        val names = { (rv.adapter as BindingAdapter).models.orEmpty().map { (it as com.belrelix.welderen.df51.mine.bean.Record).name } }
        waitFor("the blocked user") { names() == listOf("Troll") }
        assertTrue(shownTexts(row(rv, 0)).containsAll(listOf("Troll", host.getString(com.evtavo.baseres.R.string.app_unblock))))

        row(rv, 0).findViewById<View>(com.belrelix.welderen.df51.mine.R.id.tv_unblock).performClick()
        waitFor("the unblocking") { troll.id !in account.user.blocked }
        waitFor("the row gone") { names().isEmpty() }
    }

    /** M11: a driver device diagnosing a saved vehicle asks the back end for its order; unpaid, the VIN's purchase page opens. */
    @Test
    fun driverDiagnosisChecksTheOrderAndOffersThePurchase() {
        val sn = "989260004321"
        val vin = "1FTFW1ET5DFC10312"
        server.mine.makes["1FT"] = "FORD" to "Ford"
        EvtaVoDBManager.db.carDeviceListDao.insertSerialEntity(DeviceListEntity(deviceSn = sn, realDeviceSn = sn))
        CarIconUtils.getInstance().notifyAllDevice()
        CarIconUtils.getInstance().checkDefaultSn(sn)
        EvtaVoDBManager.db.softPackageDao.insertSoftPackageEntity(SoftPackageEntity(softPackId = "FORD", parentSoftPackId = "FORD",
            softName = "FORD", packageSoftName = "FORD", sn = sn, isPurchased = "1", versionNo = "V1.00", size = "4096"))
        EvtaVoDBManager.db.userVehicleDao.insertUserVehicleEntity(UserVehicleEntity(vin = vin, vehicleName = "Ford", year = "2013",
            isSelect = true, isChange = true, softPackageId = "FORD"))

        navigation.push(AutoDiagnoseFragment())
        waitForScene<AutoDiagnoseFragment>().binding!!.clOne.performClick()
        val page = waitForScene<X5WebScene>()
        val url = page.arguments!!.getString("bundle_key_url")!!
        assertTrue(url, url.contains("softPackageID=FORD") && url.contains("&vin=$vin&"))
        // the saved vehicle is decoded again by its VIN, so both checks may be asked twice
        val asked = server.mine.driverChecks.filter { it.second["device_sn"] == sn }
        assertEquals(setOf("api/v2/ifBuyDevice", "api/v2/checkOrder"), asked.map { it.first }.toSet())
        assertEquals(vin, asked.first { it.first == "api/v2/ifBuyDevice" }.second["vin"])
    }

    /** M7: the store lists the software the back end offers the default device at its price (nothing is paid) and the order
     *  host's hot goods. */
    @Test
    fun storeListsTheDevicesSoftwareUnpaidAndTheHotGoods() {
        val sn = "988800003456"
        defaultDevice(sn)
        server.mall.softs += MallStandIn.Soft("FORD", "Ford full system", 29.0, "1")
        val kit = mapOf("id" to 11, "name" to "TPMS sensor kit", "pay_price" to "39.90", "origin_price" to "49.90", "goods_cover" to "")
        server.mine.storeGoods["hot_goods"] = listOf(kit)
        server.mine.storeGoods["select_goods"] = listOf(kit)

        val shop = openStore()
        val rv = shop.binding!!.rv
        assertSame(shop.binding!!.smRl, rv.parent) // the list is what its pull to refresh holds (none shows "content view is empty")
        waitFor("the rows under the store's entries row on screen") { rv.childCount > 1 } // the entries row fills no screen
        val models = (rv.adapter as BindingAdapter).models!!
        val ford = models.indexOfFirst { it is SoftPackageEntity }
        // each row as high as what it shows (a row as high as the list hid the rows under it): the package's row under the filter bar
        (rv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(ford - 1, 0)
        waitFor("the package's row under the filter bar") { shownTexts(rv).contains("\$29.0") }
        assertEquals("Ford full system", (models[ford] as SoftPackageEntity).softName)
        assertEquals(listOf("Ford full system", "V10.00 | 1.0KB", "\$29.0"), shownTexts(row(rv, ford)))
        assertTrue(shownTexts(row(rv, ford - 1)).contains(shop.getString(com.evtavo.tt.baseres.R.string.american)))
        val hot = models.indexOfFirst { it is ADHotAndRevBuy }
        assertTrue(shownTexts(row(rv, hot)).contains("TPMS sensor kit"))
    }

    /** M7: a package the device has paid shows its expiry and the open hint instead of a price. */
    @Test
    fun aPaidPackageShowsItsExpiryInsteadOfAPrice() {
        val sn = "988800003456"
        defaultDevice(sn)
        server.mall.softs += MallStandIn.Soft("FORD", "Ford full system", 29.0, "1")
        server.mall.pay(sn, "FORD")
        val shop = openStore()
        val rv = shop.binding!!.rv
        val texts = shownTexts(row(rv, (rv.adapter as BindingAdapter).models!!.indexOfFirst { it is SoftPackageEntity }))
        assertTrue(texts.toString(), texts.any { it.startsWith(shop.getString(com.evtavo.baseres.R.string.expired_date) + ":") })
        assertTrue(texts.contains(shop.getString(com.evtavo.baseres.R.string.mall_open_hint)))
        assertTrue(texts.none { it.startsWith("$") })
    }

    /** M7 FCA: the store's FCA entry shows the device's FCA diagnostics as not activated (nothing paid); buying opens the
     *  order page the back end gives for the device. */
    @Test
    fun fcaDiagnosticsAreInactivatedUntilBoughtAndBuyOpensTheOrderPage() {
        val sn = "988800003456"
        defaultDevice(sn)
        server.mall.softs += MallStandIn.Soft("FORD", "Ford full system", 29.0, "1")
        val rv = openStore().binding!!.rv
        val icons = (rv.adapter as BindingAdapter).models!!.indexOfFirst { it is ShopIconTop }
        row(rv, icons).findViewById<View>(com.belrelix.welderen.df51.mine.R.id.ll_fca).performClick()
        val fca = waitForScene<FcaBuyScene>()
        val inactivated = fca.getString(com.evtavo.baseres.R.string.fca_inactivated)
        waitFor("the validity") { fca.binding!!.tvState.text.toString() == inactivated }
        assertEquals(sn, fca.binding!!.tvSn.text.toString())

        fca.binding!!.tvBuyNow.performClick()
        val page = waitForScene<X5WebScene>()
        assertEquals("${server.url}store/fca?sn=$sn", page.arguments!!.getString("bundle_key_url")!!.substringBefore('&'))
    }
}
