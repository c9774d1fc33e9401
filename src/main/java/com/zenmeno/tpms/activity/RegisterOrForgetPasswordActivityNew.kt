/*
 * Drives one screen that handles registration, password recovery and a follow-up shop-details
 * form, chosen by the integer fromType read from the launch intent. Button taps check the entered
 * fields, call the view model and show a loading dialog. The view model's LiveData results are
 * observed to dismiss that dialog and move on. A successful registration triggers a login with the
 * same phone or email and password, and a successful login either leaves for the main screen or
 * switches the form in place to the shop-details step by setting fromType to 2. Requesting a
 * verification code starts a 60-second countdown on the code button.
 */
package com.zenmeno.tpms.activity

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.LayoutAnimationController

import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ActivityUtils
import com.zenmeno.tpms.databinding.ActivityRegisterBinding
import com.zenmeno.tpms.future.mvvm.main.NewMainActivity
import com.zenmeno.tpms.viewmodel.RegisterViewModel
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.expand.setCommonIconColor
import com.evtavo.baseres.expand.setNetworkCheckListener
import com.evtavo.baseres.util.CommonUtils
import com.evtavo.baseres.util.checkEmail
import com.evtavo.baseres.util.checkPhone
import com.evtavo.baseres.util.checkRegisterInfo
import com.evtavo.baseres.util.checkRepairData
import com.evtavo.baseres.util.ToastUtil
import com.evtavo.tt.baseres.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RegisterOrForgetPasswordActivityNew : BaseActivity<ActivityRegisterBinding, RegisterViewModel>() {

    /**
     * Only configured by addCustomTransition, which gives it fade animators for views appearing
     * and disappearing.
     */
    private val layoutTransition = LayoutTransition()

    override fun getLayoutId(): Int =
        com.zenmeno.tpms.R.layout.activity_register

    override fun showTitleBar(): Boolean {
        return false;
    }

    /**
     * 0 selects registration, 1 password recovery and 2 the shop-details step; it is read in
     * initData and changed only by the loginResult observer, and register, the code button and the
     * back key all branch on it.
     */
    private var fromType = 0

    override fun initInOnCreate() {
        initData()
        mBinding.apply {
            setDarkStatusBar()
            ivBack.setCommonIconColor()
            // The single input etPhone takes a phone number when CommonUtils.isCN() is true and an
            // email otherwise; only the matching label stays visible, and the same test picks the
            // validator used below.
            tvEmail.isGone = CommonUtils.isCN()
            tvPhone.isGone = CommonUtils.isCN().not()
            tvGetVerifyCode.setNetworkCheckListener {
                val phoneEmail = etPhone.text.toString()
                if ((CommonUtils.isCN() && checkPhone(phoneEmail)) || (CommonUtils.isCN().not() && checkEmail(
                        phoneEmail
                    ))
                ) {
                    // Any fromType other than 0, including 1 and 2, sends type 3; the loading
                    // dialog is shown only when validation passed.
                    if (fromType == 0) {
                        vm.getVerifyCode(phoneEmail, 2)
                    } else {
                        vm.getVerifyCode(phoneEmail, 3)
                    }
                    showLoadingWithMsg(getString(R.string.sending_verify_code))
                }
            }

            tvRegister.setNetworkCheckListener { register() }
        }

        vm.let { vm ->
            vm.result.observe(this) {
                dismissLoading()
                // On successful registration the same phone or email and password are used to log
                // in at once, so the loginResult observer decides the next screen.
                if (it) {
                    vm.login(
                        mBinding.etPhone.text.toString(),
                        mBinding.etPassword.text.toString()
                    )
                }
            }

            vm.findPasswordResult.observe(this) {
                dismissLoading()
                // Password recovery ends by closing this screen, returning to whatever lies
                // beneath it.
                if (it) {
                    finish()
                }
            }

            vm.loginResult.observe(this) {
                dismissLoading()
                // With fromType 0 or 1 the two branches are identical, closing any open
                // LoginActivityNew and opening the main screen; the third branch runs only for
                // another fromType value, hiding the account fields, showing group2 and switching
                // to fromType 2, where register submits shop details and the back key is held.
                if (fromType == 1 && it) {
                    ActivityUtils.finishActivity(LoginActivityNew::class.java)
                    gotoActivity(NewMainActivity::class.java, null, true)
                } else if (fromType == 0 && it) {
                    ActivityUtils.finishActivity(LoginActivityNew::class.java)
                    gotoActivity(NewMainActivity::class.java, null, true)
                } else if (it) {
                    mBinding.apply {
                        group.visibility = View.GONE
                        group3.visibility = View.GONE
                        tvEmail.visibility = View.GONE
                        tvPhone.visibility = View.GONE
                        group2.visibility = View.VISIBLE
                        tvRegister.text = getString(R.string.done)
                        tv.text = getString(R.string.shop_hint)
                        fromType = 2
                    }
                }
            }

            vm.getCodeResult.observe(this) {
                // The countdown starts only after the server reports the code as sent; the loading
                // dialog is dismissed either way.
                if (it) {
                    startTimer()
                }
                dismissLoading()
            }

            vm.merchantInfo.observe(this) {
                // Any emission of merchantInfo, whatever its value, closes LoginActivityNew and
                // opens the main screen without checking fromType.
                ActivityUtils.finishActivity(LoginActivityNew::class.java)
                gotoActivity(NewMainActivity::class.java, null, true)
            }
        }
    }

    private fun initData() {
        // A missing extra gives 0, registration; group3 is shown only for registration, and the
        // recovery hint and button text are used only for 1.
        fromType = intent.getIntExtra("GO_TO_REGISTER_PAGE_TYPE", 0)
        mBinding.apply {
            val registerText = if (fromType == 1) getString(R.string.find_password_hint) else getString(R.string.register_hint)
            tvRegister.text = if (fromType == 1) getString(R.string.retrieve_password) else getString(R.string.register)
            tv.text = registerText
            if (fromType == 0) {
                group3.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Refreshed from etPhone on every submit and passed to merchantUpdate in the shop-details
     * step.
     */
    var phoneNumber: String = ""
    private fun register() {
        phoneNumber = mBinding.etPhone.text.toString()

        val password = mBinding.etPassword.text.toString()
        val repassword = mBinding.etRepassword.text.toString()
        val nickname = mBinding.etName.text.toString()
        val verifyCode = mBinding.etVerifyCode.text.toString()
        val companyName = mBinding.etShopName.text.toString()
        val address = mBinding.etShopAddress.text.toString()
        // The password match is checked before the branch, so it applies to every fromType,
        // including the shop-details step.
        if (password != repassword) {
            ToastUtil.showError(R.string.password_not_same)
            return
        }
        when (fromType) {
            0 -> {
                if (checkRegisterInfo(phoneNumber, nickname, verifyCode, password)) {
                    vm.registerCn(nickname, phoneNumber, verifyCode, password)
                    showLoadingWithMsg(getString(R.string.requesting))
                }
            }

            1 -> {
                // Recovery passes true as the extra argument to checkRegisterInfo, unlike
                // registration.
                if (checkRegisterInfo(phoneNumber, nickname, verifyCode, password, true)) {
                    vm.forgetPassword(phoneNumber, verifyCode, password)
                    showLoadingWithMsg(getString(R.string.requesting))
                }
            }
            2 -> {
                // Only the Boolean first element of the returned pair gates the request; the
                // second element is not read here.
                val pair = checkRepairData(companyName, address = address, isRegister = true)
                if (pair.first) {
                    vm.merchantUpdate(companyName, address, phoneNumber)
                    showLoadingWithMsg(getString(R.string.requesting))
                }
            }
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //修改返回键的逻辑，当fromType为2时，不退出该页面
        if (keyCode == KeyEvent.KEYCODE_BACK && fromType == 2) {
            // Returning without calling super keeps the default back handling from running.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Holds the running countdown so resetButton can cancel it; it is assigned only when
     * startTimer runs.
     */
    lateinit var job: Job

    /**
     * Stops the countdown and restores the button label and enabled state at once.
     */
    private fun resetButton() {
        job.cancel()
        mBinding.tvGetVerifyCode.text = getText(R.string.get_verify_code)
        mBinding.tvGetVerifyCode.isEnabled = true
    }

    private fun startTimer() {
        // Running in lifecycleScope ties the countdown to the activity, so it is cancelled on
        // destroy instead of touching released views.
        lifecycleScope.launch(Dispatchers.Main) {
            var time = 60
            job = launch {
                mBinding.tvGetVerifyCode.isEnabled = false
                // The post-decrement shows 59 first: the test sees 60, then 59 is displayed, and
                // the last pass shows 0, giving 60 one-second steps before the label is restored.
                while (time-- != 0) {
                    mBinding.tvGetVerifyCode.text = "$time"
                    delay(1000)
                }
                mBinding.tvGetVerifyCode.text = getText(R.string.get_verify_code)
                mBinding.tvGetVerifyCode.isEnabled = true
            }

        }
    }

    fun add() {
        val alpha = AlphaAnimation(0.8f, 1.0f)
        alpha.duration = 200
        // Each child fades from 0.8 to full opacity over 200 ms, and the 0.1 delay factor starts
        // each one 20 ms after the previous child, in normal order.
        val controller = LayoutAnimationController(alpha, 0.1f)
        controller.order = LayoutAnimationController.ORDER_NORMAL
        mBinding.cl.layoutAnimation = controller
    }

    @SuppressLint("ObjectAnimatorBinding")
    fun addCustomTransition() {

        // A null target works because LayoutTransition sets each animator's target to the view
        // being added or removed, which is also what the lint suppression covers.
        val translate: ObjectAnimator =
            ObjectAnimator.ofFloat(null, "alpha", 0f, 1f).setDuration(1500)
        layoutTransition.setAnimator(LayoutTransition.APPEARING, translate)
        val translate2 =
            ObjectAnimator.ofFloat(null, "alpha", 1f, 0f).setDuration(1500)
        layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, translate2)
    }
}
