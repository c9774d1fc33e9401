package com.evtavo.connect.physics.wifi;

/** The WiFi mode settings in use while firmware is being fixed. */
public interface IDPUWiFiModeSettings {
}
