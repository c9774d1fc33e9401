package com.zenmeno.tpms.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NavActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NavActivity_GeneratedInjector {
  /**
   * Installed in the activity component; inject() casts that component to this interface.
   */
  void injectNavActivity(NavActivity navActivity);
}
