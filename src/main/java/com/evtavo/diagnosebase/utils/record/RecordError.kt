/*
 * Failure kinds for record reading, each with a displayable message.
 */
package com.evtavo.diagnosebase.utils.record

enum class RecordError(var message: String) {
    RECORD_FILE_DAMAGE("文件损坏"),
    RECORD_FILE_TOO_LARGE("文件过大"),
    OTHER("其他错误");
}
