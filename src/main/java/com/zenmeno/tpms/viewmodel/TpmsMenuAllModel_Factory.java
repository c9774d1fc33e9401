/*
 * Builds TpmsMenuAllModel instances from three providers: a SavedStateHandle, an
 * ActivityRepository and a TpmsMenuAllRepository. create only stores the providers. Each get call
 * asks every provider for a value, in that order, and hands the three values to newInstance, which
 * calls the constructor with the same argument order. newInstance can also be called directly when
 * all three values are already at hand.
 */
package com.zenmeno.tpms.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.zenmeno.tpms.repository.ActivityRepository;
import com.zenmeno.tpms.repository.TpmsMenuAllRepository;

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
public final class TpmsMenuAllModel_Factory implements Factory<TpmsMenuAllModel> {
  // The SavedStateHandle comes from the graph like the repositories, so callers of get never
  // supply it; only direct callers of newInstance pass one in themselves.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<TpmsMenuAllRepository> tpmsMenuAllRepositoryProvider;

  private TpmsMenuAllModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<TpmsMenuAllRepository> tpmsMenuAllRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.tpmsMenuAllRepositoryProvider = tpmsMenuAllRepositoryProvider;
  }

  @Override
  public TpmsMenuAllModel get() {
    // The providers are queried on every call and nothing is cached, so each call builds a
    // separate model. The argument order here must match newInstance, and newInstance must match
    // the constructor.
    return newInstance(savedStateHandleProvider.get(), activityRepositoryProvider.get(), tpmsMenuAllRepositoryProvider.get());
  }

  public static TpmsMenuAllModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<TpmsMenuAllRepository> tpmsMenuAllRepositoryProvider) {
    return new TpmsMenuAllModel_Factory(savedStateHandleProvider, activityRepositoryProvider, tpmsMenuAllRepositoryProvider);
  }

  public static TpmsMenuAllModel newInstance(SavedStateHandle savedStateHandle,
      ActivityRepository activityRepository, TpmsMenuAllRepository tpmsMenuAllRepository) {
    return new TpmsMenuAllModel(savedStateHandle, activityRepository, tpmsMenuAllRepository);
  }
}
