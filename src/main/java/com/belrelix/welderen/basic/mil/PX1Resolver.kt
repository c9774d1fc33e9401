/*
 * Shows the active OBD protocol name as the value of the MilBean, looked up by the current
 * protocol code, with fixed title and value colors.
 */
package com.belrelix.welderen.basic.mil

import android.content.Context
import com.belrelix.welderen.elm327.bean.MilBean
import com.evtavo.baseres.R
import obd.protocol.ObdProtocol

object PX1Resolver : MilResolver("X1") {
    override fun resovle(context: Context, milBean: MilBean) {
        // 当前协议名称
        val value = ObdProtocol.protocolNames[ObdProtocol.protocolCode]
        // When the name lookup for the current code yields null, "unknown" is shown instead.
        milBean.value = value ?: "unknown"
        milBean.titleColor = context.resources.getColor(R.color.text_color_b3b3b3)
        milBean.valueColor = context.resources.getColor(R.color.text_color_e6e6e6)
    }

}
