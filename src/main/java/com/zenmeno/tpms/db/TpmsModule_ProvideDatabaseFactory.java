/*
 * Dagger factory that produces MyDatabase by passing the application Context from its provider to
 * TpmsModule.provideDatabase. Each get reads the provider and calls the module again, and the
 * factory stores no database.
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
public final class TpmsModule_ProvideDatabaseFactory implements Factory<MyDatabase> {
  private final Provider<Context> appContextProvider;

  private TpmsModule_ProvideDatabaseFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public MyDatabase get() {
    return provideDatabase(appContextProvider.get());
  }

  public static TpmsModule_ProvideDatabaseFactory create(Provider<Context> appContextProvider) {
    return new TpmsModule_ProvideDatabaseFactory(appContextProvider);
  }

  public static MyDatabase provideDatabase(Context appContext) {
    // The module's result goes through checkNotNullFromProvides, which throws NullPointerException
    // on null instead of returning it.
    return Preconditions.checkNotNullFromProvides(TpmsModule.INSTANCE.provideDatabase(appContext));
  }
}
