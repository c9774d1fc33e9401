package com.zenmeno.tpms.repository;

import android.content.Context;

import com.zenmeno.tpms.db.dao.OEDataSource;
import com.zenmeno.tpms.db.dao.OEStatisticsDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds an OERepository from three injected dependencies. The Singleton scope is applied by the
 * component; this factory returns a fresh object on each get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class OERepository_Factory implements Factory<OERepository> {
  private final Provider<Context> appContextProvider;

  private final Provider<OEDataSource> oeDataSourceProvider;

  private final Provider<OEStatisticsDao> oeStatisticsDaoProvider;

  private OERepository_Factory(Provider<Context> appContextProvider,
      Provider<OEDataSource> oeDataSourceProvider,
      Provider<OEStatisticsDao> oeStatisticsDaoProvider) {
    this.appContextProvider = appContextProvider;
    this.oeDataSourceProvider = oeDataSourceProvider;
    this.oeStatisticsDaoProvider = oeStatisticsDaoProvider;
  }

  @Override
  public OERepository get() {
    // Provider calls happen in constructor-argument order. Any reordering here must match
    // newInstance.
    return newInstance(appContextProvider.get(), oeDataSourceProvider.get(), oeStatisticsDaoProvider.get());
  }

  public static OERepository_Factory create(Provider<Context> appContextProvider,
      Provider<OEDataSource> oeDataSourceProvider,
      Provider<OEStatisticsDao> oeStatisticsDaoProvider) {
    return new OERepository_Factory(appContextProvider, oeDataSourceProvider, oeStatisticsDaoProvider);
  }

  /**
   * Parameter order mirrors the OERepository constructor; keep both in step if the constructor
   * changes.
   */
  public static OERepository newInstance(Context appContext, OEDataSource oeDataSource,
      OEStatisticsDao oeStatisticsDao) {
    return new OERepository(appContext, oeDataSource, oeStatisticsDao);
  }
}
