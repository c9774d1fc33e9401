/*
 * Builds ActivityModel instances for the dependency graph. create wraps a Provider of
 * ActivityRepository, and each get call asks that provider for a repository and passes it to
 * newInstance, which calls the constructor. newInstance can also be called directly with a
 * repository, without going through a provider.
 */
package com.zenmeno.tpms.viewmodel;

import com.zenmeno.tpms.repository.ActivityRepository;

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
public final class ActivityModel_Factory implements Factory<ActivityModel> {
  // Only the provider is stored, so the repository is requested when get runs rather than when the
  // factory is created.
  private final Provider<ActivityRepository> activityRepositoryProvider;

  private ActivityModel_Factory(Provider<ActivityRepository> activityRepositoryProvider) {
    this.activityRepositoryProvider = activityRepositoryProvider;
  }

  @Override
  public ActivityModel get() {
    // Nothing is cached, so every call builds a separate ActivityModel.
    return newInstance(activityRepositoryProvider.get());
  }

  public static ActivityModel_Factory create(
      Provider<ActivityRepository> activityRepositoryProvider) {
    return new ActivityModel_Factory(activityRepositoryProvider);
  }

  public static ActivityModel newInstance(ActivityRepository activityRepository) {
    return new ActivityModel(activityRepository);
  }
}
