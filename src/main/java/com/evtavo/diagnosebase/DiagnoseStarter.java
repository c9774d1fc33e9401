/*
 * Acts as a no-argument Kotlin function that starts either the download-dialog push or the
 * download itself for one diagnose launch. The constructor that is called chooses the action by
 * setting classId, and invoke passes the same ten stored values to DiagnoseCreate in one shared
 * order.
 */
package com.evtavo.diagnosebase;

import android.content.Context;

import com.bytedance.scene.group.GroupScene;

import kotlin.jvm.functions.Function0;

public final class DiagnoseStarter implements Function0 {
    public final int classId;
    public final GroupScene scene;
    public final Context context;
    public final String brand;
    public final String model;
    public final String year;
    public final String vid;
    public final boolean sosPush;
    public final String series;
    public final DiagnoseMode systemName;
    public final String packageId;

    /**
     * This overload, with scene first, sets id 1, so invoke calls startDownload.
     */
    public DiagnoseStarter(GroupScene scene, Context context, String brand, String model, String year, String vid, boolean sosPush, String series, DiagnoseMode systemName, String packageId) {
        this.classId = 1;
        this.scene = scene;
        this.context = context;
        this.brand = brand;
        this.model = model;
        this.year = year;
        this.vid = vid;
        this.sosPush = sosPush;
        this.series = series;
        this.systemName = systemName;
        this.packageId = packageId;
    }

    @Override
    public final Object invoke() {
        // Both branches pass context, brand, model, year, vid, scene, sosPush, series, systemName
        // and packageId in that order.
        switch (this.classId) {
            case 0:
                return DiagnoseCreate.pushDownloadDialog(this.context, this.brand, this.model, this.year, this.vid, this.scene, this.sosPush, this.series, this.systemName, this.packageId);
            default:
                return DiagnoseCreate.startDownload(this.context, this.brand, this.model, this.year, this.vid, this.scene, this.sosPush, this.series, this.systemName, this.packageId);
        }
    }

    /**
     * This overload, with brand first and context fifth, sets id 0, so invoke calls
     * pushDownloadDialog. Its order of String parameters differs from the other overload, so
     * callers must match by position.
     */
    public DiagnoseStarter(String brand, GroupScene scene, String model, String year, Context context, String vid, String series, boolean sosPush, DiagnoseMode systemName, String packageId) {
        this.classId = 0;
        this.brand = brand;
        this.scene = scene;
        this.model = model;
        this.year = year;
        this.context = context;
        this.vid = vid;
        this.series = series;
        this.sosPush = sosPush;
        this.systemName = systemName;
        this.packageId = packageId;
    }
}
