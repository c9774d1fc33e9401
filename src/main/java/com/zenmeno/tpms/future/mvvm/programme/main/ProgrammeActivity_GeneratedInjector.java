/*
 * Entry point installed in Hilt's ActivityComponent. Hilt_ProgrammeActivity casts its component to
 * this interface and calls injectProgrammeActivity to fill the activity's injected members.
 */
package com.zenmeno.tpms.future.mvvm.programme.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = ProgrammeActivity.class)
@GeneratedEntryPoint
public interface ProgrammeActivity_GeneratedInjector {
    void injectProgrammeActivity(ProgrammeActivity programmeActivity);
}
