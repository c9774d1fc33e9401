/*
 * Receives the result of a pushed scene and forwards it to one of two handlers in different
 * packages. The target and argument are held as Object and cast by branch: code 0 expects a
 * LayoutCommunityEditBinding and a CommunityEditScene, and any other code expects a DiagEnterLogic
 * and a String.
 */
package com.example.home_bbs_module;

import com.bytedance.scene.interfaces.PushResultCallback;
import com.evtavo.diagnosebase.DiagEnterLogic;
import com.evtavo.home_bbs.databinding.LayoutCommunityEditBinding;

public final class PushResultDispatcher implements PushResultCallback {
    public final int branch;
    public final Object target;
    public final Object argument;

    public PushResultDispatcher(Object target, Object argument, int i) {
        this.branch = i;
        this.target = target;
        this.argument = argument;
    }

    @Override // com.bytedance.scene.interfaces.PushResultCallback
    public final void onResult(Object result) {
        switch (this.branch) {
            case 0:
                // The result passes uncast; the target and argument casts throw ClassCastException
                // if the code does not match them.
                CommunityEditScene.onIntroductionSaved((LayoutCommunityEditBinding) this.target, (CommunityEditScene) this.argument, result);
                break;
            default:
                DiagEnterLogic.onVinCarDiagnoseResult((DiagEnterLogic) this.target, (String) this.argument, result);
                break;
        }
    }
}
