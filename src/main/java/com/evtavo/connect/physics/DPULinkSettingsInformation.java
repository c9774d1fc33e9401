/*
 * Reads and writes link settings for each adapter in the default SPUtils store, under a fixed key
 * prefix followed by the serial number. Settings never saved read as false or 0.
 */
package com.evtavo.connect.physics;

import com.blankj.utilcode.util.SPUtils;

/**
 * The link settings saved per serial number: WiFi on/off and its mode, Bluetooth preferred.
 */
public class DPULinkSettingsInformation {
    private static final DPULinkSettingsInformation instance = new DPULinkSettingsInformation();

    public static DPULinkSettingsInformation getInstance() {
        return instance;
    }

    public boolean getWiFiSwitch(String serialNo) {
        return SPUtils.getInstance().getBoolean("dpu_wifi_switch_" + serialNo, false);
    }

    public int getWiFiMode(String serialNo) {
        return SPUtils.getInstance().getInt("dpu_wifi_mode_" + serialNo, 0);
    }

    public boolean getBluetoothPreferencesSetting(String serialNo) {
        return SPUtils.getInstance().getBoolean("dpu_bluetooth_preferences_" + serialNo, false);
    }

    /**
     * Writes the switch and the mode under the same keys that getWiFiSwitch and getWiFiMode read.
     * For example, serial ABC gives the keys dpu_wifi_switch_ABC and dpu_wifi_mode_ABC.
     */
    public void saveWiFiPreferencesSetting(String serialNo, boolean isWiFiSwitch, int wifiMode, String extra) {
        SPUtils.getInstance().put("dpu_wifi_switch_" + serialNo, isWiFiSwitch);
        SPUtils.getInstance().put("dpu_wifi_mode_" + serialNo, wifiMode);
    }

    public void saveBluetoothPreferencesSetting(String serialNo, boolean isBluetoothPreferences) {
        SPUtils.getInstance().put("dpu_bluetooth_preferences_" + serialNo, isBluetoothPreferences);
    }
}
