/*
 * Drives a registration screen. initData wires the clickable views to onClick, builds the
 * agreement sentence with four tappable spans, and watches the nickname and code inputs. The code
 * buttons go through getCode, which requires the agreement button rbEn to be checked, requests a
 * code and shows the code input. When that input is complete, checkCodeReq enables btnLogin. Both
 * btnLogin and register end in setLogin, which stores the token, user id and login flag in SPUtils
 * and inserts the user into the local database. The register button passes the e-mail on to
 * AccountCancellationGetVerifyCodeScene, showing AgreementDialog first when rbEn is unchecked.
 */
package com.belrelix.welderen.df51.mine.scene

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.ktx.navigationScene
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.belrelix.welderen.basic.dialog.InfoGlobalBottomDialog
import com.belrelix.welderen.basic.util.InfoGlobalUtil
import com.belrelix.welderen.basic.util.spannabletext.ITextListener
import com.belrelix.welderen.basic.util.spannabletext.SpannableText
import com.belrelix.welderen.df51.mine.R as MineR
import com.belrelix.welderen.df51.mine.bean.VerifyCodeBean
import com.belrelix.welderen.df51.mine.databinding.SceneRegisterBinding
import com.belrelix.welderen.df51.mine.dialog.AgreementDialog
import com.belrelix.welderen.df51.mine.scene.messenger.MineMessenger
import com.drake.net.exception.NetworkingException
import com.drake.net.utils.scopeNetLife
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.UserInfoEntity
import com.evtavo.baisc.entity.Data
import com.evtavo.baisc.extensions.hideKeyboard
import com.evtavo.baisc.http.url.H5_AGREEMENT
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.baseres.R
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.listener.LoginCallback
import unnamed.MiscHelpers
import com.xiaojinzi.component.anno.SceneAnno
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import kotlinx.coroutines.Job
import com.bytedance.scene.ktx.requireNavigationScene
import com.drake.net.Post

/**
 * 注册界面
 */

@SceneAnno("m.Register")
class RegistScene: MvvmScene<SceneRegisterBinding>(), View.OnClickListener, ITextListener{
    //验证码重发倒计时
    var countDownJob: Job? = null

    //密码是否可见标识
    private var curSeeLevel = 0

    /**
     * Scene-scoped view model assigned in initViewModel; initEvent subscribes to its output, so
     * initViewModel must run before initEvent or the subscription is skipped by the null-safe
     * call.
     */
    private var mineMessenger: MineMessenger? = null

    /**
     * Chooses what onToolbarBack does: true leaves the scene through the base class, false
     * restores the e-mail and password layout and resets this flag to true.
     */
    private var isPswLogin = true

    /**
     * Trimmed e-mail taken by the register button; kept in a field because the AgreementDialog
     * callback reads it later, after the click handler has returned.
     */
    private var email: String? = ""

    /**
     * Kept in a field so the dialog's own close-button listener, built inside the same builder
     * call, can dismiss it.
     */
    var deviceNotDetectedDlg: InfoGlobalBottomDialog? = null

    var user_agreement = ""

    var service_agreement =""

    var privacy_agreement =""

    var community_self_regulation_pact =""

    /**
     * Hides the keyboard from all three inputs before either leaving or switching layout, so it
     * does not stay open over the next screen.
     */
    override fun onToolbarBack() {
        val loginSceneBinding = binding
        loginSceneBinding?.let {
            loginSceneBinding.etPsw.hideKeyboard()
            loginSceneBinding.etEmail.hideKeyboard()
            loginSceneBinding.pswYzmEt.hideKeyboard()
        }
        if(isPswLogin) {
            super.onToolbarBack()
        }else{
            // Restores the e-mail and password form: title, e-mail, agreement, password,
            // no-account text and login button become visible, while the register tips and all
            // code widgets are hidden.
            binding?.let {
                isPswLogin = true
                it.tvLoginTitle.text  = getString(R.string.login)
                it.tvRegisterTips.visibility = View.GONE
                it.llEmail.visibility = View.VISIBLE
                it.rlAgreement.visibility = View.VISIBLE
                it.llPsw.visibility = View.VISIBLE
                it.tvNoAccount.visibility = View.VISIBLE
                it.btnLogin.visibility = View.VISIBLE
                it.btnGetCode.visibility = View.GONE
                it.pswYzmEt.visibility = View.GONE
                it.btnResend.visibility = View.GONE
                it.tvCantReceveCode.visibility = View.GONE
            }
        }
    }

