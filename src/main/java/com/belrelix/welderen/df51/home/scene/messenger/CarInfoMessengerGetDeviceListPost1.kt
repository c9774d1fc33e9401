package com.belrelix.welderen.df51.home.scene.messenger

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.evtavo.baisc.db.entity.DeviceListDataEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * 以 POST 請求取得設備列表資料
 */
fun CoroutineScope.postDeviceList(
    path: String,
    tag: Any?,
    block: (BodyRequest.() -> Unit)?
): Deferred<DeviceListDataEntity> = Post<DeviceListDataEntity>(path, tag, block)
