/*
 * Reduces a locale tag to a lowercase language code by keeping the part before the first
 * separator, and uses a default value when the given one is blank.
 */
package diagnostic.online.util;

import com.daltania.util.StrUtil;

import java.util.Locale;

public class DosLocaleUtil {
    private DosLocaleUtil() {
    }

    public static String getLanguageCode() {
        return getLanguageCode(null, null);
    }

    public static String getLanguageCode(String paramVal) {
        return getLanguageCode(paramVal, null);
    }

    public static String getLanguageCode(String paramVal, String paramValDefault) {
        paramVal = StrUtil.nullStrTrim(paramVal);
        paramValDefault = StrUtil.nullStrTrim(paramValDefault);
        if (StrUtil.isBlank(paramVal)) {
            paramVal = paramValDefault;
        }
        // A hyphen is checked before an underscore: zh-CN gives zh, EN_us gives en, and a leading
        // separator, as in -CN, gives an empty string.
        if (paramVal.indexOf("-") >= 0) {
            paramVal = paramVal.split("\\-")[0];
        } else if (paramVal.indexOf("_") >= 0) {
            paramVal = paramVal.split("\\_")[0];
        }
        return paramVal.toLowerCase(Locale.US);
    }
}
