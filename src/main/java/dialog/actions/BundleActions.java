/*
 * Reads typed values out of the Bundle an action exposes, returning a fallback when that Bundle is
 * null. The OrDefault variants and the object getters fetch the Bundle via getBundle and check it
 * first. The plain getBoolean, getDouble, getFloat, getInt and getLong delegate to the action's
 * own two-argument getters with false or zero as the default.
 */
package dialog.actions;

import android.os.Bundle;
import android.os.Parcelable;

import com.evtavo.thinkim.ui.dialog.action.BundleAction;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class BundleActions {
    public static boolean getBoolean(BundleAction action, String key) {
        return action.getBoolean(key, false);
    }

    public static boolean getBooleanOrDefault(BundleAction action, String key, boolean defaultValue) {
        Bundle bundleResult = action.getBundle();
        if (bundleResult == null) {
            return defaultValue;
        }

        // A Bundle returns defaultValue both when the key is missing and when it maps to a value
        // of another type.
        return bundleResult.getBoolean(key, defaultValue);
    }

    /**
     * defaultValue is an int, so only whole-number defaults can be given; it is widened, e.g. 3
     * becomes 3.0.
     */
    public static double getDoubleOrDefault(BundleAction action, String key, int defaultValue) {
        Bundle bundleResult = action.getBundle();
        if (bundleResult == null) {
            return (double)((int)defaultValue);
        }

        return bundleResult.getDouble(key, (double)((int)defaultValue));
    }

    public static double getDouble(BundleAction action, String key) {
        return action.getDouble(key, 0);
    }

    /**
     * The int default is converted to float, and ints above 2^24 can round, e.g. 16777217 becomes
     * 16777216.0f.
     */
    public static float getFloatOrDefault(BundleAction action, String key, int defaultValue) {
        Bundle bundleResult = action.getBundle();
        if (bundleResult == null) {
            return (float)defaultValue;
        }

        return bundleResult.getFloat(key, (float)defaultValue);
    }

    public static float getFloat(BundleAction action, String key) {
        return action.getFloat(key, 0);
    }

    public static int getInt(BundleAction action, String key) {
        return action.getInt(key, 0);
    }

    public static int getIntOrDefault(BundleAction action, String key, int defaultValue) {
        Bundle bundleResult = action.getBundle();
        if (bundleResult == null) {
            return defaultValue;
        }

        return bundleResult.getInt(key, defaultValue);
    }

    /**
     * Returns null both when there is no Bundle and when the key is absent, so callers cannot tell
     * the two cases apart.
     */
    public static ArrayList getIntegerArrayList(BundleAction action, String key) {
        Bundle bundleResult = action.getBundle();
        if (bundleResult == null) {
            return null;
        }

        return bundleResult.getIntegerArrayList(key);
    }

    /**
     * The int default is widened to long without loss.
     */
    public static long getLongOrDefault(BundleAction action, String key, int defaultValue) {
        Bundle bundleResult = action.getBundle();
        if (bundleResult == null) {
            return (long)defaultValue;
        }

        return bundleResult.getLong(key, (long)defaultValue);
    }

    public static long getLong(BundleAction action, String key) {
        return action.getLong(key, 0);
    }

    public static Parcelable getParcelable(BundleAction action, String key) {
        Bundle bundleResult = action.getBundle();
        if (bundleResult == null) {
            return null;
        }

        return bundleResult.getParcelable(key);
    }

    public static Serializable getSerializable(BundleAction action, String key) {
        Bundle bundleResult = action.getBundle();
        if (bundleResult == null) {
            return null;
        }

        return bundleResult.getSerializable(key);
    }

    /**
     * Unlike the numeric getters there is no default here; a missing key yields null.
     */
    public static String getString(BundleAction action, String key) {
        Bundle bundleResult = action.getBundle();
        if (bundleResult == null) {
            return null;
        }

        return bundleResult.getString(key);
    }

    public static ArrayList getStringArrayList(BundleAction action, String key) {
        Bundle bundleResult = action.getBundle();
        if (bundleResult == null) {
            return null;
        }

        return bundleResult.getStringArrayList(key);
    }
}
