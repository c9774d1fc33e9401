/*
 * Exposes named SharedPreferences files through content URIs whose path is
 * /<name>_<valueType>[/<id>]. insert, update and delete all route into the private put, which
 * takes the file name from before the last underscore, applies every change through one Editor and
 * commits once at the end. query reads either every entry (valueType "all") or one key into a
 * MatrixCursor. getType maps the same path segment to a MIME type. Set values are run through
 * SharedPreferencesUtil.toSetStrUrlEncoded before they enter a cursor. No state is kept between
 * calls apart from the logger.
 */
package diagnostic.online.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;
import com.evtavo.thinkim.core.im.chat.ChatValueHelper;

import diagnostic.online.util.ApplicationInitUtil;
import diagnostic.online.util.SharedPreferencesUtil;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import app.obd.pid3.PidHelpers;

import unnamed.MiscHelpers;

/**
 * SharedPreferences的ContentProvider.
 */
public class SharedPreferencesContentProvider extends ContentProvider {
    private static final String TAG = SharedPreferencesContentProvider.class.getSimpleName();
    private static Log LOG = LogFactory.getLogger(TAG);

    /**
     * Shared write path for insert, update and delete, with opFrom naming the caller. It returns
     * the number of entries affected: the key count of values, 1 for a single id, or the prior
     * entry count for a clear. For path "/settings_String/token", split gives ["",
     * "settings_String", "token"], so the file is "settings" and the id is "token".
     */
    private int put(String opFrom, @NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        String appId = ApplicationInitUtil.getApplicationId();
        String uriPathStr = uri.getPath();
        String[] pathArr = uriPathStr.split("/");
        if (LOG.isDebugEnabled()) {
            LOG.d("SharedPreferencesContentProvider.put: opFrom=" + opFrom + " uri=" + uri + " pathArr=" + Arrays.deepToString(pathArr));
        }
        int result = -1;
        int pathArrLength = (pathArr == null ? -1 : pathArr.length);
        // Index 1 is used because the leading slash makes element 0 an empty string.
        String sharedPreferencesNameAndType = pathArr[1];
        // The last underscore is used, so "my_prefs_Long" yields file "my_prefs" and type "Long".
        // A result of -1 (no underscore) or 0 (leading underscore) is rejected, which guarantees a
        // non-empty file name.
        int underLineIndex = sharedPreferencesNameAndType.lastIndexOf("_");
        if (underLineIndex <= 0) {
            throw new IllegalArgumentException("SharedPreferencesContentProvider.uri format error: content://" + appId + "/<sharedPreferencesName>_<valueType>[/<id>] uri=" + uri);
        }
        String sharedPreferencesName = sharedPreferencesNameAndType.substring(0, underLineIndex);
        if (sharedPreferencesName == null || "".equals(sharedPreferencesName)) {
            throw new IllegalArgumentException(MiscHelpers.concatFour("SharedPreferencesContentProvider.uri format error: content://", appId, "/<sharedPreferencesName>_<valueType>[/<id>] sharedPreferencesName=", sharedPreferencesName));
        }
        Context context = this.getContext();
        // The value type after the underscore is not read here; typing of written values is left
        // to SharedPreferencesUtil.updateSharedPreferences.
        SharedPreferences sp = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        // Null values becomes -1 and empty values becomes 0, and both take the id-from-path
        // branch. delete always arrives here with null values.
        int valuesSize = (values == null ? -1 : values.size());
        if (LOG.isDebugEnabled()) {
            LOG.d("SharedPreferencesContentProvider.put: opFrom=" + opFrom + " uri=" + uri + " pathArr=" + Arrays.deepToString(pathArr) + " sharedPreferencesName=" + sharedPreferencesName + " valuesSize=" + valuesSize);
        }
        if (valuesSize <= 0) {
            // The id is read only when the path has exactly three segments, so both "/name_type"
            // and "/name_type/key/extra" end in the exception below.
            String id = (pathArrLength == 3 ? pathArr[2].trim() : null);
            if (id == null || "".equals(id)) {
                if (LOG.isDebugEnabled()) {
                    LOG.d("SharedPreferencesContentProvider.put: opFrom=" + opFrom + " uri=" + uri + " pathArr=" + Arrays.deepToString(pathArr) + " id=" + id);
                }
                throw new IllegalArgumentException(MiscHelpers.concatFour("uri format error: content://", appId, "/<sharedPreferencesName>_<valueType>/<id> id=", id));
            }
            int selectionArgsLength = (selectionArgs == null ? -1 : selectionArgs.length);
            // For insert or update without values, selectionArgs are turned into a string set and
            // stored under the path id, giving result 1. delete never takes this branch, even when
            // selectionArgs are supplied.
            if ("delete".equalsIgnoreCase(opFrom) == false && selectionArgsLength >= 1) {
                if (LOG.isDebugEnabled()) {
                    LOG.d("SharedPreferencesContentProvider.put: opFrom=" + opFrom + " uri=" + uri + " pathArr=" + Arrays.deepToString(pathArr) + " selectionArgsLength=" + selectionArgsLength);
                }
                SharedPreferencesUtil.updateSharedPreferences(ed, id, SharedPreferencesUtil.strArrToSet(selectionArgs));
                result = 1;
            } else if ("delete".equalsIgnoreCase(opFrom) && "clear*".equals(id)) {
                Map<String, ?> allSp = sp.getAll();
                result = (allSp == null ? 0 : allSp.size());
                ed.clear();
                if (LOG.isDebugEnabled()) {
                    LOG.d("SharedPreferencesContentProvider.put: opFrom=" + opFrom + " uri=" + uri + " pathArr=" + Arrays.deepToString(pathArr) + " 1 id=" + id + " result=" + result);
                }
            } else {
                // This covers deleting one id, and insert or update with neither values nor
                // selectionArgs. null is passed as the new value, and the result is 1 whether or
                // not the key existed.
                SharedPreferencesUtil.updateSharedPreferences(ed, id, null);
                result = 1;
                if (LOG.isDebugEnabled()) {
                    LOG.d("SharedPreferencesContentProvider.put: opFrom=" + opFrom + " uri=" + uri + " pathArr=" + Arrays.deepToString(pathArr) + " 2 id=" + id + " result=" + result);
                }
            }
        } else {
            // The builder is always allocated but only filled when debug is enabled, so the single
            // log line after the loop holds every key and value.
            StringBuilder logSb = new StringBuilder(200);
            if (LOG.isDebugEnabled()) {
                logSb.append("SharedPreferencesContentProvider.put: opFrom=").append(opFrom);
                logSb.append(" uri=").append(uri);
                logSb.append(" pathArr=").append(Arrays.deepToString(pathArr));
            }
            Set<String> keySet = values.keySet();
            int keysSize = (keySet == null ? -1 : keySet.size());
            // The result is the number of keys in values, e.g. two ContentValues entries return 2,
            // whatever each write does.
            result = keysSize;
            if (LOG.isDebugEnabled()) {
                logSb.append(" keysSize=").append(keysSize);
            }
            int index = -1;
            for (String id : keySet) {
                index++;
                Object newValue = values.get(id);
                if (LOG.isDebugEnabled()) {
                    PidHelpers.appendTextIntAndTexts(logSb, " id[", index, "]=", id);
                    logSb.append(" newValue[").append(index).append("]=").append(newValue);
                }
                // Every write goes to the same editor, so nothing becomes visible until the commit
                // below.
                SharedPreferencesUtil.updateSharedPreferences(ed, id, newValue);
            }
            if (LOG.isDebugEnabled()) {
                logSb.append(" result=").append(result);
                LOG.d(logSb.toString());
            }
        }
        // commit writes synchronously and applies all edits from whichever branch ran in one step.
        // An exception thrown earlier leaves the file unchanged because the editor is never
        // committed.
        ed.commit();
        return result;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // Passing null values forces put to act on the id in the path: "clear*" empties the file
        // and any other id is written with null.
        return put("delete", uri, null, selection, selectionArgs);
    }

