/*
 * Removes from the scene each record in data whose id equals the deleted id, calling removeItemAt
 * on the main thread for every match.
 */
package com.example.home_bbs_module

import com.drake.net.utils.withMain
import com.example.home_bbs_module.bean.DynamicListBean
import com.example.home_bbs_module.message.DelDynamicStates

/**
 * 删除动态
 * @receiver DynamicScene
 * @param data MutableList<Record>
 * @param delDynamicStates DelDynamicStates
 */
suspend fun DynamicScene.removeItem(
    data: MutableList<DynamicListBean.Record>,
    delDynamicStates: DelDynamicStates,
) {
    for (i in data.indices) {
        // The index is checked against the current size on every pass.
        if (i < data.size) {//获取对应位置的数据
            if (data[i].id == delDynamicStates.id) {
                withMain {
                    removeItemAt(i)
                }
            }
        }
    }
}
