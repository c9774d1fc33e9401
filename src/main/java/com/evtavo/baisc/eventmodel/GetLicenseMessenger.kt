/*
 * Answers each GetLicenseMessage at once with no network call: the message is marked successful
 * and sent straight back.
 */
package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.base.mvvm.common.MviDispatcher

class GetLicenseMessenger : MviDispatcher<GetLicenseMessage>() {

    override fun onHandle(intent: GetLicenseMessage) {
        super.onHandle(intent)
        getLicense(intent)
    }

    fun getLicense(intent: GetLicenseMessage) {

        intent.isSuccess = true
        if (!intent.isOnekeyDownload) intent.viewHolder=intent.viewHolder
        this.sendResult(intent)
    }
}
