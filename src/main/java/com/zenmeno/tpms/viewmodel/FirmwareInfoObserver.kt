/*
 * Turns the firmware record fetched from the server into a fix command, built from its version and
 * license, and sends it along with the password string passed in as data.
 */
package com.zenmeno.tpms.viewmodel

import com.zenmeno.tpms.entity.NewFirmwareBean
import com.zenmeno.tpms.util.ByteHexHelper
import com.evtavo.baseres.handle.BaseObserver
import com.evtavo.baseres.handle.ExceptionHandle
import com.evtavo.baseres.log.LogUtils

class FirmwareInfoObserver(
    private val model: SendCommandViewModel,
    private val data: Any?,
) : BaseObserver<NewFirmwareBean>() {

    /**
     * Errors are only logged, so no command is sent.
     */
    override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
        LogUtils.e("agnb", e?.message)
    }

    override fun onNext(t: NewFirmwareBean) {
        model.sendFixCommand(
            ByteHexHelper.baseCommand(t.version, t.license),
            t.version,
            data as String
        )
    }
}
