/*
 * Runs a password screen with three modes, chosen by the "type" argument: resetting a password
 * with a code, changing it with the old one, and setting one while logging in by code.
 * initArguments reads the email, code and mode, and initData wires the visibility toggles and the
 * submit button. The submit handler checks the fields and posts to the user-center API. In
 * code-login mode, setLogin stores the session and starts vehicle and device sync. In change mode,
 * local user data is wiped and the login scene replaces this one. initViewModel must run before
 * setLogin, or the vehicle sync request is skipped because vehicleMessenger is still null.
 */
package com.belrelix.welderen.df51.mine.scene

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.ktx.requireNavigationScene
import com.belrelix.welderen.basic.event.DeviceListEvent
import com.belrelix.welderen.basic.event.constate.CommonEvent
import com.belrelix.welderen.df51.home.scene.messenger.VehicleChangeMessenger
import com.belrelix.welderen.df51.mine.databinding.SceneChangePswBinding
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scope
import com.drake.net.utils.scopeNet
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.withIO
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.DeviceListEntity
import com.evtavo.baisc.db.entity.UserInfoEntity
import com.evtavo.baisc.entity.VehicleListBean
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baseres.R
import com.evtavo.baselib.utils.MLog
import com.evtavo.diagnosebase.messenger.VehicleList
import org.json.JSONException
import org.json.JSONObject
import unnamed.MiscHelpers

