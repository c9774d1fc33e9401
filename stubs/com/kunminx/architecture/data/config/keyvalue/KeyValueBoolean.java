// Stand-in for KunMinX KeyValueX (com.kunminx.architecture.data.config.keyvalue), which no registry serves: the
// holder of one boolean value, read and written through the store set in KeyValueConfigs.
package com.kunminx.architecture.data.config.keyvalue;

import com.kunminx.architecture.data.config.KeyValueConfigs;

public class KeyValueBoolean {
    private final String key;

    public KeyValueBoolean(String key) {
        this.key = key;
    }

    public boolean get() {
        return KeyValueConfigs.tool().getBoolean(key);
    }

    public void set(boolean value) {
        KeyValueConfigs.tool().putBoolean(key, value);
    }
}
