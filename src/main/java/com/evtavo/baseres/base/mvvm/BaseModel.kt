/*
 * Base for data models: downloads a file through a one-off Retrofit instance and saves it with
 * FileUtil, and hands out API services from ApiServiceManager.
 */
package com.evtavo.baseres.base.mvvm

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.evtavo.baseres.base.net.api.ApiService
import com.evtavo.baseres.base.net.api.ApiServiceManager
import com.evtavo.baseres.util.FileUtil
import okhttp3.ResponseBody
import retrofit2.Retrofit

open class BaseModel {
    suspend fun downloadFile(url: String, name: String, downLoadListener: FileUtil.FileDownloadListener){
        try{
            val retrofit = Retrofit.Builder()
                .baseUrl("https://wwww.test.com/")
                .build()
            var apiService = retrofit.create(ApiService::class.java)
    		var body: ResponseBody = apiService.download(url)
            var app: Application = Utils.getApp()
            FileUtil.saveFileByResponse(app,body,name,downLoadListener)
        }catch (e: Throwable) {
            downLoadListener.onError(e.message.toString())
        }
    }

    fun<T> getNetService(service: Class<T>): T {
        return ApiServiceManager.getService(service)
    }
}
