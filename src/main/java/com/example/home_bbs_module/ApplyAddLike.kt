/*
 * Applies a like from likeStateBean to the feed: each record in data with a matching id is updated
 * in the adapter's list on the main thread, then its row is refreshed.
 */
package com.example.home_bbs_module

import com.example.home_bbs_module.bean.DynamicListBean
import com.example.home_bbs_module.bean.LikeStateBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * @desc  点赞动态
 */
 suspend  fun applyAddLike(scene: DynamicScene,data: MutableList<DynamicListBean.Record>,likeStateBean: LikeStateBean){
    data.forEachIndexed { index, _record->
        if (_record.id == likeStateBean.id){
            withContext(Dispatchers.Main){
                scene.dynamicAdapter.data[index].liked =1
                // Adds thumbType, not one: likedCount 5 with thumbType 2 gives 7, and points
                // becomes 2.
                scene.dynamicAdapter.data[index].likedCount = likeStateBean.thumbType + scene.dynamicAdapter.data[index].likedCount
                scene.dynamicAdapter.data[index].points = likeStateBean.thumbType
                scene.dynamicAdapter.notifyItemChanged(index)
            }
        }
    }
}
