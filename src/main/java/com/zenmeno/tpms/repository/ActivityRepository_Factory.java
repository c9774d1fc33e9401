package com.zenmeno.tpms.repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds an ActivityRepository from the application Context. The scope annotation only records the
 * binding's scope for the component; get() itself creates a new instance on every call.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ActivityRepository_Factory implements Factory<ActivityRepository> {
  private final Provider<Context> appContextProvider;

  private ActivityRepository_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ActivityRepository get() {
    // The Context is fetched from its provider on each call, not cached in this factory.
    return newInstance(appContextProvider.get());
  }

  public static ActivityRepository_Factory create(Provider<Context> appContextProvider) {
    return new ActivityRepository_Factory(appContextProvider);
  }

  /**
   * Static so a component can call the constructor directly with an already resolved Context.
   */
  public static ActivityRepository newInstance(Context appContext) {
    return new ActivityRepository(appContext);
  }
}
