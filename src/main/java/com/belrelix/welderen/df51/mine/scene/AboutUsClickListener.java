/*
 * Dispatches clicks on the about-us screen to six static AboutUsScene handlers, passing the stored
 * scene and the clicked view. Kinds 0 to 4 map in the order of the cases below, and the default
 * handles the feedback entry.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

public final class AboutUsClickListener implements View.OnClickListener {
    // Selects which scene handler this listener forwards to
    public final int kind;
    public final AboutUsScene scene;

    public AboutUsClickListener(AboutUsScene aboutUsScene, int i) {
        kind = i;
        this.scene = aboutUsScene;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AboutUsScene.openUserAgreement(this.scene, view);
                return;
            case 1:
                AboutUsScene.openServiceAgreement(this.scene, view);
                return;
            case 2:
                AboutUsScene.openPrivacyAgreement(this.scene, view);
                return;
            case 3:
                AboutUsScene.openCommunityPact(this.scene, view);
                return;
            case 4:
                AboutUsScene.openGooglePlay(this.scene, view);
                return;
            // Kind 5 and any unlisted value reach openFeedback, so an unknown kind opens feedback
            // rather than failing.
            default:
                AboutUsScene.openFeedback(this.scene, view);
                return;
        }
    }
}
