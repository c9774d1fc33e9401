/*
 * Runs the sign-in screen, where CommonUtils.isCN() picks whether the phone or the email field is
 * shown, checked and sent as the account. Typing in either field re-checks whether the login
 * button is enabled. A click sends the account and password to vm.login, and vm.result then drives
 * onLoginResult. The register and forgot-password screens share one launcher, and their result can
 * pre-fill the phone and password fields.
 */
package com.zenmeno.tpms.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.zenmeno.tpms.databinding.ActivityLoginBinding
import com.zenmeno.tpms.iInterface.CommonTextWatcher
import com.zenmeno.tpms.viewmodel.LoginViewModel
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.base.mvvm.SharedViewModel
import com.evtavo.baseres.expand.setCommonIconColor
import com.evtavo.baseres.expand.setNetworkCheckListener
import com.evtavo.baseres.util.CommonUtils
import com.evtavo.baseres.util.SystemUtil
import com.evtavo.baseres.util.checkEmail
import com.evtavo.baseres.util.checkPhone
import com.evtavo.tt.baseres.R

class LoginActivityNew : BaseActivity<ActivityLoginBinding, LoginViewModel>() {
    /**
     * Set in onCreate and used by both the register and forgot-password clicks, so both screens
     * report back through onRegisterResult.
     */
    var activityLaunch: ActivityResultLauncher<Intent>? = null
    /**
     * Only the field for the current mode counts. In isCN mode a valid phone enables the button
     * whatever the email field holds, and otherwise the phone field is ignored.
     */
    private fun initSaveButtonState() {
        val phone = mBinding.etPhone.text.toString()
        val email = mBinding.etEmail.text.toString()
        if (CommonUtils.isCN()) {
            val isPhoneCorrect = checkPhone(phone, false)
            mBinding.tvLogin.isEnabled = isPhoneCorrect
        } else {
            val isEmailCorrect = checkEmail(email, false)
            mBinding.tvLogin.isEnabled = isEmailCorrect
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The Activity Result API needs registration before the activity is started, and doing it
        // ahead of super.onCreate means the launcher exists before the base class runs.
        activityLaunch = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onRegisterResult(result)
        }
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return com.zenmeno.tpms.R.layout.activity_login
    }

    override fun showTitleBar(): Boolean = false

    override fun initInOnCreate() {
        mBinding.run {
            setDarkStatusBar()
            ivBack.setCommonIconColor()
            groupEmail.visibility = if (CommonUtils.isCN()) View.INVISIBLE else View.VISIBLE
            groupPhone.visibility = if (CommonUtils.isCN()) View.VISIBLE else View.INVISIBLE
            // Sets the starting state, since the watcher added below only fires on later edits.
            initSaveButtonState()
            tvLogin.setNetworkCheckListener(onLoginClick)
            tvForgetPassword.setOnClickListener {
                // The extra set to 1 is the only difference from the register click below, which
                // opens the same screen.
                activityLaunch?.launch(
                    Intent(
                        this@LoginActivityNew, RegisterOrForgetPasswordActivityNew::class.java
                    ).putExtra("GO_TO_REGISTER_PAGE_TYPE", 1)
                )
            }
            tvRegister.setOnClickListener {
                SystemUtil.preventMultipleClick(it)
                activityLaunch?.launch(
                    Intent(this@LoginActivityNew, RegisterOrForgetPasswordActivityNew::class.java)
                )
            }
        }
        vm.result.observe(this@LoginActivityNew, ::onLoginResult)

        val watcher = object : CommonTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
                initSaveButtonState()
            }
        }
        mBinding.etPhone.addTextChangedListener(watcher)
        mBinding.etEmail.addTextChangedListener(watcher)
    }

    /**
     * Checks the field again at click time and does nothing if the check fails, so the loading
     * dialog is only shown when a request is actually made.
     */
    private val onLoginClick: (view: View) -> Unit = {
        val phone = mBinding.etPhone.text.toString()
        val email = mBinding.etEmail.text.toString()
        val psw = mBinding.etPassword.text.toString()
        if (CommonUtils.isCN() && checkPhone(phone)) {
            showLoadingWithMsg(getString(R.string.requesting))
            vm.login(phone, psw)
        } else if (!CommonUtils.isCN() && checkEmail(email)) {
            showLoadingWithMsg(getString(R.string.requesting))
            vm.login(email, psw)
        }
    }

    private fun onLoginResult(result: Boolean) {
        dismissLoading()
        // A false result only removes the dialog and leaves the user here to try again.
        if (result) {
            // Posting true to the app-wide shared model lets other observers learn of the login
            // before this screen closes.
            getAppViewModelProvider(SharedViewModel::class.java).loginResult.postValue(true)
            finish()
        }
    }

    private fun onRegisterResult(result: ActivityResult) {
        // Only result code 666 is read, and any other code, including a cancel, leaves the fields
        // as they are.
        if (result.resultCode == 666) {
            result.data?.run {
                getStringExtra("REGISTER_SUCCESS_RESULT_PHONE")?.let {
                    mBinding.etPhone.setText(it)
                }
                getStringExtra("REGISTER_SUCCESS_RESULT_PASSWORD")?.let {
                    mBinding.etPassword.setText(it)
                }
            }
        }
    }
}
