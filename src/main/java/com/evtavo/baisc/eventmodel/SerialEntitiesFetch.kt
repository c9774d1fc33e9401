/*
 * Helper that runs a GET request with Net inside a coroutine scope and suspends until the response
 * body has been converted into a list of SerialEntity.
 */
package com.evtavo.baisc.eventmodel

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.evtavo.baisc.db.entity.SerialEntity
import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.fetchSerialEntities(
    url: String,
    tag: Any? = null,
    noinline setup: UrlRequest.() -> Unit = {}
): List<SerialEntity> = Get<List<SerialEntity>>(url, tag, setup).await()
