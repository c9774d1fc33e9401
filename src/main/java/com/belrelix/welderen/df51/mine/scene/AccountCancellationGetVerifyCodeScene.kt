/*
 * Drives an email verification-code screen: it asks for a code, runs a 60-second resend countdown,
 * and submits the entered code through a flow chosen by the integer type. Requests go into the
 * scene-scoped MineMessenger as message objects, and its replies arrive in initEvent. There, a
 * user-existence answer sets type and triggers a code send, and a send answer restarts the
 * countdown. When input completes, the third-party sign id and type decide whether the code goes
 * to ThirdPartyLoginFlow, loginAndSyncDevices or CheckVerifyCodeBlock. setLogin then saves the
 * login to shared preferences and the Room user table before posting the login event.
 */
package com.belrelix.welderen.df51.mine.scene

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.belrelix.welderen.basic.dialog.InfoGlobalBottomDialog
import com.belrelix.welderen.basic.event.constate.CommonEvent
import com.belrelix.welderen.basic.util.InfoGlobalUtil
import com.belrelix.welderen.df51.mine.bean.CheckIfTheUserExistsBean
import com.belrelix.welderen.df51.mine.bean.UserInfoBean
import com.belrelix.welderen.df51.mine.bean.VerifyCodeBean
import com.belrelix.welderen.df51.mine.databinding.SceneAccountCancellationGetVerifyCodeBinding
import com.belrelix.welderen.df51.mine.scene.message.CheckIfTheUserExists
import com.belrelix.welderen.df51.mine.scene.message.SendVerifyCodeByEmail
import com.belrelix.welderen.df51.mine.scene.messenger.MineMessenger
import com.drake.net.exception.NetworkingException
import com.drake.net.utils.scopeNetLife
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.UserInfoEntity
import com.evtavo.baisc.db.roomdao.DeviceListDao
import com.evtavo.baisc.db.roomdao.UserInfoDao
import com.evtavo.baisc.utils.AccountUtil
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baseres.R
import com.evtavo.thinkim.core.im.ThinkClient
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter

