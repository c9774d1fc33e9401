/*
 * Hilt entry point in the fragment component; its single method fills the injected members of a
 * TirePressureCommonFragment instance it is given.
 */
package com.zenmeno.tpms.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TirePressureCommonFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TirePressureCommonFragment_GeneratedInjector {
  void injectTirePressureCommonFragment(TirePressureCommonFragment tirePressureCommonFragment);
}
