/*
 * Hilt entry point installed in the fragment component. Its one method takes a
 * TirePressureAllOrCommonFragment and lets that component fill the instance's injected members.
 */
package com.zenmeno.tpms.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TirePressureAllOrCommonFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TirePressureAllOrCommonFragment_GeneratedInjector {
  void injectTirePressureAllOrCommonFragment(
      TirePressureAllOrCommonFragment tirePressureAllOrCommonFragment);
}
