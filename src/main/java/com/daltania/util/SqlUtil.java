/*
 * Converts values between Java objects and database column values and builds checked ORDER BY
 * clauses. Null or empty strings are stored as the marker "(EmPtY)" and read back as "". Null
 * numbers, big numbers and dates become zero or the epoch, and toDatabaseValue parses text into
 * the target type, falling back to those same defaults. All three getOrderBy overloads pass their
 * input to the array-and-list version, which checks each requested column against the table's
 * columns. When no usable entry remains, that version falls back to the default sort string.
 * aiBatchResult totals JDBC batch update counts.
 */
package com.daltania.util;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 类描述：工具类
 */
public class SqlUtil {

    /**
     * 数据库表里面字符串列的默认值
     */
    public static final String DATABASE_COLUMN_STR_DEFAULT_VALUE = "(EmPtY)";

    /**
     * Only static helpers; the private constructor blocks instantiation.
     */
    private SqlUtil() {

    }

    /**
     * 批量操作结果
     *
     * @param results 批量操作的返回结果
     * @return 成功更新的记录数
     */
    public static int aiBatchResult(int[] results) {
        // Null or empty input returns -1, so a missing result is distinct from a batch that
        // changed 0 rows.
        int len = results == null ? -1 : results.length;
        if (len <= 0) {
            return -1;
        }
        int result = 0;
        for (int m = 0; m < len; m++) {
            int single = results[m];
            // Positive counts are summed and SUCCESS_NO_INFO counts as one row, while zero or
            // EXECUTE_FAILED entries add nothing; e.g. {2, SUCCESS_NO_INFO, 0, EXECUTE_FAILED}
            // gives 3.
            if (single > 0) {
                result += single;
            }
            else if (single == Statement.SUCCESS_NO_INFO) {
                result += 1;
            }
        }
        return result;
    }

    /**
     * 数据库默认值转换为空，
     *
     * @param value 待转换的值
     * @return 如果数据库默认值，返回空字符串，否则原值返回
     */
    public static String databaseDefaultValueToEmpty(String value) {
        // Only an exact, case-sensitive match becomes ""; "(empty)" or " (EmPtY)" come back
        // unchanged, and null stays null.
        return DATABASE_COLUMN_STR_DEFAULT_VALUE.equals(value) ? "" : value;
    }

    /**
     * 空值转换为数据库默认值
     *
     * @param val       待转换的值
     * @param valueType 待转换的值的类
     * @return 如果是空值，返回数据库默认值，否则原值返回
     */
    public static Object emptyToDatabaseDefaultValue(Object val, Class<?> valueType) {
        // Unlike nullAndEmptyToDatabaseDefaultValue, null stays null here. Only a non-null empty
        // String is swapped for the marker, and non-null numbers and dates come back unchanged.
        if (val == null) {
            return null;
        }
        return nullAndEmptyToDatabaseDefaultValue(val, valueType);
    }

    /**
     * 获取orderBy字符串
     *
     * @param tableColumnSet 表格的字段集合
     * @param orderByColumns 传递的orderBy字段数组
     * @param orderBys       默认的排序字符串
     * @return orderBy字符串，如 name DESC, id ASC
     */
    public static String getOrderBy(Set<String> tableColumnSet, String[] orderByColumns,
                                    String orderBys) {
        // A null or empty set and a null or empty array are both passed on as null, which the list
        // overload treats as nothing requested.
        String[] tableColumns = null;
        if (tableColumnSet != null && tableColumnSet.size() >= 1) {
            tableColumns = new String[tableColumnSet.size()];
            tableColumnSet.toArray(tableColumns);
        }
        List<String> list = null;
        if (orderByColumns != null && orderByColumns.length >= 1) {
            list = Arrays.asList(orderByColumns);
        }
        return getOrderBy(tableColumns, list, orderBys);
    }

    /**
     * 判断是否为数据库默认值
     *
     * @param value 待判断的值
     * @return 当且仅当，值为数据库默认值的时候返回true，否则返回false
     */
    public static boolean isDatabaseDefaultValue(String value) {
        return DATABASE_COLUMN_STR_DEFAULT_VALUE.equals(value);
    }

