/*
 * Hilt entry point in the activity component. Hilt_AcademyActivity.inject casts its component to
 * this type and calls the one method to inject AcademyActivity.
 */
package com.zenmeno.tpms.future.mvvm.document;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AcademyActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AcademyActivity_GeneratedInjector {
  void injectAcademyActivity(AcademyActivity academyActivity);
}
