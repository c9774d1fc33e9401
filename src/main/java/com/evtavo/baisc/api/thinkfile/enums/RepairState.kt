/*
 * Maps each repair stage to its integer code, -1 through 2, as listed above.
 */
package com.evtavo.baisc.api.thinkfile.enums

//"-1"	(RO_Preview)ro未生成
//"0"	(RO_Preview)维修前
//"1"	(RO_Preview)维修后
//"2"	(RO_Preview)诊断报告
enum class RepairState(val state: Int) {
    UNDEFINED(-1),
    PRE_REPAIR(0),
    POST_REPAIR(1),
    DIAGNOSTIC(2)
}
