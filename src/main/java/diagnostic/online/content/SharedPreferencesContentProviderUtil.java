/*
 * Static helpers that read and write named preference stores through a content provider in the
 * same application rather than through SharedPreferences directly. Every call builds a content URI
 * of the form authority/name_suffix[/key], where the suffix is "_all", "_contains", "_unknown" or
 * a value type name, and then runs one query, update or delete through the global application
 * context's ContentResolver. A process-wide read-write lock lets reads run together while put,
 * remove and clear run alone. Each resolver call catches every Throwable, logs it and returns a
 * default, -1 or nothing, so callers never see an exception.
 */
package diagnostic.online.content;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;
import com.daltania.util.StrUtil;

import diagnostic.online.util.ApplicationInitUtil;
import diagnostic.online.util.SharedPreferencesUtil;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class SharedPreferencesContentProviderUtil {

    private static final String                                  TAG                                            = SharedPreferencesContentProviderUtil.class.getSimpleName();

    private static final Log                                     LOG                                            = LogFactory.getLogger(TAG);

    /**
     * Shared by every method here. Readers take the read lock and writers take the write lock, so
     * a getX call never overlaps a put, remove or clear made through this class in the same
     * process.
     */
    private static final ReadWriteLock                           DIAGNOSTIC_ONLINE_SHARED_DATA_READ_WRITE_LOCK  = new ReentrantReadWriteLock();

    /**
     * Holds only static methods, so it is never instantiated.
     */
    private SharedPreferencesContentProviderUtil() {

    }

    public static void clear(String sharedPreferencesName) {

        try {

            DIAGNOSTIC_ONLINE_SHARED_DATA_READ_WRITE_LOCK.writeLock().lock();

            // Same shape as remove's URI but with the literal clear* in the key position, so for
            // name "cfg" the path is cfg_unknown/clear*. remove("cfg", "clear*") would build
            // exactly this URI.
            Uri uri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + getSharedPreferencesContentProviderAuthority() + "/" + sharedPreferencesName + "_unknown/clear*");

            Context   applicationContext = ApplicationInitUtil.getGlobalApplicationContext();
            
            ContentResolver contentResolver = applicationContext.getContentResolver();

            // The deleted-row count is ignored. Failures surface only through the log call below.
            contentResolver.delete(uri, null, null);

        } catch (Throwable e) {

            LOG.e(TAG + ".clear: sharedPreferencesName=" + sharedPreferencesName, e);

        } finally {

            DIAGNOSTIC_ONLINE_SHARED_DATA_READ_WRITE_LOCK.writeLock().unlock();

        }

    }

    /**
     * Returns false when the provider returns no cursor, no row or a null first column, or when
     * any step throws. Otherwise it returns the first column parsed by StrUtil.toBoolean.
     */
    public static boolean contains(String sharedPreferencesName, String key) {

        boolean isContains = false;

        Cursor cursor = null;

        try {

            DIAGNOSTIC_ONLINE_SHARED_DATA_READ_WRITE_LOCK.readLock().lock();

            // The key is appended without encoding, so it must fit in a single path segment: no
            // '/', '?' or '#'.
            Uri uri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + getSharedPreferencesContentProviderAuthority() + "/" + sharedPreferencesName + "_contains/" + key);

            Context applicationContext = ApplicationInitUtil.getGlobalApplicationContext();
            
            ContentResolver contentResolver = applicationContext.getContentResolver();

            cursor = contentResolver.query(uri, null, null, null, null);

            // Only the first row's first column is read, and any extra rows are ignored. The same
            // check guards every typed getter below.
            if ((cursor != null) && (cursor.moveToNext()) && (!cursor.isNull(0))) {

                String str = cursor.getString(0);

                isContains = StrUtil.toBoolean(str);

            }

        } catch (Throwable e) {

            LOG.e(TAG + ".contains: sharedPreferencesName=" + sharedPreferencesName + " key=" + key, e);

        } finally {

            if (null != cursor) {

                cursor.close();

            }

            DIAGNOSTIC_ONLINE_SHARED_DATA_READ_WRITE_LOCK.readLock().unlock();

        }

        return isContains;

    }

    /**
     * Returns an empty map when the provider gives no cursor or fails before the first row.
     * Otherwise it returns a map of key to String, or of key to Set for bracketed values. Numbers
     * and booleans come back as their string form because the code calls getString on every
     * column.
     */
    public static Map<String, ?> getAll(String sharedPreferencesName) {

        Map<String, ?> allMap = Collections.emptyMap();

        Cursor cursor = null;

        try {

            DIAGNOSTIC_ONLINE_SHARED_DATA_READ_WRITE_LOCK.readLock().lock();

            Uri uri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + getSharedPreferencesContentProviderAuthority() + "/" + sharedPreferencesName + "_all");

            Context applicationContext = ApplicationInitUtil.getGlobalApplicationContext();
            
            ContentResolver contentResolver = applicationContext.getContentResolver();

            cursor = contentResolver.query(uri, null, null, null, null);

            if (null == cursor) {

                // Returning inside try still runs the finally block, which releases the read lock.
                return allMap;

            }

            // ConcurrentHashMap accepts no null key or value. A row with a null column therefore
            // throws here, reading stops at that row, and the catch below logs the error.
            ConcurrentHashMap<String, Object> objectAllMap = new ConcurrentHashMap<String, Object>();

            // entries read before a failure are still returned
            allMap = objectAllMap;

            while (cursor.moveToNext()) {

                String key = cursor.getString(0);

                String value = cursor.getString(1);

                // Any value that starts with '[' and ends with ']' is parsed as a set. A plain
                // String preference such as "[x]" therefore comes back as a Set, not a String.
                if ((null != value) && (value.startsWith("[")) && (value.endsWith("]"))) {
                    
                    Set<String> set = SharedPreferencesUtil.toSharedPreferencesSet(value);
                    
                    objectAllMap.put(key, set);

                } else {

                    objectAllMap.put(key, value);

                }

            }

        } catch (Throwable e) {

            LOG.e(TAG + ".getAll: sharedPreferencesName=" + sharedPreferencesName, e);

        } finally {

            if (null != cursor) {

                cursor.close();

            }

            DIAGNOSTIC_ONLINE_SHARED_DATA_READ_WRITE_LOCK.readLock().unlock();

        }

        return allMap;

    }

    /**
     * Delegates with false as the fallback, so a missing key, a null value or an error all read as
     * false.
     */
    public static boolean getBoolean(String sharedPreferencesName, String key) {

        boolean defaultValue = false;

        return getBoolean(sharedPreferencesName, key, defaultValue);

    }

    /**
     * Delegates with 0 as the fallback, which is indistinguishable from a stored 0.
     */
    public static float getFloat(String sharedPreferencesName, String key) {

        float defaultValue = 0;

        return getFloat(sharedPreferencesName, key, defaultValue);

    }

    /**
     * Delegates with 0 as the fallback, so an absent key reads as 0.
     */
    public static int getInt(String sharedPreferencesName, String key) {

        int defaultValue = 0;

        return getInt(sharedPreferencesName, key, defaultValue);

    }

    /**
     * Delegates with 0L as the fallback, so an absent key reads as 0.
     */
    public static long getLong(String sharedPreferencesName, String key) {

        long defaultValue = 0;

        return getLong(sharedPreferencesName, key, defaultValue);

    }

    /**
     * Delegates with a null fallback, so callers must handle null when the key is absent or the
     * read fails.
     */
    public static Set<String> getSet(String sharedPreferencesName, String key) {

        Set<String> defaultSet = null;

        return getSet(sharedPreferencesName, key, defaultSet);

    }

    /**
     * Every URI in this class uses this authority. For an application id "com.example.app" it
     * yields "com.example.app_diagnostic.online.content.SharedPreferencesContentProvider".
     */
    public static String getSharedPreferencesContentProviderAuthority() {

        return ApplicationInitUtil.getApplicationId() + "_" + SharedPreferencesContentProvider.class.getName();

    }

    /**
     * Delegates with a null fallback, so an absent key and a stored null both read as null.
     */
    public static String getString(String sharedPreferencesName, String key) {

        String defaultValue = null;

        return getString(sharedPreferencesName, key, defaultValue);

    }

    /**
     * Returns the provider's update count, or -1 when anything fails, including an unsupported
     * value type. The type name from SharedPreferencesUtil selects both how the value is packed
     * and the URI suffix. For example, with type "Integer", put("cfg", "n", 5) sends {n=5} to
     * .../cfg_Integer/n.
     */
    public static <T> int put(String sharedPreferencesName, String key, T value) {

        try {

            DIAGNOSTIC_ONLINE_SHARED_DATA_READ_WRITE_LOCK.writeLock().lock();

            String valueType = SharedPreferencesUtil.getSharedPreferencesValueType(value);

            String selection = null;

            String[] selectionArgs = null;

            ContentValues contentValues = new ContentValues();

            // A null value is stored as a null String under the key. The type segment of the URI
            // is still whatever getSharedPreferencesValueType returns for null.
            if (null == value) {

                contentValues.put(key, (String) null);

            } else if ("Boolean".equals(valueType)) {

                contentValues.put(key, (Boolean) value);

            } else if ("Float".equals(valueType)) {

                contentValues.put(key, (Float) value);

            } else if ("Integer".equals(valueType)) {

                contentValues.put(key, (Integer) value);

            } else if ("Long".equals(valueType)) {

                contentValues.put(key, (Long) value);

            } else if ("String".equals(valueType)) {

                contentValues.put(key, (String) value);

            } else if ("Set".equals(valueType)) {

                // Set values travel in selectionArgs as a String array rather than in
                // ContentValues. For this type, contentValues stays empty.
                Set<String> set = (Set<String>) value;

                String[] strArr = SharedPreferencesUtil.setToStrArr(set);

                selectionArgs = strArr;

            } else {

                // This exception is caught a few lines below, so the caller gets -1 and a log
                // entry instead of the exception.
                throw new IllegalArgumentException(TAG + ".update: Unsupported valueType=" + valueType);

            }

            Uri uri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + getSharedPreferencesContentProviderAuthority() + "/" + sharedPreferencesName + "_" + valueType + "/" + key);

            Context applicationContext = ApplicationInitUtil.getGlobalApplicationContext();
            
            ContentResolver contentResolver = applicationContext.getContentResolver();

            int updatedCount = contentResolver.update(uri, contentValues, selection, selectionArgs);

            // The finally block releases the write lock before this value reaches the caller.
            return updatedCount;

        } catch (Throwable e) {

            LOG.e(TAG + ".put: sharedPreferencesName=" + sharedPreferencesName + " key=" + key, e);

        } finally {

            DIAGNOSTIC_ONLINE_SHARED_DATA_READ_WRITE_LOCK.writeLock().unlock();

        }

        return -1;

    }

    public static void remove(String sharedPreferencesName, String key) {

        try {

            DIAGNOSTIC_ONLINE_SHARED_DATA_READ_WRITE_LOCK.writeLock().lock();

            // Deletion needs no value type, so the type segment is the fixed "_unknown".
            Uri uri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + getSharedPreferencesContentProviderAuthority() + "/" + sharedPreferencesName + "_unknown/" + key);

            Context applicationContext = ApplicationInitUtil.getGlobalApplicationContext();
            
            ContentResolver contentResolver = applicationContext.getContentResolver();

            contentResolver.delete(uri, null, null);

        } catch (Throwable e) {

            LOG.e(TAG + ".remove: sharedPreferencesName=" + sharedPreferencesName + " key=" + key, e);

        } finally {

            DIAGNOSTIC_ONLINE_SHARED_DATA_READ_WRITE_LOCK.writeLock().unlock();

        }

    }

    /**
     * Reads the first column as a string and parses it with StrUtil.toBoolean, passing
     * defaultValue as its fallback. For example, a stored "true" gives true. The default is also
     * kept when there is no cursor, no row or a null column.
     */
    public static boolean getBoolean(String sharedPreferencesName, String key, boolean defaultValue) {

        boolean value = defaultValue;

        Cursor cursor = null;

        try {

            DIAGNOSTIC_ONLINE_SHARED_DATA_READ_WRITE_LOCK.readLock().lock();

            Context applicationContext = ApplicationInitUtil.getGlobalApplicationContext();
            
            ContentResolver contentResolver = applicationContext.getContentResolver();

            Uri uri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + getSharedPreferencesContentProviderAuthority() + "/" + sharedPreferencesName + "_" + "Boolean" + "/" + key);

            cursor = contentResolver.query(uri, null, null, null, null);

            if ((cursor != null) && (cursor.moveToNext()) && (!cursor.isNull(0))) {

                String valueStr = cursor.getString(0);

                // The debug message is built only when debug logging is on, which avoids string
                // concatenation on every call.
                if (LOG.isDebugEnabled()) {

                    LOG.d("getBoolean: uri=" + uri + " valueStr=" + valueStr + " defaultValue=" + defaultValue);

                }

                value = StrUtil.toBoolean(valueStr, defaultValue);

            }

        } catch (Throwable e) {

            LOG.e(TAG + ".getBoolean: sharedPreferencesName=" + sharedPreferencesName + " key=" + key + " defaultValue=" + defaultValue, e);

        } finally {

            if (null != cursor) {

                cursor.close();

            }

            DIAGNOSTIC_ONLINE_SHARED_DATA_READ_WRITE_LOCK.readLock().unlock();

        }

        return value;

    }

    /**
     * The float comes straight from cursor.getFloat. defaultValue survives only when there is no
     * cursor, no row, a null column, or an exception.
     */
    public static float getFloat(String sharedPreferencesName, String key, float defaultValue) {

        float value = defaultValue;

        Cursor cursor = null;

        try {

            DIAGNOSTIC_ONLINE_SHARED_DATA_READ_WRITE_LOCK.readLock().lock();

            Context applicationContext = ApplicationInitUtil.getGlobalApplicationContext();
            
            ContentResolver contentResolver = applicationContext.getContentResolver();

            Uri uri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + getSharedPreferencesContentProviderAuthority() + "/" + sharedPreferencesName + "_" + "Float" + "/" + key);

            cursor = contentResolver.query(uri, null, null, null, null);

            if ((cursor != null) && (cursor.moveToNext()) && (!cursor.isNull(0))) {

                value = cursor.getFloat(0);

            }

        } catch (Throwable e) {

            LOG.e(TAG + ".getFloat: sharedPreferencesName=" + sharedPreferencesName + " key=" + key + " defaultValue=" + defaultValue, e);

        } finally {

            if (null != cursor) {

                cursor.close();

            }

            DIAGNOSTIC_ONLINE_SHARED_DATA_READ_WRITE_LOCK.readLock().unlock();

        }

        return value;

    }

    /**
     * Uses the "_Integer" suffix, matching the type name put sends for Integer values, and reads
     * the first column with cursor.getInt.
     */
    public static int getInt(String sharedPreferencesName, String key, int defaultValue) {

        int value = defaultValue;

        Cursor cursor = null;

        try {

            DIAGNOSTIC_ONLINE_SHARED_DATA_READ_WRITE_LOCK.readLock().lock();

            Context applicationContext = ApplicationInitUtil.getGlobalApplicationContext();
            
            ContentResolver contentResolver = applicationContext.getContentResolver();

            Uri uri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + getSharedPreferencesContentProviderAuthority() + "/" + sharedPreferencesName + "_" + "Integer" + "/" + key);

            cursor = contentResolver.query(uri, null, null, null, null);

            if ((cursor != null) && (cursor.moveToNext()) && (!cursor.isNull(0))) {

                value = cursor.getInt(0);

            }

        } catch (Throwable e) {

            LOG.e(TAG + ".getInt: sharedPreferencesName=" + sharedPreferencesName + " key=" + key + " defaultValue=" + defaultValue, e);

        } finally {

            if (null != cursor) {

                cursor.close();

            }

            DIAGNOSTIC_ONLINE_SHARED_DATA_READ_WRITE_LOCK.readLock().unlock();

        }

        return value;

    }

    /**
     * Uses the "_Long" suffix and cursor.getLong. Otherwise it mirrors getInt, including the
     * fallback to defaultValue.
     */
    public static long getLong(String sharedPreferencesName, String key, long defaultValue) {

        long value = defaultValue;

        Cursor cursor = null;

        try {

            DIAGNOSTIC_ONLINE_SHARED_DATA_READ_WRITE_LOCK.readLock().lock();

            Context applicationContext = ApplicationInitUtil.getGlobalApplicationContext();
            
            ContentResolver contentResolver = applicationContext.getContentResolver();

            Uri uri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + getSharedPreferencesContentProviderAuthority() + "/" + sharedPreferencesName + "_" + "Long" + "/" + key);

            cursor = contentResolver.query(uri, null, null, null, null);

            if ((cursor != null) && (cursor.moveToNext()) && (!cursor.isNull(0))) {

                value = cursor.getLong(0);

            }

        } catch (Throwable e) {

            LOG.e(TAG + ".getLong: sharedPreferencesName=" + sharedPreferencesName + " key=" + key + " defaultValue=" + defaultValue, e);

        } finally {

            if (null != cursor) {

                cursor.close();

            }

            DIAGNOSTIC_ONLINE_SHARED_DATA_READ_WRITE_LOCK.readLock().unlock();

        }

        return value;

    }

    /**
     * The first column holds the set in string form and is parsed with
     * SharedPreferencesUtil.toSharedPreferencesSet. If the parser returns null, defaultValue is
     * kept rather than returning null.
     */
    public static Set<String> getSet(String sharedPreferencesName, String key, Set<String> defaultValue) {

        Set<String> value = defaultValue;

        Cursor cursor = null;

        try {

            DIAGNOSTIC_ONLINE_SHARED_DATA_READ_WRITE_LOCK.readLock().lock();

            Context applicationContext = ApplicationInitUtil.getGlobalApplicationContext();
            
            ContentResolver contentResolver = applicationContext.getContentResolver();

            Uri uri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + getSharedPreferencesContentProviderAuthority() + "/" + sharedPreferencesName + "_" + "Set" + "/" + key);

            cursor = contentResolver.query(uri, null, null, null, null);

            if ((cursor != null) && (cursor.moveToNext()) && (!cursor.isNull(0))) {

                String valueStr = cursor.getString(0);

                Set<String> valueSet = SharedPreferencesUtil.toSharedPreferencesSet(valueStr);

                if (null != valueSet) {

                    value = valueSet;

                }

            }

        } catch (Throwable e) {

            LOG.e(TAG + ".getSet: sharedPreferencesName=" + sharedPreferencesName + " key=" + key + " defaultValue=" + defaultValue, e);

        } finally {

            if (null != cursor) {

                cursor.close();

            }

            DIAGNOSTIC_ONLINE_SHARED_DATA_READ_WRITE_LOCK.readLock().unlock();

        }

        return value;

    }

    /**
     * A null first column keeps defaultValue, so a stored null cannot be told apart from a missing
     * key. Any non-null string, including an empty one, replaces the default.
     */
    public static String getString(String sharedPreferencesName, String key, String defaultValue) {

        String value = defaultValue;

        Cursor cursor = null;

        try {

            DIAGNOSTIC_ONLINE_SHARED_DATA_READ_WRITE_LOCK.readLock().lock();

            Context applicationContext = ApplicationInitUtil.getGlobalApplicationContext();
            
            ContentResolver contentResolver = applicationContext.getContentResolver();

            Uri uri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + getSharedPreferencesContentProviderAuthority() + "/" + sharedPreferencesName + "_" + "String" + "/" + key);

            cursor = contentResolver.query(uri, null, null, null, null);

            if ((cursor != null) && (cursor.moveToNext()) && (!cursor.isNull(0))) {

                value = cursor.getString(0);

            }

        } catch (Throwable e) {

            LOG.e(TAG + ".getString: sharedPreferencesName=" + sharedPreferencesName + " key=" + key + " defaultValue=" + defaultValue, e);

        } finally {

            if (null != cursor) {

                cursor.close();

            }

            DIAGNOSTIC_ONLINE_SHARED_DATA_READ_WRITE_LOCK.readLock().unlock();

        }

        return value;

    }

}
