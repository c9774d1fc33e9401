/*
 * Exposes the KeyModule marker to the graph as a Factory of Boolean, qualified as part of the
 * HiltViewModelMap key set. create always returns one shared, stateless instance. Both get and the
 * static provide delegate to KeyModule.provide, so every call yields true.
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
    "rawtypes"
})
public final class TpmsMenuAllModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TpmsMenuAllModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TpmsMenuAllModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: INSTANCE is built on the first create call, and JVM class initialization makes
  // that construction thread safe.
  public static final class InstanceHolder {
    static final TpmsMenuAllModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TpmsMenuAllModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
