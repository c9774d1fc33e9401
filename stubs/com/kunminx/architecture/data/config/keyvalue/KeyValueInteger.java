// Stand-in for KunMinX KeyValueX (com.kunminx.architecture.data.config.keyvalue), which no registry serves: the
// holder of one int value, read and written through the store set in KeyValueConfigs.
package com.kunminx.architecture.data.config.keyvalue;

import com.kunminx.architecture.data.config.KeyValueConfigs;

public class KeyValueInteger {
    private final String key;

    public KeyValueInteger(String key) {
        this.key = key;
    }

    public int get() {
        return KeyValueConfigs.tool().getInteger(key);
    }

    public void set(int value) {
        KeyValueConfigs.tool().putInteger(key, value);
    }
}
