/*
 * Inserts a report through the report database's DAO on a new IO-dispatcher coroutine. It returns
 * before the insert finishes.
 */
package com.zenmeno.tpms.future.mvvm.usb

import com.zenmeno.tpms.db.TpmsModule
import com.zenmeno.tpms.entity.ReportInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

inline fun saveReportInfo(report:ReportInfo){
    CoroutineScope(Dispatchers.IO).launch{
            TpmsModule.provideReportDatabase().reportInfoDao().insert(report)
    }
}
