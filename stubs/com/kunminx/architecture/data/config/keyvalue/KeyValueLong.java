// Stand-in for KunMinX KeyValueX (com.kunminx.architecture.data.config.keyvalue), which no registry serves: the
// holder of one long value, read and written through the store set in KeyValueConfigs.
package com.kunminx.architecture.data.config.keyvalue;

import com.kunminx.architecture.data.config.KeyValueConfigs;

public class KeyValueLong {
    private final String key;

    public KeyValueLong(String key) {
        this.key = key;
    }

    public long get() {
        return KeyValueConfigs.tool().getLong(key);
    }

    public void set(long value) {
        KeyValueConfigs.tool().putLong(key, value);
    }
}
