/*
 * Declares a second Room database at version 1. It holds TpmsMenuAll plus two statistics tables,
 * has a DAO accessor for each, and uses the same Converters as CarDatabase.
 */
package com.zenmeno.tpms.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.zenmeno.tpms.db.bean.OEStatistics
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.db.bean.TpmsMenuAllStatistics
import com.zenmeno.tpms.db.dao.OEStatisticsDao
import com.zenmeno.tpms.db.dao.TpmsMenuAllDao
import com.zenmeno.tpms.db.dao.TpmsMenuAllStatisticsDao

/**
 * Schema export is off, so no schema file is kept for comparing versions.
 */
@Database(
    entities = [
        TpmsMenuAll::class,
        TpmsMenuAllStatistics::class,
        OEStatistics::class
    ],
    version = 1,
    exportSchema = false
)
@TypeConverters(Converters::class) // 添加类型转换器
abstract class MyDatabase : RoomDatabase() {
    abstract fun tpmsMenuAllDao(): TpmsMenuAllDao
    abstract fun tpmsMenuAllStatisticsDao(): TpmsMenuAllStatisticsDao
    abstract fun oeStatisticsDao(): OEStatisticsDao
}
