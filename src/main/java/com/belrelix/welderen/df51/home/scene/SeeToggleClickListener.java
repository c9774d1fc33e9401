/*
 * Forwards a scene push result to the home scene's support-mode handler; having no fields, one
 * instance behaves the same for every push.
 */
package com.belrelix.welderen.df51.home.scene;

import com.bytedance.scene.interfaces.PushResultCallback;

public final /* synthetic */ class SeeToggleClickListener implements PushResultCallback {
    @Override
    public final void onResult(Object result) {
        TabHomeScene$onSupportModeEvent$1.onPushResult(result);
    }
}
