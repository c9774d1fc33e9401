/*
 * Normalizes HTTP header maps and reads values from them, matching header names without regard to
 * case. At class load the static block reads the declared fields of HttpHeaders as String
 * constants and fills two structures from them: HEADER_NAME_MAP, which maps each lower-case name
 * to its declared spelling, and SINGLE_VALUE_HEADER_SET. Those structures decide which headers get
 * renamed and which are cut down to one value. toLowerCaseHeaders is the core step: it merges
 * values under lower-case keys, removes repeated values, collapses single-value headers, and drops
 * Accept-Encoding when any of its values is blank or identity. The common-name and single-value
 * variants build on its result.
 */
package com.daltania.net;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;
import com.daltania.util.StrUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.MiscHelpers;

public class HttpHeaderUtil {
    private static Log LOG = LogFactory.getLogger(HttpHeaderUtil.class);
    /**
     * Holds the lower-case names of HttpHeaders fields that are not in MULTIPLE_VALUE_HEADER_SET;
     * toLowerCaseHeaders keeps only the last value for these names. The set is created at
     * declaration so the static block can fill it.
     */
    private static final Set<String> SINGLE_VALUE_HEADER_SET = new HashSet();
    /**
     * Lower-case names that are never collapsed to one value, whatever HttpHeaders declares.
     */
    private static final Set<String> MULTIPLE_VALUE_HEADER_SET;
    /**
     * Maps a lower-case header name to the spelling declared in HttpHeaders; names with no entry
     * stay lower case.
     */
    private static final Map<String, String> HEADER_NAME_MAP;

    private HttpHeaderUtil() {
    }

    /**
     * Returns every Accept-Encoding value, or an immutable empty list as soon as one element trims
     * to blank or equals identity ignoring case. Each list element is compared whole, so a
     * comma-joined element is not split.
     */
    public static List<String> getAcceptEncodings(Map<String, List<String>> headers) {
        List<String> acceptEncodingList = getAssociationHeaderValues(headers, "Accept-Encoding");
        int valueSize = acceptEncodingList == null ? -1 : acceptEncodingList.size();

        for (int i = 0; i < valueSize; ++i) {
            String value = StrUtil.trim(acceptEncodingList.get(i));
            if ("".equalsIgnoreCase(value) || "identity".equalsIgnoreCase(value)) {
                return Collections.EMPTY_LIST;
            }
        }

        return acceptEncodingList;
    }

    /**
     * Concatenates the values of every entry whose key equals headerName ignoring case, in the
     * map's iteration order, and skips null value lists. A null headers map throws
     * NullPointerException, and no match gives a new empty list.
     */
    public static List<String> getAssociationHeaderValues(Map<String, List<String>> headers, String headerName) {
        List<String> associationValueList = new ArrayList();
        Iterator entryIterator = headers.entrySet().iterator();

        while (entryIterator.hasNext()) {
            Map.Entry<String, List<String>> entry = (Map.Entry) entryIterator.next();
            if (headerName.equalsIgnoreCase(entry.getKey()) && entry.getValue() != null) {
                associationValueList.addAll(entry.getValue());
            }
        }

        return associationValueList;
    }

    /**
     * Extracts the value after the first "charset" and the next '=' (both found ignoring case), up
     * to the nearest space or ';', then trims and lower-cases it. Example: in "text/html;
     * charset=UTF-8", charset is at 11 and '=' at 18, so the value starts at 19; no delimiter
     * follows, so the end is the length 24 and the result is "utf-8". Returns null for null or
     * blank input, or when either marker is missing.
     */
    public static String getCharset(String str) {
        if (str != null && !"".equals(str.trim())) {
            int charsetIndex = str.toLowerCase(Locale.US).indexOf("charset");
            if (charsetIndex > -1) {
                charsetIndex = str.toLowerCase(Locale.US).indexOf("=", charsetIndex);
                if (charsetIndex > -1) {
                    ++charsetIndex;
                }
            }

            if (charsetIndex > -1) {
                // The delimiter search starts three characters past the start of the value, so a
                // space or ';' within those first three characters is not taken as the end.
                int charsetEnd = str.indexOf(" ", charsetIndex + 3);
                int semicolonEnd = str.indexOf(";", charsetIndex + 3);
                // Uses the ';' when it comes before the space or when there is no space.
                if (semicolonEnd > -1 && (charsetEnd <= -1 || semicolonEnd < charsetEnd)) {
                    charsetEnd = semicolonEnd;
                }
                // With neither delimiter found, the value runs to the end of the string.
                if (charsetEnd <= -1) {
                    charsetEnd = str.indexOf(";", charsetIndex + 3);
                    if (charsetEnd <= -1) {
                        charsetEnd = str.length();
                    }
                }
                return str.substring(charsetIndex, charsetEnd).trim().toLowerCase(Locale.US);
            }
        }

        return null;
    }

