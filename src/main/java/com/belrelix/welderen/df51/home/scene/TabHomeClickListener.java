package com.belrelix.welderen.df51.home.scene;

import android.view.View;

/**
 * Routes clicks on the home tab to TabHomeScene handlers. Each view gets its own instance with a
 * fixed index.
 */
public final class TabHomeClickListener implements View.OnClickListener {
    // Selects which of the scene's handlers this listener forwards to.
    public final int caseIndex;
    public final TabHomeScene scene;

    /**
     * No index is rejected here. A value outside 0 to 28 silently reaches the default handler.
     */
    public TabHomeClickListener(TabHomeScene tabHomeScene, int i) {
        this.caseIndex = i;
        this.scene = tabHomeScene;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;
        TabHomeScene tabHomeScene = this.scene;
        // Indices 0 to 28 each name one handler, and any other value goes to initEventClickS.
        // Several handler names differ only in their suffix, so check the full name when editing a
        // case. Renumbering a case changes behaviour for every listener built with that number.
        switch (caseIndex) {
            case 0:
                TabHomeScene.upgradeBinClick$lambda$19(tabHomeScene, view);
                return;
            case 1:
                TabHomeScene.upgradeDownloadClick$lambda$20(tabHomeScene, view);
                return;
            case 2:
                TabHomeScene.notSupportClick$lambda$5(tabHomeScene, view);
                return;
            case 3:
                TabHomeScene.notSupportDialogClick$lambda$6(tabHomeScene, view);
                return;
            case 4:
                TabHomeScene.dispatchDevicesFoundClick$lambda$0(tabHomeScene, view);
                return;
            case 5:
                TabHomeScene.initEventClickR$lambda$4$lambda$3(tabHomeScene, view);
                return;
            case 6:
                TabHomeScene.initEventClickF$lambda$4$lambda$9(tabHomeScene, view);
                return;
            case 7:
                TabHomeScene.onInitEventSecondClick$lambda$4$lambda$16(tabHomeScene, view);
                return;
            case 8:
                TabHomeScene.dispatchInitEventClick$lambda$4$lambda$18(tabHomeScene, view);
                return;
            case 9:
                TabHomeScene.initEventClickW$lambda$4$lambda$31(tabHomeScene, view);
                return;
            case 10:
                TabHomeScene.initClickHandlerB$lambda$4$lambda$36(tabHomeScene, view);
                return;
            case 11:
                TabHomeScene.initEventClickO$lambda$4$lambda$39(tabHomeScene, view);
                return;
            case 12:
                TabHomeScene.dispatchInitEventAltClick$lambda$4$lambda$41(tabHomeScene, view);
                return;
            case 13:
                TabHomeScene.initEventClickB$lambda$4$lambda$15(tabHomeScene, view);
                return;
            case 14:
                TabHomeScene.initEventClickK$lambda$4$lambda$17(tabHomeScene, view);
                return;
            case 15:
                TabHomeScene.initEventClickN$lambda$4$lambda$19(tabHomeScene, view);
                return;
            case 16:
                TabHomeScene.initEventClickQ$lambda$4$lambda$22(tabHomeScene, view);
                return;
            case 17:
                TabHomeScene.initEventClickA$lambda$4$lambda$24(tabHomeScene, view);
                return;
            case 18:
                TabHomeScene.initEventClickV$lambda$4$lambda$26(tabHomeScene, view);
                return;
            case 19:
                TabHomeScene.initEventClickD$lambda$4$lambda$28(tabHomeScene, view);
                return;
            case 20:
                TabHomeScene.initEventClickU$lambda$4$lambda$30(tabHomeScene, view);
                return;
            case 21:
                TabHomeScene.initEventClickJ$lambda$4$lambda$32(tabHomeScene, view);
                return;
            case 22:
                TabHomeScene.initEventClickL$lambda$4$lambda$34(tabHomeScene, view);
                return;
            case 23:
                TabHomeScene.initEventClickH$lambda$4$lambda$36(tabHomeScene, view);
                return;
            case 24:
                TabHomeScene.initEventClickM$lambda$4$lambda$38(tabHomeScene, view);
                return;
            case 25:
                TabHomeScene.initEventClickT$lambda$4$lambda$40(tabHomeScene, view);
                return;
            case 26:
                TabHomeScene.initEventClickP$lambda$4$lambda$42(tabHomeScene, view);
                return;
            case 27:
                TabHomeScene.initClickHandlerA$lambda$4$lambda$11(tabHomeScene, view);
                return;
            case 28:
                TabHomeScene.initEventClickI$lambda$4$lambda$46(tabHomeScene, view);
                return;
            default:
                TabHomeScene.initEventClickS$lambda$4$lambda$15(tabHomeScene, view);
                return;
        }
    }
}
