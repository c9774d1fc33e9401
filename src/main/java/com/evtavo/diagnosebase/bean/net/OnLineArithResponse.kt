package com.evtavo.diagnosebase.bean.net

/**
 * logicData starts as an empty string, not null, until it is set.
 */
class OnLineArithResponse : BaseResponse() {

    /**
     *  在线计算结果
     */
    var logicData: String = ""

    /** The calculation's result (onlineArithQuery): the codes it found, and the values of clusters 3 and 4. */
    var data: ArithData? = null

    class ArithData : java.io.Serializable {
        var resultlist: ArrayList<ArithResult>? = null
        var cluster3: String? = null
        var cluster4: String? = null
    }

    class ArithResult : java.io.Serializable {
        var dtc: String? = null
        var des: String? = null
    }


}
