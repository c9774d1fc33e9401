/*
 * Keeps the signed-in user's profile and tokens in a key-value store from KeyValueProvider, and
 * drives sign-out and sign-in signalling around it. Each property reads or writes one entry of
 * that store. When a request fails with response code 10006, checkTokenInvalid starts
 * logoutAccount. logoutAccount clears the stored fields and sets the login state to false on an IO
 * thread, then sends the "logout" broadcast on the main thread. showLoginTokenInvalid is a
 * separate dialog step that leads the user back to the login popup service.
 */
package com.evtavo.baisc.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.net.exception.HttpResponseException
import com.kunminx.architecture.data.config.keyvalue.KeyValueString
import com.kunminx.architecture.data.config.utils.KeyValueProvider
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.api.download.service.LoginPopService
import com.evtavo.baisc.config.UserInfoConfig
import com.evtavo.baisc.widget.MessagePopup
import com.evtavo.baisc.widget.RegisterInfoRecord
import com.evtavo.baseres.R
import com.xiaojinzi.component.impl.service.ServiceManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

object AccountUtil {

    //发送跳转登录指令
     const val ACTION_LOGIN = "login"
    //发送退出登录指令
     const val ACTION_LOGOUT = "logout"

    //本地用户信息
    private var mUser: UserInfoConfig = KeyValueProvider.get(UserInfoConfig::class.java)

    /**
     * 设置cc码
     * @param cc
     */
    fun setCC(cc: String) {
        // The !! makes a missing cc entry throw a NullPointerException rather than silently skip
        // the write.
        val kvString: KeyValueString? = mUser?.cc()
        kvString!!.set(cc)
    }

    /**
     * 获取用户cc码
     * @return cc
     */
    fun getCC(): String {
        val kvString: KeyValueString? = mUser?.cc()
        return kvString!!.get()
    }


    /**
     * Sets every stored field, tokens included, to the empty string rather than removing the
     * entries; the login state is not touched here, since logoutAccount sets it separately.
     */
    fun clearUserInfo() {
        if (mUser != null) mUser.id()?.set("")
        if (mUser != null) mUser.name()?.set("")
        if (mUser != null) mUser.sex()?.set("")
        if (mUser != null) mUser.phone()?.set("")
        if (mUser != null) mUser.cc()?.set("")
        if (mUser != null) mUser.gtoken()?.set("")
        if (mUser != null) mUser.dtoken()?.set("")
        if (mUser != null) mUser.token()?.set("")
        if (mUser != null) mUser.tcId()?.set("")
        if (mUser != null) mUser.tcUserId()?.set("")
        if (mUser != null) mUser.email()?.set("")
        if (mUser != null) mUser.headPortraitUrl()?.set("")
    }


    /**
     * Reads the error body of an HTTP failure as text and parses it as JSON. Only code 10006 gives
     * true. A non-HTTP error, an empty body or any other code gives false.
     */
    fun checkTokenInvalid(it: Throwable): Boolean {
        var invalid = false
        try {
            if (it is HttpResponseException) {
                val response = it.response
                //非下载的IO流数据直接获取字符串
                val json = response.body?.string()
                if (!TextUtils.isEmpty(json)) {
                    val jsonObject = JSONObject(json)
                    val optInt = jsonObject.optInt("code")
                    if (optInt == 10006) {
                        // Passing false suppresses the toast. The logout runs asynchronously, so
                        // true can be returned before the fields are actually cleared.
                        logoutAccount(false)
                    }
                    if (optInt == 10006) {
                        invalid = true
                    }
                }
            }
        } catch (e: Exception) {
            // Read and parse failures are only logged, so the caller sees false for them.
            e.printStackTrace()
        }
        return invalid
    }

    /**
     * Each property below maps directly onto one string entry of mUser; after clearUserInfo they
     * read back as empty strings.
     */
    var id: String
        get() = mUser.id().get()
        set(id) {
            mUser.id().set(id)
        }

    var name: String
        get() = mUser?.name()!!.get()
        set(name) {
            mUser?.name()!!.set(name)
        }

    var sex: String
        get() = mUser.sex().get()
        set(sex) {
            mUser.sex().set(sex)
        }

    var phone: String
        get() =  mUser.phone().get()
        set(phone) {
            mUser.phone().set(phone)
        }

    var gToken: String
        get() = mUser.gtoken().get()
        set(gtoken) {
            mUser.gtoken().set(gtoken)
        }

    var dToken: String
        get() =  mUser.dtoken().get()
        set(dtoken) {
            mUser.dtoken().set(dtoken)
        }

    var tcId: String
        get() = mUser.tcId().get()
        set(tcId) {
            mUser.tcId().set(tcId)
        }

    var tcUserId: String
        get() =  mUser.tcUserId().get()
        set(tcUserId) {
            mUser.tcUserId().set(tcUserId)
        }

    var token: String
            get() = mUser.token().get()
           set(token) {
                mUser.token().set(token)
           }

    /**
     * The getter throws if the headPortraitUrl entry is missing, while the setter skips the write
     * in that case.
     */
    var headPortrait: String
        get() = mUser.headPortraitUrl()?.get()!!
        set(url) {
            mUser?.headPortraitUrl()?.set(url)
        }

    var email: String
        get() =  mUser.email().get()
        set(email) {
            mUser.email().set(email)
        }
    
    fun isUserSignedInFileExist(): Boolean {
        // Checks only for a file at RegisterInfoRecord's fixed path, independent of any stored
        // token.
        return File(RegisterInfoRecord.LOGIN_FILE_PATH).exists()
    }

    /**
     * 退出登录
     */
    fun logoutAccount(isShowToast: Boolean = true) {
        // Storage clearing and the login flag run on IO first; the broadcast and toast follow on
        // Main, so receivers hear "logout" only after the data is already empty.
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                clearUserInfo()
                DeviceUtils.setLoginState(false)
            }
            sendLogoutBroadcast()
            if (isShowToast) {
                ToastUtils.showShort(R.string.mine_account_has_logout)
            }
        }
    }

    // 发送登陆广播
    fun sendLoginBroadcast() {
        // An implicit broadcast carrying only the action, so receivers must register for
        // ACTION_LOGIN; the application context is used, so no Activity is needed.
        val intent = Intent(ACTION_LOGIN)
        val context: Context = BaseApplication.instance.baseContext
        context.sendBroadcast(intent)
    }

    // 注销登录广播
    fun sendLogoutBroadcast() {
        val intent = Intent(ACTION_LOGOUT)
        val context: Context = BaseApplication.instance.baseContext
        context.sendBroadcast(intent)
    }

    /**
     *  登陆异常弹窗提示
     */
    fun showLoginTokenInvalid(context : Context){
        val content = context.getString(R.string.app_login_conflict_dialog_content)
        // The callback looks up LoginPopService through ServiceManager and does nothing if no
        // implementation is registered.
        MessagePopup.init(context, content, 0, 0, 0,  {
            //跳转登录页面
            (ServiceManager.get(LoginPopService::class) as LoginPopService?)?.showLoginPop(context)
        }, null, false, false).show()

    }

}
