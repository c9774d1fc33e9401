/*
 * Runs the login screen for e-mail password login, verification-code login and Google or Facebook
 * sign-in. Password login goes through loginReq. A third-party sign-in yields an id that
 * checkThirdRegis sends to the server, which either logs in by e-mail through loginReqForThird or
 * switches the screen to verification-code mode, keeping signId and thirdType for getCode. A
 * successful login ends in signInSuc, which uploads statistics, stores the account in SPUtils and
 * the database through setLogin, starts the IM login and triggers vehicle and device syncing. The
 * screen toggles between password mode and verification mode: verificationLogin enters the second,
 * and onToolbarBack restores the first and clears the pending third-party ids.
 */
package com.belrelix.welderen.df51.mine.scene

import unnamed.MiscHelpers
import com.drake.net.internal.NetDeferred
import com.drake.net.request.UrlRequest
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_CHECK_FOR_THIRD
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import org.json.JSONObject
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.ktx.requireNavigationScene
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.InfoGlobalBottomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.basic.event.constate.CommonEvent
import com.belrelix.welderen.basic.util.InfoGlobalUtil
import com.belrelix.welderen.basic.util.spannabletext.ITextListener
import com.belrelix.welderen.basic.util.spannabletext.SpannableText
import com.belrelix.welderen.df51.home.scene.messenger.VehicleChangeMessenger
import com.belrelix.welderen.df51.mine.R
import com.belrelix.welderen.df51.mine.databinding.SceneLoginBinding
import com.belrelix.welderen.df51.mine.dialog.AgreementDialog
import com.belrelix.welderen.df51.mine.scene.messenger.MineMessenger
import com.drake.net.exception.NetworkingException
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scope
import com.drake.net.utils.scopeNet
import com.drake.net.utils.scopeNetLife
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.lxj.xpopup.core.BasePopupView
import com.singular.sdk.Events
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.UserInfoEntity
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.baisc.db.roomdao.DeviceListDao
import com.evtavo.baisc.db.roomdao.ThinkReportDao
import com.evtavo.baisc.db.roomdao.UserVehicleDao
import com.evtavo.baisc.entity.VehicleListBean
import com.evtavo.baisc.extensions.hideKeyboard
import com.evtavo.baisc.http.url.CUR_PUB_IP
import com.evtavo.baisc.http.url.H5_AGREEMENT
import com.evtavo.baisc.utils.AccountUtil
import com.evtavo.baisc.utils.AppUtils
import com.evtavo.baisc.utils.DeviceUtils
import com.evtavo.baisc.utils.TimeUtils
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.baselib.utils.MLog
import com.evtavo.diagnosebase.messenger.AddVehicle
import com.evtavo.diagnosebase.messenger.VehicleList
import com.evtavo.thinkim.core.im.ThinkClient
import com.xiaojinzi.component.anno.SceneAnno
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import kotlinx.coroutines.Job

/**
 * Checks the third-party sign-in against the server, then logs in with the returned or the given
 * e-mail, or falls back to the verification login.
 */
internal suspend fun CoroutineScope.checkThirdRegis(scene: LoginScene, id: String, type: String, email: String) {
    // The GET runs on the IO dispatcher under its own SupervisorJob, is wrapped in NetDeferred and
    // awaited here. The raw body string is then parsed as JSON, so a body that is not a JSON
    // object throws out to the caller's catch.
    val JsonObject = JSONObject(
        NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
            getRequestString(BBS_CHECK_FOR_THIRD, null, getThirdLoginRequest(id, type))
        }).await()
    )
    // A code of "0" means the server found the account, so the server's data.email is used for the
    // login. Otherwise a non-empty e-mail from the provider logs in directly, and with neither the
    // scene falls back to verification-code login.
    if (JsonObject.optString("code") == "0") {
        StatisticsUtils.getInstance().run {
            val dataJsonBaseParams = getDataJsonBaseParams()
            // Statistics encode the provider as "3" for TYPE_FB and "1" for any other type, which
            // in this scene means Google.
            dataJsonBaseParams.put("type", if (type == scene.TYPE_FB) "3" else "1")
            StatisticsUtils.getInstance()
                .clickAndUploadNow("user_login_type", dataJsonBaseParams, StatisticsState.CLICK_TYPE)
        }
        scene.loginReqForThird(JsonObject.optJSONObject("data").optString("email")!!, type,id)
    } else if (email.isNotEmpty()) {
        // With no server match but a provider e-mail, both a login-type and a registration-type
        // event are uploaded before logging in with that e-mail.
        StatisticsUtils.getInstance().run {
            val dataJsonBaseParams = getDataJsonBaseParams()
            dataJsonBaseParams.put("type", if (type == scene.TYPE_FB) "3" else "1")
            StatisticsUtils.getInstance()
                .clickAndUploadNow("user_login_type", dataJsonBaseParams, StatisticsState.CLICK_TYPE)
        }
        StatisticsUtils.getInstance().run {
            val dataJsonBaseParams = getDataJsonBaseParams()
            dataJsonBaseParams.put("type", if (type == scene.TYPE_FB) "3" else "1")
            StatisticsUtils.getInstance()
                .clickAndUploadNow("user_registration_type", dataJsonBaseParams, StatisticsState.CLICK_TYPE)
        }

        scene.loginReqForThird(email, type,id)
    } else{
        // Both fields must be set before verificationLogin, because getCode reads them to send
        // type 1 plus signId and thirdType to the code page; onToolbarBack clears them again.
        scene.thirdType = type
        scene.signId =  id
        scene.verificationLogin()
    }

}

