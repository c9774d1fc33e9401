/*
 * Fetches the device icon list for the default serial number and stores it as JSON in SPUtils
 * under "device_icon_data". It then starts one Glide file download per entry. CarIconUtils saves
 * each finished file under the entry's snPrefix in the device icon path. The request uses its own
 * client with 30-second timeouts and RetryInterceptor(2), plus a THINK_BBS converter that parses
 * the reply into DeviceIconEntity objects.
 */
package com.belrelix.welderen.df51.home.scene.messenger

import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drake.net.Get
import com.drake.net.interceptor.RetryInterceptor
import com.drake.net.request.UrlRequest
import com.google.gson.Gson
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.db.entity.DeviceIconEntity
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.GET_DEVICE_ICON
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.PathUtils
import com.evtavo.baselib.utils.MLog
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

/**
 * 取得設備圖示列表，快取其 JSON，並以 Glide 下載每個圖示後保存
 */
suspend fun CoroutineScope.loadDeviceIcons() {
    val list = Get<List<DeviceIconEntity>>(GET_DEVICE_ICON) {
        configureDeviceIconRequest(this)
    }.await()
    // The cache is written before any download starts, so it holds the whole list even when some
    // images are never saved.
    SPUtils.getInstance()
        .put("device_icon_data", Gson().toJson(list))
    // Glide loads run asynchronously, so this function returns once the loads are queued, not when
    // the files are saved.
    list.forEach { entity ->
        Glide.with(BaseApplication.mContext)
            .asFile()
            .load(entity.imgUrl)
            .into(object : CustomTarget<File>() {
                override fun onResourceReady(
                    resource: File,
                    transition: Transition<in File?>?
                ) {
                    MLog.e("PDoe", "Glide下载图片成功")
                    CarIconUtils.getInstance()
                        .saveIconImage(
                            resource,
                            entity.snPrefix,
                            PathUtils.getDeviceIconPath()
                        )
                }

                // Nothing needs releasing here because the file is handed off as soon as it is
                // ready.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }
}

private fun configureDeviceIconClient(builder: OkHttpClient.Builder) {
    val unit = TimeUnit.SECONDS
    // callTimeout limits the whole call, while readTimeout limits each wait for incoming data.
    builder.callTimeout(30L, unit)
    builder.readTimeout(30L, unit)
    builder.addInterceptor(RetryInterceptor(2))
}

private fun configureDeviceIconRequest(request: UrlRequest) {
    request.setClient { configureDeviceIconClient(this) }
    request.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
    // For this GET request, the serial number is sent as a query parameter.
    request.param("sn", CarIconUtils.getInstance().getDefaultSn())
}
