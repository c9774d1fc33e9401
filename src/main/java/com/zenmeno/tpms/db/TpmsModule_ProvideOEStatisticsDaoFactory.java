/*
 * Dagger factory for OEStatisticsDao, built from two inputs: MyDatabase and an OEDataSource. get
 * asks each provider for a value and passes both to TpmsModule.provideOEStatisticsDao. No DAO is
 * stored between calls, so each get goes back to the module.
 */
package com.zenmeno.tpms.db;

import com.zenmeno.tpms.db.dao.OEDataSource;
import com.zenmeno.tpms.db.dao.OEStatisticsDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TpmsModule_ProvideOEStatisticsDaoFactory implements Factory<OEStatisticsDao> {
  private final Provider<MyDatabase> databaseProvider;

  private final Provider<OEDataSource> oeDataSourceProvider;

  private TpmsModule_ProvideOEStatisticsDaoFactory(Provider<MyDatabase> databaseProvider,
      Provider<OEDataSource> oeDataSourceProvider) {
    this.databaseProvider = databaseProvider;
    this.oeDataSourceProvider = oeDataSourceProvider;
  }

  @Override
  public OEStatisticsDao get() {
    // Java evaluates arguments left to right, so the database provider is asked before the
    // data-source provider.
    return provideOEStatisticsDao(databaseProvider.get(), oeDataSourceProvider.get());
  }

  // Only entry point for building this factory, since the constructor is private.
  public static TpmsModule_ProvideOEStatisticsDaoFactory create(
      Provider<MyDatabase> databaseProvider, Provider<OEDataSource> oeDataSourceProvider) {
    return new TpmsModule_ProvideOEStatisticsDaoFactory(databaseProvider, oeDataSourceProvider);
  }

  public static OEStatisticsDao provideOEStatisticsDao(MyDatabase database,
      OEDataSource oeDataSource) {
    // A null from the module causes NullPointerException here rather than a null DAO.
    return Preconditions.checkNotNullFromProvides(TpmsModule.INSTANCE.provideOEStatisticsDao(database, oeDataSource));
  }
}