/**
 * Configures the request for a third-party login check.
 */
private fun getThirdLoginRequest(id: String, type: String): UrlRequest.() -> Unit = {
    setClient {
        // Adds MiscHelpers' retry interceptor, with the argument 2, to the client builder of this
        // single request only.
        MiscHelpers.addRetryInterceptor(2, this)
    }
    param("signId", id)
    param("source", type)
    converter = SerializationConverter1(ConverterEnum.THINK_BBS)
}

/**
 * Registered under the route name m.Login. Acts as the View.OnClickListener for every click target
 * wired in initData and as the ITextListener for the agreement links.
 */
@SceneAnno("m.Login")
class LoginScene : MvvmScene<SceneLoginBinding>(), View.OnClickListener, ITextListener {

    /**
     * Cancelled at the start of each getCode call, including calls whose e-mail is then rejected.
     */
    var countDownJob: Job? = null
    private var curSeeLevel = 0 // 密码眼睛是否点击

    /**
     * Kept as a field so the dialog's own close button can dismiss the instance that
     * showCantReceiveCodeDialog built.
     */
    var deviceNotDetectedDlg: InfoGlobalBottomDialog? = null
    /**
     * Sent as "type" to the code page by getCode whenever no third-party sign-in is pending.
     */
    private var loginType = 1 //Login Type: 1: Verification Code Login 2: Create Account

    private var mineMessenger: MineMessenger? = null

    /**
     * deviceListDao and deviceDao both resolve to the same carDeviceListDao, each created on first
     * access.
     */
    internal val deviceListDao: DeviceListDao by lazy {
        EvtaVoDBManager.db.carDeviceListDao
    }
    /**
     * Read by uploadVehicles to find locally stored vehicles not yet marked online.
     */
    private val vehicleDao: UserVehicleDao by lazy {
        EvtaVoDBManager.db.userVehicleDao
    }
    private val reportDao: ThinkReportDao by lazy {
        EvtaVoDBManager.db.thinkReportDao
    }
    internal val deviceDao: DeviceListDao by lazy {
        EvtaVoDBManager.db.carDeviceListDao
    }
    private var vehicleMessenger: VehicleChangeMessenger? = null

    /**
     * True in password mode. verificationLogin sets it false, and onToolbarBack uses it to choose
     * between leaving the scene and returning to password mode.
     */
    private var isPswLogin = true

    private val WEB_CLIENT_ID = "YOUR_WEB_CLIENT_ID"

