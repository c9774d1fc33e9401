/*
 * Supplies the key-set boolean through Dagger's Factory interface: get delegates to the static
 * provide, which returns KeyModule.provide. create hands out one shared instance.
 */
package com.zenmeno.tpms.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VehicleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The instance lives in a nested holder class, so it is built once, when the holder is first
    // initialized on the first call here.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final VehicleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