class AccountCancellationGetVerifyCodeScene :
    MvvmScene<SceneAccountCancellationGetVerifyCodeBinding>() {


    /**
     * Comes from the "email" argument and is dereferenced with !! on every code send, so the
     * argument must be present before any send happens.
     */
    internal var email: String? = ""
    /**
     * Selects the flow: 1 leads to loginAndSyncDevices, 2 and 3 lead to CheckVerifyCodeBlock, and
     * 3 also skips the existence check in initData. The reply handlers overwrite it with
     * STATE_GOT_CODE (1) or STATE_CODE_EXPIRED (2), so those constants double as type values.
     */
    internal var type: Int? = 0
    lateinit var userInfoEntity: UserInfoEntity
    /**
     * Initialised from type at construction, when type is still 0; after that, onTick stores the
     * whole seconds remaining here.
     */
    private var resend: Int? = type

    val userInfoDao: UserInfoDao by lazy {
        EvtaVoDBManager.db.userInfoDao
    }

    internal val deviceListDao: DeviceListDao by lazy {
        EvtaVoDBManager.db.carDeviceListDao
    }

    /**
     * Values for mCurrentState, which updateUiByCurrentState reads to enable or disable the resend
     * button.
     */
    companion object {
        private const val STATE_INIT = 0
        private const val STATE_GOT_CODE = 1
        private const val STATE_CODE_EXPIRED = 2
    }

    internal var mCurrentState = STATE_INIT
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.welderen.df51.mine.R.layout.scene_account_cancellation_get_verify_code)
    }

    override fun getSceneClassName(): String {
        return "AccountCancellationGetVerifyCodeScene"
    }

    /**
     * Counts 60 s in 1 s steps; onDestroyView cancels it so it stops once the view is gone, and
     * onTick goes through binding?.apply.
     */
    private val mTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding?.apply {
                // Integer division floors the value, so 59400 ms left shows "(59S)". A tick with
                // under 1000 ms left gives 0, which re-enables the button below.
                resend = (millisUntilFinished / 1000).toInt()
                getCodeT.isEnabled = false
                getCodeT.text = getString(R.string.resend) + "(" + resend.toString() + "S)"
                if (resend == 0) {
                    getCodeT.isEnabled = true
                    getCodeT.text = getString(R.string.resend)
                }
            }
        }

        override fun onFinish() {
            // After the full 60 s the expired state re-enables the resend button.
            mCurrentState = STATE_CODE_EXPIRED
            updateUiByCurrentState()
        }

    }

    var mineMessenger: MineMessenger? = null

    override fun initViewModel() {
        mineMessenger = getSceneScopeViewModel(MineMessenger::class.java)
    }

    override fun initEvent() {
        mineMessenger?.output(this) {
            when (it) {
                is VerifyCodeBean -> {
                    // Code 10001 with a non-zero interval means a code was sent. Cancelling before
                    // start makes the countdown restart from the full 60 s instead of continuing.
                    if (it.code == 10001) {
                        if (it.data.interval != 0) {
                            hideLoading()
                            StatisticsUtils.getInstance().clickAndUploadNow(
                                "user_login_type",
                                java.util.HashMap<String, String>()
                                    .apply { put("type", "0") },
                                StatisticsState.CLICK_TYPE
                            )
                            mTimer.cancel()
                            mTimer.start()
                        } else {
                            // With interval 0 and t equal to 1, the send is retried with type 2
                            // and the registration statistic is uploaded. The loading indicator
                            // stays up until the next reply.
                            if (it.data.t  == 1) {
                                type = STATE_CODE_EXPIRED
                                StatisticsUtils.getInstance().clickAndUploadNow(
                                    "user_registration_type",
                                    java.util.HashMap<String, String>()
                                        .apply { put("type", "0") },
                                    StatisticsState.CLICK_TYPE
                                )
                                mineMessenger?.input(SendVerifyCodeByEmail(email!!,2))
                            }
                        }
                    } else {
                        // Any other code hides loading, refreshes the button and starts the
                        // countdown without cancelling it first.
                        hideLoading()
                        updateUiByCurrentState()
                        mTimer.start()
                    }
                }
                is CheckIfTheUserExistsBean -> {
                    // If code is "0" and data.type is 1, a type 1 code is sent. If code is "0"
                    // with any other data.type, type switches to 2 and the registration statistic
                    // is uploaded. Any code other than "0" falls back to type 1.
                    if (it.code =="0"){
                        if (it.data.type == 1){
                            type = STATE_GOT_CODE
                            mineMessenger?.input(SendVerifyCodeByEmail(email!!,type!!))

                        }else{
                            type = STATE_CODE_EXPIRED
                            StatisticsUtils.getInstance().clickAndUploadNow(
                                "user_registration_type",
                                java.util.HashMap<String, String>()
                                    .apply { put("type", "0") },
                                StatisticsState.CLICK_TYPE
                            )
                            mineMessenger?.input(SendVerifyCodeByEmail(email!!,2))
                        }
                    }else{
                        type = STATE_GOT_CODE
                        mineMessenger?.input(SendVerifyCodeByEmail(email!!,type!!))
                    }
                }
                is UserInfoBean -> {
                    hideLoading()
                    binding?.apply {
                        // The name goes to Room, and avatar, name and email go to preferences,
                        // before ChooseCommunityScene is pushed.
                        userInfoDao.setUserName(it.name)
                        SPUtils.getInstance().put("account_avatar", it.avatar)
                        SPUtils.getInstance().put("account_user_name", it.name)
                        SPUtils.getInstance().put("account_email", it.email)
                        pushScene(ChooseCommunityScene())
                    }
                }
                else -> {
                    hideLoading()
                }
            }
        }
    }

    override fun isFitsSystemWindows(): Boolean {
        return false
    }

    override fun isShowToolbar(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown so no further ticks or onFinish run for this view.
        mTimer.cancel()
    }

    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        email = bundle.getString("email")
        // getInt gives 0 when the key is absent; the existence reply later replaces that 0 with 1
        // or 2.
        type = bundle.getInt("type")
        // Both default to empty, which keeps the third-party path off unless both are supplied.
        thirdType = bundle.getString("thirdType", "")
        signId = bundle.getString("signId", "")
    }

    var signId: String = ""
    var thirdType: String = ""
    override fun initData() {
        super.initData()
        binding?.apply {
            // Type 3 skips the existence check and the initial send, and only starts the
            // countdown.
            if (type != 3) {
                showLoading()
                mineMessenger?.input(CheckIfTheUserExists(email!!))
            }else{
                mTimer.start()
            }
            ivBack.setOnClickListener {
                requireActivity().onBackPressed()
            }
            emailT.text = ""
            // Acts only when isStart is true. The third-party path is checked first and returns in
            // both of its branches, so type is never consulted while signId and thirdType are both
            // set.
            pswYzmEt.setOnTextChangeListener { text, isStart ->
                if (isStart) {
                    // Third-party sign-in: the code is verified together with the sign id
                    if (signId.isNotEmpty() && thirdType.isNotEmpty()){
                        showLoading()
                        // Without a connection the flow is not started; loading is hidden and a
                        // network toast is shown.
                        if (NetworkUtils.isConnected()) {
                            showLoading()
                            scopeNetLife {
                                ThirdPartyLoginFlow(this@AccountCancellationGetVerifyCodeScene, text.orEmpty()).execute(this)
                                hideLoading()
                            }.finally {
                                hideLoading()
                            }
                            return@setOnTextChangeListener
                        } else {
                            hideLoading()
                            showShortToast(getString(R.string.baisc_network))
                            return@setOnTextChangeListener
                        }
                    }



                    if (type == 2) {
                        // Stops the check when the view has been torn down before the input event
                        // is handled.
                        if (binding == null) {
                            return@setOnTextChangeListener
                        }
                        showLoading()
                        checkVerifyCode(type!!,text!!)
                    } else if (type == 1) {
                        showLoading()
                        // Any failure uploads login status "1". A NetworkingException is passed to
                        // handleError, and every other error is shown as an incorrect code.
                        scopeNetLife {
                            loginAndSyncDevices(this@AccountCancellationGetVerifyCodeScene, text.orEmpty())
                        }.catch {
                            StatisticsUtils.getInstance().clickAndUploadNow(
                                "user_login_status",
                                java.util.HashMap<String, String>()
                                    .apply { put("type", "1") },
                                StatisticsState.SYSTEM_TYPE
                            )
                            if (it is NetworkingException) {
                                handleError(it)
                                return@catch
                            } else {
                                hideLoading()
                                ToastUtils.showShort(R.string.verification_incorrect)
                            }
                        }.finally {
                            hideLoading()
                        }
                        return@setOnTextChangeListener
                    } else if (type == 3) {
                        showLoading()

                        // Same check as type 2, with 3 passed on to CheckVerifyCodeBlock.
                        checkVerifyCode(type!!,text!!)

                    }

                }
            }




            // Clears the input and sends again with the current type, so the resend uses the mode
            // the existence reply chose.
            getCodeT.setOnClickListener {
                showLoading()
                pswYzmEt.setText("")
                mineMessenger?.input(SendVerifyCodeByEmail(email!!,type!!))
            }
            cannotReceiveCodeT.setOnClickListener {
                showCantReceiveCodeDialog()
            }
        }
    }

    private fun getVerifyCode(){
        // Returns before loading is shown when offline; once the request starts, finally hides
        // loading whatever the outcome.
        if (!NetworkUtils.isConnected()){
            showShortToast(R.string.net_networking_error)
            return
        }
        showLoading()
        scopeNetLife {
            GetVerifyCodeBlock(this@AccountCancellationGetVerifyCodeScene)(this)
        }.catch {
            showShortToast(it.message.toString())
        }.finally {
            hideLoading()
        }
    }

    /**
     * Loading is hidden here only on failure, because there is no finally block; a successful
     * check leaves hiding to CheckVerifyCodeBlock's own path.
     */
    private fun checkVerifyCode(type:Int,verifiableCode:String){
        scopeNetLife {
            CheckVerifyCodeBlock(type, this@AccountCancellationGetVerifyCodeScene, verifiableCode)(this)
        }.catch {
            hideLoading()
            ToastUtils.showShort(R.string.verification_incorrect)
        }
    }

    fun handleIMLogin(userInfoEntity: UserInfoEntity) {
        // Logs in only when no IM session exists. The user id goes through encodeId, and the
        // entity and this scene are handed to the callback.
        if (!ThinkClient.getInstance().isLogin) {
            ThinkClient.getInstance().login(
                NetRequestHelper.encodeId(userInfoEntity.id),
                userInfoEntity.name,
                userInfoEntity.avatar,
                HandleIMLoginCallback(
                    userInfoEntity,
                    this
                )
            )
        }
    }

    /**
     * Only STATE_GOT_CODE disables the button; STATE_INIT and STATE_CODE_EXPIRED both enable it.
     */
    internal fun updateUiByCurrentState() {
        binding?.apply {
            when (mCurrentState) {
                STATE_GOT_CODE -> {
                    getCodeT.isEnabled = false
                }
                STATE_CODE_EXPIRED -> {
                    getCodeT.isEnabled = true
                }
                else -> {
                    getCodeT.isEnabled = true
                }
            }
        }
    }


    /**
     * The dialog is kept in a field so its close button dismisses the same instance that
     * showXpopup displays.
     */
    private fun showCantReceiveCodeDialog() {
        deviceNotDetectedDlg =
            InfoGlobalUtil.Builder.buildBottomDialog(
                requireActivity()
            ) { util: InfoGlobalUtil ->
                util.setText(
                    InfoGlobalUtil.Ids.tv1Id,
                    R.string.no_verification_code_received
                )
                    .setText(
                        InfoGlobalUtil.Ids.tv3Id,
                        R.string.if_ou_cannot_receive
                    )
                    .setOnClickListener(
                        InfoGlobalUtil.Ids.closeId
                    ) {
                        deviceNotDetectedDlg?.dismiss()
                    }
            }
        deviceNotDetectedDlg?.let { showXpopup(it) }
    }

    private var deviceNotDetectedDlg: InfoGlobalBottomDialog? = null

    fun writeConflict2File(conflictInfo: String?, userInfoEntity: UserInfoEntity) {
        // The path is the app's external files directory plus "Token" and a trailing separator;
        // mkdir below creates only this last level.
        val TOKEN_INFO =
            "${activity?.getExternalFilesDir(null)}" + File.separator + "Token" + File.separator
        val filedir = File(TOKEN_INFO)
        if (!filedir.exists()) {
            val mkdir = filedir.mkdir()
            if (mkdir) {
                Log.i("File", "make dir success $mkdir")
            }
        }
        val file = File(TOKEN_INFO, "conflict.txt")
        if (!file.exists()) {
            // An exception here leaves the file missing; the write below then tries FileWriter,
            // which creates the file itself.
            try {
                file.createNewFile()
            } catch (e: Exception) {
            }
        }
        try {
            // FileWriter without the append flag replaces earlier contents, so the file holds only
            // the latest conflict. An exception ends the method without output.
            BufferedWriter(FileWriter(file)).use { writer ->
                writer.write("IM登录冲突 token : ${userInfoEntity.access_token} \n $conflictInfo")
            }
        } catch (e: Exception) {
        }
    }

    fun setLogin(email: String, it: UserInfoEntity) {
        SPUtils.getInstance().put("cc", it.cc)
        SPUtils.getInstance().put("access_token", it.access_token)
        AccountUtil.token = it.access_token //the request interceptors send this one
        SPUtils.getInstance().put("golo_token", it.goloToken)
        SPUtils.getInstance().put("token", it.goloToken)
        SPUtils.getInstance().put("user_id", it.user_id.toString())
        SPUtils.getInstance().put("account_avatar", it.avatar)
        SPUtils.getInstance().put("account_user_name", it.name)
        // Falls back to the email passed in when the entity carries none.
        if (!TextUtils.isEmpty(it.email)) {
            SPUtils.getInstance().put("account_email", it.email)
        } else {
            SPUtils.getInstance().put("account_email", email)
        }
        SPUtils.getInstance().put("IS_LOGIN", true)
        // The entity's id is filled from user_id before the row is stored.
        it.id = it.user_id.toString()

        it.isLogin = true
        // Deleting first leaves the table holding just this user after the insert.
        EvtaVoDBManager.db.userInfoDao.deleteUserInfoEntity()
        EvtaVoDBManager.db.userInfoDao.insertSerialEntity(it)
        postEvent(CommonEvent.LOGIN_SUC)
        // post() on the entity is skipped when type is 2, the value the registration branches set.
        if (type != STATE_CODE_EXPIRED) {
            it.post()
        }
    }
}
