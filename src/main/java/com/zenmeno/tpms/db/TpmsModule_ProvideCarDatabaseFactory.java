/*
 * Dagger factory that produces the CarDatabase by passing the application Context from its
 * provider to TpmsModule.provideCarDatabase. get reads the provider and calls the module on every
 * invocation, and nothing in this class keeps the result.
 */
package com.zenmeno.tpms.db;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TpmsModule_ProvideCarDatabaseFactory implements Factory<CarDatabase> {
  private final Provider<Context> appContextProvider;

  // Private, so instances come only from create.
  private TpmsModule_ProvideCarDatabaseFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public CarDatabase get() {
    return provideCarDatabase(appContextProvider.get());
  }

  public static TpmsModule_ProvideCarDatabaseFactory create(
      Provider<Context> appContextProvider) {
    return new TpmsModule_ProvideCarDatabaseFactory(appContextProvider);
  }

  public static CarDatabase provideCarDatabase(Context appContext) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so this
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(TpmsModule.INSTANCE.provideCarDatabase(appContext));
  }
}
