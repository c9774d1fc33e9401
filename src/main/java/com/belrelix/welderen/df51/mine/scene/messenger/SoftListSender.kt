package com.belrelix.welderen.df51.mine.scene.messenger

import com.evtavo.baisc.api.mall.bean.ResultSoftList
import com.evtavo.baisc.db.entity.SoftPackageEntity

/**
 * Sends soft-package list results back to the subscriber.
 */
internal class SoftListSender(
    private val messenger: MallAndProductMessenger,
    private val listData: List<SoftPackageEntity>,
) {

    /**
     * Send the soft-list result to the subscriber.
     */
    fun send() {
        // The list is wrapped as is, so an empty list is still sent.
        messenger.sendResult(ResultSoftList(listData))
    }
}
