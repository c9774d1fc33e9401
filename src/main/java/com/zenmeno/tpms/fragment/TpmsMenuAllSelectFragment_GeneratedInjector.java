/*
 * Hilt entry point in the fragment component; its single method fills the injected members of the
 * TpmsMenuAllSelectFragment instance passed to it.
 */
package com.zenmeno.tpms.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TpmsMenuAllSelectFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TpmsMenuAllSelectFragment_GeneratedInjector {
  void injectTpmsMenuAllSelectFragment(TpmsMenuAllSelectFragment tpmsMenuAllSelectFragment);
}
