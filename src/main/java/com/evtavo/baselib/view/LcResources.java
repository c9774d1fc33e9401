/*
 * Redirects the app's color, drawable, string, text and array lookups to a second Resources
 * object, rs, built from a resources.ap_ package file under the app's external files directory.
 * Each override takes the entry name of the app's own id, finds the id with that name and type in
 * rs's package, and reads the value from rs. When rs is null or any step throws, the override
 * returns the superclass result instead. All state is static: mContext must be set before
 * initResources or isAppNeedRestart resolve the default path, initResources must run before
 * lookups redirect, and reset makes lookups fall back again.
 */
package com.evtavo.baselib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import com.evtavo.baselib.utils.ApplicationConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 自定义资源管理类
 */
public class LcResources extends Resources {
    public static final String TAG = "com.evtavo.baselib.view.LcResources";

    /**
     * 静态工具类实例对象
     */
    private static LcResources instance;

    /**
     * Resources loaded from the external package; null until initResources finds the file, and
     * null again after reset. Every redirecting method checks it first.
     */
    private static Resources rs;

    public LcResources(AssetManager assets, DisplayMetrics metrics,
                       Configuration config) {
        super(assets, metrics, config);
    }

    public static LcResources getInstance() {
        return instance;
    }

    public static void setInstance(LcResources instance) {
        LcResources.instance = instance;
    }

    public static Resources getLcResource() {

        return rs;
    }

    /**
     * Maps a layout attribute's resource id to the string with the same entry name in rs. Unlike
     * the instance overrides it has no null check and no fallback, so rs must already be loaded.
     * An attribute holding literal text gives id 0, which makes getResourceEntryName throw to the
     * caller.
     */
    public static String getLcResourceText(Context context, AttributeSet attrs, int index) {
        int id = attrs.getAttributeResourceValue(index, 0);
        // The package name comes from the fixed id ID_FROM_SDCARD, which must exist in rs or this
        // call throws.
        id = rs.getIdentifier(context.getResources().getResourceEntryName(id), ResourceType.string.name(), rs.getResourcePackageName(ID_FROM_SDCARD));
        return rs.getString(id);
    }

    public static String getLcResourceTypeName(Resources res, int resid) {
        return res.getResourceTypeName(resid);
    }

    /**
     * Changes the locale only on rs, not on the app's own Resources, so only redirected lookups
     * pick up the new language; it does nothing before initResources.
     */
    public static void switchLanguage (Locale locale) {
        if(rs == null) {
            return;
        }
        Configuration configuration = rs.getConfiguration();
        DisplayMetrics dm = rs.getDisplayMetrics();
        configuration.locale = locale;
        rs.updateConfiguration(configuration, dm);
    }

    /**
     * Directory of the resource package; built once from mContext on first use and reused
     * afterwards, and reset does not clear it.
     */
    public static String RESOURCE_PATH;
    public static boolean isRestart = false;
    public static boolean isReset;
    public static final  int ID_FROM_SDCARD = 0x7f020000;
    public static Context mContext;

