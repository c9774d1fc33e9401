/*
 * Injector entry point installed in the Hilt activity component; Hilt_OeActivity casts its
 * component to this interface and calls injectOeActivity to fill the activity's injected members.
 */
package com.zenmeno.tpms.future.mvvm.oe;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = OeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OeActivity_GeneratedInjector {
    void injectOeActivity(OeActivity origeActivity);
}
