/*
 * Builds CommonDataSource objects for Dagger injection: create wraps a Context provider, and each
 * get call takes a Context from it and passes it to newInstance, which calls the constructor.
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
public final class CommonDataSource_Factory implements Factory<CommonDataSource> {
  private final Provider<Context> appContextProvider;

  private CommonDataSource_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  /**
   * Nothing is cached here, so every call constructs a new object; singleton reuse depends on the
   * component that holds this factory.
   */
  @Override
  public CommonDataSource get() {
    return newInstance(appContextProvider.get());
  }

  public static CommonDataSource_Factory create(Provider<Context> appContextProvider) {
    return new CommonDataSource_Factory(appContextProvider);
  }

  public static CommonDataSource newInstance(Context appContext) {
    return new CommonDataSource(appContext);
  }
}
