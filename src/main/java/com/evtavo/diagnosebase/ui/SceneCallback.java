/*
 * Packs callbacks for five different screens into one Kotlin two-argument function holding a
 * BaseScene; kind selects the screen and its handler, and the scene is cast to that screen's type
 * before the call. Three handlers set up lists, one handles a firmware fix error and one takes a
 * plate scan result.
 */
package com.evtavo.diagnosebase.ui;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.drake.net.scope.AndroidScope;
import com.evtavo.diagnosebase.basic.ui.BaseScene;

import kotlin.jvm.functions.Function2;

public final class SceneCallback implements Function2 {
    // Selects which scene callback this instance forwards to.
    public final int kind;
    public final BaseScene scene;

    public SceneCallback(BaseScene baseScene, int i) {
        this.kind = i;
        this.scene = baseScene;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scene passed in must match kind, e.g. kind 1 needs a FirmwareFixScene; otherwise the
        // cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ChooseFileFragment.setupFileList((ChooseFileFragment) this.scene, (BindingAdapter) obj, (RecyclerView) obj2);
            case 1:
                return FirmwareFixScene.onFixError((FirmwareFixScene) this.scene, (AndroidScope) obj, (Throwable) obj2);
            case 2:
                return MulitInputFragment.setupInputList((MulitInputFragment) this.scene, (BindingAdapter) obj, (RecyclerView) obj2);
            case 3:
                return QuickCheckPrintFragment.setupPrintList((QuickCheckPrintFragment) this.scene, (BindingAdapter) obj, (RecyclerView) obj2);
            default:
                return VehiclesInfoFragment.onPlateScanResult((VehiclesInfoFragment) this.scene, (Integer) obj, (Intent) obj2);
        }
    }
}
