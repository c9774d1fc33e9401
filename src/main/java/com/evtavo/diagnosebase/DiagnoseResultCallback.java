/*
 * Stores the ten values of one diagnose launch and, when an activity result arrives, passes them
 * with that result to DiagnoseCreate.onDownloadResult.
 */
package com.evtavo.diagnosebase;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bytedance.scene.group.GroupScene;

public final class DiagnoseResultCallback implements ActivityResultCallback {
    public final String brand;
    public final String model;
    public final Context context;
    public final String year;
    public final String vid;
    public final String series;
    public final GroupScene scene;
    public final boolean sosPush;
    public final DiagnoseMode systemName;
    public final String packageId;

    @Override
    public final void onActivityResult(Object obj) {
        // The raw callback hands in an Object, so this cast throws if the launcher delivers
        // anything other than an ActivityResult.
        ActivityResult result = (ActivityResult) obj;
        DiagnoseCreate.onDownloadResult(this.brand, this.model, this.context, this.year, this.vid, this.series, this.scene, this.sosPush, this.systemName, this.packageId, result);
    }

    /**
     * The constructor takes context first, but onActivityResult passes brand and model before
     * context; several parameters are Strings, so swapping them still compiles but sends wrong
     * values.
     */
    public DiagnoseResultCallback(Context context, String brand, String model, String year, String vid, GroupScene scene, boolean sosPush, String series, DiagnoseMode systemName, String packageId) {
        this.brand = brand;
        this.model = model;
        this.context = context;
        this.year = year;
        this.vid = vid;
        this.series = series;
        this.scene = scene;
        this.sosPush = sosPush;
        this.systemName = systemName;
        this.packageId = packageId;
    }
}
