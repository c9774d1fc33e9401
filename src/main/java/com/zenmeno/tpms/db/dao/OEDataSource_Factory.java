/*
 * Supplies OEDataSource objects to Dagger. create stores providers for the application Context, a
 * CommonDataSource and a TpmsMenuAllDao, and get resolves all three before handing them to
 * newInstance, which calls the constructor.
 */
package com.zenmeno.tpms.db.dao;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class OEDataSource_Factory implements Factory<OEDataSource> {
  private final Provider<Context> appContextProvider;

  private final Provider<CommonDataSource> commonDataSourceProvider;

  private final Provider<TpmsMenuAllDao> tpmsMenuAllDaoProvider;

  private OEDataSource_Factory(Provider<Context> appContextProvider,
      Provider<CommonDataSource> commonDataSourceProvider,
      Provider<TpmsMenuAllDao> tpmsMenuAllDaoProvider) {
    this.appContextProvider = appContextProvider;
    this.commonDataSourceProvider = commonDataSourceProvider;
    this.tpmsMenuAllDaoProvider = tpmsMenuAllDaoProvider;
  }

  /**
   * Each call resolves the providers in constructor-argument order and builds a new OEDataSource;
   * nothing is cached inside this factory.
   */
  @Override
  public OEDataSource get() {
    return newInstance(appContextProvider.get(), commonDataSourceProvider.get(), tpmsMenuAllDaoProvider.get());
  }

  public static OEDataSource_Factory create(Provider<Context> appContextProvider,
      Provider<CommonDataSource> commonDataSourceProvider,
      Provider<TpmsMenuAllDao> tpmsMenuAllDaoProvider) {
    return new OEDataSource_Factory(appContextProvider, commonDataSourceProvider, tpmsMenuAllDaoProvider);
  }

  /**
   * Static entry point that skips the providers, so callers can pass dependencies they have
   * already built.
   */
  public static OEDataSource newInstance(Context appContext, CommonDataSource commonDataSource,
      TpmsMenuAllDao tpmsMenuAllDao) {
    return new OEDataSource(appContext, commonDataSource, tpmsMenuAllDao);
  }
}