    /*
     * 返回资源文件路径
     */
    @SuppressLint("DefaultLocale")
    private static String getResourceFilePath() {
        String path = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // The path is only built when RESOURCE_PATH is empty, so setting it beforehand
            // replaces the default directory; with an empty path and a null mContext, a
            // NullPointerException reaches the caller's catch.
            if (TextUtils.isEmpty(RESOURCE_PATH)) RESOURCE_PATH = mContext.getExternalFilesDir("") + "/renvenix/resource/" + ApplicationConfig.packageName + "/";
            path = RESOURCE_PATH + "resources.ap_";// 资源文件名
            // Falls through to null when storage is not mounted or the file is absent, which
            // callers read as no external resources.
            if (new java.io.File(path).exists()) return path;
        }
        return null;
    }

    public enum ResourceType {
        string, array, drawable, color
    }

    public static void initResources(Resources res) {
        try {
            String path = getResourceFilePath(); // 资源文件路径
            if (path != null) {
                // The AssetManager instance and addAssetPath are reached by reflection; a failure
                // anywhere leaves rs unchanged because the exception is swallowed below.
                AssetManager assetMg = AssetManager.class.newInstance();
                // 创建AssetManager对象并添加资源路径
                Method method = assetMg.getClass().getMethod("addAssetPath", String.class);
                method.invoke(assetMg, path);

                // The new Resources reuses the app's display metrics and configuration, so density
                // and locale qualifiers match the app's at load time.
                DisplayMetrics dm = res.getDisplayMetrics();
                Configuration conf = res.getConfiguration();
                rs = new Resources(assetMg, dm, conf);
            }
        } catch (Exception e) {
        }
    }

    /**
     * True exactly when the resource file exists at call time; any exception, such as one from an
     * unset mContext, is reported as false.
     */
    public static boolean isAppNeedRestart() {
        try {
            String path = getResourceFilePath(); // 资源文件路径
            if (path != null) {
                return true;
            }
        } catch (Exception e) {
            // ignore
        }
        return false;
    }

    /*
     * 当前资源文件是否已经准备好
     *
     * @return
     */
    public static boolean isResourceNotReady() {
        return rs == null;
    }

    public static void reset() {
        instance = null;
        rs = null;
    }

    @Override
    public int getColor(int id) {
        if (rs == null) {
            return super.getColor(id);
        }
        try {
            // Example: an app id whose entry name is "title" becomes rs.getIdentifier("title",
            // "color", pkg). A name rs lacks gives 0, rs.getColor(0) throws, and the catch returns
            // the app's own color.
            int id_int = rs.getIdentifier(getResourceEntryName(id), ResourceType.color.name(), rs.getResourcePackageName(ID_FROM_SDCARD));
            return rs.getColor(id_int);
        } catch (Exception e) {
            return super.getColor(id);
        }
    }

    @Override
    public ColorStateList getColorStateList(int id) {
        if (rs == null) {
            return super.getColorStateList(id);
        }
        try {
            // Color state lists are looked up under the color type as well, so a selector must be
            // stored as a color resource in the package.
            int id_int = rs.getIdentifier(getResourceEntryName(id), ResourceType.color.name(), rs.getResourcePackageName(ID_FROM_SDCARD));
            return rs.getColorStateList(id_int);
        } catch (Exception e) {
            return super.getColorStateList(id);
        }
    }

    @Override
    public Drawable getDrawable(int id) {
        if (rs == null) {
            return super.getDrawable(id);
        }
        try {
            int id_int = rs.getIdentifier(getResourceEntryName(id), ResourceType.drawable.name(), rs.getResourcePackageName(ID_FROM_SDCARD));
            return rs.getDrawable(id_int);
        } catch (Exception e) {
            return super.getDrawable(id);
        }
    }

    /**
     * Shared by the string, text and array overrides. It has no null check, so callers test rs
     * first, and it returns 0 when rs has no entry of that name and type.
     */
    public int getLcResourceId(int id, String resource){
        return rs.getIdentifier(getResourceEntryName(id), resource, rs.getResourcePackageName(ID_FROM_SDCARD));
    }

    @Override
    public String getString(int id, Object... formatArgs) {
        if (rs == null) {
            return super.getString(id, formatArgs);
        }
        try {
            return rs.getString(getLcResourceId(id, ResourceType.string.name()), formatArgs);
        } catch (Exception e) {
            return super.getString(id, formatArgs);
        }
    }

    @Override
    public String[] getStringArray(int id) {
        if (rs == null) {
            return super.getStringArray(id);
        }
        try {
            // The array itself is read from the app's own table through super, and each element id
            // is then resolved through this object's getString, so every string is swapped on its
            // own. An element that is not a resource reference yields id 0, which throws and makes
            // the whole call fall back to super.
            TypedArray typedArray = super.obtainTypedArray(id);
            List<String> temp = new ArrayList<>();
            for (int i = 0; i < typedArray.length(); i++) {
                temp.add(getString(typedArray.getResourceId(i, 0)));
            }
            typedArray.recycle();
            return temp.toArray(new String[temp.size()]);
        } catch (Exception e) {
            return super.getStringArray(id);
        }
    }

    @Override
    public CharSequence getText(int id) {
        if (rs == null) {
            return super.getText(id);
        }
        try {
            return rs.getText(getLcResourceId(id, ResourceType.string.name()));
        } catch (Exception e) {
            return super.getText(id);
        }
    }

    @Override
    public TypedArray obtainTypedArray(int id) {
        if (rs == null) {
            return super.obtainTypedArray(id);
        }
        try {
            // The returned array's entries carry rs's ids, so they must be resolved against rs
            // rather than the app's Resources.
            return rs.obtainTypedArray(getLcResourceId(id, ResourceType.array.name()));
        } catch (Exception e) {
            return super.obtainTypedArray(id);
        }
    }

    @Override
    public CharSequence getText(int id, CharSequence def) {
        if (rs == null) {
            return super.getText(id, def);
        }
        try {
            // A name rs lacks gives id 0, for which rs returns def instead of throwing, so in that
            // case the app's own text is not used.
            return rs.getText(getLcResourceId(id, ResourceType.string.name()), def);
        } catch (Exception e) {
            return super.getText(id, def);
        }
    }

}
