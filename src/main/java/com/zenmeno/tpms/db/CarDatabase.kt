/*
 * Declares the Room database at version 3 with TpmsMenuAll as its only table, shared Converters,
 * and one accessor for its DAO.
 */
package com.zenmeno.tpms.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.db.dao.TpmsMenuAllDao

@Database(entities = [TpmsMenuAll::class], version = 3, exportSchema = false)
@TypeConverters(Converters::class) // 添加类型转换器
abstract class CarDatabase : RoomDatabase() {
    abstract fun tpmsMenuAllDao(): TpmsMenuAllDao
}
