/*
 * Forwards a clicked text fragment from a spannable text to one of three scene handlers, passing
 * the string unchanged. The index decides which handler runs and therefore which scene subclass
 * the stored scene is cast to.
 */
package com.belrelix.welderen.df51.home.scene;

import com.belrelix.welderen.basic.util.spannabletext.ITextListener;
import com.evtavo.baisc.base.mvvm.scene.MvvmScene;

public final class SceneTextListener implements ITextListener {
    // Selects which scene handler this listener forwards to.
    public final int caseIndex;
    /**
     * Must be a DataStreamScene for index 0, a DevicesFoundSence for 1 and an OBDScanScene for any
     * other value.
     */
    public final MvvmScene scene;

    public SceneTextListener(MvvmScene mvvmScene, int i) {
        this.caseIndex = i;
        this.scene = mvvmScene;
    }

    @Override // com.belrelix.welderen.basic.util.spannabletext.ITextListener
    public final void onClickText(String str) {
        int caseIndex = this.caseIndex;
        MvvmScene mvvmScene = this.scene;
        // 0 handles a click on the empty-selection text, 1 the how-to-connect text, and other
        // values the no-fault-code choice.
        switch (caseIndex) {
            case 0:
                DataStreamScene.handleSelectEmptyClick$lambda$20((DataStreamScene) mvvmScene, str);
                return;
            case 1:
                DevicesFoundSence.pushHowToConnect$lambda$34((DevicesFoundSence) mvvmScene, str);
                return;
            default:
                OBDScanScene.onNoFaultCodeChoice$lambda$18((OBDScanScene) mvvmScene, str);
                return;
        }
    }
}
