/*
 * Makes VehicleViewModel reachable through Hilt's view model lookup. BindsModule, installed in
 * ViewModelComponent, puts the injected instance into a map keyed by its class. KeyModule,
 * installed in ActivityRetainedComponent, adds the same class key to the key-set map. Both are
 * needed for the view model to be created by injection.
 */
package com.zenmeno.tpms.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = VehicleViewModel.class)
public final class VehicleViewModel_HiltModules {
  private VehicleViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(VehicleViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VehicleViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(VehicleViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Contributes the entry keyed by VehicleViewModel to the key-set map; the value is the
      // constant true.
      return true;
    }
  }
}
