/*
 * Builds VehicleViewModel instances. create wraps a Provider of TpmsMenuAllRepository, and each
 * get call fetches a repository from it and passes that repository to newInstance, which calls the
 * constructor.
 */
package com.zenmeno.tpms.viewmodel;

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
public final class VehicleViewModel_Factory implements Factory<VehicleViewModel> {
  // Despite its name, this provider supplies a TpmsMenuAllRepository, the same type that
  // TpmsMenuAllModel_Factory requests.
  private final Provider<TpmsMenuAllRepository> commonRepositoryProvider;

  private VehicleViewModel_Factory(Provider<TpmsMenuAllRepository> commonRepositoryProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public VehicleViewModel get() {
    // The repository is requested on every call and nothing is cached, so each call builds a
    // separate VehicleViewModel.
    return newInstance(commonRepositoryProvider.get());
  }

  public static VehicleViewModel_Factory create(
      Provider<TpmsMenuAllRepository> commonRepositoryProvider) {
    return new VehicleViewModel_Factory(commonRepositoryProvider);
  }

  public static VehicleViewModel newInstance(TpmsMenuAllRepository commonRepository) {
    return new VehicleViewModel(commonRepository);
  }
}
