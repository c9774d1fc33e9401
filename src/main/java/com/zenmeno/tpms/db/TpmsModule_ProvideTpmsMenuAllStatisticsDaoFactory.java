/*
 * Dagger factory that builds TpmsMenuAllStatisticsDao from MyDatabase. Each get reads the database
 * provider and calls TpmsModule.provideTpmsMenuAllStatisticsDao anew, and this class keeps no DAO
 * between calls.
 */
package com.zenmeno.tpms.db;

import com.zenmeno.tpms.db.dao.TpmsMenuAllStatisticsDao;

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
public final class TpmsModule_ProvideTpmsMenuAllStatisticsDaoFactory implements Factory<TpmsMenuAllStatisticsDao> {
  private final Provider<MyDatabase> databaseProvider;

  private TpmsModule_ProvideTpmsMenuAllStatisticsDaoFactory(Provider<MyDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TpmsMenuAllStatisticsDao get() {
    return provideTpmsMenuAllStatisticsDao(databaseProvider.get());
  }

  public static TpmsModule_ProvideTpmsMenuAllStatisticsDaoFactory create(
      Provider<MyDatabase> databaseProvider) {
    // The constructor is private, so this is the only way to create the factory.
    return new TpmsModule_ProvideTpmsMenuAllStatisticsDaoFactory(databaseProvider);
  }

  public static TpmsMenuAllStatisticsDao provideTpmsMenuAllStatisticsDao(MyDatabase database) {
    // A null returned by the module causes NullPointerException here, so callers never receive a
    // null DAO.
    return Preconditions.checkNotNullFromProvides(TpmsModule.INSTANCE.provideTpmsMenuAllStatisticsDao(database));
  }
}
