/*
 * Captures every argument of ReportToolKt.launchNormalReportSave so the call can be deferred and
 * run later as a Kotlin zero-argument function. invoke passes them through in constructor order
 * and returns the call's result.
 */
package com.evtavo.diagnosebase.utils.report;

import android.content.Context;

import com.bytedance.scene.Scene;
import com.renvenix.diagnosemodule.wiget.LoadDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReportSubmitTask implements Function0 {
    public final Context context;
    public final String text;
    public final Scene scene;
    public final Function1 callback;
    public final String subfixName;
    public final LoadDialog loadDialog;

    /**
     * The report string is kept in the field named text, and callback and loadDialog are passed on
     * as given.
     */
    public ReportSubmitTask(Context context, String report, Scene scene, Function1 callback, String subfixName, LoadDialog loadDialog) {
        this.context = context;
        this.text = report;
        this.scene = scene;
        this.callback = callback;
        this.subfixName = subfixName;
        this.loadDialog = loadDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ReportToolKt.launchNormalReportSave(this.context, this.text, this.scene, this.callback, this.subfixName, this.loadDialog);
    }
}
