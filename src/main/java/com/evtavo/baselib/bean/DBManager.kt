/*
 * Opens the battery.db greenDAO database once per process and hands out one shared DaoSession for
 * all DAO access.
 */
package com.evtavo.baselib.bean

import com.evtavo.baselib.bean.db.DaoMaster
import com.evtavo.baselib.bean.db.DaoSession
import android.content.Context
import org.greenrobot.greendao.database.StandardDatabase

class DBManager private constructor(context: Context) {

    companion object {


        @Volatile
        private var instance: DBManager? = null
        fun getInstance(context: Context): DBManager {
            // Double-checked locking means only the first call builds the instance, so the context
            // passed on later calls is ignored.
            return instance ?: synchronized(this) {
                instance ?: DBManager(context).also {
                    instance = it
                }
            }
        }
        const val DB_NAME = "battery.db"
    }


    var mDaoSession: DaoSession

    init {
        val devOpenHelper = DaoMaster.DevOpenHelper(context, DB_NAME, null)
        // Opening the writable database here means the first getInstance call does the disk work
        // on its caller's thread.
        val db = StandardDatabase(devOpenHelper.writableDatabase)
        val daoMaster = DaoMaster(db)
        mDaoSession = daoMaster.newSession()
    }

    fun getDaoSession(): DaoSession {
        return mDaoSession
    }


}
