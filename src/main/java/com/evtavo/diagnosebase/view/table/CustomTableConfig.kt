package com.evtavo.diagnosebase.view.table

/**
 * 表格特征
 */
object CustomTableConfig {

}
