/*
 * Base ViewModel that lets a screen plug in its own loading and dialog functions and runs server
 * calls in the ViewModel's coroutine scope. Until the screen installs them through setDialog,
 * setLoading and hideLoading, the UI lambdas do nothing. runNetServiceCommon runs the request on
 * the IO dispatcher, posts loading show and hide to the main thread, and reports the result
 * through a NetServiceCommonCallback. Initializing apiService creates the lazy baseModel during
 * construction.
 */
package com.evtavo.baseres.base.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.evtavo.baseres.base.net.api.ApiService
import com.evtavo.baseres.base.net.base.BaseNetResult
import com.evtavo.baseres.view.ThemeColorDialog
import com.evtavo.tt.baseres.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    val TAG = javaClass.simpleName

    /**
     * Receives the loading message; runNetServiceCommon always passes an empty string.
     */
    var showLoading: ((String) -> Unit) = { }

    var hideLoading: (() -> Unit) = { }

    val baseModel by lazy { BaseModel() }

    //获取接口
    val apiService = baseModel.getNetService(ApiService::class.java)

    //系统对话框相关
    var showDialogWithListener: ((title: String, msg: String, haveCancelBtn: Boolean, buttonListener: ThemeColorDialog.ButtonListener) -> Unit) = { _, _, _, _ -> }

    var showDialogWithSingleBtn: ((title: String, msg: String) -> Unit) = { _, _ -> }

    var showDialogWithSingleBtnListener: ((title: String, msg: String, buttonListener: ThemeColorDialog.ButtonListener) -> Unit) = { _, _, _ -> }

    interface NetServiceCommonCallback<T> {
        fun onSuccess(response: T)
        fun onFail(code: Int, msg: String?)
    }

    fun setDialog(dialogFun: (title: String, msg: String, haveCancelBtn: Boolean, buttonListener: ThemeColorDialog.ButtonListener) -> Unit) {
        // Passes true for haveCancelBtn and a listener with no overrides, while the listener
        // variant below passes false.
        showDialogWithSingleBtn = { title, msg ->  dialogFun(title, msg, true, object : ThemeColorDialog.ButtonListener() {})}
        showDialogWithSingleBtnListener = { title, msg, listener -> dialogFun(title, msg, false, listener) }
        showDialogWithListener = { title, msg, haveCancelBtn, listener -> dialogFun(title, msg, haveCancelBtn, listener) }
    }

    //加载框相关
    fun setLoading(showLoading: ((String) -> Unit )) {
       this.showLoading = showLoading
   }

    /**
     * Only stores the hide function and does not hide anything itself.
     */
    fun hideLoading(hideLoading: () -> Unit) {
        this.hideLoading = hideLoading
    }

    /**
     * 调用标准服务端接口的模板方法
     * @param   netFun  服务端接口调用对象
     * @param   callback 回调
     *
     */
    internal inline fun <reified E : BaseNetResult<T>, T> runNetServiceCommon(
        isNeedLoading: Boolean = true,
        crossinline netFun: suspend () -> E,
        callback: NetServiceCommonCallback<E>
    ) {
        // Callbacks run on the IO dispatcher, so onSuccess and onFail must switch threads before
        // touching views.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (isNeedLoading) {
                    // Posted as a separate coroutine and not awaited, so the loader may appear
                    // after netFun has started.
                    viewModelScope.launch(Dispatchers.Main) {
                        showLoading("")
                    }
                }

                val result = netFun()
                if (result.isAskSuccess()) {
                    if (isNeedLoading) {
                        viewModelScope.launch(Dispatchers.Main) {
                            hideLoading.invoke()
                        }
                    }
                    callback.onSuccess(result)
                } else {
                    if (isNeedLoading) {
                        viewModelScope.launch(Dispatchers.Main) {
                            hideLoading.invoke()
                        }
                    }

                    val code = result.code
                    val msg =
                        result.msg ?: Utils.getApp().getString(R.string.http_error_unknown)
                    callback.onFail(code, msg)

                }
            } catch (e: Throwable) {
                // Also catches exceptions thrown by onSuccess or onFail, so onFail with code -1
                // can follow onSuccess, and its message may be null.
                if (isNeedLoading) {
                    viewModelScope.launch(Dispatchers.Main) {
                        hideLoading.invoke()
                    }
                }
                callback.onFail(-1, e.message)

            }
        }
    }


}
