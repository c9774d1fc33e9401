/*
 * Declares the Hilt entry point, installed in the activity component, through which
 * Hilt_ActivateAndProgrammeActivity.inject asks the generated component to inject an
 * ActivateAndProgrammeActivity.
 */
package com.zenmeno.tpms.future.mvvm.usb;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = ActivateAndProgrammeActivity.class)
public interface ActivateAndProgrammeActivity_GeneratedInjector {
    // Reached at most once per activity instance, because the base class's injected flag
    // short-circuits repeat calls.
    void injectActivateAndProgrammeActivity(ActivateAndProgrammeActivity activateAndProgrammeActivity);
}
