/*
 * Activates a device from a 12-character serial number and an 8-character verification code, which
 * the user types in or scans. toRegister checks the input and posts it to the activation endpoint.
 * On success, snRegisterSuccess records statistics, reports a user task and shows a success
 * dialog. When that dialog is clicked, the device list is fetched, merged with local rows and
 * stored, then connect and change events are posted and the stack pops to root. On failure, server
 * codes are turned into messages or dialogs. The registerSuccess flag, shared with onStop, decides
 * whether stopping the scene posts a disconnect event.
 */
package com.belrelix.welderen.df51.mine.scene

import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.ReplacementTransformationMethod
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.ktx.requireNavigationScene
import com.belrelix.welderen.basic.dialog.CenterLoadDialog
import com.belrelix.welderen.basic.event.DiagnosisChangeEvent
import com.belrelix.welderen.basic.event.linkaction.BTConnectAction
import com.belrelix.welderen.basic.event.linkaction.BTDisconnectAction
import com.belrelix.welderen.basic.util.PermissionUtil
import com.belrelix.welderen.df51.mine.bean.RegisterBean
import com.belrelix.welderen.df51.mine.databinding.SnRegisterFragmentBinding
import com.belrelix.welderen.df51.mine.dialog.ActivationFailedPopupWindow
import com.belrelix.welderen.df51.mine.dialog.SnRegisterSuccessDialog
import com.belrelix.welderen.df51.mine.dialog.SnRegisterTipDialog
import com.belrelix.welderen.df51.mine.scene.message.ExecuteUserTask
import com.belrelix.welderen.df51.mine.scene.messenger.MineMessenger
import com.drake.net.Post
import com.drake.net.exception.ResponseException
import com.drake.net.utils.scopeNetLife
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.DeviceListDataEntity
import com.evtavo.baisc.db.roomdao.DeviceListDao
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.ACTIVE_DEVISE
import com.evtavo.baisc.http.url.CENTER_DEVICE_LIST
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.DeviceUtils
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baseres.R
import com.evtavo.diagnosebase.utils.CommonUtils
import com.xiaojinzi.component.anno.SceneAnno
import unnamed.MiscHelpers

@SceneAnno("m.activity_device")
class ActivityDeviceScene : MvvmScene<SnRegisterFragmentBinding>() {

    /**
     * Set to true only in snRegisterSuccess and never reset. onStop reads it to skip
     * BTDisconnectAction once an activation has succeeded.
     */
    private var registerSuccess = false

    /**
     * Assigned in initViewModel. snRegisterSuccess uses it null-safely, so the task report is
     * skipped if it is still null.
     */
    private var mineMessenger: MineMessenger? = null

    /**
     * These codes are matched against the server code taken from the ResponseException tag in
     * ActivateConnectorFailPrompt. 1004 is handled earlier, in toRegister's catch block.
     */
    private val REQ_ACTIVATE_CONNECTOR_ERROR_VOID_PARAMETER = 401 //缺少必填参数

    private val REQ_ACTIVATE_CONNECTOR_ERROR_REQUEST_NO_RESULT = 405 //没有相应结果
    private val REQ_ACTIVATE_CONNECTOR_ERROR_SERVER = 500 //服务器异常

    private val REQ_ACTIVATE_CONNECTOR_ERROR_NO_SALES = 650 //无销售记录
    private val REQ_ACTIVATE_CONNECTOR_ERROR_REGISTERED = 651 // 已经注册
    private val REQ_ACTIVATE_CONNECTOR_ERROR_DISABLED = 652 //产品被禁用
    private val REQ_ACTIVATE_CONNECTOR_ERROR_ACTIVATION_CODE_INCORRECT = 655 //激活码错误
    private val REQ_ACTIVATE_CONNECTOR_ERROR_VENDERCODE_INCORRECT = 656 //厂商代码有误
    private val REQ_ACTIVATE_CONNECTOR_ERROR_SERIALNUMBER_NONEXISTENT = 658 //序列号不存在
    private val REQ_ACTIVATE_CONNECTOR_ERROR_REGISTERED_BY_OTHER = 659 //该序列号已经被他人注册
    private val REQ_ACTIVATE_CONNECTOR_ERROR_VOID_PRODUCT_CONFIGURE = 660 //没有对应的产品配置

    /**
     * In ActivateConnectorFailPrompt, 10001 opens the failure popup through snRegistFail and
     * leaves msg unchanged, so the toast shows the server's own message.
     */
    private val REQ_ACTIVITE_CONNECTOR_ERROR_REGIST_TIP = 10001
    private val REQ_ACTIVITE_CONNECTOR_REGISTED = 1004

    /**
     * Created lazily, so the database DAO is first touched inside the success dialog's callback.
     */
    val deviceListDao: DeviceListDao by lazy { EvtaVoDBManager.db.carDeviceListDao }

