// Stand-in for KunMinX KeyValueX (com.kunminx.architecture.data.config.keyvalue), which no registry serves: the
// holder of one String value, read and written through the store set in KeyValueConfigs.
package com.kunminx.architecture.data.config.keyvalue;

import com.kunminx.architecture.data.config.KeyValueConfigs;

public class KeyValueString {
    private final String key;

    public KeyValueString(String key) {
        this.key = key;
    }

    public String get() {
        return KeyValueConfigs.tool().getString(key);
    }

    public void set(String value) {
        KeyValueConfigs.tool().putString(key, value);
    }
}
