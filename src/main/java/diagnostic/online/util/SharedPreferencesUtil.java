/*
 * Converts between the value types SharedPreferences stores and other forms: type names, string
 * arrays, and a bracketed, comma-joined text form of string sets. toSetStrUrlEncoded writes that
 * text form and toSharedPreferencesSet reads it back. Each element is URL-encoded so the text can
 * be split on commas. updateSharedPreferences writes one value into an Editor by its runtime type,
 * covering the same six types that getSharedPreferencesValueType names.
 */
package diagnostic.online.util;

import android.content.SharedPreferences;


import com.daltania.util.StrUtil;

import java.util.HashSet;
import java.util.Set;

public class SharedPreferencesUtil
{
    private SharedPreferencesUtil()
    {

    }
    
    /**
     * 获取强类型之前的类型名称.
     */
    public static String getSharedPreferencesValueType(final Object valueObj)
    {
        // Checks the six types an Editor can store; any other object, or null, yields null.
        if (valueObj instanceof Boolean)
        {
            return "Boolean";
        }
        else if (valueObj instanceof Float)
        {
            return "Float";
        }
        else if (valueObj instanceof Integer)
        {
            return "Integer";
        }
        else if (valueObj instanceof Long)
        {
            return "Long";
        }
        else if (valueObj instanceof String)
        {
            return "String";
        }
        else if (valueObj instanceof Set)
        {
            return "Set";
        }
        return null;
    }
    
    public static String[] setToStrArr(final Set<String> set)
    {
        // A null set is marked with -1 so it takes the same null return as an empty set; callers
        // get null, never an empty array.
        int size = (set == null ? -1 : set.size());
        if (size <= 0)
        {
            return null;
        }
        String[] strArr = new String[size];
        // Starts at -1 so the first pre-increment fills slot 0; element order follows the set's
        // iterator.
        int index = -1;
        for (String str:set)
        {
            index = index + 1;
            strArr[index] = str;
        }
        return strArr;
    }
    
    public static Set<String> strArrToSet(final String[] strArr)
    {
        int size = (strArr == null ? -1 : strArr.length);
        if (size <= 0)
        {
            return null;
        }
        // Sizes the table for a 0.75 load factor so it does not grow while filling, e.g. 4
        // elements give 4*100/75+1 = 6. Duplicate strings collapse into one entry.
        Set<String> set = new HashSet<String>(size * 100 / 75 + 1);
        for (String str:strArr)
        {
            set.add(str);
        }
        return set;
    }
    
    public static String toSetStrUrlEncoded(final Set<String> set)
    {
        int size = (set == null ? -1 : set.size());
        // Any non-null set enters, even an empty one. Null and empty elements are skipped, and if
        // nothing remains the method still returns null.
        if (size >= 0)
        {
            StringBuilder buf = new StringBuilder(1000);
            for (String str:set)
            {
                if (str == null || "".equals(str))
                {
                    continue;
                }
                buf.append(",").append(StrUtil.urlEncoder(str));
            }
            if (buf.length() >= 1)
            {
                // Each element was prefixed with a comma, so deleting the first character leaves
                // only separators, e.g. encoded elements a and b give "[a,b]".
                return "[" + buf.delete(0, 1).toString() + "]";
            }
        }
        return null;
    }
    
    public static Set<String> toSharedPreferencesSet(final String str)
    {
        // str must be non-null. Text without both brackets yields null. "[]" yields a set holding
        // the decoded empty string, since splitting an empty string returns one empty element.
        if (str.startsWith("[") && str.endsWith("]"))
        {
            String[] strArr = str.substring(1, str.length() - 1).split(",");
            Set<String> set = new HashSet<String>();
            for (String strX:strArr)
            {
                set.add(StrUtil.urlDecoder(strX));
            }
            return set;
        }
        return null;
    }
    
    public static void updateSharedPreferences(SharedPreferences.Editor prefsEdit, final String key, final Object newValue)
    {
        // A null value removes the key instead of storing it. The change takes effect only once
        // the caller commits or applies the editor.
        if (newValue == null)
        {
            prefsEdit.remove(key);
        }
        else if (newValue instanceof Boolean)
        {
            prefsEdit.putBoolean(key, (Boolean)newValue);
        }
        else if (newValue instanceof Float)
        {
            prefsEdit.putFloat(key, ((Float)newValue).floatValue());
        }
        else if (newValue instanceof Integer)
        {
            prefsEdit.putInt(key, ((Integer)newValue).intValue());
        }
        else if (newValue instanceof Long)
        {
            prefsEdit.putLong(key, ((Long)newValue).longValue());
        }
        else if (newValue instanceof String)
        {
            prefsEdit.putString(key, (String)newValue);
        }
        else if (newValue instanceof Set)
        {
            // The cast is unchecked, so the set's elements are taken to be strings.
            prefsEdit.putStringSet(key, (Set<String>)newValue);
        }
        else
        {
            throw new IllegalArgumentException("SharedPreferencesUtil.updateSharedPreferences: Unsupported value newValue.getClass().getName()=" + newValue.getClass().getName() + " key=" + key);
        }
    }
}
