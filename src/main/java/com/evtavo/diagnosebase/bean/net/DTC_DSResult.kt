package com.evtavo.diagnosebase.bean.net

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean

/**
 * 故障码相关数据流查询结果：arrDS 为服务器给出的数据流项
 */
class DTC_DSResult : BaseResponse() {
    var arrDS: ArrayList<BasicDataStreamBean> = ArrayList()

    /** The address of the software's data-stream help document (getDTCDSInfo); empty when there is none. */
    var data: String? = null
}
