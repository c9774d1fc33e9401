/*
 * Subclasses declare public fields tagged with Property. Constructing one reads the asset file
 * once and sets each tagged field whose key is present, converting to boolean or int by field type
 * and storing the raw string otherwise. getString and getBoolean read keys from the same loaded
 * set.
 */
package com.evtavo.connect.physics.utils;

import android.content.Context;

import java.io.InputStream;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.Properties;

/**
 * Loads assets/NAME.properties and copies each value into the field of the subclass that is
 * tagged with its key. A missing file or key leaves the field at its default.
 */
public class AssetsProperties {
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Property {
        String value();
    }

    private final Properties mProperties = new Properties();

    public AssetsProperties(Context context, String name) {
        try (InputStream in = context.getAssets().open(name + ".properties")) {
            mProperties.load(in);
        } catch (Exception e) {
            // no such file: every field keeps its default
        }
        // getFields lists only public fields, inherited ones included, so a tagged private or
        // protected field is never set.
        for (Field field : getClass().getFields()) {
            Property property = field.getAnnotation(Property.class);
            String value = property == null ? null : mProperties.getProperty(property.value());
            if (value == null) {
                continue;
            }
            try {
                Class<?> type = field.getType();
                // parseBoolean gives true only for "true" in any letter case and false for
                // anything else. A malformed int throws; the error is printed, that field keeps
                // its value and the loop continues.
                if (type == boolean.class) {
                    field.setBoolean(this, Boolean.parseBoolean(value.trim()));
                } else if (type == int.class) {
                    field.setInt(this, Integer.parseInt(value.trim()));
                } else {
                    field.set(this, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getString(String key, String def) {
        return mProperties.getProperty(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        String value = mProperties.getProperty(key);
        return value == null ? def : Boolean.parseBoolean(value.trim());
    }
}
