/*
 * Adapts two DataStreamGridGraphScene handlers to a one-argument Kotlin function, passing the
 * captured scene along. Id 0 binds a list item from its view holder, and other ids deliver a
 * changed data map.
 */
package com.evtavo.diagnosebase.ui.datastream;

import com.drake.brv.BindingAdapter;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

public final class DataStreamGridGraphSceneFunction1 implements Function1 {
    public final int classId;
    public final DataStreamGridGraphScene scene;

    public DataStreamGridGraphSceneFunction1(DataStreamGridGraphScene dataStreamGridGraphScene, int i) {
        this.classId = i;
        this.scene = dataStreamGridGraphScene;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return DataStreamGridGraphScene.onBindItem(this.scene, (BindingAdapter.BindingViewHolder) obj);
            default:
                // The argument is cast to the raw LinkedHashMap type, so key and value types are
                // not checked here, and a non-map argument throws ClassCastException.
                return DataStreamGridGraphScene.DataStreamGridGraphSceneEvent.onDataMapChanged(this.scene, (LinkedHashMap) obj);
        }
    }
}
