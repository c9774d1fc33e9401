/*
 * Applies a like notification to the matching feed rows and redraws each changed row on the main
 * thread.
 */
package com.example.home_bbs_module

import com.example.home_bbs_module.bean.DynamicListBean
import com.example.home_bbs_module.bean.LikeNotifyStateBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun notifyLikeTask(
    data: List<DynamicListBean.Record>,
    likeStateBean: LikeNotifyStateBean,
    scene: DynamicScene
) {
    for (i in data.indices) {
        // Index i addresses both data and the adapter's list, so the two must be in the same
        // order.
        if (data[i].id == likeStateBean.newsFeedId) withContext(Dispatchers.Main) {
            (scene.dynamicAdapter.data[i] as DynamicListBean.Record).liked = 1
            (scene.dynamicAdapter.data[i] as DynamicListBean.Record).likedCount += likeStateBean.likeCount
            (scene.dynamicAdapter.data[i] as DynamicListBean.Record).points = likeStateBean.thumbType
            scene.dynamicAdapter.notifyItemChanged(i)
            // Leaves only the withContext block, not the loop, so later records with the same id
            // are updated too.
            return@withContext
        } else {
            continue
        }
    }
}
