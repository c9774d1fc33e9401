/*
 * Supplies Room databases and DAOs through Hilt at application scope. MyDatabase and CarDatabase
 * are singletons, each seeded from a bundled asset of the same name when its database file is
 * first created. The DAO providers are unscoped, but they always pull from those singletons, so
 * every DAO instance shares one database. OEStatisticsDao is handed an OEDataSource before callers
 * receive it.
 */
package com.zenmeno.tpms.db

import android.content.Context
import androidx.room.Room
import com.zenmeno.tpms.TpmsApplication
import com.zenmeno.tpms.db.dao.OEDataSource
import com.zenmeno.tpms.db.dao.OEStatisticsDao
import com.zenmeno.tpms.db.dao.TpmsMenuAllDao
import com.zenmeno.tpms.db.dao.TpmsMenuAllStatisticsDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object TpmsModule {

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext appContext: Context): MyDatabase =
        Room.databaseBuilder(appContext, MyDatabase::class.java, "tpms.db")
            .createFromAsset("tpms.db")
            .build()

    @Singleton
    @Provides
    fun provideCarDatabase(@ApplicationContext appContext: Context): CarDatabase =
        Room.databaseBuilder(appContext, CarDatabase::class.java, "car.db")
            .createFromAsset("car.db")
            .fallbackToDestructiveMigration()
            .build()

    @Provides
    fun provideOEStatisticsDao(database: MyDatabase, oeDataSource: OEDataSource): OEStatisticsDao {
        return database.oeStatisticsDao()
            .injectOEDataSource(oeDataSource)
    }


    @Provides
    fun provideTpmsMenuAllDao(database: CarDatabase): TpmsMenuAllDao = database.tpmsMenuAllDao()

    @Provides
    fun provideTpmsMenuAllStatisticsDao(database: MyDatabase): TpmsMenuAllStatisticsDao =
        database.tpmsMenuAllStatisticsDao()

    /**
     * Builds reportInfo.db from TpmsApplication.context with no asset seeding, so the database
     * starts empty.
     */
    @Singleton
    fun provideReportDatabase(): ReportDatabase = Room.databaseBuilder(
            TpmsApplication.context,
            ReportDatabase::class.java,
            "reportInfo.db"
        ).build()

}
