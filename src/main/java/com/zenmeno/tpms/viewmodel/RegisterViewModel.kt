/*
 * Wraps account network calls for a screen to observe: password recovery, verification codes,
 * login, registration, merchant update and user fetch. Each public method passes its arguments to
 * a call on the HttpService singleton along with an anonymous BaseObserver. That observer's onNext
 * or onError2 shows a toast and posts the outcome to one of the LiveData fields. Several methods
 * post to the same field, so an observer cannot tell which call produced a value. A successful
 * login stores the auth bean and then calls getUser, which saves the user profile and notifies the
 * app-wide SharedViewModel.
 */
package com.zenmeno.tpms.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenmeno.tpms.entity.CheckRegisterPhoneResult
import com.zenmeno.tpms.net.HttpService
import com.evtavo.baseres.BaseApplicationForTpms
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.base.mvvm.SharedViewModel
import com.evtavo.baseres.base.net.bean.BaseResult
import com.evtavo.baseres.base.net.bean.BaseResult3
import com.evtavo.baseres.entity.EngineerAuthBean
import com.evtavo.baseres.entity.MerchantInfo
import com.evtavo.baseres.entity.UserBeanTest
import com.evtavo.baseres.handle.BaseObserver
import com.evtavo.baseres.handle.ExceptionHandle.Instance.ResponseThrowable
import com.evtavo.baseres.log.LogUtils
import com.evtavo.baseres.util.AccountUtils
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.ToastUtil
import com.evtavo.tt.baseres.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Outcomes are posted with postValue, so callbacks may deliver them from any thread and observers
 * still receive them on the main thread.
 */
class RegisterViewModel : BaseViewModel() {
    val errorMsg = MutableLiveData<String>()
    val registerResult = MutableLiveData<BaseResult<*>>()
    val getVerifyCodeResult = MutableLiveData<BaseResult<*>>()
    val checkRegisterPhoneResult = MutableLiveData<CheckRegisterPhoneResult>()

    /**
     * Shared by findPassword, login and register; the value reflects whichever of them finished
     * last, with true meaning success.
     */
    val result = MutableLiveData<Boolean>()
    val findPasswordResult = MutableLiveData<Boolean>()
    /**
     * Posted by findPasswordCodes, getCode and getVerifyCode alike; true when the code request
     * succeeded.
     */
    val getCodeResult = MutableLiveData<Boolean>()
    /**
     * Holds the MerchantInfo returned by merchantUpdate, which also persists the same object
     * through MmkvUtils.
     */
    val merchantInfo : MutableLiveData<MerchantInfo> = MutableLiveData();
    /**
     * Only registerCn posts here, so a screen waiting on that registration flow observes this
     * field rather than result.
     */
    val loginResult = MutableLiveData<Boolean>()

    fun findPassword(email : String  ,code   : String ,password : String) {
        HttpService.getInstance().findPassword(
            email,code,password,object : BaseObserver<String>(){
                // Any failure shows the generic unknown-error text rather than the exception's
                // message.
                override fun onError2(e: ResponseThrowable?) {
                    ToastUtil.showError(R.string.http_error_unknown)
                    result.postValue(false)
                }
                override fun onComplete() {
                }

                // An empty response string means success; any other text is treated as a message
                // from the server, shown as a toast and reported as false. For example, "" posts
                // true, while "expired" shows a toast and posts false.
                override fun onNext(t: String) {
                    if(t.length > 0){
                        ToastUtil.show(t)
                    }
                    result.postValue(t.length == 0)
                }
            }
        )
    }


    fun findPasswordCodes(email : String) {
        HttpService.getInstance().findPasswordCodes(
            email,object : BaseObserver<String>(){
                override fun onError2(e: ResponseThrowable?) {
                    ToastUtil.showError(e?.message)
                    getCodeResult.postValue(false)
                }

                override fun onNext(t: String) {
                    LogUtils.e("agnb",t)
                    getCodeResult.postValue(true)
                }
            }
        )
    }
    fun forgetPassword(phone:String,code:String,password:String){
        HttpService.getInstance().updatePassword(
            phone, code, password,
            object : BaseObserver<Any>() {
                // Prefers the underlying throwable's message for the toast and falls back to the
                // generic unknown-error text when no throwable is attached.
                override fun onError2(e: ResponseThrowable?) {
                    if(e?.throwable != null){
                        ToastUtil.showError(e.throwable?.message)
                    }else{
                        ToastUtil.showError(R.string.http_error_unknown)
                    }
                    findPasswordResult.postValue(false)
                }

                override fun onNext(t: Any) {
                    ToastUtil.show(R.string.success)
                    findPasswordResult.postValue(true)
                }
            })
    }


    /**
     * Requests a code for an email address; on failure it logs and shows the ResponseThrowable's
     * own message, not the wrapped throwable's.
     */
    fun getCode(email : String) {
        HttpService.getInstance().getVerifyCode(
            email, object : BaseObserver<String>() {
            override fun onError2(e: ResponseThrowable?) {
                LogUtils.e("agnb",e?.message)
                ToastUtil.showError(e?.message)
                getCodeResult.postValue(false)
            }

            override fun onNext(t: String) {
                LogUtils.e("agnb",t)
                getCodeResult.postValue(true)
            }
            }
        )

    }

