package com.zenmeno.tpms.repository;

import android.content.Context;

import com.zenmeno.tpms.db.dao.CommonDataSource;
import com.zenmeno.tpms.db.dao.TpmsMenuAllDao;
import com.zenmeno.tpms.db.dao.TpmsMenuAllStatisticsDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds a TpmsMenuAllRepository from the Context, CommonDataSource and the two DAOs. Singleton
 * caching is done by the component, so get() here always constructs anew.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class TpmsMenuAllRepository_Factory implements Factory<TpmsMenuAllRepository> {
  private final Provider<Context> appContextProvider;

  private final Provider<CommonDataSource> commonDataSourceProvider;

  private final Provider<TpmsMenuAllDao> tpmsMenuAllDaoProvider;

  private final Provider<TpmsMenuAllStatisticsDao> tpmsMenuAllStatisticsDaoProvider;

  private TpmsMenuAllRepository_Factory(Provider<Context> appContextProvider,
      Provider<CommonDataSource> commonDataSourceProvider,
      Provider<TpmsMenuAllDao> tpmsMenuAllDaoProvider,
      Provider<TpmsMenuAllStatisticsDao> tpmsMenuAllStatisticsDaoProvider) {
    this.appContextProvider = appContextProvider;
    this.commonDataSourceProvider = commonDataSourceProvider;
    this.tpmsMenuAllDaoProvider = tpmsMenuAllDaoProvider;
    this.tpmsMenuAllStatisticsDaoProvider = tpmsMenuAllStatisticsDaoProvider;
  }

  @Override
  public TpmsMenuAllRepository get() {
    // Each provider is asked once per get(), in the same order as the constructor parameters.
    return newInstance(appContextProvider.get(), commonDataSourceProvider.get(), tpmsMenuAllDaoProvider.get(), tpmsMenuAllStatisticsDaoProvider.get());
  }

  public static TpmsMenuAllRepository_Factory create(Provider<Context> appContextProvider,
      Provider<CommonDataSource> commonDataSourceProvider,
      Provider<TpmsMenuAllDao> tpmsMenuAllDaoProvider,
      Provider<TpmsMenuAllStatisticsDao> tpmsMenuAllStatisticsDaoProvider) {
    return new TpmsMenuAllRepository_Factory(appContextProvider, commonDataSourceProvider, tpmsMenuAllDaoProvider, tpmsMenuAllStatisticsDaoProvider);
  }

  /**
   * Static so the component can construct the repository without going through providers. Argument
   * order must match the TpmsMenuAllRepository constructor exactly.
   */
  public static TpmsMenuAllRepository newInstance(Context appContext,
      CommonDataSource commonDataSource, TpmsMenuAllDao tpmsMenuAllDao,
      TpmsMenuAllStatisticsDao tpmsMenuAllStatisticsDao) {
    return new TpmsMenuAllRepository(appContext, commonDataSource, tpmsMenuAllDao, tpmsMenuAllStatisticsDao);
  }
}