    override fun getSceneClassName(): String = "RegistScene"

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(MineR.layout.scene_register)
    }

    override fun isFitsSystemWindows(): Boolean {
        return false
    }

    override fun isShowToolbar(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
        // ADJUST_RESIZE shrinks the window when the soft keyboard opens, so the form can stay
        // visible above the keyboard.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding?.let {
            it.ivBack.setOnClickListener(this)
            it.ivClean.setOnClickListener(this)
            it.ivSee.setOnClickListener(this)
            it.btnLogin.setOnClickListener(this)
            it.btnGetCode.setOnClickListener(this)
            it.btnResend.setOnClickListener(this)
            it.tvLoginNow.setOnClickListener(this)
            it.tvAgreement.setOnClickListener(this)
            it.tvCantReceveCode.setOnClickListener(this)
            it.btnRegister.setOnClickListener(this)
            // Focus starts on the e-mail field, the first value that every action on this screen
            // reads.
            it.etEmail.requestFocus()

            val havereadandagreedto = getString(R.string.i_have_read_and_agreed_to_the)
            val userAgreement = getString(R.string.user_agreement)
            val serviceAgreement = getString(R.string.service_agreement)
            val privacyAgreement = getString(R.string.privacy_agreement)
            val communitySelfRegulationPact = getString(R.string.community_self_regulation_pact)
            // The prefix is followed by the four titles separated by " · " (U+00B7 with a space on
            // each side). The same title strings are passed to setParam below so it can find each
            // span inside this text.
            val sp = "$havereadandagreedto $userAgreement \u00B7 $serviceAgreement \u00B7 $privacyAgreement \u00B7 $communitySelfRegulationPact"
            it.tvAgreement.text = sp
            it.tvRegisterTips.visibility = View.VISIBLE
            val spannableText = SpannableText(requireActivity(), this)
            // Each title is paired in order with the tags "1" to "4"; these tags are the values
            // onClickText switches on to open the matching agreement page.
            spannableText.setParam(
                sp,
                getString(R.string.user_agreement),
                getString(R.string.service_agreement),
                getString(R.string.privacy_agreement),
                getString(R.string.community_self_regulation_pact),
                "1",
                "2",
                "3",
                "4"
            )
            spannableText.setTextView(it.tvAgreement)

            // Only onTextChanged does work: the clean icon is shown while the nickname has text
            // and hidden when it is empty or null. The icon's click handler then clears the field.
            it.etNickName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    it.ivClean.visibility = if (s.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                }

                override fun afterTextChanged(s: Editable?) {

                }

            })

            // 验证码输入完成后校验验证码
            it.pswYzmEt.setOnTextChangeListener { text, isComplete ->
                if (isComplete) {
                    // The e-mail is read when the code is complete, not when it was sent, so
                    // editing the field in between checks the code against the new address.
                    val email = it.etEmail.text.toString()
                    checkCodeReq(email, code = text!!, type = 2)
                }
            }
        }

    }

    override fun initViewModel() {

        mineMessenger = getSceneScopeViewModel(MineMessenger::class.java)
    }

    override fun initEvent() {
        // Only VerifyCodeBean results are handled here: each one hides the loading indicator, and
        // a null data field counts as failure and shows the server message.
        mineMessenger?.output(this) {
            if (it is VerifyCodeBean) {
                hideLoading()
                if (it.data == null) {
                    showShortToast(it.message)
                }
            }
        }
    }

    /**
     * Pushes AgreementScene with the two keys in a Bundle under "title" and "content"; the keys
     * are passed through unchanged.
     */
    internal fun goToAgreementScent(titleKey: String, contentKey: String) {
        pushScene(AgreementScene::class.java, Bundle().apply {
            putString("title", titleKey)
            putString("content", contentKey)
        })
    }

    /**
     * Dispatches by view id. A bare return inside a binding?.let block leaves onClick itself,
     * because let is inline, so a failed check stops the whole click.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

            MineR.id.iv_back -> {
                logEvent("register_back_button_click")
                requireActivity().onBackPressed()
            }

            MineR.id.iv_clean -> {
                binding?.etNickName?.let{
                    it.setText("")
                }
             }

            // curSeeLevel alternates between 0 (hidden web-password input) and 1 (visible
            // password). The same number is used as the image level of ivSee, so the icon follows
            // the state.
            MineR.id.iv_see-> {
                 binding?.let{
                    if (curSeeLevel == 0) {
                        curSeeLevel = 1
                        it.etPsw.inputType =
                            EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    } else {
                        curSeeLevel = 0
                        it.etPsw.inputType =
                            EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_WEB_PASSWORD
                    }
                     it.ivSee.setImageLevel(curSeeLevel)
                    // 输入框光标重新定位到控件末尾
                    it.etPsw.setSelection(it.etPsw.length())
                }
            }

            // Only the password is checked here. It must be non-empty and 6 to 20 characters
            // inclusive: 5 characters is rejected with the rule message, 20 is accepted. The
            // e-mail and nickname are read but not validated.
            MineR.id.btn_login -> {

                binding?.let {
                    val email = it.etEmail.text.toString()
                    val nickname = it.etNickName.text.toString()
                    val password = it.etPsw.text.toString()
                    //检验密码合法性
                    if (password.isNullOrEmpty()) {
                        showShortToast(R.string.please_enter_password)
                        return
                    } else if (password.length < 6 || password.length > 20) {
                        showShortToast(getString(R.string.psw_rule))
                        return
                    }
                    // The request runs in a lifecycle-bound scope. On any failure the message
                    // appears in tvErrMsg; a NetworkingException is also passed to handleError
                    // first.
                    scopeNetLife {
                        val result = UserApi.register(email, password)
                        // Login state is stored only when the result is a UserInfoEntity; any
                        // other result type leaves the stored state unchanged.
                        if (result is UserInfoEntity) {
                            setLogin(result)
                        }
                    }.catch { e ->
                        if (e is NetworkingException) {
                            handleError(e)
                        }
                        it.tvErrMsg.visibility = View.VISIBLE
                        it.tvErrMsg.text = e.message.toString()
                    }
                }
            }

            // Checks run in order: network connection, then e-mail format, and only then the click
            // is logged and getCode is called. Failing either check shows a toast and makes no
            // request.
            MineR.id.btn_get_code->{
                binding?.let{
                    if (!NetworkUtils.isConnected()) {
                        showShortToast(R.string.net_connect_error)
                        return
                    }
                    val email = it.etEmail.text.toString()
                    if (!RegexUtils.isEmail(email)) {
                        showShortToast(R.string.please_enter_email_address)
                        return
                    }

                    logEvent("Verification_code_button_click")
                    getCode(email,it,this)
                }
            }

            // Resend skips the network and format checks made by btn_get_code; getCode still
            // rejects a malformed address itself.
            MineR.id.btn_resend->{
                binding?.let{
                    val email = it.etEmail.text.toString()
                    logEvent("Verification_code_resend_click")
                    getCode(email,it,this)
                }

            }
               // If a LoginScene is already in the navigation stack, pop goes back to it.
               // Otherwise LoginScene is pushed with clearCurrent, which replaces this scene so
               // back does not return here.
               MineR.id.tv_login_now->{
                if(navigationScene!!.sceneList.any {
                        it is LoginScene
                    }){
                    pop()
                }else{
                    //清除navigation栈帧数据，再跳转到登录页面
                    pushScene(LoginScene::class.java, null, PushOptions.Builder().clearCurrent().build())
                }
            }
            MineR.id.tv_cant_receve_code -> {
                showCantReceiveCodeDialog()
            }
            // The address is validated before the agreement check. A checked rbEn forwards the
            // e-mail with type 2 at once; otherwise AgreementDialog is shown and the same push
            // happens only after the user agrees.
            MineR.id.btn_register -> {
                email = binding?.etEmail?.text.toString().trim()
                if (!RegexUtils.isEmail(email)) {
                    showShortToast(getString(R.string.email_error))
                    return
                }
                if (binding?.rbEn?.isChecked!!) {
                    if (!TextUtils.isEmpty(email)) {
                        val bundle = Bundle()
                        bundle.putString("email", email)
                        bundle.putInt("type", 2)
                        pushScene(
                            AccountCancellationGetVerifyCodeScene::class.java,
                            bundle
                        )
                    } else {
                        showShortToast(getString(R.string.baseres_mine_input_email_tip))
                    }
                } else {
                    // On agree, the callback checks rbEn before dismissing and pushing, so a later
                    // tap on register takes the direct path.
                    val agreementDialog = AgreementDialog(this, false)
                    agreementDialog.setOnAgreeClickListener(
                        object : AgreementDialog.OnAgreeClickListener{
                            override fun onClick() {
                                binding?.rbEn?.isChecked = true
                                agreementDialog.dismiss()
                                if (!TextUtils.isEmpty(email)) {
                                    val bundle = Bundle()
                                    bundle.putString("email", email)
                                    bundle.putInt("type", 2)
                                    pushScene(
                                        AccountCancellationGetVerifyCodeScene::class.java,
                                        bundle
                                    )
                                }
                            }
                        }
                    )
                    showXpopup(agreementDialog)
                }
            }
        }
    }

    /**
     * Only the e-mail and code are sent. A non-null data field in the reply enables btnLogin;
     * otherwise the server message is shown. There is no catch block here, so failures go to the
     * scope's default handling.
     */
    private fun checkCodeReq(email: String, psw:String="", code: String="",type:Int = 1) {
        scopeNetLife {
            val bean = UserApi.verifyCodeReq(
                email = email,
                verifyCode = code)
            if(bean.data != null){
                binding?.let{
                    it.btnLogin.isEnabled =true
                }
            }else{
                showShortToast(bean.message)
            }
        }
    }

    /**
     * If rbEn is unchecked, getCode shows AgreementDialog and returns without a request. Agreeing
     * only checks the box, so the user must tap again to get a code.
     */
    private fun getCode(email: String, sceneBinding: SceneRegisterBinding, loginScene: RegistScene){
        binding?.let {
            if(!it.rbEn.isChecked){
                val agreementDialog = AgreementDialog(this)
                agreementDialog.setOnAgreeClickListener(
                    object : AgreementDialog.OnAgreeClickListener{
                        override fun onClick() {
                            it.rbEn.isChecked = true
                            agreementDialog.dismiss()
                        }
                    }
                )
                showXpopup(agreementDialog)
                return
            }
        }
        // Loading is shown before the format check, so that failing path has to hide it itself; on
        // the request path, finally hides it.
        showLoading()
        // Cancels any countdown job still running before a new code is requested.
        countDownJob?.cancel()
        if (!RegexUtils.isEmail(email)) {
            showShortToast(R.string.email_address_incorrect)
            hideLoading()
            return
        }
        scopeNetLife {
            // On success the code input replaces the password row and takes focus, and resend
            // stays hidden. On failure resend is shown as enabled with full opacity and the
            // "resend" text.
            val bean = UserApi.cancelVerifyCodeReq(email = email, type = 1)
            if(bean.data != null){
                showShortToast(loginScene.getString(R.string.verification_code_has_been_sent))
                sceneBinding.pswYzmEt.visibility = View.VISIBLE
                sceneBinding.llPsw.visibility = View.GONE
                sceneBinding.btnResend.visibility= View.GONE
                sceneBinding.pswYzmEt.requestFocus()
            }else{
                showShortToast(bean.message)
            }
        }.catch { e ->
            if (e is NetworkingException) {
                handleError(e)
            }
            sceneBinding.btnResend.text = getString(R.string.resend)
            sceneBinding.btnResend.isEnabled = true
            sceneBinding.btnResend.alpha =  1f
        }.finally {
            hideLoading()
        }
    }

    /**
     * Builds a new bottom dialog on each call, with a title and an explanation text; its close
     * button dismisses it through the field, which holds the latest instance.
     */
    private fun showCantReceiveCodeDialog() {
        deviceNotDetectedDlg =
            InfoGlobalUtil.Builder.buildBottomDialog(requireActivity()) {
                it.setText(
                    InfoGlobalUtil.Ids.tv1Id, R.string.no_verification_code_received
                ).setText(
                    InfoGlobalUtil.Ids.tv3Id, R.string.if_ou_cannot_receive
                ).setOnClickListener(
                    InfoGlobalUtil.Ids.closeId,
                ) {
                    deviceNotDetectedDlg?.dismiss()
                }
            }

        deviceNotDetectedDlg?.let { showXpopup(it) }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Maps the span tags set in initData to agreement pages under H5_AGREEMENT. For example, "2"
     * opens H5_AGREEMENT followed by "agreement", titled with the service agreement string. Any
     * other tag does nothing.
     */
    override fun onClickText(text: String?) {
        when (text) {
            "1" -> {
                startWebForUrl("$H5_AGREEMENT${"user-protocol"}", title = getString(R.string.user_agreement))
            }
            "2" -> {
                startWebForUrl("$H5_AGREEMENT${"agreement"}", title = getString(R.string.service_agreement))
            }
            "3" -> {
                startWebForUrl("$H5_AGREEMENT${"privacy"}", title = getString(R.string.privacy_agreement))
            }
            "4" -> {
                startWebForUrl("$H5_AGREEMENT${"community"}", title = getString(R.string.community_self_regulation_pact))
            }
        }
    }

    /**
     * Writes the token, user id and IS_LOGIN flag to SPUtils first, then inserts the entity
     * through userInfoDao.
     */
    private fun setLogin(userInfoEntity: UserInfoEntity) {
        SPUtils.getInstance().put("access_token", userInfoEntity.access_token)
        SPUtils.getInstance().put("user_id", userInfoEntity.id)
        //缓存登录标识
        SPUtils.getInstance().put("IS_LOGIN", true)
        EvtaVoDBManager.db.userInfoDao.insertSerialEntity(userInfoEntity)
    }

    /**
     * Logs into the IM client only when it is not already logged in, passing the id through
     * NetRequestHelper.encodeId. Both callbacks take no action.
     */
    fun handleIMLogin(userInfoEntity: UserInfoEntity) {

        if (!ThinkClient.getInstance().isLogin) {
            ThinkClient.getInstance().login(NetRequestHelper.encodeId(userInfoEntity.id), userInfoEntity.name, userInfoEntity.avatar, object : LoginCallback {
                override fun onSuccess() {
                }

                override fun onFail(msg: String, errorCode: Int) {
                }
            })
        }

    }

    /**
     * 获取服务器协议
     */
    private fun getAgreement(contentKey: String): String {
        // When offline, a toast is shown and "" is returned without a request. Otherwise loading
        // is shown, the request is launched in scopeNetLife, errors are swallowed by the empty
        // catch, and finally hides loading. The return value is curData's content if it is set
        // when checked, else "".
        var content: String? = ""
        var curData: Data? = null
        if (!NetworkUtils.isConnected()) {
            showShortToast(R.string.net_connect_error)
            return ""
        }
        showLoading()
        scopeNetLife {
            curData = UserApi.getAgreement(contentKey)
        }.catch {
        }.finally {
            hideLoading()
        }

        if (curData?.content != null) {
            content = curData?.content
        }
        return content ?: ""
    }

    /**
     * Writes the token and the given text to Token/conflict.txt under the app's external files
     * directory.
     */
    fun writeConflict2File(str: String?, userInfoEntity: UserInfoEntity) {
        //判断是不是存在,不存在创建文件夹
        val path = "${requireActivity().getExternalFilesDir(null)}" + "${File.separator}Token${File.separator}"
        val dir = File(path)
        if (!dir.exists()) {
            // mkdir creates only the last directory level; a successful creation is logged.
            val isSuccess = dir.mkdir()
            if (isSuccess) {
                val message = "make dir success $isSuccess"
                Log.i("File", message)
            }
        }
        val fileName = "conflict.txt"

        //新建一个文件对象
        val file = File(path, fileName)
        if (!file.exists()) {
            //文件不存在时，创建文件。
            try {
                @Suppress("BlockingMethodInNonBlockingContext") val isSuccess = file.createNewFile()
            } catch (ignore: Exception) {
            }
        }
        try {
            // FileWriter without append replaces the file's contents on every call. Write errors
            // and file-creation errors are ignored.
            BufferedWriter(FileWriter(file)).use { writer -> writer.write("IM登录冲突 token : ${userInfoEntity.access_token} \n $str") }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Registers the e-mail and password typed in the form by saving them as a new user.
     */
    fun register(view: View) {
        // Both values are trimmed. Unlike btnLogin, this path runs no e-mail or password checks
        // before the request.
        val emailStr = binding?.etEmail?.text.toString().trim()
        val pswStr = binding?.etPsw?.text.toString().trim()
        scopeNetLife {
            // Saves the user info and returns the logged-in user
            val entity = Post<UserInfoEntity>("") {
                setClient {
                    // The request's client is configured with MiscHelpers.addRetryInterceptor,
                    // called with 2.
                    MiscHelpers.addRetryInterceptor(2, this)
                }
                param("method", "usercenter.userinfo.save")
                param("email", emailStr)
                param("password", pswStr)
            }.await()
            // The saved user is stored as logged in. Any LoginScene instances are then removed
            // from the stack, so the final pop does not land on the login page. After that come
            // the success toast, the IM login and the pop.
            setLogin(entity)

            requireNavigationScene().sceneList.forEach {
                if (it is LoginScene) {
                    requireNavigationScene().remove(it)
                }
            }
            showShortToast(R.string.login_success)
            handleIMLogin(entity)
            pop()
        }
    }
}
