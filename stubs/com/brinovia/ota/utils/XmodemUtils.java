// Stand-in for the Bluetooth module vendor's OTA SDK (com.brinovia.ota): the OTA states reported to the callbacks.
package com.brinovia.ota.utils;

public class XmodemUtils {
    public static final int OTA_STATUS_BEGIN = 0;
    public static final int OTA_STATUS_PROCESSING = 1;
    public static final int OTA_STATUS_FINISH = 2;
    public static final int OTA_STATUS_FAILED = 3;
    public static final int OTA_STATUS_VERIFY_MODEL_FAILED = 4;
    public static final int OTA_STATUS_VERIFY_APP_VERSION_FAILED = 5;
    public static final int OTA_STATUS_VERIFY_FAILED = 6;
    public static final int OTA_STATUS_AT_FAILED = 7;
}
