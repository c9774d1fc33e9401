/*
 * Hilt entry point installed in the fragment component; its one method fills the injected members
 * of an OperationSkillsFragment instance passed to it.
 */
package com.zenmeno.tpms.future.mvvm.document;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OperationSkillsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OperationSkillsFragment_GeneratedInjector {
  void injectOperationSkillsFragment(OperationSkillsFragment operationSkillsFragment);
}