    /**
     * Returns the media type before the first ';', trimmed and lower-cased, so "Text/HTML;
     * charset=x" becomes "text/html". Blank input gives an empty string.
     */
    public static String getContentTypeMime(String contentType) {
        if (StrUtil.isBlank(contentType)) {
            return "";
        }
        int index = contentType.indexOf(';');
        if (index >= 0) {
            contentType = contentType.substring(0, index);
        }
        contentType.indexOf(';');
        return contentType.trim().toLowerCase(Locale.US);
    }

    /**
     * Looks the name up in stages and stops at the first hit: the exact key, then the HttpHeaders
     * spelling (or the lower-case name), then lower case, then upper case, then a case-insensitive
     * scan. Returns null for a null or empty map, a null name, or no match; a key present with a
     * null value also returns null at its stage.
     */
    public static <T> T getHeader(Map<String, T> headers, String headerName) {
        if (headers != null && !headers.isEmpty() && headerName != null) {
            if (headers.containsKey(headerName)) {
                return headers.get(headerName);
            } else {
                // From here on headerName is already in its declared or lower-case form, so the
                // later case variants are derived from that form.
                headerName = toCommonOrLowerCaseHeaderName(headerName);
                if (headers.containsKey(headerName)) {
                    return headers.get(headerName);
                } else {
                    if (headers.containsKey(headerName.toLowerCase(Locale.US))) {
                        return headers.get(headerName.toLowerCase(Locale.US));
                    } else if (headers.containsKey(headerName.toUpperCase(Locale.US))) {
                        return headers.get(headerName.toUpperCase(Locale.US));
                    } else {
                        // The fallback scan passes over every entry, and the first key equal to
                        // the name ignoring case wins, in iteration order.
                        Iterator entryIterator = headers.entrySet().iterator();

                        Map.Entry entry;
                        do {
                            if (!entryIterator.hasNext()) {
                                return null;
                            }

                            entry = (Map.Entry) entryIterator.next();
                        } while (!headerName.equalsIgnoreCase((String) entry.getKey()));

                        return (T) entry.getValue();
                    }
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Lower-cases the name and returns its HttpHeaders spelling when one is mapped, otherwise the
     * lower-case name. A null name throws NullPointerException.
     */
    public static String toCommonOrLowerCaseHeaderName(String headerName) {
        headerName = headerName.toLowerCase(Locale.US);
        String newHeaderName = HEADER_NAME_MAP.get(headerName);
        return StrUtil.isBlank(newHeaderName) ? headerName : newHeaderName;
    }

    /**
     * Runs toLowerCaseHeaders first, so values are already merged, de-duplicated and collapsed;
     * then each key is renamed to its declared spelling in a new HashMap.
     */
    public static Map<String, List<String>> toCommonOrLowerCaseHeaders(Map<String, ?> headers) {
        Map<String, List<String>> commonHeaders = new HashMap();
        Map<String, List<String>> lowerCaseHeaders = toLowerCaseHeaders(headers);
        Iterator entryIterator = lowerCaseHeaders.entrySet().iterator();

        while (entryIterator.hasNext()) {
            Map.Entry<String, List<String>> entry = (Map.Entry) entryIterator.next();
            commonHeaders.put(toCommonOrLowerCaseHeaderName(entry.getKey()), entry.getValue());
        }

        return commonHeaders;
    }

    /**
     * A null type is treated as COMMON, and ORIGINAL returns the name unchanged.
     */
    public static String toHeaderName(String headerName, HttpHeaderNameTypeEnum nameType) {
        if (nameType == null) {
            nameType = HttpHeaderNameTypeEnum.COMMON;
        }

        return nameType == HttpHeaderNameTypeEnum.COMMON ? toCommonOrLowerCaseHeaderName(headerName) : (nameType == HttpHeaderNameTypeEnum.LOWER_CASE ? headerName.toLowerCase
                (Locale.US) : headerName);
    }

    /**
     * Wraps each non-null value in a one-element list under its unchanged key; entries with null
     * values are dropped, and a null or empty input gives an empty map. The result is a
     * ConcurrentHashMap, so a null key throws NullPointerException.
     */
    public static Map<String, List<String>> toHeaderNameAndValueListMap(Map<String, String> headerMap) {
        Map<String, List<String>> headerMapWrapper = new ConcurrentHashMap(100);
        if (headerMap != null && !headerMap.isEmpty()) {
            Iterator entryIterator = headerMap.entrySet().iterator();

            while (entryIterator.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry) entryIterator.next();
                if (entry.getValue() != null) {
                    List<String> valueList = new ArrayList();
                    valueList.add(entry.getValue());
                    headerMapWrapper.put(entry.getKey(), valueList);
                }
            }

            return headerMapWrapper;
        } else {
            return headerMapWrapper;
        }
    }

    /**
     * Builds a ConcurrentHashMap keyed by lower-case name. A value must be a String or a List;
     * anything else, including null, throws IllegalArgumentException. Keys that differ only in
     * case are merged in iteration order and repeated values are dropped, so {"X": "a", "x": ["a",
     * "b"]} gives x=[a, b] before the single-value step.
     */
    public static Map<String, List<String>> toLowerCaseHeaders(Map<String, ?> headers) {
        Map<String, List<String>> headersWrapper = new ConcurrentHashMap(100);
        if (headers != null && !headers.isEmpty()) {
            Iterator entryIterator = headers.entrySet().iterator();

            while (entryIterator.hasNext()) {
                Map.Entry<String, ?> entry = (Map.Entry) entryIterator.next();
                String key = entry.getKey().toLowerCase(Locale.US);
                List<String> valueList = headersWrapper.get(key);
                // Every key gets a list, so an empty List value leaves an empty list under that
                // key.
                if (valueList == null) {
                    valueList = new ArrayList();
                    headersWrapper.put(key, valueList);
                }

                if (entry.getValue() instanceof String) {
                    if (!valueList.contains(entry.getValue())) {
                        valueList.add((String) entry.getValue());
                    }
                } else {
                    if (!(entry.getValue() instanceof List)) {
                        throw new IllegalArgumentException("Http Header Value Must String OR List<String>");
                    }

                    Iterator valueIterator = ((List) entry.getValue()).iterator();

                    while (valueIterator.hasNext()) {
                        // Each element is cast to String, so an element of another type throws
                        // ClassCastException.
                        String value = (String) valueIterator.next();
                        if (!valueList.contains(value)) {
                            valueList.add(value);
                        }
                    }
                }
            }

            Iterator<Map.Entry<String, List<String>>> wrapperIterator = headersWrapper.entrySet().iterator();

            int valueSize;
            while (wrapperIterator.hasNext()) {
                Map.Entry<String, List<String>> entry = wrapperIterator.next();
                List<String> valueList = entry.getValue();
                valueSize = valueList == null ? -1 : valueList.size();
                // single-value headers keep only their last value
                if (SINGLE_VALUE_HEADER_SET.contains(entry.getKey()) && valueSize > 1) {
                    // For example, [a, b, c] becomes [c]. The list is changed in place, so the map
                    // entry keeps the same list object.
                    String lastValue = valueList.get(valueSize - 1);
                    valueList.clear();
                    valueList.add(lastValue);
                }
            }

            // Accept-Encoding is in the multi-value set and is never collapsed. The whole key is
            // removed if any value trims to blank or equals identity ignoring case, the same test
            // getAcceptEncodings uses.
            List<String> acceptEncodingList = headersWrapper.get("Accept-Encoding".toLowerCase(Locale.US));
            valueSize = acceptEncodingList == null ? -1 : acceptEncodingList.size();

            for (int i = 0; i < valueSize; ++i) {
                String value = StrUtil.trim(acceptEncodingList.get(i));
                if ("".equalsIgnoreCase(value) || "identity".equalsIgnoreCase(value)) {
                    headersWrapper.remove("Accept-Encoding".toLowerCase(Locale.US));
                    break;
                }
            }

            return headersWrapper;
        } else {
            return headersWrapper;
        }
    }

    /**
     * Lower-cases names and keeps the last value per header through toSingleValueLowerCaseHeaders,
     * then renames keys to their HttpHeaders spelling in a HashMap.
     */
    public static Map<String, String> toSingleValueCommonOrLowerCaseHeaders(Map<String, ?> headers) {
        Map<String, String> singleValueCommonHeaders = new HashMap();
        Map<String, String> singleValueLowerCaseHeaders = toSingleValueLowerCaseHeaders(headers);
        Iterator entryIterator = singleValueLowerCaseHeaders.entrySet().iterator();

        while (entryIterator.hasNext()) {
            Map.Entry<String, String> entry = (Map.Entry) entryIterator.next();
            singleValueCommonHeaders.put(toCommonOrLowerCaseHeaderName(entry.getKey()), entry.getValue());
        }

        return singleValueCommonHeaders;
    }

    /**
     * Keeps the original key spelling and takes a String value as it is, or the last element of a
     * List. Empty lists are skipped, any other value including null throws
     * IllegalArgumentException, and keys that differ only in case stay separate.
     */
    public static Map<String, String> toSingleValueHeaders(Map<String, ?> headers) {
        Map<String, String> headersWrapper = new ConcurrentHashMap();
        if (headers != null && !headers.isEmpty()) {
            Iterator entryIterator = headers.entrySet().iterator();

            while (entryIterator.hasNext()) {
                Map.Entry<String, ?> entry = (Map.Entry) entryIterator.next();
                if (entry.getValue() instanceof String) {
                    headersWrapper.put((String) entry.getKey(), (String) entry.getValue());
                } else {
                    if (!(entry.getValue() instanceof List)) {
                        throw new IllegalArgumentException("Http Header Value Must String OR List<String>");
                    }

                    List<?> valueList = (List) entry.getValue();
                    int valueSize = valueList == null ? -1 : valueList.size();
                    if (valueSize >= 1) {
                        headersWrapper.put((String) entry.getKey(), (String) valueList.get(valueSize - 1));
                    }
                }
            }

            return headersWrapper;
        } else {
            return headersWrapper;
        }
    }

    /**
     * Builds on toLowerCaseHeaders, so values are already merged and de-duplicated; each key maps
     * to its last value, and keys with empty lists are left out.
     */
    public static Map<String, String> toSingleValueLowerCaseHeaders(Map<String, ?> headers) {
        Map<String, List<String>> lowerCaseHeaders = toLowerCaseHeaders(headers);
        Map<String, String> singleValueHeaders = new ConcurrentHashMap();
        if (lowerCaseHeaders != null && !lowerCaseHeaders.isEmpty()) {
            Iterator entryIterator = lowerCaseHeaders.entrySet().iterator();

            while (entryIterator.hasNext()) {
                Map.Entry<String, List<String>> entry = (Map.Entry) entryIterator.next();
                List<String> valueList = entry.getValue();
                int valueSize = valueList == null ? -1 : valueList.size();
                if (valueSize >= 1) {
                    singleValueHeaders.put(entry.getKey(), valueList.get(valueSize - 1));
                }
            }

            return singleValueHeaders;
        } else {
            return singleValueHeaders;
        }
    }

    /**
     * A null or empty list passes an empty string, which yields ""; otherwise the element picked
     * by MiscHelpers.getFromEnd(1, ...) is parsed.
     */
    public static String getContentTypeMime(List<String> headerValues) {
        return getContentTypeMime(headerValues != null && !headerValues.isEmpty() ? (String) MiscHelpers
                .getFromEnd(1, headerValues) : "");
    }

    /**
     * Null or ORIGINAL returns the same map instance, not a copy. LOWER_CASE returns a new map
     * from toLowerCaseHeaders, and COMMON returns a new map from toCommonOrLowerCaseHeaders.
     */
    public static Map<String, List<String>> toHeaderNameAndValueListMap(Map<String, List<String>> headers,
                                                                        HttpHeaderNameTypeEnum nameType) {
        if (nameType != null && nameType != HttpHeaderNameTypeEnum.ORIGINAL) {
            if (nameType == HttpHeaderNameTypeEnum.LOWER_CASE) {
                return toLowerCaseHeaders(headers);
            } else {
                headers = toCommonOrLowerCaseHeaders(headers);
                return headers;
            }
        } else {
            return headers;
        }
    }

    static {
        // Fills the sets and the name map once at class load. The three multi-value names go in
        // first because each HttpHeaders field is then added to SINGLE_VALUE_HEADER_SET only if it
        // is absent from that set.
        MULTIPLE_VALUE_HEADER_SET = new HashSet();
        HEADER_NAME_MAP = new ConcurrentHashMap();
        MULTIPLE_VALUE_HEADER_SET.add("Cookie".toLowerCase(Locale.US));
        MULTIPLE_VALUE_HEADER_SET.add("X-Forwarded-For".toLowerCase(Locale.US));
        MULTIPLE_VALUE_HEADER_SET.add("Accept-Encoding".toLowerCase(Locale.US));

        try {
            Field[] fields = HttpHeaders.class.getDeclaredFields();
            Field[] fieldArray = fields;
            int fieldCount = fields.length;

            for (int i = 0; i < fieldCount; ++i) {
                Field field = fieldArray[i];
                // Fields are read with a null target, so each must be a static String constant. A
                // field that is not, or one with a null value, throws, and the catch logs the
                // error and stops filling the map and set at that field.
                field.setAccessible(true);
                String headerName = (String) field.get((Object) null);
                String headerNameLowerCase = headerName.toLowerCase(Locale.US);
                HEADER_NAME_MAP.put(headerNameLowerCase, headerName);
                if (!MULTIPLE_VALUE_HEADER_SET.contains(headerNameLowerCase)) {
                    SINGLE_VALUE_HEADER_SET.add(headerNameLowerCase);
                }
            }
        } catch (Exception e) {
            LOG.error(e.getMessage(), e);
        }

    }
}