    /**
     * Only the segment after the last underscore matters here: "all" produces a
     * vnd.android.cursor.dir/ type and every other value a vnd.android.cursor.item/ type. The
     * comparison ignores case, so "ALL" is treated like "all".
     */
    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        String appId = ApplicationInitUtil.getApplicationId();
        String uriPathStr = uri.getPath();
        String[] pathArr = uriPathStr.split("/");
        if (LOG.isDebugEnabled()) {
            LOG.d("SharedPreferencesContentProvider.getType: uri=" + uri + " pathArr=" + Arrays.deepToString(pathArr));
        }
        String valueType = null;
        String sharedPreferencesNameAndType = pathArr[1];
        int underLineIndex = sharedPreferencesNameAndType.lastIndexOf("_");
        if (underLineIndex <= 0) {
            throw new IllegalArgumentException("SharedPreferencesContentProvider.getType: uri format error: content://" + appId + "/<sharedPreferencesName>_<valueType>[/<id>] uri=" + uri);
        }
        valueType = sharedPreferencesNameAndType.substring(underLineIndex + 1);
        if ("".equals(valueType)) {
            throw new IllegalArgumentException(MiscHelpers.concatFour("SharedPreferencesContentProvider.getType: uri format error: content://", appId, "/<sharedPreferencesName>_<valueType>[/<id>] valueType=", valueType));
        }
        String result = null;
        if ("all".equalsIgnoreCase(valueType)) {
            result = ChatValueHelper.INSTANCE.concatStrings("vnd.android.cursor.dir/", valueType);
        } else {
            result = ChatValueHelper.INSTANCE.concatStrings("vnd.android.cursor.item/", valueType);
        }
        return result;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        // The count from put is discarded, and the caller gets back the same URI it passed in
        // rather than one pointing at a new row.
        put("insert", uri, values, null, null);
        return uri;
    }

    @Override
    public boolean onCreate() {
        // Logs through android.util.Log directly rather than the class logger. Returning true
        // marks the provider as successfully loaded.
        android.util.Log.i(TAG, "SharedPreferencesContentProvider.onCreate");
        Context context = this.getContext();
        android.util.Log.i(TAG, "SharedPreferencesContentProvider.onCreate: context=" + context);
        return true;
    }


    /**
     * Parses the path the same way as put, then builds a MatrixCursor from the named file. No
     * writes happen, and projection, selection and sortOrder are not used.
     */
    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        String appId = ApplicationInitUtil.getApplicationId();
        String uriPathStr = uri.getPath();
        String[] pathArr = uriPathStr.split("/");
        if (LOG.isDebugEnabled()) {
            LOG.d("SharedPreferencesContentProvider.query: uri=" + uri + " pathArr=" + Arrays.deepToString(pathArr));
        }
        String sharedPreferencesNameAndType = pathArr[1];
        int underLineIndex = sharedPreferencesNameAndType.lastIndexOf("_");
        if (underLineIndex <= 0) {
            throw new IllegalArgumentException("SharedPreferencesContentProvider.query: uri format error: content://" + appId + "/<sharedPreferencesName>_<valueType>[/<id>] uri=" + uri);
        }
        String sharedPreferencesName = sharedPreferencesNameAndType.substring(0, underLineIndex);
        if (sharedPreferencesName == null || "".equals(sharedPreferencesName)) {
            throw new IllegalArgumentException(MiscHelpers.concatFour("SharedPreferencesContentProvider.query: uri format error: content://", appId, "/<sharedPreferencesName>_<valueType>[/<id>] sharedPreferencesName=", sharedPreferencesName));
        }
        // Apart from "all", type names are matched case-sensitively below, e.g. "settings_Boolean"
        // selects the getBoolean branch, while "settings_boolean" matches no branch.
        String valueType = sharedPreferencesNameAndType.substring(underLineIndex + 1);
        if ("".equals(valueType)) {
            throw new IllegalArgumentException(MiscHelpers.concatFour("SharedPreferencesContentProvider.query: uri format error: content://", appId, "/<sharedPreferencesName>_<valueType>[/<id>] valueType=", valueType));
        }
        Context context = this.getContext();
        SharedPreferences sp = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
        // The "all" type returns one (key, value) row per stored entry.
        if ("all".equalsIgnoreCase(valueType)) {
            MatrixCursor mc = null;
            Map<String, ?> allSp = sp.getAll();
            int spSize = (allSp == null ? -1 : allSp.size());
            // An empty file yields null instead of an empty cursor, so callers must handle a null
            // result.
            if (spSize <= 0) {
                mc = null;
            } else {
                mc = new MatrixCursor(new String[]{"key", "value"});
                for (Map.Entry<String, ?> entry : allSp.entrySet()) {
                    Object resultValue = entry.getValue();
                    // A stored string set is replaced by the result of toSetStrUrlEncoded, so the
                    // cursor cell never holds a raw Set.
                    if (resultValue instanceof Set) {
                        resultValue = SharedPreferencesUtil.toSetStrUrlEncoded((Set<String>) resultValue);
                    }
                    mc.addRow(new Object[]{entry.getKey(), resultValue});
                }
            }
            return mc;
        } else {
            // Single-key reads always return a one-column cursor with exactly one row, even when
            // the key is absent.
            MatrixCursor mc = new MatrixCursor(new String[]{"value",});
            Object[] row = new Object[1];
            // This branch requires the /<id> segment; a two-segment path has no element 2 here.
            String key = pathArr[2];
            // If the key is missing, the row keeps null, except for type "contains", which then
            // yields false. A type name matching no branch below also leaves null.
            if (sp.contains(key) || "contains".equals(valueType)) {
                if ("Boolean".equals(valueType)) {
                    row[0] = sp.getBoolean(key, false);
                } else if ("Float".equals(valueType)) {
                    row[0] = sp.getFloat(key, 0);
                } else if ("Integer".equals(valueType)) {
                    row[0] = sp.getInt(key, 0);
                } else if ("Long".equals(valueType)) {
                    row[0] = sp.getLong(key, 0);
                } else if ("String".equals(valueType)) {
                        row[0] = sp.getString(key, null);
                } else if ("contains".equals(valueType)) {
                    row[0] = sp.contains(key);
                } else if ("Set".equals(valueType)) {
                    Set<String> valueSet = sp.getStringSet(key, null);
                    Object valueSetUrlEncoded = SharedPreferencesUtil.toSetStrUrlEncoded(valueSet);
                    row[0] = valueSetUrlEncoded;
                }
            }
            mc.addRow(row);
            return mc;
        }
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        // Same write path as insert, but the count from put is returned to the caller, e.g. 1 for
        // a single-id update.
        return put("update", uri, values, selection, selectionArgs);
    }
}