    private var activationFailedPopupWindow: ActivationFailedPopupWindow? = null
    /**
     * Picks the toast text from the code, with known codes mostly replaced by localized strings.
     * 405 depends on the server text: with a non-empty message it shows activate_joint_fail, with
     * an empty one connector_product_notexists. 401 and unknown codes keep the server message and
     * fall back to a default only when it is empty. 655 also clears and refocuses the code field
     * so the user can retype it.
     */
    private fun ActivateConnectorFailPrompt(code: Int, msg: String?) {
        var msg = msg
        if (code == REQ_ACTIVATE_CONNECTOR_ERROR_NO_SALES) {
            msg = getString(R.string.connector_no_sales_record)
        } else if (code == REQ_ACTIVATE_CONNECTOR_ERROR_REGISTERED) {
            msg = getString(R.string.connector_registered)
        } else if (code == REQ_ACTIVATE_CONNECTOR_ERROR_ACTIVATION_CODE_INCORRECT) {
            binding!!.etVertifyCode.setText("")
            binding!!.etVertifyCode.requestFocus()
            msg = getString(R.string.connector_vercode_error)
        } else if (code == REQ_ACTIVATE_CONNECTOR_ERROR_REGISTERED_BY_OTHER) {
            msg = getString(R.string.connector_registered_by_others)
        } else if (code == REQ_ACTIVATE_CONNECTOR_ERROR_VOID_PRODUCT_CONFIGURE) {
            msg = getString(R.string.connector_config_null)
        } else if (code == REQ_ACTIVATE_CONNECTOR_ERROR_REQUEST_NO_RESULT) {
            msg =
                if (!TextUtils.isEmpty(msg)) getString(R.string.activate_joint_fail) else getString(
                    R.string.connector_product_notexists
                )
        } else if (code == REQ_ACTIVATE_CONNECTOR_ERROR_SERVER) {
            msg = getString(R.string.server_error)
        } else if (code == REQ_ACTIVATE_CONNECTOR_ERROR_VENDERCODE_INCORRECT) {
            msg = getString(R.string.vendercode_incorrect)
        } else if (code == REQ_ACTIVATE_CONNECTOR_ERROR_VOID_PARAMETER) {
            if (TextUtils.isEmpty(msg)) msg = getString(R.string.cy_error_code_tips_401)
        } else if (code == REQ_ACTIVATE_CONNECTOR_ERROR_SERIALNUMBER_NONEXISTENT) {
            msg = getString(R.string.connector_product_notexists)
        } else if (code == REQ_ACTIVITE_CONNECTOR_ERROR_REGIST_TIP) {
            snRegistFail()
        } else {
            if (TextUtils.isEmpty(msg)) msg = getString(R.string.activate_joint_fail)
        }
        // Every branch, 10001 included, ends in this single long toast.
        showLongToast(msg!!)
    }

    /**
     * Maps a–z to A–Z for display only. The field's actual text keeps its lowercase letters, which
     * is why toRegister uppercases the serial itself.
     */
    class AllCapTransformationMethod : ReplacementTransformationMethod() {
        override fun getOriginal(): CharArray {
            return charArrayOf(
                'a',
                'b',
                'c',
                'd',
                'e',
                'f',
                'g',
                'h',
                'i',
                'j',
                'k',
                'l',
                'm',
                'n',
                'o',
                'p',
                'q',
                'r',
                's',
                't',
                'u',
                'v',
                'w',
                'x',
                'y',
                'z'
            )
        }

        override fun getReplacement(): CharArray {
            return charArrayOf(
                'A',
                'B',
                'C',
                'D',
                'E',
                'F',
                'G',
                'H',
                'I',
                'J',
                'K',
                'L',
                'M',
                'N',
                'O',
                'P',
                'Q',
                'R',
                'S',
                'T',
                'U',
                'V',
                'W',
                'X',
                'Y',
                'Z'
            )
        }
    }

    /**
     * 查找弹窗
     */
    private var searchingDialog: CenterLoadDialog? = null


