/*
 * Declares suspend Room queries over the think_file table, for which Room generates the
 * implementation. Records enter through insertThinkFile, change through updateDiagnoseReport and
 * leave through deletes by id, entity, VIN, software package or all at once, where an Int result
 * is the number of rows removed. Lookups return null or an empty list when nothing matches. A row
 * counts as having no VIN when vin is an empty string or NULL, and the finished-state queries
 * compare state with the text literals 'NORMAL_FINISH' and 'ABNORMAL_FINISH', which must match how
 * ThinkFileState values are stored.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.evtavo.baisc.api.thinkfile.enums.ThinkFileState
import com.evtavo.baisc.db.entity.ThinkFile

/**
 *
 *
 * 数据库操作
 *
 */
@Dao
interface ThinkFileDao {
    /**
     * 插入诊断文件记录
     */
    @Insert
    suspend fun insertThinkFile(thinkFile: ThinkFile)

    /**
     * Removes every think_file row and, unlike the other deletes here, reports no count.
     */
    @Query("delete from think_file")
    suspend fun deleteAll()

    /**
     * 删除诊断文件记录
     */
    @Query("delete from think_file where id = :id")
    suspend fun deleteThinkFileById(id: Long): Int

    /**
     * 删除诊断文件记录
     */
    @Delete
    suspend fun deleteThinkFile(thinkFile: ThinkFile): Int

    /**
     * 通过VIN删除诊断文件记录
     */
    @Query("delete from think_file where vin = :vin")
    suspend fun deleteThinkFileByVin(vin: String): Int

    /**
     * 通过SoftPackageId删除无Vin的诊断文件记录
     */
    @Query("delete from think_file where soft_package_id = :softPackageId and (vin =='' or vin is null)")
    suspend fun deleteThinkFileBySoftPackageIdNoVin(softPackageId: String): Int

    /**
     * 查询所有的诊断文件记录
     */
    @Query("select * from think_file")
    suspend fun selectAll(): List<ThinkFile>

    /**
     * 更新诊断报告
     */
    @Update
    suspend fun updateDiagnoseReport(thinkFile: ThinkFile)

    /**
     * 通过诊断文件id查询诊断文件
     */
    @Query("select * from think_file where id = :thinkFileId limit 1")
    suspend fun selectById(thinkFileId: Long): ThinkFile?

    /**
     * 查询最近的一条诊断文件
     */
    @Query("select * from think_file order by start_time desc limit 1")
    suspend fun selectLast(): ThinkFile?

    /**
     * 通过Vin查询最近的一条诊断文件
     */
    @Query("select * from think_file where vin = :vin order by start_time desc limit 1")
    suspend fun selectLastThinkFileByVin(vin: String): ThinkFile?

    /**
     * 通过startTime、softPackageId和vin查询诊断文件
     */
    @Query("select * from think_file where start_time = :startTime and soft_package_id = :softPackageId and vin = :vin")
    suspend fun selectByStartTimeSoftPackageIdAndVin(startTime: Long, softPackageId: String, vin: String): ThinkFile?

    /**
     * 通过Vin查询一条诊断文件
     */
    @Query("select * from think_file where vin = :vin limit 1")
    suspend fun selectOneByVin(vin: String): ThinkFile?

    /**
     * 通过Vin查询所有诊断文件
     */
    @Query("select * from think_file where vin = :vin")
    suspend fun selectThinkFileListByVin(vin: String): List<ThinkFile>

    /**
     * 通过State查询诊断文件
     */
    @Query("select * from think_file where state = :state limit 1")
    suspend fun selectThinkFileByState(state: ThinkFileState): ThinkFile?

    /**
     * 查询已完成的诊断文件列表
     */
    @Query("select * from think_file where state = 'NORMAL_FINISH' or state = 'ABNORMAL_FINISH'")
    suspend fun selectAllFinish(): List<ThinkFile>

    /**
     * 查询已完成的诊断文件列表根据时间排序
     */
    @Query(
        """
        select * from think_file 
        where (state = 'NORMAL_FINISH' or state = 'ABNORMAL_FINISH') 
        and (vin is not null and vin !='') 
        group by soft_package_id,vin order by start_time desc
        """
    )
    /**
     * Keeps only finished rows with a non-empty, non-NULL vin and returns one row per
     * soft_package_id and vin pair, sorted newest start_time first; for example, three finished
     * files for package A on VIN1 and one for package A on VIN2 give two rows.
     */
    suspend fun selectAllFinishGroupByVinAndSoftPackageId(): List<ThinkFile>

}
