/*
 * Supplies the TpmsOrOEModel class name as the lazy key of the KeyModule key-set entry. The typed
 * field keeps the class visible to code shrinkers, so the class stays matched to the string.
 */
package com.zenmeno.tpms.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TpmsOrOEModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.zenmeno.tpms.viewmodel.TpmsOrOEModel";

  @KeepFieldType
  static TpmsOrOEModel keepFieldType;
}
