/*
 * Drives the user-profile network calls through HttpService and reports their outcomes on two
 * LiveData fields. avatarUrl carries an uploaded image's URI, and result carries success or
 * failure. A typical chain is uploadImage, which reads the hash, size and MIME type from the local
 * file, followed by updateInfo with the returned URI. A successful updateInfo triggers getUser,
 * which caches the profile in MmkvUtils and signals the app-wide SharedViewModel before posting
 * true. Every callback uses postValue, so it may arrive from a background thread.
 */
package com.zenmeno.tpms.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zenmeno.tpms.entity.UploadTaskParams
import com.zenmeno.tpms.entity.UploadTaskResult
import com.zenmeno.tpms.net.HttpService
import com.evtavo.baseres.BaseApplicationForTpms
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.base.mvvm.SharedViewModel
import com.evtavo.baseres.base.net.bean.BaseResult3
import com.evtavo.baseres.entity.UserBean
import com.evtavo.baseres.entity.UserBeanTest
import com.evtavo.baseres.handle.BaseObserver
import com.evtavo.baseres.handle.ExceptionHandle
import com.evtavo.baseres.log.LogUtils
import com.evtavo.baseres.util.FileUtils
import com.evtavo.baseres.util.MmkvUtils
import java.io.File

class UserViewModel : BaseViewModel() {
    /**
     * Every failing call posts false here, and getUser and userInfo post true on success. A
     * successful avatar upload posts nothing here.
     */
    val result = MutableLiveData<Boolean>()
    val avatarUrl = MutableLiveData<String>()

    fun uploadImage(path: String) {
        // The file's length and MD5 are computed synchronously on the caller's thread, so a large
        // image delays that thread before the upload starts.
        val file = File(path)
        uploadAvatar(
            UploadTaskParams(
                filename = file.name,
                hash = com.blankj.utilcode.util.FileUtils.getFileMD5ToString(file),
                size = file.length(),
                mime_type = FileUtils.getMimeType(file),
                storage = "public",
                file = path
            )
        )
    }

    fun uploadAvatar(params: UploadTaskParams) {
        HttpService.getInstance().uploadAvatar(params, object : BaseObserver<UploadTaskResult>() {
            override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                result.postValue(false)
            }

            override fun onNext(t: UploadTaskResult) {
                // Only the URI is published. The profile changes only once a caller passes it to
                // updateInfo.
                avatarUrl.postValue(t.uri)
            }
        })
    }

    fun updateInfo(name: String, bio: String, avatar: String) {
        HttpService.getInstance()
            .setUserInfo(name, bio, avatar, object : BaseObserver<BaseResult3<Any>>() {

                override fun onNext(t: BaseResult3<Any>) {
                    // The response body is ignored. Success is reported only after a fresh profile
                    // fetch completes.
                    getUser()
                }

                override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                    result.postValue(false)
                }
            })
    }

    fun getUser() {
        HttpService.getInstance()
            .userInfoTest(object : BaseObserver<BaseResult3<UserBeanTest>>() {

                override fun onNext(t: BaseResult3<UserBeanTest>) {
                    val mmkvUtils = MmkvUtils.getInstance()
                    mmkvUtils.userBeanTest = t.data
                    // Other screens are notified through the application-scoped SharedViewModel
                    // before this ViewModel's own result is posted.
                    BaseApplicationForTpms.getAppViewModelProvider(SharedViewModel::class.java)
                        .userUpdateResult.postValue(true)
                    result.postValue(true)
                }

                override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                    LogUtils.e("agnb", e?.message)
                    result.postValue(false)
                }
            })
    }

    /**
     * Fetches a UserBean and stores it in MmkvUtils.userBean, leaving userBeanTest and
     * SharedViewModel untouched.
     */
    fun userInfo() {
        HttpService.getInstance()
            .userInfo(object : BaseObserver<UserBean>() {
                override fun onNext(t: UserBean) {
                    val mmkvUtils = MmkvUtils.getInstance()
                    mmkvUtils.userBean = t
                    result.postValue(true)
                }

                override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                    result.postValue(false)
                }
            })
    }
}
