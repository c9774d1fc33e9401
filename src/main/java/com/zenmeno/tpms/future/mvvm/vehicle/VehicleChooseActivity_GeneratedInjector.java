/*
 * Entry point installed in Hilt's ActivityComponent through which VehicleChooseActivity receives
 * its members. Hilt_VehicleChooseActivity.inject() casts the component to this type and calls it.
 */
package com.zenmeno.tpms.future.mvvm.vehicle;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VehicleChooseActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface VehicleChooseActivity_GeneratedInjector {
  void injectVehicleChooseActivity(VehicleChooseActivity vehicleChooseActivity);
}