    override fun getSceneClassName(): String {
        return "ActivityDeviceScene"
    }


    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.welderen.df51.mine.R.layout.sn_register_fragment)
    }

    override fun isNeedEventBus(): Boolean {
        return true
    }

    override fun initData() {
        super.initData()
    }

    private fun getDeviceList() {}

    /**
     * 添加输入框的监听
     */
    override fun initEvent() {
        super.initEvent()
        toolbar.setTitle(R.string.device_activi)
        // Only the serial field gets the uppercase display. The code field is sent exactly as
        // typed.
        val transformationMethod = AllCapTransformationMethod()
        val binding = binding
        binding?.let {
            it.etSn.transformationMethod = transformationMethod
            // The code field is given the serial field's typeface so both inputs render alike.
            it.etVertifyCode.typeface = it.etSn.typeface
            it.etVertifyCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    // Hides the keyboard as soon as the code reaches exactly 8 characters, the
                    // only length toRegister accepts.
                    if (s.length == 8) {
                        DeviceUtils.hideSoftKeyboard(activity!!, it.etVertifyCode)
                    }
                }
            })


            // A caller can prefill the serial through the "sn" argument. Null or empty leaves the
            // field blank.
            val sn = arguments?.getString("sn")
            if (!TextUtils.isEmpty(sn)) {
                it.etSn.setText(sn)
            }
            it.btSure.setOnClickListener {
                toRegister()
            }
            // The scanner scene is pushed only after camera permission is granted. Its result
            // comes back as an Intent with the text under "strRet".
            it.scanImg.setOnClickListener { _ ->
                PermissionUtil.requestCameraPermission { granted ->
                    if (granted) {
                        requireNavigationScene().push(
                            ScanCodeScene::class.java, null, PushOptions.Builder()
                                .setPushResultCallback { result ->
                                    if (result != null && result is Intent) {
                                        val strFlag = "strRet"
                                        val device = result.getStringExtra(strFlag)
                                        // The scanned text must contain both "code:" and "sn:",
                                        // otherwise the result is ignored and both fields stay as
                                        // they were.
                                        if (device.isNullOrEmpty() || !device!!.contains("code:") || !device.contains("sn:")) {
                                            return@setPushResultCallback
                                        }
                                        // For "sn:ABC123456789code:12345678", split[0] is
                                        // "sn:ABC123456789", which gives ABC123456789 once the
                                        // prefix is removed, and split[1] is "12345678". Anything
                                        // after a second "code:" is dropped.
                                        val split = device.split("code:")
                                        if (split[0].isEmpty()) {
                                            it.etSn.setText("")
                                        } else {
                                            it.etSn.setText(
                                                split[0].replace(
                                                    "sn:",
                                                    ""
                                                )
                                            )
                                        }
                                        if (split[1].isEmpty()) {
                                            it.etVertifyCode.setText("")
                                        } else {
                                            it.etVertifyCode.setText(split[1])
                                        }
                                        // Submits right away, so scanned values go through the
                                        // same checks as typed ones.
                                        toRegister()
                                    }
                                }.build()
                        )
                    } else {
                        showShortToast(getString(R.string.camera_permission_tip))
                    }
                }
            }
        }

    }

    override fun initViewModel() {
        mineMessenger = getSceneScopeViewModel(MineMessenger::class.java)
    }


    /**
     * 注册设备
     */
    private fun toRegister() {
        // Without a network connection nothing is validated or sent.
        if (!CommonUtils.isNetworkConnected(activity)) {
            showLongToast(getString(R.string.Network_error))
            return
        }

        // Uppercased here because the transformation method changes only what is shown. For
        // example, typed "abc123456789" is sent as "ABC123456789".
        val SN = binding!!.etSn.text.toString().uppercase()
        val VERTIFY_CODE = binding!!.etVertifyCode.text.toString()

        if (TextUtils.isEmpty(SN)) {
            showLongToast(getString(R.string.connector_fill_in_serialno))
            return
        }
        // Checks run in this order: serial non-empty, code exactly 8 characters, serial exactly
        // 12. So an empty serial is reported before a bad code, and a bad code before a wrong
        // serial length.
        if (TextUtils.isEmpty(VERTIFY_CODE) || VERTIFY_CODE.length != 8) {
            showLongToast(getString(R.string.connector_fill_in_vercode))
            return
        }
        if (SN.length != 12) {
            showLongToast(getString(R.string.connector_serialno_wrong))
            return
        }
        // The loading dialog stays open during the request. The catch block or snRegisterSuccess
        // closes it.
        showSearchingDialog()

        scopeNetLife {
            // The "cc" and "golo_token" values are read from shared preferences at the time of
            // each request, so the most recently saved values are used.
            val ccString = SPUtils.getInstance().getString("cc")

            val tokenString = SPUtils.getInstance().getString("golo_token")
            Post<RegisterBean>(ACTIVE_DEVISE) {
                setClient {
                    MiscHelpers.addRetryInterceptor(2, this)
                }
                param("device_sn", SN)
                param("act_code", VERTIFY_CODE)
                param("vender_code", "86X")
                param("lat", "0")
                param("lon", "0")
                param("client_type", "1")
                param("device_type", "3")
                param("cc", ccString)
                param("token", tokenString)
                converter = SerializationConverter1(ConverterEnum.THINK_DEVICE)
            }.await()
            // Reached only when await returns without throwing, so any non-success response goes
            // to catch instead.
            snRegisterSuccess(SN)
        }.catch {
            dismissSearchingDialog()
            if (it is ResponseException) {
                // 服务端错误码放在 tag 中
                val code = it.tag.toString().toInt()
                // An already-registered serial shows the tip dialog with the server's text instead
                // of a toast.
                if (code == REQ_ACTIVITE_CONNECTOR_REGISTED) {
                    snAlreadyRegistered(it.message ?: "")
                } else {
                    ActivateConnectorFailPrompt(code, it.message)
                }
            } else {
                // Exceptions that are not ResponseException show their raw message.
                showShortToast(it.message.toString())
            }
        }

    }


    /**
     * 激活失败弹窗
     */
    private fun snRegistFail() {
        // The popup is created once and reused on later failures.
        if (activationFailedPopupWindow == null)
            activationFailedPopupWindow = ActivationFailedPopupWindow(activity)
        // The auto-dismiss is scheduled 2000 ms ahead, before show is called, so each failure
        // closes the popup two seconds later.
        Handler().postDelayed({ activationFailedPopupWindow?.dismiss() }, 2000)
        activationFailedPopupWindow!!.show()
    }

    /**
     * 激活成功，获取列表匹配sn
     */
    fun snRegisterSuccess(sn: String) {
        // Set first, so onStop no longer posts a disconnect after this point, even if the later
        // device-list request fails.
        registerSuccess = true

        mineMessenger?.let {
            //激活注册时完成任务9
            it.input(ExecuteUserTask(SPUtils.getInstance().getString("user_id"), "9"))
        }

        // The activated serial is attached as "tc_sn" to the exposure statistic.
        val map = hashMapOf("tc_sn" to sn)
        StatisticsUtils.getInstance()
            .click("diagnose_device_info", map, StatisticsState.EXPOSURE_TYPE);

        // The loading dialog is closed before the success dialog appears. The click callback
        // reopens it for the device-list request.
        dismissSearchingDialog()
        showXpopup(
            SnRegisterSuccessDialog(activity!!) {
                // 单击事件的回调
                showSearchingDialog()
                scopeNetLife {
                    val entity = Post<DeviceListDataEntity>(CENTER_DEVICE_LIST) {
                        setClient {
                            MiscHelpers.addRetryInterceptor(2, this)
                        }
                        converter = SerializationConverter1(ConverterEnum.THINK_DEVICE)
                    }.await()
                    entity.records?.let { records ->
                        // 用本地已保存的软件列表和地址覆盖服务端返回的同 sn 设备
                        val localList = deviceListDao.getAllSerialNo()
                        deviceListDao.deleteAllSerialEntity()
                        for (record in records) {
                            for (local in localList) {
                                if (local.deviceSn == record.deviceSn) {
                                    record.softList = local.softList
                                    record.address = local.address
                                }
                            }
                            deviceListDao.insertSerialEntity(record)
                        }
                        // Runs once, after all records are inserted. When records is null the
                        // table is left untouched, and the default-serial check below still runs.
                        CarIconUtils.getInstance().notifyAllDevice()
                    }
                    CarIconUtils.getInstance().checkDefaultSn(sn)
                    dismissSearchingDialog()
                    if (it == 1) {
                        DiagnosisChangeEvent(it).post()
                    } else {
                        DiagnosisChangeEvent(it).post()
                    }
                    // The connect event for the new serial is posted before popToRoot removes this
                    // scene.
                    BTConnectAction(sn, null).post()
                    requireNavigationScene().popToRoot()
                }.catch {
                    dismissSearchingDialog()
                    showShortToast(it.message.toString())
                }
            }
        )
    }

    /**
     * 序列号已激活弹窗
     */
    fun snAlreadyRegistered(text: String) {
        showXpopup(SnRegisterTipDialog(activity!!, text))
    }

    /**
     * Null-safe, so it can be called before the dialog has ever been created, as onDestroyView and
     * the catch blocks may do.
     */
    fun dismissSearchingDialog() {
        searchingDialog?.dismiss()
    }

    /**
     * One dialog instance is kept and reused, and the isShow check stops it from being shown twice
     * when a request starts while it is still open.
     */
    private fun showSearchingDialog() {
        if (searchingDialog == null) {
            searchingDialog = CenterLoadDialog(requireActivity())
            searchingDialog?.setMsg(R.string.searching)
        }
        searchingDialog?.apply {
            if (!this.isShow()) {
                showXpopup(this, false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the loading dialog so it does not outlive the scene's view.
        dismissSearchingDialog()
    }

    override fun onStop() {
        super.onStop()
        // Runs each time the scene stops, as long as no activation has succeeded yet.
        if (!registerSuccess) {
            BTDisconnectAction().post()
        }
    }
}
