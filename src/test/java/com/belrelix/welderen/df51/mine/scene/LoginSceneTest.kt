package com.belrelix.welderen.df51.mine.scene

import android.view.View
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import com.blankj.utilcode.util.SPUtils
import com.belrelix.welderen.df51.mine.bean.MineCommunityRecord
import com.bytedance.scene.Scene
import com.drake.brv.BindingAdapter
import com.evtavo.baisc.base.core.scene.BaseSceneActivity
import com.evtavo.baisc.db.EvtaVoDBManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.BackEndStandIn
import standin.server.BbsStandIn
import standin.server.LoggedIn.waitFor

class LoginHost : BaseSceneActivity() {
    override fun getHomeSceneClass(): Class<out Scene> = LoginScene::class.java
    override fun supportRestore() = false
}

@RunWith(RobolectricTestRunner::class)
class LoginSceneTest {
    private val server = BackEndStandIn.shared

    init {
        // the app's request interceptor sends the version name; a login starts the statistics upload work
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0"
        try { WorkManager.initialize(app, Configuration.Builder().build()) } catch (e: IllegalStateException) { }
    }

    /** A community of the test's on the back end (the stand-in serves the whole run): removed after the test. */
    private var club: BbsStandIn.Community? = null

    private val hosts = mutableListOf<ActivityController<LoginHost>>()

    /** Opens the login screen; its host is destroyed after the test. */
    private fun open(): LoginHost = Robolectric.buildActivity(LoginHost::class.java).also { hosts += it }.setup().get()

    @After
    fun logOut() {
        hosts.forEach { it.pause().stop().destroy() }
        club?.let { c -> synchronized(server.bbs) { server.bbs.communities.remove(c.id) } }
        SPUtils.getInstance().clear()
        EvtaVoDBManager.db.userInfoDao.deleteUserInfoEntity()
    }

    /** M2: an e-mail and password log in as the user the back end holds; a wrong password is refused first. */
    @Test
    fun passwordLoginStoresTheBackEndsUser() {
        server.userCenter.addAccount("ann@example.com", "secret1", "Ann")
        val host = open()
        val scene = host.navigationScene!!.currentScene as LoginScene
        val binding = scene.binding!!
        binding.etEmail.setText("ann@example.com")

        binding.etPsw.setText("wrong")
        binding.btnLogin.performClick()
        val failed = host.getString(com.evtavo.baseres.R.string.login_failed)
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == failed }
        assertFalse(SPUtils.getInstance().getBoolean("IS_LOGIN", false))

