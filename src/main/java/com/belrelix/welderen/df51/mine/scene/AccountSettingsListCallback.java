/*
 * One-argument callback that passes the stored scene, a stored index and the received List to
 * either the avatar upload handler or the background photo handler of AccountSettingsScene, and
 * returns that handler's result.
 */
package com.belrelix.welderen.df51.mine.scene;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AccountSettingsListCallback implements Function1 {
    // Selects which scene handler this callback forwards to
    public final int kind;
    public final AccountSettingsScene scene;
    public final int index;

    /**
     * The index comes second and the kind last in the argument list; swapping them picks a
     * different branch and passes the wrong index.
     */
    public AccountSettingsListCallback(AccountSettingsScene accountSettingsScene, int i, int i2) {
        kind = i2;
        this.scene = accountSettingsScene;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return AccountSettingsScene.uploadPickedAvatar(this.scene, this.index, (List) obj);
            default:
                return AccountSettingsScene.applyBackgroundPhoto(this.scene, this.index, (List) obj);
        }
    }
}