    /**
     * 空值转换为数据库默认值
     *
     * @param val 待转换的值
     * @return 如果是空值，返回数据库默认值，否则原值返回
     */
    public static String nullAndEmptyToDatabaseDefaultValue(String val) {
        // Both null and "" map to the marker; any other text, including whitespace-only text, is
        // kept.
        return val == null || "".equals(val) ? DATABASE_COLUMN_STR_DEFAULT_VALUE : val;
    }

    /**
     * 获取适合于数据库操作的值，如对于数字来说，空值会转换为0
     *
     * @param value     待判断的值
     * @param valueType 待转换的值的类
     * @return 数据库默认值
     */
    public static Object toDatabaseValue(String value, Class<?> valueType) {
        // Null or empty input skips parsing and takes the per-type default, e.g. "" with
        // Integer.class gives 0 and with String.class gives the marker.
        if (value == null || "".equals(value)) {
            // 数据库默认值
            return nullAndEmptyToDatabaseDefaultValue(value, valueType);
        }
        if (valueType == String.class) {
            // 字符串类型
            if ("".equals(value)) {
                // 等于空
                return DATABASE_COLUMN_STR_DEFAULT_VALUE;
            }
            // 非空
            return value;
        }
        // Numeric types are parsed by MathUtil, and each wrapper class shares a branch with its
        // primitive.
        if (valueType == Integer.class || valueType == Integer.TYPE) {
            return MathUtil.toInt(value);
        }
        else if (valueType == Long.class || valueType == Long.TYPE) {
            return MathUtil.toLong(value);
        }
        else if (valueType == Short.class || valueType == Short.TYPE) {
            return MathUtil.toShort(value);
        }
        else if (valueType == Byte.class || valueType == Byte.TYPE) {
            return MathUtil.toByte(value);
        }
        else if (valueType == Float.class || valueType == Float.TYPE) {
            return MathUtil.toFloat(value);
        }
        else if (valueType == Double.class || valueType == Double.TYPE) {
            return MathUtil.toDouble(value);
        }
        else if (valueType == BigInteger.class) {
            // The BigInteger and BigDecimal constructors throw NumberFormatException for text that
            // is not a number, such as "12a".
            return new BigInteger(value);
        }
        else if (valueType == BigDecimal.class) {
            return new BigDecimal(value);
        }
        else if (valueType == Date.class || valueType == java.sql.Date.class) {
            // Starts at the epoch and is replaced only when the text matches one of the shapes
            // below, so a slash-separated date yields the epoch.
            Date defVal = new Date(0);
            if (!StrUtil.isBlank(value)) {
                String format = null;
                // Each regex selects the pattern for one exact shape: date only, date and time,
                // with milliseconds, or with milliseconds and a +hhmm or -hhmm offset.
                if (value.matches("^[0-9]{4}\\-[0-9]{2}\\-[0-9]{2}$")) {
                    format = "yyyy-MM-dd";
                }
                else if (value.matches("^[0-9]{4}\\-[0-9]{2}\\-[0-9]{2}\\ [0-9]{2}\\:[0-9]{2}\\:[0-9]{2}$")) {
                    format = "yyyy-MM-dd HH:mm:ss";
                }
                else if (value.matches("^[0-9]{4}\\-[0-9]{2}\\-[0-9]{2}\\ [0-9]{2}\\:[0-9]{2}\\:[0-9]{2}\\.[0-9]{3}$")) {
                    format = "yyyy-MM-dd HH:mm:ss.SSS";
                }
                else if (value.matches("^[0-9]{4}\\-[0-9]{2}\\-[0-9]{2}T[0-9]{2}\\:[0-9]{2}\\:[0-9]{2}\\.[0-9]{3}[\\+\\-]{1}[0-9]{4}$")) {
                    format = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
                }
                if (!StrUtil.isBlank(format)) {
                    defVal = DateUtil.toDate(value, format, null, defVal);
                }
                else {
                    // A trailing literal Z is matched separately and parsed in
                    // DateUtil.UTC_TIME_ZONE, because the pattern quotes 'Z' as text and cannot
                    // read it as an offset.
                    if (value.matches("^[0-9]{4}\\-[0-9]{2}\\-[0-9]{2}T[0-9]{2}\\:[0-9]{2}\\:[0-9]{2}\\.[0-9]{3}Z$")) {
                        defVal = DateUtil.toDate(value, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtil.UTC_TIME_ZONE, defVal);
                    }
                }
            }
            // Date.class gets the util Date, while java.sql.Date is rebuilt from the same
            // millisecond value.
            if (valueType == Date.class) {
                return defVal;
            }
            return new java.sql.Date(defVal.getTime());
        }
        // 其他返回默认的字符串
        return value;
    }

