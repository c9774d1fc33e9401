// Stand-in for the Bluetooth module vendor's SDK logger (com.brinovia.common.utils).
package com.brinovia.common.utils;

import android.util.Log;

public class MsgLogger {
    public static void e(String msg) {
        Log.e("MsgLogger", msg);
    }
}
