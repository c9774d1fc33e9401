/*
 * Wraps the shared DaoSession from DBManager to insert, delete and query BatteryResult rows. Each
 * call fetches the singleton, so whichever call comes first opens the database with its context.
 */
package com.evtavo.baselib.bean

import android.content.Context
import com.evtavo.baselib.bean.db.BatteryResultDao

class DaoManager {

    companion object{


        fun deleteBatteryResult(context: Context,data: BatteryResult){
            DBManager.getInstance(context).mDaoSession.batteryResultDao.delete(data)
        }

        fun insertBatteryResult(context: Context,data: BatteryResult){
            val dao = DBManager.getInstance(context).mDaoSession.batteryResultDao
            // Overwrites any testTime already set on the record with the current wall-clock
            // milliseconds.
            data.testTime =  System.currentTimeMillis()
            dao.insert(data)
        }

        fun insertBatteryResult(context: Context,data: BatteryResult,time :Long){
            val dao = DBManager.getInstance(context).mDaoSession.batteryResultDao
            data.testTime =  time
            dao.insert(data)
        }

        fun queryAllResult(context: Context) : MutableList<BatteryResult>? {
            // No order or filter is applied, so rows come back in whatever order the database
            // returns them.
            return DBManager.getInstance(context).mDaoSession.batteryResultDao.queryBuilder().list()
        }


        fun queryTypeResult(context: Context,type: Int) : List<BatteryResult>? {
            val queryBuilder = DBManager.getInstance(context).mDaoSession.batteryResultDao.queryBuilder()

            // Newest first: given rows with testTime 100 and 200, the row at 200 comes first.
            queryBuilder.orderDesc(BatteryResultDao.Properties.TestTime)

            queryBuilder.where(BatteryResultDao.Properties.Type.eq(type))

            return queryBuilder.list()
        }


    }


}
