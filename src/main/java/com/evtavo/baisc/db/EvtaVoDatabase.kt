/*
 * Defines the app's Room SQLite database: the `@Database` annotation lists every table-backed
 * class, and `@TypeConverters` registers the field-type mappings used across them. The abstract
 * `create…` methods are implemented by the subclass Room generates at build time. The `by lazy`
 * properties wrap those methods, so callers read a DAO property rather than invoking a factory.
 * All DAOs taken from one database instance share its single connection pool and file.
 */
package com.evtavo.baisc.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.evtavo.baisc.api.user.bean.CarSoftwareBean
import com.evtavo.baisc.db.converter.DateConverter
import com.evtavo.baisc.db.converter.DiagnoseReportFaultCodeDataConverter
import com.evtavo.baisc.db.converter.DiagnoseReportRelationDataConverter
import com.evtavo.baisc.db.converter.DiagnoseReportTypeConverter
import com.evtavo.baisc.db.converter.RepairStateConverter
import com.evtavo.baisc.db.converter.ThinkFileStateConverter
import com.evtavo.baisc.db.converter.ThinkFileTypeConverter
import com.evtavo.baisc.db.entity.AlarmManagementEntity
import com.evtavo.baisc.db.entity.CarLogoEntity
import com.evtavo.baisc.db.entity.DashboardItemEntity
import com.evtavo.baisc.db.entity.DashboardPanelEntity
import com.evtavo.baisc.db.entity.DashboardUserEntity
import com.evtavo.baisc.db.entity.DeviceListEntity
import com.evtavo.baisc.db.entity.MakerEntity
import com.evtavo.baisc.db.entity.ModelEntity
import com.evtavo.baisc.db.entity.ObdDtcCodeEntity
import com.evtavo.baisc.db.entity.SerialEntity
import com.evtavo.baisc.db.entity.SoftDetailEntity
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.db.entity.SpeedClockEntity
import com.evtavo.baisc.db.entity.StatisticsEntity
import com.evtavo.baisc.db.entity.StatisticsInfoEntity
import com.evtavo.baisc.db.entity.ThinkFile
import com.evtavo.baisc.db.entity.ThinkReport
import com.evtavo.baisc.db.entity.UserInfoEntity
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.baisc.db.entity.VinDecodeBrandEntity
import com.evtavo.baisc.db.entity.WmiEntity
import com.evtavo.baisc.db.roomdao.AlarmManagementDao
import com.evtavo.baisc.db.roomdao.CarLogoDao
import com.evtavo.baisc.db.roomdao.CarSoftwareDao
import com.evtavo.baisc.db.roomdao.DashboardItemDao
import com.evtavo.baisc.db.roomdao.DashboardPanelDao
import com.evtavo.baisc.db.roomdao.DashboardUserDao
import com.evtavo.baisc.db.roomdao.DataVinDao
import com.evtavo.baisc.db.roomdao.DeviceListDao
import com.evtavo.baisc.db.roomdao.MakerDao
import com.evtavo.baisc.db.roomdao.ModelDao
import com.evtavo.baisc.db.roomdao.ObdDtcCodeDao
import com.evtavo.baisc.db.roomdao.SerialNoDao
import com.evtavo.baisc.db.roomdao.ShoppingCartDao
import com.evtavo.baisc.db.roomdao.SoftPackageDao
import com.evtavo.baisc.db.roomdao.SpeedClockDao
import com.evtavo.baisc.db.roomdao.StatisticsDao
import com.evtavo.baisc.db.roomdao.ThinkFileDao
import com.evtavo.baisc.db.roomdao.ThinkReportDao
import com.evtavo.baisc.db.roomdao.UserInfoDao
import com.evtavo.baisc.db.roomdao.UserVehicleDao
import com.evtavo.baisc.db.roomdao.VinDecodeBrandDao
import com.evtavo.baisc.db.roomdao.WmiDao
import com.evtavo.baisc.entity.DataVinBean

/**
 * Every class listed here becomes a table, including `CarSoftwareBean` and `DataVinBean` from
 * outside the entity package. Adding, removing or altering any of them changes the schema hash
 * Room checks on open. That requires raising `version` and supplying a migration or destructive
 * fallback on the builder, or opening an existing file fails. With `exportSchema = false`, no
 * schema JSON is written at build time, so there is no recorded history to diff migrations
 * against.
 */
@Database(
    entities = [SpeedClockEntity::class, ObdDtcCodeEntity::class, AlarmManagementEntity::class,
        UserInfoEntity::class, DashboardUserEntity::class, DashboardItemEntity::class,
        DashboardPanelEntity::class, WmiEntity::class, MakerEntity::class, ModelEntity::class,
        VinDecodeBrandEntity::class, SoftPackageEntity::class, UserVehicleEntity::class,
        DeviceListEntity::class, CarSoftwareBean::class,CarLogoEntity::class,ThinkReport::class,
        ThinkFile::class,SoftDetailEntity::class,SerialEntity::class,DataVinBean::class,
        StatisticsEntity::class,StatisticsInfoEntity::class], version = 1, exportSchema = false
)
/**
 * Registered at database level, these converters apply to every entity column and every DAO
 * parameter or return type. A type needs no per-entity annotation as long as one of these classes
 * maps it to a storable column type.
 */