        binding.etPsw.setText("secret1")
        binding.btnLogin.performClick()
        waitFor("the login") { SPUtils.getInstance().getBoolean("IS_LOGIN", false) }
        assertEquals("Ann", EvtaVoDBManager.db.userInfoDao.getUserInfo()[0].name)
        assertEquals("ann@example.com", SPUtils.getInstance().getString("account_email"))
    }

    /** Puts the e-mail into the code login and asks for a code: the code screen it opens. */
    private fun askForCode(email: String): AccountCancellationGetVerifyCodeScene {
        server.userCenter.codes.remove(email)
        val host = open()
        val login = host.navigationScene!!.currentScene as LoginScene
        login.binding!!.apply {
            etEmail.setText(email)
            rbEn.isChecked = true
            btnVerificationCodeLogin.performClick()
            btnGetCode.performClick()
        }
        waitFor("the e-mailed code") { server.userCenter.codes[email] != null && host.navigationScene!!.currentScene is AccountCancellationGetVerifyCodeScene }
        return host.navigationScene!!.currentScene as AccountCancellationGetVerifyCodeScene
    }

    /** M2: asked for a code with the agreement box not ticked, the login shows the agreement (its layout was in no res
     *  file: the tap threw); agreeing ticks the box and mails the code. */
    @Test
    fun getCodeWithoutTheAgreementShowsItAndAgreeingSendsTheCode() {
        val email = "vera@example.com"
        server.userCenter.codes.remove(email)
        val host = open()
        val login = host.navigationScene!!.currentScene as LoginScene
        login.binding!!.apply {
            etEmail.setText(email)
            btnVerificationCodeLogin.performClick()
            btnGetCode.performClick()
        }
        val agree = { host.window.decorView.findViewById<TextView>(com.belrelix.welderen.df51.mine.R.id.tv_agree) }
        waitFor("the agreement") { agree()?.isShown == true }
        val content = host.window.decorView.findViewById<TextView>(com.belrelix.welderen.df51.mine.R.id.tv_content)
        assertTrue(content.text.contains(host.getString(com.evtavo.baseres.R.string.user_agreement)))
        agree()!!.performClick()
        waitFor("the e-mailed code") { server.userCenter.codes[email] != null }
        assertTrue(login.binding!!.rbEn.isChecked)
    }

    /** M2: a new e-mail registers with the code mailed to it and joins a recommended community, then logs in by code; a
     *  wrong code is refused first. */
    @Test
    fun registerThenLogInWithTheEmailedCode() {
        val email = "rita@example.com"
        // the back end recommends the communities with the most members first
        club = server.bbs.addCommunity("Roadside help", 1, "Help on the road").apply { members += (90_000..90_099) }

        val register = askForCode(email)
        register.binding!!.pswYzmEt.setText(server.userCenter.codes[email])
        waitFor("the community choice after sign-up") { register.navigationScene!!.currentScene is ChooseCommunityScene }
        val account = server.userCenter.accounts[email]!!
        assertEquals(account.user.id.toString(), SPUtils.getInstance().getString("user_id"))
        assertEquals(email, EvtaVoDBManager.db.userInfoDao.getUserInfo()[0].email)

        // onboarding: the new user joins the first recommended community
        val communities = (register.navigationScene!!.currentScene as ChooseCommunityScene).binding!!.rv
        waitFor("the recommended communities") {
            (communities.adapter as BindingAdapter).models.orEmpty().firstOrNull()?.let { (it as MineCommunityRecord).name } == "Roadside help"
        }
        communities.measure(0, 0); communities.layout(0, 0, 1000, 2000)
        communities.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.belrelix.welderen.df51.mine.R.id.tv_join).performClick()
        waitFor("the membership") { synchronized(server.bbs) { account.user.id in club!!.members } }

        // logged out, the same e-mail now logs in by code
        SPUtils.getInstance().put("IS_LOGIN", false)
        EvtaVoDBManager.db.userInfoDao.deleteUserInfoEntity()
        val login = askForCode(email)
        val code = server.userCenter.codes[email]!!
        val wrong = if (code == "000000") "111111" else "000000"
        login.binding!!.pswYzmEt.setText(wrong)
        val incorrect = login.getString(com.evtavo.baseres.R.string.verification_incorrect)
        // ToastUtils shows its text in the toast's own view
        waitFor("the refusal") { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() == incorrect }
        assertFalse(SPUtils.getInstance().getBoolean("IS_LOGIN", false))

        login.binding!!.pswYzmEt.setText(code)
        waitFor("the login") { SPUtils.getInstance().getBoolean("IS_LOGIN", false) }
        assertEquals(account.user.token, SPUtils.getInstance().getString("access_token"))
        assertEquals(email, EvtaVoDBManager.db.userInfoDao.getUserInfo()[0].email)
    }

    /** M2 forgotten password: the login's "forgot password" e-mails a code to the account; with it a new password is set. */
    @Test
    fun aForgottenPasswordIsSetAgainWithTheEmailedCode() {
        val account = server.userCenter.addAccount("fay@example.com", "secret1", "Fay")
        server.userCenter.codes.remove(account.email)
        // the app's start sets Net's base host (the user centre's methods) for each new application
        server.useForApp()
        val navigation = open().navigationScene!!
        (navigation.currentScene as LoginScene).binding!!.tvForgetPsw.performClick()
        waitFor("the forgotten-password page") { navigation.currentScene is ForgetPswScene }
        val forget = navigation.currentScene as ForgetPswScene
        forget.binding!!.apply {
            etEmail.setText(account.email)
            btnGetCode.performClick()
        }
        waitFor("the e-mailed code") { server.userCenter.codes[account.email] != null }
        // a wrong code is refused with the page's own notice
        val code = server.userCenter.codes[account.email]!!
        forget.binding!!.pswYzmEt.setText(if (code == "000000") "111111" else "000000")
        val invalid = forget.getString(com.evtavo.baseres.R.string.app_enter_vaild_verification_code)
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == invalid }
        forget.binding!!.pswYzmEt.setText(code)
        waitFor("the new password page") { navigation.currentScene is ChangePswScene }
        (navigation.currentScene as ChangePswScene).binding!!.apply {
            // two passwords that differ are refused, and the notice says so
            etPsw1.setText("newSecret9")
            etPsw2.setText("newSecret8")
            tvSubmit.performClick()
            val differ = forget.getString(com.evtavo.baseres.R.string.the_two_passwords_are_the_same)
            assertEquals(differ, ShadowToast.getTextOfLatestToast())
            assertEquals("The two passwords are not the same", differ)
            etPsw1.setText("newSecret9")
            etPsw2.setText("newSecret9")
            tvSubmit.performClick()
        }
        waitFor("the new password") { account.password == "newSecret9" }
    }
}
