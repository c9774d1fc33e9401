/*
 * Reads and deletes saved reports through the report DAO from TpmsModule. Each call starts a
 * coroutine on a new MainScope with the IO dispatcher, so the database work stays off the main
 * thread. That job is not tied to this ViewModel's lifecycle. Deleting does not update reportList,
 * so the caller calls getReport again to see the change.
 */
package com.zenmeno.tpms.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zenmeno.tpms.db.TpmsModule
import com.zenmeno.tpms.entity.ReportInfo
import com.evtavo.baseres.base.mvvm.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MyReportViewModel : BaseViewModel() {

    var reportList : MutableLiveData<List<ReportInfo>> = MutableLiveData<List<ReportInfo>>()

    fun deleteReport(reportInfo: ReportInfo) {
        MainScope().launch(Dispatchers.IO){
            var list = arrayListOf<ReportInfo>()
            TpmsModule.provideReportDatabase().reportInfoDao().delete(reportInfo)
        }


    }

    //获取全部报告
    fun getReport() {
        MainScope().launch(Dispatchers.IO){
            var list = arrayListOf<ReportInfo>()
            list = TpmsModule.provideReportDatabase().reportInfoDao().queryAll() as ArrayList<ReportInfo>
            // postValue is used because this runs on an IO thread.
            reportList.postValue(list)
        }

    }

    //删除多个报告
    fun deleteReport(reportInfo: List<ReportInfo>) {
        MainScope().launch(Dispatchers.IO){
            // Deletes the reports one at a time, each with its own DAO call. An empty list does
            // nothing.
            reportInfo.forEach {
                TpmsModule.provideReportDatabase().reportInfoDao().delete(it)
            }
        }

    }
}
