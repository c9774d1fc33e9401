/*
 * Adapts two two-argument callbacks to Kotlin's Function2, taking the scene from construction and
 * both arguments from invoke. The index decides both the scene's subclass and how the two
 * arguments are cast.
 */
package com.belrelix.welderen.df51.home.scene;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.evtavo.baisc.base.mvvm.scene.MvvmScene;

import kotlin.jvm.functions.Function2;

public final class SceneFunction2Dispatcher implements Function2 {
    // Selects which scene callback this function forwards to.
    public final int caseIndex;
    public final MvvmScene scene;

    public SceneFunction2Dispatcher(MvvmScene mvvmScene, int i) {
        this.caseIndex = i;
        this.scene = mvvmScene;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int caseIndex = this.caseIndex;
        MvvmScene mvvmScene = this.scene;
        switch (caseIndex) {
            case 0:
                return AutoDiagnoseScene.onDaySelected((AutoDiagnoseScene) mvvmScene, (String) first, (Integer) second);
            default:
                // Reached by 1 and by any other value, so the scene must be an
                // InstructionManualListScene in those cases.
                return InstructionManualListScene.onRecyclerViewSetup((InstructionManualListScene) mvvmScene, (BindingAdapter) first, (RecyclerView) second);
        }
    }
}