    /**
     * 对字符串trim后，将数据库默认值转换为空
     *
     * @param value 待转换的字符串
     * @return 返回trim后，且转换好默认值后的空字符串
     */
    public static String trimDatabaseDefaultValueToEmpty(String value) {
        // The marker check runs before trimming, so " (EmPtY) " is not turned into "" by the
        // marker check.
        String r = databaseDefaultValueToEmpty(value);
        return StrUtil.trim(r);
    }

    /**
     * 空值转换为数据库默认值
     *
     * @param val       待转换的值
     * @param valueType 待转换的值的类
     * @return 如果是空值，返回数据库默认值，否则原值返回
     */
    public static Object nullAndEmptyToDatabaseDefaultValue(Object val, Class<?> valueType) {
        // For String, null and "" become the marker. For the number, big-number and date types
        // only null is replaced, with zero or the epoch. Other types and non-null values pass
        // through as given.
        if (valueType == String.class) {
            return val == null || "".equals(val) ? DATABASE_COLUMN_STR_DEFAULT_VALUE : val;
        }
        if (valueType == Integer.class || valueType == Integer.TYPE) {
            return val == null ? 0 : val;
        }
        else if (valueType == Long.class || valueType == Long.TYPE) {
            return val == null ? 0L : val;
        }
        else if (valueType == Short.class || valueType == Short.TYPE) {
            return val == null ? (short) 0 : val;
        }
        else if (valueType == Byte.class || valueType == Byte.TYPE) {
            return val == null ? (byte) 0 : val;
        }
        else if (valueType == Float.class || valueType == Float.TYPE) {
            return val == null ? 0.0f : val;
        }
        else if (valueType == Double.class || valueType == Double.TYPE) {
            return val == null ? 0.0 : val;
        }
        else if (valueType == BigInteger.class) {
            return val == null ? new BigInteger("0") : val;
        }
        else if (valueType == BigDecimal.class) {
            // The zero BigDecimal is built from "0.0", so it has scale 1, unlike BigInteger's
            // plain 0.
            return val == null ? new BigDecimal("0.0") : val;
        }
        else if (valueType == Date.class) {
            return val == null ? new Date(0) : val;
        }
        else if (valueType == java.sql.Date.class) {
            return val == null ? new java.sql.Date(0) : val;
        }
        return val;
    }

    /**
     * 获取orderBy字符串
     *
     * @param tableColumns   表格的字段数组
     * @param orderByColumns 传递的orderBy字段数组
     * @param orderBys       默认的排序字符串
     * @return orderBy字符串，如 name DESC, id ASC
     */
    public static String getOrderBy(String[] tableColumns, String[] orderByColumns, String orderBys) {
        // Wraps the array as a list and delegates; a null or empty array becomes null.
        List<String> list = null;
        if (orderByColumns != null && orderByColumns.length >= 1) {
            list = Arrays.asList(orderByColumns);
        }
        return getOrderBy(tableColumns, list, orderBys);
    }

