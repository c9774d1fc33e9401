/*
 * Updates the visibility of each record whose id matches the event: sets visibleRange to
 * event.type and refreshes that row on the main thread.
 */
package com.example.home_bbs_module

import com.example.home_bbs_module.bean.DynamicListBean
import com.example.home_bbs_module.message.SetDynamicStates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 根据状态值设置对应状态
 * @receiver DynamicScene
 * @param mData MutableList<Record>
 * @param event SetDynamicStates
 */
suspend fun DynamicScene.setDynamicStates(
    mData: MutableList<DynamicListBean.Record>,
    event: SetDynamicStates,
) {
    for (i in mData.indices) {
        if (mData[i].id == event.id) {
            withContext(Dispatchers.Main) {
                (dynamicAdapter.data[i] as DynamicListBean.Record).visibleRange =
                    event.type
                dynamicAdapter.notifyItemChanged(i)
            }
        }
    }
}
