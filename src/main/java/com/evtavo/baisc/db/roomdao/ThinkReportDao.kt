/*
 * Declares Room queries over the think_report table, filtered by report type, VIN, vehicle name,
 * software package, think file id and online flag. Inserts use REPLACE, so a row clashing on a
 * unique key is deleted and the new one written, and the returned Long is the new rowid. The
 * ContainsOther variants select reports whose vin is absent from user_vehicle_table, alone or
 * alongside their other filter; by SQL rules NOT IN never matches a NULL vin, and matches nothing
 * if user_vehicle_table holds a NULL vin. The functions without suspend are blocking, so Room
 * rejects them on the main thread unless main-thread queries are enabled.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.db.entity.ThinkReport

/**
 *
 *
 * 数据库操作
 *
 */
@Dao
interface ThinkReportDao {
    /**
     * 新插入报告，如果重复则替换
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertThinkReport(thinkReport: ThinkReport):Long
    /**
     * Removes every report, offline ones not yet marked online included.
     */
    @Query("delete from think_report")
    suspend fun deleteAll()

    /**
     * 删除特定报告
     */
    @Delete
    suspend fun deleteThinkReport(thinkReport: ThinkReport): Int

    /**
     *  删除该Vin的所有报告
     */
    @Query("delete from think_report where vin = :vin")
    fun deleteThinkReportByVin(vin: String): Int

    /**
     *  删除该软件包ID的所有报告
     */
    @Query("delete from think_report where soft_package_id = :softPackageId")
    fun deleteThinkReportBySoftPackageId(softPackageId: String): Int

    /**
     *  更新报告
     */
    @Update
    suspend fun updateThinkReport(thinkReport: ThinkReport)

    /**
     * 获取所有离线报告
     */
    @Query("select * from think_report WHERE is_online=0")
    suspend fun getOfflineReports(): List<ThinkReport>

    /**
     * 将离线报告设置为在线
     */
    @Query("UPDATE think_report SET is_online = 1 WHERE report_id = :reportId")
    fun setIsOnline(reportId:String)

    /**
     *  查询所有报告
     */
    @Query("select * from think_report order by report_time desc")
    suspend fun selectAll(): List<ThinkReport>

    /**
     *  查询不属于用户车辆的报告
     */
    @Query("select * from think_report where vin not in (select vin from user_vehicle_table)")
    suspend fun selectAllContainsOther(): List<ThinkReport>

    /**
     *  通过报告类型查询报告
     */
    @Query("select * from think_report where report_type in (:paramTypeList)")
    suspend fun selectByReportType(paramTypeList: List<ThinkReportType>):List<ThinkReport>

    /**
     *  通过报告类型查询不属于用户车辆的报告
     */
    @Query("select * from think_report where report_type in (:paramTypeList) and vin not in (select vin from user_vehicle_table)")
    suspend fun selectByReportTypeContainsOther(paramTypeList: List<ThinkReportType>):List<ThinkReport>

    /**
     *  通过报告类型查询报告
     */
    @Query("select * from think_report where report_type in (:paramTypeList)")
    suspend fun selectByReportTypeNotContainsOther(paramTypeList: List<ThinkReportType>):List<ThinkReport>

    /**
     *  根据VIN查询报告
     */
    @Query("select * from think_report where vin = :vin order by report_time desc")
    suspend fun selectByVin(vin: String): List<ThinkReport>

    /**
     *  根据车辆名称查询报告
     */
    @Query("select * from think_report where vin in (select vin from user_vehicle_table where vehicle_name in (:paramVehicleList))")
    suspend fun selectByVehicleName(paramVehicleList: List<String>): List<ThinkReport>

    /**
     *  根据车辆名称查询报告，包含不属于用户车辆的报告
     */
    @Query("select * from think_report where vin in (select vin from user_vehicle_table where vehicle_name in (:paramVehicleList)) or vin not in (select vin from user_vehicle_table)")
    suspend fun selectByVehicleNameContainsOther(paramVehicleList: List<String>): List<ThinkReport>

    /**
     *  根据车辆名称查询报告
     */
    @Query("select * from think_report where vin in (select vin from user_vehicle_table where vehicle_name in (:paramVehicleList))")
    suspend fun selectByVehicleNameNotContainsOther(paramVehicleList: List<String>): List<ThinkReport>

    /**
     *  根据报告类型和车辆名称查询报告
     */
    @Query("select * from think_report where report_type in (:reportTypeList) and (vin in (select vin from user_vehicle_table where vehicle_name in (:paramVehicleList)) or vin not in (select vin from user_vehicle_table))")
    suspend fun selectByReportTypeVehicleNameContainsOther(
        reportTypeList: List<ThinkReportType>,
        paramVehicleList: List<String>
    ): List<ThinkReport>

    /**
     *  根据报告类型和车辆名称查询报告
     */
    @Query("select * from think_report where report_type in (:reportTypeList) and vin in (select vin from user_vehicle_table where vehicle_name in (:paramVehicleList))")
    suspend fun selectByReportTypeVehicleNameNotContainsOther(
        reportTypeList: List<ThinkReportType>,
        paramVehicleList: List<String>
    ): List<ThinkReport>

    /**
     * Counts every report, online or offline, and returns 0 for an empty table.
     */
    @Query("select count(*) from think_report")
    suspend fun getReportCount(): Int

    /**
     * Returns null when no row has this report_id; after setOfflineIdToOnlineId only the new id
     * finds the row.
     */
    @Query("select * from think_report where report_id = :thinkReportId limit 1")
    suspend fun selectByReportId(thinkReportId: String): ThinkReport?

    @Query("select * from think_report where report_name = :reportName limit 1")
    suspend fun selectByReportName(reportName: String): ThinkReport?

    @Query("select * from think_report where sn = :sn and soft_package_id = :softPackageId and report_time = :reportTime")
    suspend fun selectBySnSoftPackageIdAndReportTime(sn: String,softPackageId: String,reportTime:Long): ThinkReport?

    @Query("select * from think_report where think_file_id = :thinkFileId")
    suspend fun selectByThinkFileId(thinkFileId: Long): List<ThinkReport>

    /**
     * Treats both an empty string and NULL as no VIN, the same test ThinkFileDao uses when
     * deleting VIN-less files, and lists the newest report_time first.
     */
    @Query("select * from think_report where soft_package_id = :softPackageId and (vin =='' or vin is null) order by report_time desc")
    suspend fun selectBySoftPackageIdNoVin(softPackageId:String):List<ThinkReport>

    /**
     * Rewrites report_id in place and changes nothing if no row carries offlineReportId; because
     * setIsOnline also matches on report_id, a report renamed from a1 to b9 must then be flagged
     * with setIsOnline(b9), since setIsOnline(a1) would update no row.
     */
    @Query("UPDATE think_report SET report_id = :onlineReportId WHERE report_id = :offlineReportId")
    fun setOfflineIdToOnlineId(onlineReportId:String,offlineReportId:String)
}