    /**
     * 获取orderBy字符串
     *
     * @param tableColumns   表格的字段数组
     * @param orderByColumns 传递的orderBy字段列表
     * @param orderBys       默认的排序字符串
     * @return orderBy字符串，如 name DESC, id ASC
     */
    public static String getOrderBy(String[] tableColumns, List<String> orderByColumns, String orderBys) {
        String result = "";
        // 表格字段长度
        int tableColumnsLen = tableColumns == null ? -1 : tableColumns.length;
        // 排序字段长度
        int orderByColumnsLen = orderByColumns == null ? -1 : orderByColumns.size();
        // Checking runs only when both inputs are non-empty. With no table columns nothing can be
        // checked, so the result stays empty and the fallback below also yields empty.
        if (tableColumnsLen >= 1 && orderByColumnsLen >= 1) {
            // 表格字段转换为set集合
            Set<String> tableColumnsSet = StrUtil.toLowerCaseSet(tableColumns);
            StringBuilder sb = new StringBuilder(50);
            // 拼接
            for (String orderByColumn : orderByColumns) {
                if (StrUtil.isBlank(orderByColumn)) {
                    continue;
                }
                // 检查是否有非法字符
                if (!RegexUtil.regexMatcher("[0-9A-Za-z\\_ `\"]+", orderByColumn)) {
                    throw new IllegalArgumentException("getOrderBy: Illegal character. orderByColumn=" + orderByColumn);
                }
                // Splits at the first space only, so the remainder must be exactly ASC or DESC in
                // any case. "name desc" passes, while "name  desc" (two spaces) and "name desc x"
                // throw.
                String[] arr = orderByColumn.split(" ", 2);
                int counter = arr.length;
                if (counter >= 2 && !"DESC".equalsIgnoreCase(arr[1]) && !"ASC".equalsIgnoreCase(arr[1])) {
                    throw new IllegalArgumentException("getOrderBy: Illegal Sort Order. orderByColumn=" + orderByColumn
                            + " arr[1]=" + arr[1]);
                }
                String tableColumn = arr[0];
                // One pair of surrounding backticks or double quotes is removed for the lookup
                // only; the text appended below keeps the quotes.
                if (tableColumn.length() >= 2 && (tableColumn.startsWith("`") && tableColumn.endsWith("`")
                        || tableColumn.startsWith("\"") && tableColumn.endsWith("\""))) {
                    // 去除首尾的引号
                    tableColumn = tableColumn.substring(1, tableColumn.length() - 1);
                }
                if (StrUtil.isBlank(tableColumn)) {
                    continue;
                }
                // The name is lowercased with Locale.US before the set lookup.
                if (!tableColumnsSet.contains(tableColumn.toLowerCase(Locale.US))) {
                    // 传递的字段不在表格字段中
                    throw new IllegalArgumentException("getOrderBy: orderByColumn not in tableColumns. orderByColumn="
                            + orderByColumn + " tableColumn=" + tableColumn);
                }
                // Each accepted entry is prefixed with a comma, and the leading comma is deleted
                // after the loop. E.g. "`Name` desc" and "id" give "`Name` desc,id", with the sort
                // word kept as written.
                sb.append(",");
                sb.append(arr[0]);
                // 排序
                if (counter >= 2) {
                    sb.append(" ");
                    sb.append(arr[1]);
                }
            }
            if (sb.length() > 0) {
                sb.delete(0, 1);
            }
            result = sb.toString();
        }
        // Blank entries are skipped, so a request made only of blanks also falls back. The default
        // string is split on commas and checked the same way, with "" passed as the nested call's
        // own default. A space after a comma, as in "id DESC, name", throws because " name" splits
        // into "" and "name".
        if ("".equals(result.trim())) {
            orderBys = StrUtil.trim(orderBys);
            if (!"".equals(orderBys)) {
                // 按逗号拆分默认的排序字符串
                List<String> list = new ArrayList<String>();
                String[] arrNew = orderBys.split(",");
                for (String order : arrNew) {
                    list.add(order);
                }
                result = getOrderBy(tableColumns, list, "");
            }
        }
        return result == null ? "" : result;
    }
}
