/*
 * Declares reads and writes for REPORT_INFO rows; query narrows them to one area and phone, and
 * both reads return the newest date first.
 */
package com.zenmeno.tpms.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zenmeno.tpms.entity.ReportInfo
import com.evtavo.baseres.util.MmkvUtils

@Dao()
abstract class ReportInfoDao {
    @Query("SELECT * FROM REPORT_INFO ORDER BY date DESC")
    public abstract fun queryAll(): List<ReportInfo>

    /**
     * The default values call MmkvUtils at every call that leaves them out, so query() uses the
     * current locale and login phone.
     */
    @Query("SELECT * FROM REPORT_INFO WHERE area = :area and phone = :phone ORDER BY date DESC")
    public abstract fun query(area: String = MmkvUtils.getInstance().locale, phone: String = MmkvUtils.getInstance().loginPhone): List<ReportInfo>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract fun insert(vararg reportInfo: ReportInfo): List<Long>

    @Update()
    public abstract fun update(vararg reportInfo: ReportInfo)

    @Delete()
    public abstract fun delete(vararg reportInfo: ReportInfo)
}
