/*
 * Holds app-wide constants: a file provider authority, the APK install MIME type, two IDs and a
 * debug flag.
 */
package com.evtavo.baseres.constant

object AppConfig {
    const val VALUE_FILE_PROVIDER = "com.venu.tpms.fileProvider"
    const val VALUE_INTENT_TYPE_INSTALL_APK = "application/vnd.android.package-archive"

    const val VALUE_BUGLY_APP_ID = "YOUR_BUGLY_APP_ID"
    const val VALUE_BUGLY_DEVICE_ID = "YOUR_BUGLY_DEVICE_ID"
    val isDebug = false
}
