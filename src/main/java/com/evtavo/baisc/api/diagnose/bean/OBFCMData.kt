/*
 * Three nullable strings for one data-stream value substitution, all null by default.
 */
package com.evtavo.baisc.api.diagnose.bean

data class OBFCMData(
    var dsname: String? = null,//读取数据流命令
    var value: String? = null,//需要置换的值
    var snme: String? = null,//置换的值
)
