/*
 * Loads and edits a merchant's profile and uploads an image, each through HttpService with its own
 * BaseObserver. merchantInfo() and merchantUpdate both post the returned MerchantInfo to the same
 * merchantInfo LiveData. One observer therefore shows the latest profile, whether it came from a
 * fetch or an update. uploadAvatar posts the uploaded image's id to id.
 */
package com.zenmeno.tpms.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zenmeno.tpms.entity.SaveImageBean
import com.zenmeno.tpms.net.HttpService
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.entity.MerchantInfo
import com.evtavo.baseres.handle.BaseObserver
import com.evtavo.baseres.handle.ExceptionHandle.Instance.ResponseThrowable
import com.evtavo.baseres.log.LogUtils
import com.evtavo.baseres.util.ToastUtil

class MerchantViewModel : BaseViewModel() {

    val merchantInfo: MutableLiveData<MerchantInfo> = MutableLiveData<MerchantInfo>()
    /**
     * Id returned by the server for the image most recently uploaded through uploadAvatar.
     */
    val id: MutableLiveData<String> = MutableLiveData<String>()
    fun merchantInfo() {
        object : BaseObserver<MerchantInfo>() {
            override fun onNext(t: MerchantInfo) {
                t.let {
                    LogUtils.e("agnb", it)
                    merchantInfo.postValue(t)

                }
            }

            /**
             * A failed fetch is only logged; unlike the other two calls it shows no toast.
             */
            override fun onError2(e: ResponseThrowable?) {
                LogUtils.e("agnb", e?.message)
            }
        }.let {
            HttpService.getInstance().merchantInfo(it)
        }
    }

    fun merchantUpdate(logo_id: String, name: String, address: String, number: String) {
        object : BaseObserver<MerchantInfo>() {
            override fun onNext(t: MerchantInfo) {
                t.let {
                    LogUtils.e("agnb", it)
                    merchantInfo.postValue(t)

                }
            }

            override fun onError2(e: ResponseThrowable?) {
                LogUtils.e("agnb", e?.message)
                ToastUtil.showError(e?.message)
            }
        }.let {
            // The server's reply to the update replaces the value in merchantInfo, so the screen
            // shows the saved profile without another fetch.
            HttpService.getInstance().merchantUpdate(logo_id, name, address, number, it)
        }
    }

    fun uploadAvatar(path: String) {
        object : BaseObserver<SaveImageBean>() {
            override fun onNext(t: SaveImageBean) {
                t.let {
                    id.postValue(t.id)
                }
            }

            override fun onError2(e: ResponseThrowable?) {
                LogUtils.e("agnb", e?.message)
                ToastUtil.showError(e?.message)
            }
        }.let {
            // Uploads the file at the local path. On success only the returned id is kept.
            HttpService.getInstance().uploadFile(path, it)
        }
    }
}
