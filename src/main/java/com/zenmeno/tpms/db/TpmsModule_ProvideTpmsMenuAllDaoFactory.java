/*
 * Dagger factory that builds TpmsMenuAllDao from a CarDatabase, not from MyDatabase like the
 * statistics DAOs. get reads the database provider and calls TpmsModule.provideTpmsMenuAllDao each
 * time, with no stored result.
 */
package com.zenmeno.tpms.db;

import com.zenmeno.tpms.db.dao.TpmsMenuAllDao;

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
public final class TpmsModule_ProvideTpmsMenuAllDaoFactory implements Factory<TpmsMenuAllDao> {
  private final Provider<CarDatabase> databaseProvider;

  private TpmsModule_ProvideTpmsMenuAllDaoFactory(Provider<CarDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TpmsMenuAllDao get() {
    return provideTpmsMenuAllDao(databaseProvider.get());
  }

  public static TpmsModule_ProvideTpmsMenuAllDaoFactory create(
      Provider<CarDatabase> databaseProvider) {
    return new TpmsModule_ProvideTpmsMenuAllDaoFactory(databaseProvider);
  }

  public static TpmsMenuAllDao provideTpmsMenuAllDao(CarDatabase database) {
    // checkNotNullFromProvides throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(TpmsModule.INSTANCE.provideTpmsMenuAllDao(database));
  }
}
