/*
 * Builds TpmsOrOEModel instances from two providers, one for ActivityRepository and one for
 * TpmsOrOERepository. create only stores them. Each get call fetches one value from each provider
 * and passes them, activity repository first, to newInstance, which invokes the constructor.
 * newInstance can also be called directly when both repositories are already at hand.
 */
package com.zenmeno.tpms.viewmodel;

import com.zenmeno.tpms.repository.ActivityRepository;
import com.zenmeno.tpms.repository.TpmsOrOERepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class TpmsOrOEModel_Factory implements Factory<TpmsOrOEModel> {
  // The providers are stored rather than resolved, so neither repository is requested until get
  // runs.
  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<TpmsOrOERepository> tpmsOrOERepositoryProvider;

  private TpmsOrOEModel_Factory(Provider<ActivityRepository> activityRepositoryProvider,
      Provider<TpmsOrOERepository> tpmsOrOERepositoryProvider) {
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.tpmsOrOERepositoryProvider = tpmsOrOERepositoryProvider;
  }

  @Override
  public TpmsOrOEModel get() {
    // Nothing is cached, so each call builds a separate TpmsOrOEModel. The argument order must
    // stay in step with newInstance and with the constructor.
    return newInstance(activityRepositoryProvider.get(), tpmsOrOERepositoryProvider.get());
  }

  public static TpmsOrOEModel_Factory create(
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<TpmsOrOERepository> tpmsOrOERepositoryProvider) {
    return new TpmsOrOEModel_Factory(activityRepositoryProvider, tpmsOrOERepositoryProvider);
  }

  public static TpmsOrOEModel newInstance(ActivityRepository activityRepository,
      TpmsOrOERepository tpmsOrOERepository) {
    return new TpmsOrOEModel(activityRepository, tpmsOrOERepository);
  }
}