@TypeConverters(
    DateConverter::class,
    DiagnoseReportTypeConverter::class,
    RepairStateConverter::class,
    DiagnoseReportRelationDataConverter::class,
    DiagnoseReportFaultCodeDataConverter::class,
    ThinkFileTypeConverter::class,
    ThinkFileStateConverter::class
)
/**
 * Room generates a concrete subclass, normally obtained through
 * `Room.databaseBuilder(...).build()`. Instances are meant to be built once and shared, since each
 * owns its own connections.
 */
abstract class EvtaVoDatabase : RoomDatabase() {
    /**
     * Room generates bodies for these abstract factories. Queries inside each returned DAO are
     * checked at compile time against the tables declared above.
     */
    abstract fun createSpeedClockDao(): SpeedClockDao
    abstract fun createSoftPackageDao(): SoftPackageDao
    abstract fun createThinkReportDao(): ThinkReportDao
    abstract fun createThinkFileDao(): ThinkFileDao
    abstract fun createWmiDao():WmiDao
    abstract fun createMakerDao():MakerDao
    abstract fun createModelDao():ModelDao
    abstract fun createObdDtcCodeDao(): ObdDtcCodeDao
    abstract fun createAlarmManagementDao(): AlarmManagementDao
    abstract fun createUserInfoDao(): UserInfoDao
    abstract fun createDashboardItemDao(): DashboardItemDao
    abstract fun createDashboardPanelDao(): DashboardPanelDao
    abstract fun createDashboardUserDao(): DashboardUserDao
    abstract fun createVinDecodeBrandDao(): VinDecodeBrandDao
    abstract fun createUserVehicleDao(): UserVehicleDao
    abstract fun createDeviceListDao(): DeviceListDao
    abstract fun createCarSoftwareDao() : CarSoftwareDao
    abstract fun createCarLogoDao() : CarLogoDao
    /**
     * `ShoppingCartDao` has no entity of the same name in the list. Its queries must therefore
     * read and write tables declared in `entities`, or compilation of the generated code fails.
     */
    abstract fun createShoppingCartDao() : ShoppingCartDao
    abstract fun createSerialNoDao() : SerialNoDao
    abstract fun createDataVin() : DataVinDao
    abstract fun createStatistics() : StatisticsDao


    /**
     * Each `by lazy` property calls its factory on first read and returns that same DAO object
     * afterwards. Kotlin's default lazy mode is synchronized, so concurrent first reads from
     * several threads still produce one instance per property.
     */
    val speedClockDao: SpeedClockDao by lazy { createSpeedClockDao() }
    val thinkReportDao: ThinkReportDao by lazy { createThinkReportDao() }
    val thinkFileDao: ThinkFileDao by lazy { createThinkFileDao() }
    val softPackageDao: SoftPackageDao by lazy {
        createSoftPackageDao()
    }
    val obdDtcCodeDao: ObdDtcCodeDao by lazy {
        createObdDtcCodeDao()
    }
    val alarmManagementDao: AlarmManagementDao by lazy {
        createAlarmManagementDao()
    }
    val userInfoDao:UserInfoDao by lazy {
        createUserInfoDao()
    }

    val modelDao:ModelDao by lazy {
        createModelDao()
    }

    val makerDao:MakerDao by lazy {
        createMakerDao()
    }

    val dashboardItemDao:DashboardItemDao by lazy { createDashboardItemDao() }
    val dashboardPanelDao:DashboardPanelDao by lazy { createDashboardPanelDao() }
    val dashboardUserDao:DashboardUserDao by lazy { createDashboardUserDao() }

    val vinDecodeBrandDao:VinDecodeBrandDao by lazy {
        createVinDecodeBrandDao()
    }
    val wmiDao:WmiDao by lazy {
        createWmiDao()
    }

    val userVehicleDao:UserVehicleDao by lazy {
        createUserVehicleDao()
    }

    /**
     * The property name differs from its factory (`carDeviceListDao` versus
     * `createDeviceListDao`). Renaming either affects only callers of that name, not the generated
     * implementation.
     */
    val carDeviceListDao:DeviceListDao by lazy {
        createDeviceListDao()
    }

    val carSoftwareDao : CarSoftwareDao by lazy { createCarSoftwareDao() }

    val carLogoDao : CarLogoDao by lazy { createCarLogoDao() }

    val shoppingCartDao : ShoppingCartDao by lazy { createShoppingCartDao() }

    val serialNoDao : SerialNoDao by lazy { createSerialNoDao() }

    /**
     * Backed by `createDataVin()`, whose DAO works with the `DataVinBean` table listed in
     * `entities`.
     */
    val dataVinDao : DataVinDao by lazy { createDataVin() }

    /**
     * Like the other properties, this caches its DAO for the life of this database instance only.
     * A new `EvtaVoDatabase` built elsewhere would create its own separate DAO objects.
     */
    val statisticsDao : StatisticsDao by lazy { createStatistics() }
}