    /**
     * Fetches the current user profile; on failure only a log entry and a toast appear, and no
     * LiveData is posted.
     */
    fun getUser(){
        HttpService.getInstance().userInfoTest(object : BaseObserver<BaseResult3<UserBeanTest>>(){
            override fun onError2(e: ResponseThrowable?) {
                LogUtils.e("agnb",e?.message)
                ToastUtil.showError(e?.message)
            }

            override fun onNext(t: BaseResult3<UserBeanTest>) {
                // The non-null assertion makes a response without data throw here, before the
                // shared update flag is posted.
                MmkvUtils.getInstance().userBeanTest = t.data!!
                // Signals other screens, through the application-scoped SharedViewModel, that the
                // stored user has changed.
                BaseApplicationForTpms.getAppViewModelProvider(SharedViewModel::class.java).userUpdateResult.postValue(true)
            }

        })
    }

    /**
     * Requests a code for a phone number, passing type through unchanged to the server call.
     */
    fun getVerifyCode(phone:String, type:Int){
        HttpService.getInstance().getVerifyCode(phone,type,object:
            BaseObserver<Any>(){
            override fun onNext(t: Any) {
                getCodeResult.postValue(true)
            }

            override fun onError2(e: ResponseThrowable?) {
                if(e?.throwable != null){
                    ToastUtil.showError(e.throwable?.message)
                }else{
                    ToastUtil.showError(R.string.http_error_unknown)
                }
                getCodeResult.postValue(false)
            }
        })
    }

    fun login(phone:String,password:String){
        HttpService.getInstance().login(phone,password,object:
            BaseObserver<EngineerAuthBean>(){
            // Completes the returned auth bean with the credentials the user typed and copies
            // access_token into user_access_token. It stores the bean as the current account
            // before posting success. getUser is started only after the account has been stored.
            override fun onNext(t: EngineerAuthBean) {
                t.phone = phone
                t.password = password
                t.verify_type = "password"
                t.login_identity = 2
                t.user_access_token = t.access_token
                AccountUtils.authBean = t
                result.postValue(true)
                getUser()
            }

            override fun onError2(e: ResponseThrowable?) {
                // The toast is launched on the main dispatcher in viewModelScope, while the false
                // result is posted immediately, so observers may receive it before the toast
                // appears.
                viewModelScope.launch(Dispatchers.Main){
                    if(e?.throwable != null){
                        ToastUtil.showError(e.throwable?.message)
                    }else{
                        ToastUtil.showError("登录失败")
                    }
                }
                result.postValue(false)
            }
        })
    }


    /**
     * Sends the edited name, address and number; on success the returned record both updates
     * merchantInfo and replaces the persisted copy.
     */
    fun merchantUpdate( name   :String  , address  :String  , number : String){
        HttpService.getInstance().merchantUpdate(
            "", name, address, number,
            object : BaseObserver<MerchantInfo>(){
                override fun onError2(e: ResponseThrowable?) {
                    LogUtils.e("agnb",e?.message)
                    ToastUtil.showError(e?.message)
                }

                override fun onNext(t: MerchantInfo) {
                    LogUtils.e("agnb",t)
                    merchantInfo.postValue(t)
                    MmkvUtils.getInstance().merchantInfo = t
                }

            }
        )
    }

    /**
     * Registers with an email address and code. Success shows the registration toast and posts
     * true to result; failure shows the error message and posts false.
     */
    fun register( email  :String   , name   :String  ,code    :String, password :String){
        HttpService.getInstance().register(
            email ,name,code ,password,
            object : BaseObserver<String>(){
                override fun onError2(e: ResponseThrowable?) {
                    ToastUtil.showError(e?.message)
                    result.postValue(false)
                }

                override fun onNext(t: String) {
                    LogUtils.e("agnb",t)
                    ToastUtil.show(R.string.register_success)
                    result.postValue(true)
                }
            }
        )
    }


    fun registerCn(name:String,phone:String,code:String,password: String){
        HttpService.getInstance().registerCn(name,phone,code, password,
            object:BaseObserver<EngineerAuthBean>(){
                // Fills in and stores the auth bean exactly as login does, but posts to
                // loginResult and does not call getUser afterwards.
                override fun onNext(t: EngineerAuthBean) {
                    t.phone = phone
                    t.password = password
                    t.verify_type = "password"
                    t.login_identity = 2
                    t.user_access_token = t.access_token
                    AccountUtils.authBean = t
                    ToastUtil.show(R.string.register_success)
                    loginResult.postValue(true)
                }

                // Follows the same ordering as login's error path: the fallback toast text is
                // fixed, and loginResult false may arrive before the toast is shown.
                override fun onError2(e: ResponseThrowable?) {
                    viewModelScope.launch(Dispatchers.Main){
                        if(e?.throwable != null){
                            ToastUtil.showError(e.throwable?.message)
                        }else{
                            ToastUtil.showError("注册失败")
                        }
                    }
                    loginResult.postValue(false)
                }
            })
    }
}
