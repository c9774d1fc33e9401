/*
 * Receives the result of a scene push and forwards it, together with the ten stored launch values,
 * to one of two DiagnoseCreate handlers. The constructor that is called sets classId and so fixes
 * which handler runs, and the result object is passed through unchanged.
 */
package com.evtavo.diagnosebase;

import android.content.Context;

import com.bytedance.scene.group.GroupScene;
import com.bytedance.scene.interfaces.PushResultCallback;

public final class ScenePushCallback implements PushResultCallback {
    public final int classId;
    public final Context context;
    public final String brand;
    public final String model;
    public final String year;
    public final String vid;
    public final GroupScene scene;
    public final boolean sosPush;
    public final String series;
    public final DiagnoseMode systemName;
    public final String packageId;

    /**
     * This overload, with context first, sets id 0, so onResult calls onStartResult.
     */
    public ScenePushCallback(Context context, String brand, String model, String year, String vid, GroupScene scene, boolean sosPush, String series, DiagnoseMode systemName, String packageId) {
        this.classId = 0;
        this.context = context;
        this.brand = brand;
        this.model = model;
        this.year = year;
        this.vid = vid;
        this.scene = scene;
        this.sosPush = sosPush;
        this.series = series;
        this.systemName = systemName;
        this.packageId = packageId;
    }

    @Override
    public final void onResult(Object result) {
        // Both handlers receive the stored values in the same order, context through packageId,
        // followed by the push result.
        switch (this.classId) {
            case 0:
                DiagnoseCreate.onStartResult(this.context, this.brand, this.model, this.year, this.vid, this.scene, this.sosPush, this.series, this.systemName, this.packageId, result);
                return;
            default:
                DiagnoseCreate.onDownloadPushResult(this.context, this.brand, this.model, this.year, this.vid, this.scene, this.sosPush, this.series, this.systemName, this.packageId, result);
                return;
        }
    }

    /**
     * This overload, with scene and systemName first, sets id 1, so onResult calls
     * onDownloadPushResult. Because its parameter order differs from the other overload, and
     * several parameters are Strings, a mixed-up argument list can compile yet pick the wrong
     * handler or swap values.
     */
    public ScenePushCallback(GroupScene scene, DiagnoseMode systemName, Context context, String brand, String model, String year, String vid, String series, boolean sosPush, String packageId) {
        this.classId = 1;
        this.scene = scene;
        this.systemName = systemName;
        this.context = context;
        this.brand = brand;
        this.model = model;
        this.year = year;
        this.vid = vid;
        this.series = series;
        this.sosPush = sosPush;
        this.packageId = packageId;
    }
}
