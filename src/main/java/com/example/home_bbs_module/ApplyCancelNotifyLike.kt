/*
 * Rolls back a like in the visible feed from a notification payload, matching records on
 * newsFeedId instead of id and editing the adapter's list on the main thread.
 */
package com.example.home_bbs_module

import com.example.home_bbs_module.bean.CancelLikeNotifyStateBean
import com.example.home_bbs_module.bean.DynamicListBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * @desc  取消点赞动态 liked:1-已点赞 2 取消点赞
 */
suspend fun applyCancelNotifyLike(scene: DynamicScene,data: MutableList<DynamicListBean.Record>,cancelLikeStateBean: CancelLikeNotifyStateBean){
    // Every matching record is changed; with no match the adapter is left untouched and no row is
    // refreshed.
    data.forEachIndexed { index, _record->
        if (_record.id == cancelLikeStateBean.newsFeedId){
            withContext(Dispatchers.Main){
                scene.dynamicAdapter.data[index].liked =2//取消赞
                scene.dynamicAdapter.data[index].likedCount = scene.dynamicAdapter.data[index].likedCount -1
                scene.dynamicAdapter.data[index].points = 1
                scene.dynamicAdapter.notifyItemChanged(index)
            }
        }
    }
}
