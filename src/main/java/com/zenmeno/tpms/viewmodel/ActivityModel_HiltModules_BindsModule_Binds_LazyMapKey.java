/*
 * Supplies the ActivityModel class name as the lazy key of the BindsModule map entry. The typed
 * field keeps the class visible to code shrinkers, so the class stays matched to the string.
 */
package com.zenmeno.tpms.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ActivityModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.zenmeno.tpms.viewmodel.ActivityModel";

  @KeepFieldType
  static ActivityModel keepFieldType;
}
