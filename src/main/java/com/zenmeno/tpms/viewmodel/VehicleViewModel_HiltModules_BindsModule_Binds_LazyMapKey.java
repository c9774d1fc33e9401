/*
 * Holds VehicleViewModel's fully qualified name as the string key for the lazy class-keyed
 * binding. The annotated field keeps that type referenced so that the string and the class stay in
 * step.
 */
package com.zenmeno.tpms.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class VehicleViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.zenmeno.tpms.viewmodel.VehicleViewModel";

  @KeepFieldType
  static VehicleViewModel keepFieldType;
}