    /**
     * Internal because the top-level checkThirdRegis compares the provider type against it for
     * statistics; these strings also go to the server as the source parameter.
     */
    internal val TYPE_FB = "facebook"
    private val TYPE_GOOGLE = "google"

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.scene_login)
    }

    /**
     * Both messengers are scene-scoped. When the vehicle messenger emits a VehicleListBean (the
     * answer to the VehicleList input sent by getSyncVehicles), a USER_VEHICLE_REFRESH event is
     * posted.
     */
    override fun initViewModel() {
        mineMessenger = getSceneScopeViewModel(MineMessenger::class.java)

        vehicleMessenger =
            getSceneScopeViewModel(VehicleChangeMessenger::class.java).apply {
                output(this@LoginScene) {
                    if (it is VehicleListBean) { //Sync vehicle information from the cloud
                        postEvent(CommonEvent.USER_VEHICLE_REFRESH)
                    }
                }
            }
    }

    /**
     * The Google and Facebook buttons are wired first, then every other click target is routed to
     * onClick.
     */
    override fun initData() {
        super.initData()
        initGoogleSignIn()
        initFbSignIn()

        binding?.apply {
            ivBack.setOnClickListener(this@LoginScene)
            ivClean.setOnClickListener(this@LoginScene)
            ivSee.setOnClickListener(this@LoginScene)
            btnLogin.setOnClickListener(this@LoginScene)
            btnVerificationCodeLogin.setOnClickListener(this@LoginScene)
            btnGetCode.setOnClickListener(this@LoginScene)
            btnResend.setOnClickListener(this@LoginScene)
            tvCreateNow.setOnClickListener(this@LoginScene)
            tvAgreement.setOnClickListener(this@LoginScene)
            tvForgetPsw.setOnClickListener(this@LoginScene)
            btnPasswordLogin.setOnClickListener(this@LoginScene)
            tvCantReceveCode.setOnClickListener(this@LoginScene)
            etEmail.requestFocus() //set focus
            // The agreement line is one string of four agreement names joined by " · ".
            // SpannableText gets the same names and the keys "1" to "4", which come back through
            // onClickText when a name is tapped.
            val s =
                getString(com.evtavo.baseres.R.string.i_have_read_and_agreed_to_the) + " " + getString(
                    com.evtavo.baseres.R.string.user_agreement
                                                                                                                 ) + " · " + getString(
                    com.evtavo.baseres.R.string.service_agreement
                                                                                                                                   ) + " · " + getString(
                    com.evtavo.baseres.R.string.privacy_agreement
                                                                                                                                                        ) + " · " + getString(
                    com.evtavo.baseres.R.string.community_self_regulation_pact
                                                                                                                                                                              )

            tvAgreement.text = s
            val spannableText = SpannableText(requireActivity(), this@LoginScene)
            spannableText.setParam(
                s,
                getString(com.evtavo.baseres.R.string.user_agreement),
                getString(com.evtavo.baseres.R.string.service_agreement),
                getString(com.evtavo.baseres.R.string.privacy_agreement),
                getString(com.evtavo.baseres.R.string.community_self_regulation_pact),
                "1",
                "2",
                "3",
                "4"
                                  )
            spannableText.setTextView(tvAgreement)
            // Focus switches the field's icon between image level 1 (focused) and 0.
            etEmail.setOnFocusChangeListener { view, b ->
                ivEmail.setImageLevel(if (b) 1 else 0)
            }
            etPsw.setOnFocusChangeListener { view, b ->
                ivPsw.setImageLevel(if (b) 1 else 0)
            }
            ivEmail.setImageLevel(0)

            //Verification code input begins to verify
            pswYzmEt.setOnTextChangeListener { code, isValid ->
                if (isValid) {
                    // Once the code field reports a valid code, the loading indicator is shown and
                    // the current e-mail and code go to checkUserExists inside a lifecycle-bound
                    // network scope.
                    val email = etEmail.text.toString()
                    this@LoginScene.showLoading()
                    this@LoginScene.scopeNetLife {
                        this@LoginScene.checkUserExists(this@apply, code, email)
                    }
                }
            }
        }
    }

    /**
     * The MineMessenger output is observed with an empty handler, so its emissions change nothing
     * here.
     */
    override fun initEvent() {
        mineMessenger?.output(this) {
        }
    }

    override fun isShowToolbar(): Boolean {
        return false
    }

    /**
     * Dispatches by view id. The e-mail checks here use RegexUtils.isEmail and return early with a
     * toast.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                logEvent("login_back_button_click")
                requireActivity().onBackPressed()
            }

            // Performs the same action as the back icon, including the logged event name.
            R.id.btn_password_login -> {
                logEvent("login_back_button_click")
                requireActivity().onBackPressed()
            }

            R.id.iv_clean -> {
                binding?.apply {
                    etEmail.setText("")
                }
            }

            //Show or hide password
            R.id.iv_see -> {
                binding?.apply {

                    // curSeeLevel alternates between 0 and 1. At 0 the password is masked with the
                    // web-password variation, at 1 it is shown as visible-password text, and the
                    // same value drives the eye icon's image level.
                    if (curSeeLevel == 0) {
                        curSeeLevel = 1
                        etPsw.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT

                    } else {
                        curSeeLevel = 0
                        etPsw.inputType =
                            InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD or InputType.TYPE_CLASS_TEXT

                    }
                    // Changing inputType can switch the field's font, so SANS_SERIF is reapplied
                    // after every toggle, and the cursor is moved back to the end of the text.
                    etPsw.typeface = Typeface.SANS_SERIF
                    ivSee.setImageLevel(curSeeLevel)
                    etPsw.setSelection(etPsw.length())
                }
            }

            //Log in with a verification code
            R.id.btn_verification_code_login -> {
                verificationLogin()
            }
            //Log in
            R.id.btn_login -> {
                binding?.apply {
                    val email = etEmail.text.toString()
                    val psw = etPsw.text.toString()

                    // The e-mail is checked first. A valid e-mail with an empty password gets its
                    // own toast; only a non-empty password uploads login type "0" and calls
                    // loginReq.
                    if (!RegexUtils.isEmail(email)) {
                        showShortToast(com.evtavo.baseres.R.string.please_enter_email_address)
                        return
                    }
                    if (psw.isNotEmpty()) {
                        StatisticsUtils.getInstance().clickAndUploadNow(
                            "user_login_type",
                            hashMapOf("type" to "0"),
                            StatisticsState.CLICK_TYPE
                        )
                        loginReq(email, psw)
                    } else {
                        showShortToast(com.evtavo.baseres.R.string.please_enter_password)
                    }
                }
            }
            //Forgot your password
            R.id.tv_forget_psw -> {
                pushScene(ForgetPswScene::class.java)
            }

            //The verification code is obtained
            R.id.btn_get_code -> {
                binding?.apply {
                    // Here the e-mail is trimmed before validation. btn_resend sends the untrimmed
                    // text and relies on getCode's own check.
                    val email = etEmail.text.toString().trim()
                    if (!RegexUtils.isEmail(email)) {
                        showShortToast(com.evtavo.baseres.R.string.please_enter_email_address)
                        return
                    }
                    // With the agreement box unticked, the code is requested only after the user
                    // agrees in AgreementDialog, whose listener ticks the box and then calls
                    // getCode.
                    if (!rbEn.isChecked) {
                        val agreementDialog = AgreementDialog(this@LoginScene, true)
                        agreementDialog.setOnAgreeClickListener(agreeClickListener(this@apply, agreementDialog, this@LoginScene, email))
                        showXpopup(agreementDialog)
                    } else {
                        getCode(email, this@LoginScene)
                    }
                }
            }

            R.id.btn_resend -> {
                binding?.apply {
                    val email = etEmail.text.toString()
                    getCode(email, this@LoginScene)
                }
            }

            //Can't get the verification code
            R.id.tv_cant_receve_code -> {
                showCantReceiveCodeDialog()
            }

            //Register for an account
            R.id.tv_create_now -> {
                logEvent("register_button_click")
                requireNavigationScene()
                    .push(RegistScene::class.java)
            }
        }
    }

    /**
     * Verification login
     */
    internal fun verificationLogin() {
        // Switches the layout to verification-code mode: the password field, third-party row,
        // forgot-password link and login buttons are hidden; the get-code and password-login
        // buttons and the agreement row are shown; and the code field takes focus. onToolbarBack
        // reverses this.
        isPswLogin = false
        binding?.apply {
            tvLoginTitle.text = getString(com.evtavo.baseres.R.string.login_with_verification_code)
            etPsw.setText("")
            tvLoginTips.visibility = GONE
            tvLoginTips1!!.visibility = VISIBLE
            llThird.visibility = GONE
            llPsw.visibility = GONE
            tvForgetPsw.visibility = GONE
            btnLogin.visibility = GONE
            btnVerificationCodeLogin.visibility = GONE
            btnGetCode.visibility = VISIBLE
            btnPasswordLogin.visibility = VISIBLE
            rlAgreement.visibility = VISIBLE
            pswYzmEt.requestFocus()
            pswYzmEt.setFocusableInTouchMode(true)
        }
    }

    /**
     * Opens the verification code page for the given email address
     */
    internal fun getCode(emailStr: String, loginScene: LoginScene) {
        // The countdown is stopped before validation, so it ends even when the e-mail is rejected
        // with a toast.
        countDownJob?.cancel()
        if (!RegexUtils.isEmail(emailStr)) {
            showShortToast(com.evtavo.baseres.R.string.email_address_incorrect)
            return
        }
        // The bundle always carries the e-mail and a type, and the code page is pushed from inside
        // this lifecycle-bound scope.
        scopeNetLife { // 单次的生命周期绑定请求
            val bundle = Bundle()
            bundle.putString("email", emailStr)//Email address
            // Both signId and thirdType must be non-empty for the third-party extras, for example
            // after a Facebook sign-in that had no e-mail and no server match. In that case type
            // is fixed at 1 whatever loginType holds.
            if (signId.isNotEmpty() && thirdType.isNotEmpty()){
                bundle.putInt("type", 1)// Login Type: 1: Verification Code Login 2: Create Account
                bundle.putString("signId",signId)
                bundle.putString("thirdType",thirdType)
            }else{
                bundle.putInt("type", loginType)// Login Type: 1: Verification Code Login 2: Create Account
            }
            pushScene(AccountCancellationGetVerifyCodeScene::class.java, bundle)
        }
    }

    /**
     * Logs in from Google
     */
    private fun initGoogleSignIn() {
        // The credential manager and request are built once here and reused by every tap. Each tap
        // runs GoogleSignInTask with this scene inside a coroutine scope.
        val context = requireSceneContext()

        val credentialManager = CredentialManager.create(context)
        val signInWithGoogleOption = GetSignInWithGoogleOption.Builder(WEB_CLIENT_ID).build()
        val request = GetCredentialRequest.Builder().addCredentialOption(signInWithGoogleOption).build()

        binding?.googleSingin?.setOnClickListener {
            scope {
                GoogleSignInTask(this@LoginScene, credentialManager, request).run()
            }
        }

    }

    /**
     * metaCallbackManager is created here before registerCallback and logIn use it. On success,
     * the access token drives a Graph request for name and email, and the response's id and e-mail
     * go to checkThirdRegis. Cancel and error are only logged.
     */
    private fun initFbSignIn() {
        // 初始化 CallbackManager
        metaCallbackManager = CallbackManager.Factory.create()

        // 注册回调
        val loginManager = LoginManager.getInstance()
        loginManager.registerCallback(metaCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // 设置要请求的字段
                val parameters = Bundle()
                parameters.putString("fields", "name,email")
                MLog.e("weq", "Meta login account info userId:" + result.accessToken.userId)

                // 请求用户详细信息（如昵称）
                val request = GraphRequest(result.accessToken, "me", parameters, callback = GraphRequest.Callback { graphResponse: GraphResponse ->
                    val jsonObject = graphResponse.jsonObject ?: return@Callback
                    jsonObject?.getString("name")            // 昵称
                    // A missing e-mail becomes "", which makes the server check fall back to
                    // verification login when the server finds no account.
                    val email = jsonObject?.optString("email", "")     // 邮箱（可能为空）

                    // This call resolves to the private checkThirdRegis member, which checks
                    // connectivity and shows loading before launching the server check.
                    checkThirdRegis(
                        jsonObject?.getString("id").toString(),
                        TYPE_FB,
                        email ?: ""
                    )
                })

                // 执行请求
                request.executeAsync()
            }

            override fun onCancel() {
                MLog.e("weq", "Meta login canceled")
            }

            override fun onError(error: FacebookException) {
                MLog.e("weq", "Meta login failed error:${error.message}")
            }
        })

        // 设置按钮点击事件
        binding?.fbSingin?.setOnClickListener {
            // Login is launched only when there is no active access token. onPostResume logs out
            // on every resume, which normally leaves none.
            val isLoggedIn = AccessToken.isCurrentAccessTokenActive()
            MLog.e("weq", "Meta login current AccessToken active :$isLoggedIn")
            if (!isLoggedIn) {
                // 发起登录请求
                loginManager.logIn(activity as AppCompatActivity, metaCallbackManager, listOf("public_profile", "email"))
            }
        }
    }

    /**
     * Receives the keys "1" to "4" registered in initData and opens the matching page under
     * H5_AGREEMENT; any other key does nothing.
     */
    override fun onClickText(s: String?) {
        when (s) {
            "1" -> {
                startWebForUrl("${H5_AGREEMENT}user-protocol", title = getString(com.evtavo.baseres.R.string.user_agreement))
            }

            "2" -> {
                startWebForUrl("${H5_AGREEMENT}agreement", title = getString(com.evtavo.baseres.R.string.service_agreement))
            }

            "3" -> {
                startWebForUrl("${H5_AGREEMENT}privacy", title = getString(com.evtavo.baseres.R.string.privacy_agreement))
            }

            "4" -> {
                startWebForUrl("${H5_AGREEMENT}community", title = getString(com.evtavo.baseres.R.string.community_self_regulation_pact))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Assigned in initFbSignIn, which initData calls; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var metaCallbackManager: CallbackManager

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Keyboards on all three inputs are hidden first. In verification mode a back press returns to
     * password mode instead of leaving, and clears thirdType and signId so a later getCode sends
     * loginType instead of the third-party extras.
     */
    override fun onToolbarBack() {
        binding?.etPsw?.hideKeyboard()
        binding?.etEmail?.hideKeyboard()
        binding?.pswYzmEt?.hideKeyboard()
        if (isPswLogin) {
            super.onToolbarBack()
        } else {
            binding?.apply {
                isPswLogin = true
                thirdType = ""
                signId = ""
                tvLoginTitle.text = getString(com.evtavo.baseres.R.string.login)

                tvLoginTips.visibility = VISIBLE
                tvLoginTips1!!.visibility = GONE
                llEmail.visibility = VISIBLE
                llPsw.visibility = VISIBLE
                llThird.visibility = VISIBLE
                tvForgetPsw.visibility = GONE
                tvNoAccount.visibility = VISIBLE
                tvCreateNow.visibility = VISIBLE
                btnLogin.visibility = VISIBLE
                btnVerificationCodeLogin.visibility = VISIBLE
                btnGetCode.visibility = GONE
                btnPasswordLogin.visibility = GONE
                rlAgreement.visibility = GONE
                pswYzmEt.visibility = GONE
                tvCantReceveCode.visibility = GONE
                btnResend.visibility = GONE
            }
        }
    }

    /**
     * Sign in successfully
     */
    internal fun signInSuc(emailStr: String, userInfo: UserInfoEntity,type:String) {
        // Uploads login status "0", then reports a Singular login event with the user id, method,
        // IP, user agent, model and current time. setLogin must run before handleIMLogin because
        // it sets userInfo.id, which the IM login encodes.
        StatisticsUtils.getInstance().clickAndUploadNow(
            "user_login_status",
            hashMapOf("type" to "0"),
            StatisticsState.SYSTEM_TYPE
        )

        singularEvent(Events.sngLogin,
            mapOf("userid" to userInfo.user_id.toString(),
                "login_method" to type,
                "ip" to CUR_PUB_IP,
                "ua" to AppUtils.getDefaultUserAgent(requireActivity())!!,
                "model" to DeviceUtils.getFriendlyModel(),
                "registration_timestamp" to TimeUtils.timestampToBeijingTimeLegacy(System.currentTimeMillis())
            )
        )
        setLogin(emailStr, userInfo)
        handleIMLogin(userInfo)

        userInfo.post()
        // Success hides the loading indicator here; failures hide it in the callers' catch or
        // finally blocks.
        hideLoading()
    }

    /**
     * Status "1" is uploaded for every failure. Networking errors go to the scope's handleError.
     * The exact message "not set password" opens a dialog whose OK button requests a verification
     * code for the same e-mail. Anything else shows a generic toast.
     */
    private fun signFail(scope: AndroidScope, it: Throwable, emailStr: String) {
        StatisticsUtils.getInstance().clickAndUploadNow(
            "user_login_status",
            hashMapOf("type" to "1"),
            StatisticsState.SYSTEM_TYPE
        )
        if (it is NetworkingException) {
            scope.handleError(it)
        } else {
            if (it.message == "not set password") { //if no have password to sign in
                showXpopup(
                    CenterCustomDialog(requireActivity())
                        .setTitle(com.evtavo.baseres.R.string.baisc_common_title_tips)
                        .setMsg(com.evtavo.baseres.R.string.mine_not_password)
                        .setCancelVisible(false)
                        .setOnActionListener(object :
                                                 OnActionListener() {
                            override fun onOk(basePopupView: BasePopupView) {
                                getCode(emailStr, this@LoginScene)
                                basePopupView.dismiss()
                            }
                        }),
                    false
                )
            } else {
                showShortToast(getString(com.evtavo.baseres.R.string.login_failed))
            }
        }
    }

    override fun getSceneClassName(): String = "LoginScene"

    var user_agreement = ""
    var service_agreement = ""
    var privacy_agreement = ""

    /**
     * Only emailStr and pswStr reach LoginRequestTask. On failure the catch hides loading and
     * routes the error to signFail. With no network, only a toast is shown and nothing is sent.
     */
    internal fun loginReq(emailStr: String, pswStr: String = "", code: String = "", type: Int = 1, isNewUser: Boolean = false) {
        if (NetworkUtils.isConnected()) {
            showLoading()
            scopeNetLife {
                with(LoginRequestTask(this@LoginScene, emailStr, pswStr)) { run() }
            }.`catch` {
                hideLoading()
                signFail(this, it, emailStr)
            }.finally {

            }
        } else showShortToast(getString(com.evtavo.baseres.R.string.baisc_network))
    }

    /**
     * Loading is hidden in finally after both success and failure. Failures go to signFail with
     * the e-mail, so a missing-password reply can lead to getCode.
     */
    internal fun loginReqForThird(emailStr: String, type: String = "", id: String) {
        if (NetworkUtils.isConnected()) {
            showLoading()
            scopeNetLife {
                this@LoginScene.loginReqForThirdTask(this, id, emailStr, type)
            }.`catch` {
                signFail(this, it, emailStr)
            }.finally {
                hideLoading()
            }
        } else showShortToast(getString(com.evtavo.baseres.R.string.baisc_network))
    }

    /**
     * Wraps the server check with a connectivity test and the loading indicator. Inside the scope,
     * the four-argument call resolves to the top-level CoroutineScope extension, not to this
     * method, and its errors go to the scope's handleError.
     */
    private fun checkThirdRegis(id: String, type: String, email: String) {
        if (NetworkUtils.isConnected()) {
            showLoading()
            scopeNetLife {
                checkThirdRegis(this@LoginScene, id, type, email)
            }.`catch` {
                handleError(it)
            }.finally {
                hideLoading()
            }
        } else showShortToast(getString(com.evtavo.baseres.R.string.baisc_network))
    }

    //Set the login account information
    private fun setLogin(emailStr: String, userInfoEntity: UserInfoEntity) {
        // Every key is written to SPUtils before the database and the events. The stored e-mail is
        // the server's when non-empty, otherwise the one passed in.
        SPUtils.getInstance().put("cc", userInfoEntity.cc)
        SPUtils.getInstance().put("login_state", "1") //Set the login status
        SPUtils.getInstance().put("access_token", userInfoEntity.access_token)
        AccountUtil.token = userInfoEntity.access_token //the request interceptors send this one
        SPUtils.getInstance().put("golo_token", userInfoEntity.goloToken)
        SPUtils.getInstance().put("token", userInfoEntity.goloToken)
        SPUtils.getInstance().put("user_id", userInfoEntity.user_id.toString())
        SPUtils.getInstance().put("account_avatar", userInfoEntity.avatar)
        if (!TextUtils.isEmpty(userInfoEntity.email)) {
            SPUtils.getInstance().put("account_email", userInfoEntity.email)
        } else {
            SPUtils.getInstance().put("account_email", emailStr)
        }
        SPUtils.getInstance().put("account_user_name", userInfoEntity.name)
        SPUtils.getInstance().put("IS_LOGIN", true)
        SPUtils.getInstance().put("first_enter_app", false)
        //Put at the end
        userInfoEntity.id = userInfoEntity.user_id.toString()
        userInfoEntity.isLogin = true
        // The stored user record is cleared before the new one is inserted. The new record is
        // marked logged in, with id set to user_id as a string.
        EvtaVoDBManager.db.userInfoDao.deleteUserInfoEntity()
        EvtaVoDBManager.db.userInfoDao.insertSerialEntity(userInfoEntity)
        // LOGIN_SUC is posted before the vehicle upload and the vehicle and device syncs start.
        postEvent(CommonEvent.LOGIN_SUC) //LoginScene Success
        uploadVehicles()
        getSyncVehicles()
        getSyncDeviceList()
    }

    //Vehicles uploaded to the cloud
    private fun uploadVehicles() {
        // Only vehicles whose isOnline is false are sent, each as its own AddVehicle input; an
        // empty list sends nothing.
        val list: List<UserVehicleEntity> = vehicleDao.getAllVehicle()
        if (list.isNotEmpty()) { //Upload the vehicle information that is saved locally but not saved on the web
            for (i in list.indices) {
                if (!list[i].isOnline) { //Upload the vehicle and wait for registration
                    vehicleMessenger?.input(AddVehicle(list[i]))
                }
            }
        }
    }

    override fun isFitsSystemWindows(): Boolean {
        return false
    }

    /**
     * Skipped when the IM client already reports a login. The id is encoded with
     * NetRequestHelper.encodeId, and LoginSceneImLoginCallback receives both the entity and this
     * scene.
     */
    fun handleIMLogin(userInfoEntity: UserInfoEntity) {
        val omgClient = ThinkClient.getInstance()
        if (!omgClient.isLogin) {
            val userId = NetRequestHelper.encodeId(userInfoEntity.id)
            val userName = userInfoEntity.name
            val avatar = userInfoEntity.avatar
            omgClient.login(userId, userName, avatar, LoginSceneImLoginCallback(userInfoEntity, this@LoginScene))
        }
    }

    private fun getSyncVehicles() {
        vehicleMessenger?.input(VehicleList())
    }

    private fun getSyncDeviceList() {
        // Device sync failures are only logged and do not change the login outcome.
        scopeNet {
            syncDeviceList(this)
        }.`catch` {
            MLog.e("weq", it.message.toString())
        }
    }

    private fun goToAgreementScent(title: String, content: String) {
        // Passes the title and content to AgreementScene through a bundle.
        pushScene(AgreementScene::class.java, bundleOf("title" to title, "content" to content))
    }

    /**
     * Shows help when no verification code is received
     */
    private fun showCantReceiveCodeDialog() {
        // The dialog shows two fixed strings and closes only through its close button, which
        // dismisses the instance held in deviceNotDetectedDlg.
        deviceNotDetectedDlg = InfoGlobalUtil.Builder.buildBottomDialog(requireActivity()) {
            it.setText(InfoGlobalUtil.Ids.tv1Id, com.evtavo.baseres.R.string.no_verification_code_received)
                .setText(InfoGlobalUtil.Ids.tv3Id, com.evtavo.baseres.R.string.if_ou_cannot_receive)
                .setOnClickListener(InfoGlobalUtil.Ids.closeId) {
                    deviceNotDetectedDlg?.dismiss()
                }
        }
        deviceNotDetectedDlg?.let { showXpopup(it) }
    }

    /**
     * The code parameter carries the e-mail from btn_get_code. Agreeing ticks rbEn, dismisses the
     * dialog and requests the code for that e-mail.
     */
    private fun agreeClickListener(binding: SceneLoginBinding?, agreementDialog: AgreementDialog, loginScene: LoginScene, code: String): AgreementDialog.OnAgreeClickListener {
        return object : AgreementDialog.OnAgreeClickListener { override fun onClick() {
            binding?.rbEn?.isChecked = true
            agreementDialog.dismiss()

            getCode(code, loginScene)
        } }
    }

    /**
     * Each resume logs out of Facebook and clears Credential Manager state in a coroutine, so the
     * next sign-in tap starts without a remembered account.
     */
    override fun onPostResume() {
        super.onPostResume()
        MLog.e("weq", "Login_scene_onPostResume")
        LoginManager.getInstance().logOut()
        scope {
            val context = requireSceneContext()
            val credentialManager = CredentialManager.create(context)
            credentialManager.clearCredentialState(ClearCredentialStateRequest())
        }
    }

    /**
     * Writes the access token and the message to Token/conflict.txt under the app's external files
     * directory. FileWriter without append replaces any earlier content, and errors while creating
     * or writing the file are ignored.
     */
    fun writeConflict2File(msg: String?, userInfoEntity: UserInfoEntity) {
        val filePath = "${activity?.getExternalFilesDir(null)}" + File.separator + "Token" + File.separator
        val fileDir = File(filePath)
        if (!fileDir.exists()) {
            val mkdir = fileDir.mkdir()
            if (mkdir) {
                Log.i("File", "make dir success $mkdir")
            }
        }
        val file = File(filePath, "conflict.txt")
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: Exception) {
            }
        }
        try {
            //write data to conflict
            BufferedWriter(FileWriter(file)).use { bw ->
                bw.write("IM登录冲突 token : " + userInfoEntity.access_token + " \n " + msg)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Only Google ID token credentials are handled. The token's payload is decoded to read the sub
     * claim, which becomes the id sent to checkThirdRegis, and the credential's id is passed as
     * the e-mail argument.
     */
    fun handleGoogleSignIn(result: GetCredentialResponse) {
        // Handle the successfully returned credential.
        val credential = result.credential

        when (credential) {
            is CustomCredential -> {
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    try {
                        // Use googleIdTokenCredential and extract id to validate and
                        // authenticate on your server.
                        val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)

                        // A JWT has header, payload and signature separated by dots; the payload
                        // is the second part.
                        val parts = googleIdTokenCredential.idToken.split(".")
                        require(parts.size >= 2) { "Invalid ID Token format" }

                        // The payload is base64url. The replacements map it to standard base64,
                        // and padding brings the length up to a multiple of 4. For a 10-character
                        // segment, 10 % 4 = 2, so (4 - 2) % 4 = 2 '=' are added; for 12 characters
                        // the outer % 4 turns 4 into 0 and nothing is added.
                        val base64 = parts[1].replace('-', '+').replace('_', '/')
                        val paddedBase64 = base64 + "=".repeat((4 - base64.length % 4) % 4)

                        val payloadJson = String(Base64.decode(paddedBase64, Base64.DEFAULT), Charsets.UTF_8)
                        // The sub claim identifies the Google account and is sent as signId, with
                        // TYPE_GOOGLE as the source.
                        val googleId = JSONObject(payloadJson).getString("sub")

                        checkThirdRegis(
                            googleId,
                            TYPE_GOOGLE,
                            googleIdTokenCredential.id
                                       )
                    } catch (e: GoogleIdTokenParsingException) {
                    }
                } else {
                    // Unrecognized custom credential types are ignored.
                }
            }

            else -> {
                // Catch any unrecognized credential type here.
                MLog.e("weq", "Unexpected type of credential")
            }
        }
    }

    private var LOGIN_TYPE = 0
    /**
     * Pending third-party sign-in data, set only when the server check finds no account and no
     * e-mail; read by getCode and reset to empty in onToolbarBack.
     */
    internal var thirdType = ""
    internal var signId = ""
}
