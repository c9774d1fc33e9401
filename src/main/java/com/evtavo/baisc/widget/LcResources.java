/*
 * Resources subclass that redirects colour, drawable, string, text and array lookups to a second
 * Resources built from a "resources.ap_" file under RESOURCE_PATH, matching each app resource by
 * entry name and type. initResources must run after RESOURCE_PATH is set; it loads the file into a
 * new AssetManager and stores the result in the static lcResource. Every override returns the
 * app's own value when no package is loaded or the package lookup throws. The singleton is
 * supplied from outside through setInstance, and reset clears both it and the loaded package.
 */
package com.evtavo.baisc.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LcResources extends Resources {

    public static final int ID_FROM_SDCARD = 0x7f020000;//设置一个0X7f02开头的ID，作为LC资源包的ID
    /**
     * Shared by all instances and the static helpers; null means no package is loaded.
     */
    private static Resources lcResource;
    private static LcResources instance;
    public static boolean isReset;
    public static boolean isRestart;
    public static Context mContext;
    public static final String TAG = "com.evtavo.baisc.widget.LcResources";
    public static String RESOURCE_PATH;

    public LcResources(AssetManager assets, DisplayMetrics metrics, Configuration config) {
        super(assets, metrics, config);
    }

    public enum ResourceType {
        string, array, drawable, color;
    }

    public static LcResources getInstance() {
        return instance;
    }

    public static void setInstance(LcResources instance) {
        LcResources.instance = instance;
    }

    public static Resources getLcResource() {
        return lcResource;
    }

    public static String getLcResourceText(Context context, AttributeSet attrs, int index) {
        int textId = attrs.getAttributeResourceValue(index, 0);
        String textName = context.getResources().getResourceEntryName(textId);
        // The package name is read from lcResource by asking for ID_FROM_SDCARD, so the package
        // must hold a resource with that id for any lookup to succeed.
        int lcTextId = lcResource.getIdentifier(textName, ResourceType.string.name(), lcResource.getResourcePackageName(ID_FROM_SDCARD));
        return lcResource.getString(lcTextId);
    }

    public static boolean isResourceNotReady() {
        return lcResource == null;
    }

    /**
     * 切换资源任务包语言
     */
    public static void switchLanguage(Locale locale) {
        // Does nothing before a package is loaded; the app's own resources keep their locale.
        if (lcResource == null) {
            return;
        }
        Configuration configuration = lcResource.getConfiguration();
        DisplayMetrics metrics = lcResource.getDisplayMetrics();
        // Mutates the package's configuration and applies it, so later package lookups follow the
        // new locale.
        configuration.locale = locale;
        lcResource.updateConfiguration(configuration, metrics);
    }

    /**
     * 获取资源类型
     */
    public static String getLcResourceTypeName(Resources resources, int id) {
        return resources.getResourceTypeName(id);
    }

    /**
     * 是否需要重启app
     *
     * @return true-读取到相关包需要重启，false-没有读取到资源包，不需要重启
     */
    public static boolean isAppNeedRestart() {
        // Returns true when the package file exists on mounted storage, whether or not it has been
        // loaded yet.
        try {
            if (getResourceFilePath() != null) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 获取资源文件地址
     *
     * @return null-文件不存在
     */
    @SuppressLint("DefaultLocale")
    private static String getResourceFilePath() {
        String state = Environment.getExternalStorageState();
        if (state.equals("mounted")) {
            // The file name is appended directly, so RESOURCE_PATH must end with a path separator.
            String resFilePath = RESOURCE_PATH + "resources" + ".ap_";
            if (new File(resFilePath).exists()) {
                return resFilePath;
            }
        }
        return null;
    }

    public static void initResources(Resources resources) {
        try {
            String resFilePath = getResourceFilePath();
            if (resFilePath == null) {
                return;
            }
            // The AssetManager is created by reflection and addAssetPath is invoked reflectively;
            // any exception leaves lcResource unchanged, null on the first call.
            AssetManager assetManager = AssetManager.class.newInstance();
            Method addAssetPath = assetManager.getClass().getMethod("addAssetPath", String.class);
            addAssetPath.invoke(assetManager, resFilePath);//将所有包资源放进来
            // Sharing the given display metrics and configuration makes the package resolve the
            // same density and locale qualifiers as the app.
            lcResource = new Resources(assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
        } catch (Exception e) {
        }
    }

    public static void reset() {
        // Afterwards isResourceNotReady is true and getInstance returns null.
        instance = null;
        lcResource = null;
    }

    @Override
    public int getColor(int id) {
        if (lcResource == null) {
            return super.getColor(id);
        }
        int lcId;
        try {
            // Same pattern as the other overrides: a name missing from the package gives id 0, the
            // package lookup of 0 throws, and the app value is returned.
            lcId = this.getLcResourceId(id, ResourceType.color.name());
            return lcResource.getColor(lcId);
        } catch (Exception e) {
        }
        return super.getColor(id);
    }

    @Override
    public ColorStateList getColorStateList(int id) {
        if (lcResource == null) {
            return super.getColorStateList(id);
        }
        int lcId;
        try {
            lcId = this.getLcResourceId(id, ResourceType.color.name());
            return lcResource.getColorStateList(lcId);
        } catch (Exception e) {
        }
        return super.getColorStateList(id);
    }

    @Override
    public Drawable getDrawable(int id) {
        if (lcResource == null) {
            return super.getDrawable(id);
        }
        int lcId;
        try {
            lcId = this.getLcResourceId(id, ResourceType.drawable.name());
            return lcResource.getDrawable(lcId);
        } catch (Exception e) {
        }
        return super.getDrawable(id);
    }

    /*公共方法，判断资源类型，获取资源ID*/
    public int getLcResourceId(int id, String resourceType) {
        // The entry name comes from the app resources, so the id must be an app id; getIdentifier
        // yields 0 when the package has no match.
        String name = this.getResourceEntryName(id);
        return lcResource.getIdentifier(name, resourceType, lcResource.getResourcePackageName(ID_FROM_SDCARD));
    }

    @Override
    public String[] getStringArray(int id) {
        if (lcResource == null) {
            return super.getStringArray(id);
        }
        try {
            TypedArray ta;
            // The app array is read so its items are app ids, and each goes through this class's
            // getString: with three string items of which two exist in the package, two package
            // strings and one app string result. A literal item gives id 0, whose lookup throws,
            // and the whole app array is returned instead.
            ta = super.obtainTypedArray(id);
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < ta.length(); i++) {
                strings.add(getString(ta.getResourceId(i, 0)));
            }
            ta.recycle();
            return strings.toArray(new String[strings.size()]);
        } catch (Exception e) {
        }
        return super.getStringArray(id);
    }

    @Override
    public String getString(int id, Object... formatArgs) {
        if (lcResource == null) {
            return super.getString(id, formatArgs);
        }
        String lcStr;
        try {
            int lcId = this.getLcResourceId(id, ResourceType.string.name());
            lcStr = lcResource.getString(lcId, formatArgs);
        } catch (Exception e) {
            lcStr = super.getString(id, formatArgs);
        }
        return lcStr;
    }

    @Override
    public TypedArray obtainTypedArray(int id) {
        if (lcResource == null) {
            return super.obtainTypedArray(id);
        }
        TypedArray lcArray;
        try {
            // The returned array comes from the package, so its item ids belong to the package,
            // not to the app.
            int lcId = this.getLcResourceId(id, ResourceType.array.name());
            lcArray = lcResource.obtainTypedArray(lcId);
        } catch (Exception e) {
            lcArray = super.obtainTypedArray(id);
        }
        return lcArray;
    }

    @Override
    public CharSequence getText(int id) {
        if (lcResource == null) {
            return super.getText(id);
        }
        CharSequence lcStr;
        try {
            // Returns styled text from the package, or the app text if the name is missing.
            int lcId = this.getLcResourceId(id, ResourceType.string.name());
            lcStr = lcResource.getText(lcId);
        } catch (Exception e) {
            lcStr = super.getText(id);
        }
        return lcStr;
    }

    @Override
    public CharSequence getText(int id, CharSequence def) {
        if (lcResource == null) {
            return super.getText(id, def);
        }
        CharSequence lcStr;
        try {
            int lcId = this.getLcResourceId(id, ResourceType.string.name());
            // A missing name in the package throws before def is used, so def only applies on the
            // app side.
            lcStr = lcResource.getText(lcId, def);
        } catch (Exception e) {
            lcStr = super.getText(id, def);
        }
        return lcStr;
    }
}
