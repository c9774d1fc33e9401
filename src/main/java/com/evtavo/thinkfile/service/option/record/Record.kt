/*
 * Holds one timestamped log entry, which RecordTool stores as JSON.
 */
package com.evtavo.thinkfile.service.option.record

data class Record(var type: String, var belongModule: String, var remark: String,
                  var recordData: String, var recordTime: String)
