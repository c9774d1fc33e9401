/*
 * Logs an engineer in and then loads their user profile as a second request. On success, login
 * fills the returned auth bean with the entered credentials, saves it in AccountUtils.authBean and
 * posts true to result. It then calls getUser_2, which stores the profile through MmkvUtils and
 * signals SharedViewModel.userUpdateResult. So result turns true before the profile has been
 * stored. Code that needs the profile waits for the shared signal instead.
 */
package com.zenmeno.tpms.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zenmeno.tpms.entity.LoginResult
import com.zenmeno.tpms.net.HttpService
import com.evtavo.baseres.BaseApplicationForTpms
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.base.mvvm.SharedViewModel
import com.evtavo.baseres.base.net.bean.BaseResult
import com.evtavo.baseres.base.net.bean.BaseResult3
import com.evtavo.baseres.entity.EngineerAuthBean
import com.evtavo.baseres.entity.UserBean
import com.evtavo.baseres.entity.UserBeanTest
import com.evtavo.baseres.handle.BaseObserver
import com.evtavo.baseres.handle.ExceptionHandle.Instance.ResponseThrowable
import com.evtavo.baseres.log.LogUtils
import com.evtavo.baseres.util.AccountUtils
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.ToastUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginViewModel : BaseViewModel() {
    val user: MutableLiveData<UserBean> = MutableLiveData<UserBean>()

    val loginResult: MutableLiveData<BaseResult<LoginResult>> =
        MutableLiveData<BaseResult<LoginResult>>()

    val errorMsg: MutableLiveData<String> = MutableLiveData<String>()

    fun login(phone: String, password: String) {
        object : BaseObserver<EngineerAuthBean>() {
            override fun onNext(t: EngineerAuthBean) {
                t.let {
                    t.phone = phone
                    t.password = password
                    // These fixed values mark the login as a password login with identity 2. They
                    // are saved with the bean.
                    t.verify_type = "password"
                    t.login_identity = 2

                    // Copies the token into user_access_token, so both fields hold the same value
                    // in the saved bean.
                    t.user_access_token = t.access_token

                    // Saved before result is posted and before the profile request is sent.
                    AccountUtils.authBean = t

                    result.postValue(true)
                    getUser_2()

                }
            }

            override fun onError2(e: ResponseThrowable?) {
                // The toast runs on the main dispatcher inside viewModelScope. result is posted
                // false at once, without waiting for the toast.
                viewModelScope.launch(Dispatchers.Main) {
                    if (e?.throwable != null) {
                        ToastUtil.showError(e?.throwable?.message)
                    } else {
                        ToastUtil.showError("登录失败")
                    }
                }
                result.postValue(false)
            }
        }.let {
            HttpService.getInstance().login(phone, password, it)
        }

    }


    /**
     * true after a successful login, false after onError2.
     */
    val result: MutableLiveData<Boolean> = MutableLiveData<Boolean>()


    fun getUser_2() {
        object : BaseObserver<BaseResult3<UserBeanTest>>() {
            override fun onNext(t: BaseResult3<UserBeanTest>) {
                t.let {
                    MmkvUtils.getInstance().userBeanTest = t.data

                    // Goes through the app-wide SharedViewModel, so observers outside this
                    // ViewModel learn that the stored user changed.
                    BaseApplicationForTpms.getAppViewModelProvider<SharedViewModel>(
                        SharedViewModel::class.java
                    ).userUpdateResult.postValue(true)

                }
            }

            /**
             * A failed profile fetch only logs and shows a toast. userUpdateResult is not posted,
             * and result stays true.
             */
            override fun onError2(e: ResponseThrowable?) {
                LogUtils.e("agnb", e?.message)
                ToastUtil.showError(e?.message)
            }
        }.let {
            HttpService.getInstance().userInfoTest(it)
        }
    }
}