class ChangePswScene : MvvmScene<SceneChangePswBinding>() {
    /**
     * emailStr, type and code are filled in initArguments and later sent as request parameters;
     * type stays fromForgetPswScene when the bundle has no "type" key.
     */
    var emailStr = ""
    var type = fromForgetPswScene
    var code = ""
    /**
     * Shows the eye icon only while the field holds text: typing one character makes iv VISIBLE,
     * and clearing the field makes it GONE again.
     */
    private fun edittextAddWatcher(binding: SceneChangePswBinding, et: EditText, iv: ImageView) {
        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s?.length!! > 0) {
                    iv.visibility = View.VISIBLE
                } else {
                    iv.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Each level is 0 or 1, one per field (curSeeLevel0 for etOldPsw, curSeeLevel for etPsw1,
     * curSeeLevel2 for etPsw2); a click flips it, and it doubles as the icon's image level, so the
     * drawable changes in step with the input type.
     */
    private var curSeeLevel = 0
    private var curSeeLevel0 = 0
    private var curSeeLevel2 = 0

    /**
     * Works in two phases inside one network scope: first it merges the server's device list into
     * the local table, then it pushes every row returned by getDeviceListEntityById to the store
     * endpoint.
     */
    private fun getSyncDeviceList() {
        scopeNet {
            // The path is empty and the endpoint is picked by the "method" parameter; the client
            // is set up through MiscHelpers.addRetryInterceptor with the argument 2.
            val result = Get<String>("") {
                setClient { MiscHelpers.addRetryInterceptor(2, this) }
                param("method", "usercenter.userdevice.list")
            }.await()

            if (!result.isNullOrEmpty()) {
                try {
                    val resultJson = JSONObject(result)
                    // Only response code "10000" is processed; other codes, and malformed JSON
                    // (caught and ignored below), leave the local table unchanged.
                    if (resultJson.getString("code") == "10000") {
                        val dataJsonArray = resultJson.getJSONArray("data")
                        if (dataJsonArray != null && dataJsonArray.length() > 0) {
                            for (i in 0 until dataJsonArray.length()) {
                                val jsonObject = dataJsonArray.getJSONObject(i)
                                val id = jsonObject.getInt("id")
                                val deviceSn = jsonObject.getString("deviceSn")
                                val deviceName = jsonObject.getString("deviceName")
                                // Rows are matched by serial number: an unknown serial is inserted
                                // with the server id, and an existing row is updated only when its
                                // id is still 0 and the server id is positive. For example, local
                                // id 0 with server id 57 becomes 57, while local id 12 is left
                                // alone.
                                val entity = carDeviceListDao.getEntityByDeviceSn(deviceSn)
                                if (entity == null) {
                                    carDeviceListDao.insertSerialEntity(
                                        DeviceListEntity(
                                            deviceSn = deviceSn,
                                            deviceName = deviceName,
                                            id = id
                                        )
                                    )
                                } else {
                                    if (entity.id == 0 && id > 0) {
                                        entity.id = id
                                        carDeviceListDao.insertSerialEntity(
                                            entity
                                        )
                                    }
                                }
                            }
                            // Posted once after the loop, and only when the array was non-empty.
                            DeviceListEvent().post()
                        }
                    }
                } catch (e: JSONException) {
                }
            }
            // This second phase runs whatever the first phase did; a JSONException is caught per
            // entity, so one bad response does not stop the remaining rows.
            val carDeviceListEntity = carDeviceListDao.getDeviceListEntityById()
            for (entity in carDeviceListEntity) {
                try {
                    val result = Post<String>("") {
                        setClient { MiscHelpers.addRetryInterceptor(2, this) }
                        param("method", "usercenter.userdevice.store")
                        param("deviceName", entity.deviceName)
                        param("deviceSn", entity.deviceSn)
                    }.await()

                    val json = JSONObject(result)
                    val code = json.getString("code")
                    // On "10000" the returned data integer becomes the row id, and on "40004" with
                    // sub_code "1002" the id is set to 1; any other code leaves the row unchanged.
                    if (code == "10000") {
                        entity.id = json.getInt("data")
                        carDeviceListDao.insertSerialEntity(entity)
                    } else if (code == "40004") {
                        if (json.getString("sub_code") == "1002") {
                            entity.id = 1
                            carDeviceListDao.insertSerialEntity(entity)
                        }
                    }
                } catch (e: JSONException) {
                }
            }
        }.catch {
            // Any other exception, such as a network failure, ends the whole sync at that point
            // and is only logged.
            MLog.e("weq", it.message.toString())
        }
    }

    private fun getSyncVehicles() {

        // The reply to this request arrives in the output callback registered in initViewModel.
        vehicleMessenger?.input(VehicleList())

    }

    /**
     * Stores the token, user id and login flag with SPUtils, then deletes and reinserts the user
     * row, so only this user's row remains.
     */
    fun setLogin(userInfoEntity: UserInfoEntity) {
        SPUtils.getInstance().put("access_token", userInfoEntity.access_token)
        SPUtils.getInstance().put("user_id", userInfoEntity.id)
        SPUtils.getInstance().put("IS_LOGIN", true)
        EvtaVoDBManager.db.userInfoDao.deleteUserInfoEntity()
        EvtaVoDBManager.db.userInfoDao.insertSerialEntity(userInfoEntity)
        // LOGIN_SUC is posted before the syncs start; both syncs are launched or sent
        // asynchronously, so this method does not wait for them.
        postEvent(CommonEvent.LOGIN_SUC)
        getSyncVehicles()
        getSyncDeviceList()
    }

    /**
     * Missing keys fall back to empty strings and fromForgetPswScene. The old-password row is made
     * visible only in change mode. Because of binding?., these view updates are skipped if the
     * binding does not exist yet.
     */
    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        emailStr = bundle.getString("email", "")
        type = bundle.getInt("type", fromForgetPswScene)
        code = bundle.getString("code", "")
        binding?.tvEmail?.text = emailStr
        if (type == fromChangePswScene) {
            binding?.llOldPsw?.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        super.initData()
        toolbar.setTitle(R.string.password_change)
        binding?.let { binding ->
            binding.ivSee0.setOnClickListener {
                if (curSeeLevel0 == 0) {
                    curSeeLevel0 = 1
                    binding.etOldPsw.inputType = 0x00000090
                } else {
                    curSeeLevel0 = 0
                    binding.etOldPsw.inputType = 0x000000e1
                }
                binding.etOldPsw.typeface = Typeface.SANS_SERIF
                binding.ivSee0.setImageLevel(curSeeLevel0)
                binding.etOldPsw.setSelection(binding.etOldPsw.length())
            }
            binding.ivSee.setOnClickListener {
                if (curSeeLevel == 0) {
                    curSeeLevel = 1
                    binding.etPsw1.inputType = 0x00000090
                } else {
                    curSeeLevel = 0
                    binding.etPsw1.inputType = 0x00000081
                }
                binding.etPsw1.typeface = Typeface.SANS_SERIF
                binding.ivSee.setImageLevel(curSeeLevel)
                binding.etPsw1.setSelection(binding.etPsw1.length())
            }

            binding.ivSee2.setOnClickListener {
                if (curSeeLevel2 == 0) {
                    curSeeLevel2 = 1
                    binding.etPsw2.inputType = 0x00000090
                } else {
                    curSeeLevel2 = 0
                    binding.etPsw2.inputType = 0x00000081
                }
                binding.etPsw2.typeface = Typeface.SANS_SERIF
                binding.ivSee2.setImageLevel(curSeeLevel2)
                binding.etPsw2.setSelection(binding.etPsw2.length())
            }

            // Forget mode uses the submit label, and both other modes use submit_and_login.
            if (type == fromForgetPswScene) {
                binding.tvSubmit.text = getString(R.string.submit)
            } else {
                binding.tvSubmit.text = getString(R.string.submit_and_login)
            }

            edittextAddWatcher(binding, binding.etOldPsw, binding.ivSee0)
            edittextAddWatcher(binding, binding.etPsw1, binding.ivSee)
            edittextAddWatcher(binding, binding.etPsw2, binding.ivSee2)
            // Checks run in order: the old password is required only in change mode, then the two
            // new passwords must be equal, then the length must be within 6..20 inclusive. For
            // example, 5 or 21 characters show the allow_input_of_8 toast, while 6 characters go
            // on.
            binding.tvSubmit.setOnClickListener {
                val oldPwd = binding.etOldPsw.text.toString()
                val pwd1 = binding.etPsw1.text.toString()
                val pwd2 = binding.etPsw2.text.toString()
                if (type == fromChangePswScene && oldPwd.isEmpty()) {
                    showShortToast(R.string.please_enter_old_password)
                    return@setOnClickListener
                }
                if (pwd1 != pwd2) {
                    showShortToast(R.string.the_two_passwords_are_the_same)
                    return@setOnClickListener
                }
                if (pwd1.length in 6..20) {
                    showLoading()
                    // Code-login mode expects a UserInfoEntity from the login call; on success it
                    // stores it through setLogin and pops. The finally block hides the loading
                    // indicator on both success and failure.
                    if (type == fromCodeLoginPswScene) {
                        scopeNetLife {
                            this@ChangePswScene.showLoading()
                            val userInfoEntity = Post<UserInfoEntity>("") {
                                setClient { MiscHelpers.addRetryInterceptor(2, this) }
                                param("method", "usercenter.userinfo.login")
                                param("code", code)
                                param("type", 2)
                                param("email", emailStr)
                                param("password", pwd1)
                            }.await()
                            setLogin(userInfoEntity)
                            pop()
                        }.finally {
                            this@ChangePswScene.hideLoading()
                        }
                    } else {
                        // The other modes expect an Int: a value above 0 counts as success, and
                        // anything else throws, so the scope ends without navigating and finally
                        // hides the loading indicator.
                        scopeNetLife {
                            val result = Post<Int>("") {
                                setClient { MiscHelpers.addRetryInterceptor(2, this) }
                                // The branch sets the method and its credential parameter; email
                                // and the new password are added after it for every mode.
                                when (type) {
                                    fromForgetPswScene -> {
                                        param("method", "usercenter.userinfo.updatePassword")
                                        param("code", code)
                                    }
                                    fromChangePswScene -> {
                                        param("method", "usercenter.userinfo.update")
                                        param("originalPassword", oldPwd)
                                    }
                                    fromCodeLoginPswScene -> {
                                        param("method", "usercenter.userinfo.login")
                                        param("code", code)
                                        param("type", 2)
                                    }
                                }
                                param("email", emailStr)
                                param("password", pwd1)
                            }.await()
                            if (result > 0) {
                                showShortToast(R.string.password_change_successful)
                            } else {
                                throw Exception()
                            }
                            // Change mode clears the login flag and deletes the local vehicle,
                            // device and user rows on the IO dispatcher, posting refresh events.
                            // It then navigates to login without waiting for that scope, so the
                            // push can happen before the deletes finish.
                            if (type == fromChangePswScene) {
                                showShortToast(R.string.password_change_successful)
                                showShortToast(R.string.password_change_successful)
                                SPUtils.getInstance().put("IS_LOGIN", false)
                                scope {
                                    withIO {
                                        userVehicleDao.deleteUserVehicleEntity()
                                        carDeviceListDao.deleteAllSerialEntity()
                                        userInfoDao.deleteUserInfoEntity()

                                        postEvent(CommonEvent.USER_VEHICLE_REFRESH)
                                        postEvent(CommonEvent.DEVICE_REFRESH)
                                        postEvent(CommonEvent.MINE_REFRESH)
                                    }
                                }
                                // Every AccountSettingsScene is removed from the stack; without
                                // this, those scenes would stay below the login scene.
                                for (scene in requireNavigationScene().getSceneList()) {
                                    if (scene is AccountSettingsScene) {
                                        requireNavigationScene().remove(scene)
                                    }
                                }
                                val bundle = Bundle()
                                val pushOptions =
                                    PushOptions.Builder().clearCurrent().build()
                                // clearCurrent makes LoginScene replace this scene instead of
                                // stacking on top of it.
                                pushScene(LoginScene::class.java, bundle, pushOptions)
                            } else {
                                // Forget mode just returns to the previous scene after the success
                                // toast.
                                pop()
                            }
                        }.finally {
                            this@ChangePswScene.hideLoading()
                        }
                    }

                } else {
                    showShortToast(R.string.allow_input_of_8)
                }
            }
        }

    }

    override fun getSceneClassName(): String {
        return "ChangePswScene"
    }

    /**
     * The layout comes from the mine module's R, not from the imported baseres R, which is used
     * for strings.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.welderen.df51.mine.R.layout.scene_change_psw)
    }

    /**
     * These are the values expected in the "type" argument and compared in initArguments, initData
     * and the submit handler.
     */
    companion object {
        val fromForgetPswScene = 1
        val fromChangePswScene = 2
        val fromCodeLoginPswScene = 3
    }

    /**
     * The lazy DAO fields resolve EvtaVoDBManager.db only on first use.
     */
    val carDeviceListDao by lazy { EvtaVoDBManager.db.carDeviceListDao }

    private var vehicleMessenger: VehicleChangeMessenger? = null

    /**
     * 用户信息数据操作的dao
     */
    val userInfoDao by lazy { EvtaVoDBManager.db.userInfoDao }
    private val thinkReportDao by lazy { EvtaVoDBManager.db.thinkReportDao }
    val userVehicleDao by lazy { EvtaVoDBManager.db.userVehicleDao }

    /**
     * Gets the scene-scoped VehicleChangeMessenger and listens to its output; only VehicleListBean
     * replies, such as the answer to the VehicleList input from getSyncVehicles, post
     * USER_VEHICLE_REFRESH.
     */
    override fun initViewModel() {
        vehicleMessenger = getSceneScopeViewModel(VehicleChangeMessenger::class.java)
        vehicleMessenger?.output(this) {
            if (it is VehicleListBean) {
                postEvent(CommonEvent.USER_VEHICLE_REFRESH)
            }
        }
    }

}
