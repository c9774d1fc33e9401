/*
 * Stores key-value data with MMKV behind the SharedPreferences interface; init must run first,
 * since it initializes MMKV and sets the context that getMvSharedPreferences uses to find
 * same-named SharedPreferences data to import.
 */
package com.evtavo.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

public class MMKVUtilsBase {
    static Context mContext;

    public static SharedPreferences getMvSharedPreferences(String mo, int filesType) {
        MMKV mv = MMKV.mmkvWithID(mo, filesType);
        SharedPreferences mSh = mContext.getSharedPreferences(mo, filesType);
        // migrate existing SharedPreferences data into MMKV once
        if (!mSh.getAll().isEmpty()) {
            mv.importFromSharedPreferences(mSh);
            // Clearing makes later calls with the same id find it empty and skip the import.
            mSh.edit().clear().apply();
        }
        return mv;
    }

    public static void init(Context context) {
        MMKV.initialize(context);
        mContext = context;
    }

}
