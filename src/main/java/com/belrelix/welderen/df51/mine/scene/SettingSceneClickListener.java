/*
 * Maps each click on the settings screen to one of six SettingScene handlers, passing the stored
 * scene and the clicked view. The handlers cover logout, firmware upgrade, Bluetooth firmware
 * repair, account security, about us and language change.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

public final class SettingSceneClickListener implements View.OnClickListener {
    // Selects which scene handler this listener forwards to
    public final int kind;
    public final SettingScene scene;

    public SettingSceneClickListener(SettingScene settingScene, int i) {
        kind = i;
        this.scene = settingScene;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SettingScene.onLogoutClick(this.scene, view);
                return;
            case 1:
                SettingScene.onFirmwareUpgradeClick(this.scene, view);
                return;
            case 2:
                SettingScene.onBluetoothFirmwareFixClick(this.scene, view);
                return;
            case 3:
                SettingScene.onAccountSecurityClick(this.scene, view);
                return;
            case 4:
                SettingScene.onAboutUsClick(this.scene, view);
                return;
            // Kind 5 and any unlisted value reach onChangeLanguageClick, so an unknown kind opens
            // the language handler rather than failing.
            default:
                SettingScene.onChangeLanguageClick(this.scene, view);
                return;
        }
    }
}
