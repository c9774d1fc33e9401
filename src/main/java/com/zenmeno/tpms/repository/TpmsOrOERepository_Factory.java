package com.zenmeno.tpms.repository;

import android.content.Context;

import com.zenmeno.tpms.db.dao.CommonDataSource;
import com.zenmeno.tpms.db.dao.OEDataSource;
import com.zenmeno.tpms.db.dao.OEStatisticsDao;
import com.zenmeno.tpms.db.dao.TpmsMenuAllDao;
import com.zenmeno.tpms.db.dao.TpmsMenuAllStatisticsDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds a TpmsOrOERepository from both the menu-all and the OE dependency sets. The component
 * handles Singleton scoping; this factory never reuses an instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class TpmsOrOERepository_Factory implements Factory<TpmsOrOERepository> {
  private final Provider<Context> appContextProvider;

  private final Provider<CommonDataSource> commonDataSourceProvider;

  private final Provider<TpmsMenuAllDao> tpmsMenuAllDaoProvider;

  private final Provider<TpmsMenuAllStatisticsDao> tpmsMenuAllStatisticsDaoProvider;

  private final Provider<OEDataSource> oeDataSourceProvider;

  private final Provider<OEStatisticsDao> oeStatisticsDaoProvider;

  private TpmsOrOERepository_Factory(Provider<Context> appContextProvider,
      Provider<CommonDataSource> commonDataSourceProvider,
      Provider<TpmsMenuAllDao> tpmsMenuAllDaoProvider,
      Provider<TpmsMenuAllStatisticsDao> tpmsMenuAllStatisticsDaoProvider,
      Provider<OEDataSource> oeDataSourceProvider,
      Provider<OEStatisticsDao> oeStatisticsDaoProvider) {
    this.appContextProvider = appContextProvider;
    this.commonDataSourceProvider = commonDataSourceProvider;
    this.tpmsMenuAllDaoProvider = tpmsMenuAllDaoProvider;
    this.tpmsMenuAllStatisticsDaoProvider = tpmsMenuAllStatisticsDaoProvider;
    this.oeDataSourceProvider = oeDataSourceProvider;
    this.oeStatisticsDaoProvider = oeStatisticsDaoProvider;
  }

  @Override
  public TpmsOrOERepository get() {
    // All six providers are resolved on every call, in the order the constructor declares them.
    return newInstance(appContextProvider.get(), commonDataSourceProvider.get(), tpmsMenuAllDaoProvider.get(), tpmsMenuAllStatisticsDaoProvider.get(), oeDataSourceProvider.get(), oeStatisticsDaoProvider.get());
  }

  public static TpmsOrOERepository_Factory create(Provider<Context> appContextProvider,
      Provider<CommonDataSource> commonDataSourceProvider,
      Provider<TpmsMenuAllDao> tpmsMenuAllDaoProvider,
      Provider<TpmsMenuAllStatisticsDao> tpmsMenuAllStatisticsDaoProvider,
      Provider<OEDataSource> oeDataSourceProvider,
      Provider<OEStatisticsDao> oeStatisticsDaoProvider) {
    return new TpmsOrOERepository_Factory(appContextProvider, commonDataSourceProvider, tpmsMenuAllDaoProvider, tpmsMenuAllStatisticsDaoProvider, oeDataSourceProvider, oeStatisticsDaoProvider);
  }

  /**
   * Parameter order mirrors the TpmsOrOERepository constructor: menu-all dependencies first, then
   * OE ones. Swapping two same-typed positions here would not be caught by the types.
   */
  public static TpmsOrOERepository newInstance(Context appContext,
      CommonDataSource commonDataSource, TpmsMenuAllDao tpmsMenuAllDao,
      TpmsMenuAllStatisticsDao tpmsMenuAllStatisticsDao, OEDataSource oeDataSource,
      OEStatisticsDao oeStatisticsDao) {
    return new TpmsOrOERepository(appContext, commonDataSource, tpmsMenuAllDao, tpmsMenuAllStatisticsDao, oeDataSource, oeStatisticsDao);
  }
}
