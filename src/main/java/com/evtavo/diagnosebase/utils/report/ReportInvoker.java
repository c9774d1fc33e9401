/*
 * A zero-argument Kotlin function whose four generic fields are reused by every kind and cast back
 * in invoke. Each constructor must therefore fill them in the layout that its kind's branch reads.
 */
package com.evtavo.diagnosebase.utils.report;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.scene.Scene;
import com.bytedance.scene.interfaces.PushOptions;
import com.evtavo.baisc.base.core.scene.BaseScene;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

/**
 * Kinds 0 and 1 start a report save; kind 2 pushes a scene class with its bundle and options.
 */
public final class ReportInvoker implements Function0 {
    public final int kind;
    public final Object context;
    public final Serializable name;
    public final Object scene;
    public final Object extra;

    /**
     * Callers pass 0 or 1 as i here, because the default branch would cast these same fields to
     * BaseScene, Class, Bundle and PushOptions.
     */
    public ReportInvoker(Context context, String name, Scene scene, String extra, int i) {
        this.kind = i;
        this.context = context;
        this.name = name;
        this.scene = scene;
        this.extra = extra;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ReportToolKt.launchOBFCMReportSave((Context) this.context, (String) this.name, (Scene) this.scene, (String) this.extra);
            case 1:
                return ReportToolKt.launchObdTestReportSave((Context) this.context, (String) this.name, (Scene) this.scene, (String) this.extra);
            default:
                return BaseScene.pushClassWithBundleAndOptions((BaseScene) this.context, (Class) this.name, (Bundle) this.extra, (PushOptions) this.scene);
        }
    }

    /**
     * Fixes the kind at 2, storing the bundle in extra and the options in scene to match the casts
     * in the default branch of invoke.
     */
    public ReportInvoker(BaseScene baseScene, Class sceneClass, Bundle bundle, PushOptions pushOptions) {
        this.kind = 2;
        this.context = baseScene;
        this.name = sceneClass;
        this.extra = bundle;
        this.scene = pushOptions;
    }
}
