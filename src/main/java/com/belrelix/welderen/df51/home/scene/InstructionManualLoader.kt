/*
 * Fetches the instruction manual list from the server with category 2. Once the reply arrives it
 * hides the scene's loading indicator, and it caches a non-empty list as JSON in shared
 * preferences under "INS_MANUAL".
 */
package com.belrelix.welderen.df51.home.scene

import com.blankj.utilcode.util.SPUtils
import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.google.gson.Gson
import com.evtavo.baisc.entity.ManualList
import com.evtavo.baisc.http.url.APP_DEVICE_LIST
import com.evtavo.baisc.utils.hideLoading
import kotlinx.coroutines.CoroutineScope

internal class InstructionManualLoader(private val scene: TabHomeScene) {
    suspend fun CoroutineScope.loadInstructionManual() {
        val result = Get<ManualList>(APP_DEVICE_LIST) { addCategoryParam(this) }

        val manualList = result.await()
        scene.safeRunMain { scene.hideLoading() }

        // A null or empty list is not written, so any manual list cached earlier stays unchanged.
        if ((manualList.list?.size ?: 0) > 0) {
            val manualListStr = Gson().toJson(manualList)
            SPUtils.getInstance().put("INS_MANUAL", manualListStr)
        }
    }

    private companion object {
        fun addCategoryParam(request: UrlRequest) {
            request.param("category", 2)
        }
    }
}
