/*
 * A phone/password login screen. initData pre-fills the fields from stored credentials and, unless
 * AUTO_LOGIN is false, logs in at once when both are present. login() checks the fields, shows a
 * loading dialog and calls the view model. The observers then either show an error or store the
 * token, user id and credentials and close the screen.
 */
package com.zenmeno.tpms.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.zenmeno.tpms.databinding.ActivityLoginBinding
import com.zenmeno.tpms.net.HttpService
import com.zenmeno.tpms.viewmodel.LoginViewModel
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.expand.setNetworkCheckListener
import com.evtavo.baseres.util.AccountUtils
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.ToastUtil
import com.evtavo.tt.baseres.R

class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>() {
    var activityLaunch: ActivityResultLauncher<Intent>? = null
    override fun getLayoutId(): Int {
        return com.zenmeno.tpms.R.layout.activity_login
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate, because AndroidX requires result launchers to be
        // registered before the activity is started.
        activityLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            result.resultCode
        }
        super.onCreate(savedInstanceState)
    }

    private fun initData() {
        val loginPhone = MmkvUtils.getInstance().loginPhone
        mBinding.etPhone.setText(loginPhone)
        // The password field is only filled when a stored password exists.
        MmkvUtils.getInstance().loginPassword?.also {
            mBinding.etPassword.setText(it)
        }
        // A missing AUTO_LOGIN extra counts as true, so auto-login is the default.
        if (intent.getBooleanExtra("AUTO_LOGIN", true)) {
            if (mBinding.etPhone.text.toString().isNotEmpty() && mBinding.etPassword.text.toString().isNotEmpty()) {
                login()
            }
        }
    }

    private fun login() {
        val account = mBinding.etPhone.text.toString()
        val password = mBinding.etPassword.text.toString()
        // The phone is checked first, so an empty phone hides a missing password.
        if (account.isEmpty()) {
            ToastUtil.show(getString(R.string.input_phone_please))
            return
        }
        if (password.isEmpty()) {
            ToastUtil.show(getString(R.string.input_password_please))
            return
        }
        showLoadingWithMsg(getString(R.string.logging_in))
        vm.login(account, password)
    }

    override fun initInOnCreate() {
        setDarkStatusBar()
        initData()
        mBinding.tvLogin.setNetworkCheckListener { login() }
        // A null error message falls back to the generic unknown-error string.
        vm.errorMsg.observe(this) {
            dismissLoading()
            ToastUtil.show(it ?: getString(R.string.unknown_error))
        }
        vm.result.observe(this) {
            // A false result only closes the loading dialog and shows no message.
            if (!it) return@observe dismissLoading()
            // The session token and user id are copied from AccountUtils.authBean, which the view
            // model's login is expected to have filled.
            HttpService.getInstance().token = AccountUtils.authBean.access_token
            HttpService.getInstance().uid = AccountUtils.authBean.user_id
            // The typed credentials are saved only after a successful login, which enables the
            // next auto-login.
            MmkvUtils.getInstance().saveLoginPhone(mBinding.etPhone.text.toString())
            MmkvUtils.getInstance().saveLoginPassword(mBinding.etPassword.text.toString())
            dismissLoading()
            finish()
        }
    }


}
