/*
 * Registers TpmsOrOEModel with Hilt's view model lookup through two map bindings that share the
 * TpmsOrOEModel class key. KeyModule is installed in the activity-retained component and adds a
 * true entry to the key set, which marks the class as available. BindsModule is installed in the
 * view model component and maps that key to the injected TpmsOrOEModel as a ViewModel.
 */
package com.zenmeno.tpms.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = TpmsOrOEModel.class
)
public final class TpmsOrOEModel_HiltModules {
  private TpmsOrOEModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(TpmsOrOEModel.class)
    public static boolean provide() {
      // The boolean is only a marker; the lookup relies on the class key, not on this value.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(TpmsOrOEModel.class)
    public abstract ViewModel binds(TpmsOrOEModel vm);
  }
}
