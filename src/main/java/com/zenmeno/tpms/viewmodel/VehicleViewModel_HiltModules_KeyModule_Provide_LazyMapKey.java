/*
 * Holds VehicleViewModel's fully qualified name as the string key for the key-set binding. The
 * annotated field keeps that type referenced so that the name and the class stay in step.
 */
package com.zenmeno.tpms.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class VehicleViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.zenmeno.tpms.viewmodel.VehicleViewModel";

  @KeepFieldType
  static VehicleViewModel keepFieldType;
}
