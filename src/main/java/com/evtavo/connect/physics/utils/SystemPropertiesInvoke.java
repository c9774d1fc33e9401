/*
 * Calls the hidden android.os.SystemProperties.getBoolean through reflection, with a null receiver
 * because the method is static, and answers def whenever the class lookup, method lookup or call
 * fails.
 */
package com.evtavo.connect.physics.utils;

import java.lang.reflect.Method;

/** Reads android.os.SystemProperties, which the SDK hides. */
public class SystemPropertiesInvoke {
    public static boolean getBoolean(String key, boolean def) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method m = c.getMethod("getBoolean", String.class, boolean.class);
            return (Boolean) m.invoke(null, key, def);
        } catch (Exception e) {
            return def;
        }
    }
}
