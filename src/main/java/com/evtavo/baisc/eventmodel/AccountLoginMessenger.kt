/*
 * Receives intents through MviDispatcher, picks a handler by the intent's runtime type, and runs
 * each request in a lifecycle-bound coroutine scope that calls a suspend helper or a task object.
 * Every handler follows the same contract: on failure it sets isSuccess to false, copies whatever
 * error text is available onto the same intent object and hands it back through sendResult, so
 * callers always get their own message returned. The internal save methods write login and profile
 * data into AccountUtil and SharedPreferences, and saveSerialNo hands serial numbers to a
 * background coroutine.
 */
package com.evtavo.baisc.eventmodel

import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.lifecycle.scopeLife
import androidx.lifecycle.scopeNetLife
import com.blankj.utilcode.util.LogUtils
import com.drake.net.exception.HttpResponseException
import com.kunminx.architecture.data.config.utils.SPUtils
import com.evtavo.baisc.api.user.bean.UserInfoBean
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.db.entity.SerialEntity
import com.evtavo.baisc.utils.AccountUtil
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baisc.utils.MD5Utils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class AccountLoginMessenger : MviDispatcher<Any>() {

    companion object{

        private const val TAG = "AccountLoginMessenger"
    }

    /**
     * The super call runs before routing. Intent types not listed here are ignored.
     * AccountLoginUserInfoMessage serves two requests, and its isChangeInfo flag chooses between
     * updating and fetching the profile.
     */
    override fun onHandle(intent: Any) {
        super.onHandle(intent)
        if (intent is AccountLoginMessage){
            userLogin(intent)
        } else if (intent is AccountLoginUserInfoMessage){
            if (intent.isChangeInfo) {
                updateUserInfo(intent)
            } else {
                getUserInfo(intent)
            }
        } else if (intent is GetSerialNoListMessage){
            getSerialList(intent)
        } else if (intent is UploadHeadPortraitMessage) {
            uploadHeadPortrait(intent)
        } else if (intent is UploadUserPortraitMessage) {
            uploadUserHeadPortrait(intent)
        } else if (intent is MerchantInfoMessage) {
            getMerchantInfo(intent)
        } else if (intent is UpdateMerchantInfoMessage) {
            updateMerchantInfo(intent)
        }
    }

    private fun getSuffix(file: File?): String? {
        if (file != null && file.exists() && !file.isDirectory) {
            val fileName = file.name
            // 文件名不能为空
            if (fileName != "") {
                // 忽略.开头的文件
                if (!fileName.startsWith(".")) {
                    // Last dot is used, so "a.tar.gz" gives "gz" and "Photo.JPG" gives "jpg".
                    // Missing files, directories, names starting with "." and names without a dot
                    // all give null.
                    var suffixIndex = fileName.lastIndexOf(".")
                    if (suffixIndex != -1) {
                        return fileName.substring(suffixIndex + 1).lowercase()
                    }
                }
            }
        }
        return null
    }

    private fun getMimeType(file: File): String {

        val type = "file/*"
        val fileType: String? = getSuffix(file)
        if (fileType == null) {
            return type
        }
        //获取文件的MimeType
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType)
        if (TextUtils.isEmpty(mime)) {
            return type
        }
        return mime
    }

    /**
     * Only failures are handled here; on a failed network call the exception message, or an empty
     * string, becomes errorMessage.
     */
    private fun getMerchantInfo(intent: MerchantInfoMessage) {

        scopeNetLife() {
            fetchMerchantInfo(intent)
        }.catch {
            LogUtils.e(TAG, "getMerchantInfo error ${it.message}")
            intent.isSuccess = false
            intent.errorMessage = it.message ?: ""
            sendResult(intent)
        }
    }

    private fun updateMerchantInfo(intent: UpdateMerchantInfoMessage){

        scopeNetLife() {
            // The two-argument call resolves to a different function from this one-argument
            // member, so it does not recurse.
            updateMerchantInfo(this, intent)
        }.catch {
            LogUtils.e(TAG, "request error: ${it.message}")
            intent.isSuccess = false
            intent.errorMessage = it.message ?: ""
            sendResult(intent)
        }
    }

    /**
     * Unlike the merchant handlers, a failure here only clears isSuccess and sets no error text.
     */
    private fun getUserInfo(intent: AccountLoginUserInfoMessage){

        scopeLife() {
            getUserInfo(this, intent)
        }.catch {
            intent.isSuccess = false;
            sendResult(intent)
        }
    }

    private fun getSerialList(intent: GetSerialNoListMessage) {
        scopeLife() {
            fetchSerialList(intent)
        }.catch {
            LogUtils.e(TAG, "getSerialList request error")
            intent.isSuccess = false
            sendResult(intent)
        }
    }

    private fun updateUserInfo(intent: AccountLoginUserInfoMessage) {
        scopeLife() {
            // The coroutine scope is passed to run so the task's requests live in the same
            // lifecycle-bound scope, and the task gets this messenger so it can send results and
            // use the save methods.
            UpdateUserInfoTask(intent, this@AccountLoginMessenger).run(this)
        }.catch {
            intent.isSuccess = false;
            sendResult(intent)
        }
    }

    /**
     * The file work before the launch runs synchronously, so errors from building the MD5, size or
     * MIME type are caught by the outer try. Errors thrown after the launch, including the
     * NullPointerException from fileMd5!! when the MD5 is null, reach the coroutine's catch block
     * instead.
     */
    private fun uploadHeadPortrait(intent: UploadHeadPortraitMessage) {
        try {
            val headPortraitPath = intent.headPortraitPath

            val file = File(headPortraitPath)
            val fileMd5 = MD5Utils.getFileMD5String(file)
            val fileName = file.name
            val fileSize = FileUtils.getFileSize(file)
            val mimeType = getMimeType(file)

            scopeLife() {

                UploadHeadPortraitTask(intent, this@AccountLoginMessenger, fileName, fileMd5!!, fileSize, mimeType, file).run(this)
            }.catch {
                LogUtils.e(TAG, "uploadHeadPortrait error: ${it.message}")
                intent.isSuccess = false;
                intent.message = it.message ?: ""
                sendResult(intent)
            }

        } catch (e: Exception) {
            e.printStackTrace()

            intent.isSuccess = false;
            intent.message = e.message ?: ""
            sendResult(intent)
        }
    }

    /**
     * Same two-stage error handling as uploadHeadPortrait, but the upload is done by a suspend
     * helper rather than a task object.
     */
    private fun uploadUserHeadPortrait(intent: UploadUserPortraitMessage){
        try {
            val headPortraitPath = intent.headPortraitPath

            val file = File(headPortraitPath)
            val fileMd5 = MD5Utils.getFileMD5String(file)
            val fileName = file.name
            val fileSize = FileUtils.getFileSize(file)
            val mimeType = getMimeType(file)

            scopeLife() {

                uploadUserHeadPortrait(this, intent, fileName, fileMd5!!, fileSize, mimeType, file)
            }.catch {
                LogUtils.e(TAG, "uploadHeadPortrait error: ${it.message}")
                intent.isSuccess = false;
                intent.message = it.message ?: ""
                sendResult(intent)
            }

        } catch (e: Exception) {
            e.printStackTrace()

            intent.isSuccess = false;
            intent.message = e.message ?: ""
            sendResult(intent)
        }
    }

    /**
     * For HTTP error responses the body is read as JSON with "code" and "message" fields. If the
     * body is missing or is not JSON, the parse error is only logged, errorCode and message keep
     * their earlier values, and the intent is still sent back with isSuccess false.
     */
    private fun userLogin(intent: AccountLoginMessage) {

        scopeLife() {
            userLogin(this, intent)
        }.catch { error ->
            intent.isSuccess = false;
            if (error is HttpResponseException) {
                try {
                    val body = error.response.body?.string()
                    val jsonObject = JSONObject(body);
                    // optLong gives 0 and optString gives an empty string when the field is
                    // absent, so a JSON body without these keys still fills both values.
                    val code = jsonObject.optLong("code")
                    val msg = jsonObject.optString("message")
                    intent.errorCode = code;
                    intent.message = msg.toString()
                } catch (e: Exception) {
                    LogUtils.e(TAG, "userLogin error body: ${e.message}")
                }
            }
            sendResult(intent)
        }
    }

    /**
     * Overwrites the profile fields held in AccountUtil; tcUserId here is the same field that
     * saveUserInfo also writes.
     */
    internal fun saveUserCommonInfo(
        id: String,
        name: String,
        email: String,
        phone: String,
        sex: String,
        avatarUrl: String
    ) {
        AccountUtil.tcUserId = id
        AccountUtil.name = name
        AccountUtil.email = email
        AccountUtil.phone = phone
        AccountUtil.sex = sex
        AccountUtil.headPortrait = avatarUrl
    }

    internal fun saveSerialNo(
        userId: String,
        serialEntityList: List<SerialEntity>,
    ){

        // GlobalScope is used, so the save is not cancelled with the lifecycle and this method
        // returns before the data is stored.
        GlobalScope.launch(Dispatchers.IO) {
            // The fully qualified name selects the package-level function; an unqualified call
            // would resolve to this member and call itself again.
            com.evtavo.baisc.eventmodel.saveSerialNo(userId, serialEntityList)
        }
    }

    internal fun saveUserInfo (
        accountLoginInfoBean: UserInfoBean
    ){

        AccountUtil.token = accountLoginInfoBean.token
        AccountUtil.dToken = accountLoginInfoBean.deviceToken
        AccountUtil.gToken = accountLoginInfoBean.goloToken

        // The value stored under "cc" is read back through getCC after setCC, so it holds whatever
        // AccountUtil keeps, not necessarily the raw bean value.
        AccountUtil.setCC(accountLoginInfoBean.cc)
        val tcCc = accountLoginInfoBean.tcCc
        // A null tcCc leaves the previous tcId in place instead of clearing it.
        if (tcCc != null) {
            AccountUtil.tcId = tcCc
        }
        AccountUtil.tcUserId = accountLoginInfoBean.tcUserId
        SPUtils.getInstance().put("d_token", accountLoginInfoBean.deviceToken)
        SPUtils.getInstance().put("cc", AccountUtil.getCC())
        SPUtils.getInstance().put("golo_token", accountLoginInfoBean.goloToken)
        // "1" marks the login as done in preferences; the tokens above are written first under
        // their own keys.
        SPUtils.getInstance().put("login_state", "1")
    }
}
