/*
 * Reverts a like for each record whose id matches cancelLikeStateBean.id, editing the adapter's
 * list on the main thread at the same index as in data, then refreshing that row.
 */
package com.example.home_bbs_module

import com.example.home_bbs_module.bean.CancelLikeStateBean
import com.example.home_bbs_module.bean.DynamicListBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * @desc  取消点赞动态 liked:1-已点赞 2 取消点赞
 */
 suspend  fun applyCancelLike(scene: DynamicScene,data: MutableList<DynamicListBean.Record>,cancelLikeStateBean: CancelLikeStateBean){
    data.forEachIndexed { index, _record->
        if (_record.id == cancelLikeStateBean.id){
            withContext(Dispatchers.Main){
                scene.dynamicAdapter.data[index].liked =2
                // Always subtracts one, so 5 becomes 4; points resets to 1.
                scene.dynamicAdapter.data[index].likedCount = scene.dynamicAdapter.data[index].likedCount -1
                scene.dynamicAdapter.data[index].points = 1
                scene.dynamicAdapter.notifyItemChanged(index)
            }
        }
    }
}
