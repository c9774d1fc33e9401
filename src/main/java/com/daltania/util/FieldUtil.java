/*
 * Builds a reflection index of a class's fields and uses it to call a field's setter or getter
 * with string arguments converted to the parameter types. getClassFieldBeans walks from the given
 * class up through each superclass, pairing every non-final, non-static field with its public
 * setXxx and getXxx methods, when they exist, in a FieldBean keyed by field name. getMethodName
 * and its two wrappers produce those accessor names. invoke takes a FieldBean from that map,
 * checks that the argument count fits the chosen method, turns each string into the parameter's
 * type and calls the method reflectively. Conversion and invocation failures come back as
 * DaltaniaRuntimeException with the inputs added to the message.
 */
package com.daltania.util;

import com.daltania.bean.FieldBean;
import com.daltania.exception.DaltaniaRuntimeException;
import com.daltania.log.Log;
import com.daltania.log.LogFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

/**
 * 此类提供对field操作的方法集
 *
 */
public final class FieldUtil {

    /**
     * Used only to report a getter that cannot be found while the field map is built.
     */
    private static Log LOG = LogFactory
            .getLogger(FieldUtil.class);

    private FieldUtil() {

    }

    /**
     * 获得<i>clazz</i>及其父类所有非final、非static的{@link Field} 以map,key为{@link Field}.getName(),value为
     * {@link FieldBean}
     * @param clazz 需要获得的类
     * @return
     */
    public static HashMap<String, FieldBean> getClassFieldBeans(Class<?> clazz) {
        // A null class gives null, not an empty map; a class with no matching fields gives an
        // empty map.
        if (clazz == null) {
            return null;
        }
        HashMap<String, FieldBean> fieldMap = new HashMap<String, FieldBean>();

        // The walk ends after Object, whose getSuperclass is null. Subclass fields go into the map
        // first, so a superclass field with the same name later replaces that entry through put.
        while (clazz != null) {
            Class<?> cls = clazz;
            Field[] fieldArr = cls.getDeclaredFields();
            int len = fieldArr.length;
            for (int i = 0; i < len; i++) {
                int mod = fieldArr[i].getModifiers();
                // Both static fields and final fields are left out, whatever their visibility;
                // private fields are kept because getDeclaredFields returns them.
                if (!Modifier.isFinal(mod) && !Modifier.isStatic(mod)) {
                    FieldBean field = new FieldBean();
                    String fieldName = fieldArr[i].getName();
                    field.setClassName(cls.getName());
                    field.setField(fieldArr[i]);
                    try {
                        // getMethod finds public methods only, including inherited ones, and the
                        // parameter must be exactly the field's type. When no such setter exists
                        // the exception is dropped and the field is still added, without a set
                        // method.
                        Method setMethod = cls.getMethod(getSetMethodName(fieldName),
                                new Class[]{fieldArr[i].getType()});
                        if (setMethod != null) {
                            field.setSetMethod(setMethod);
                        }
                    } catch (Exception e) {
                    }

                    try {
                        Method getMethod = null;
                        // The getter must be public and take no arguments. If it is missing, the
                        // failure is logged at error level, but the field is still added without a
                        // get method.
                        getMethod = cls.getMethod(getGetMethodName(fieldName), new Class[]{});
                        if (getMethod != null) {
                            field.setGetMethod(getMethod);
                        }
                    } catch (Exception e) {
                        LOG.error(e.getMessage(), e);
                    }
                    fieldMap.put(fieldName, field);
                }
            }

            clazz = clazz.getSuperclass();
        }

        return fieldMap;
    }

    /**
     * 获得 对象的getXXX名称
     * @param fieldName 字段名称
     * @return e.g. getXxxYyy
     */
    public static String getGetMethodName(String fieldName) {
        String result = getMethodName(fieldName, "get");
        return result;
    }

    /**
     * @param fieldName
     * @param type set/get
     * @return
     */
    public static String getMethodName(String fieldName, String type) {
        // A null, empty or blank name is rejected before any prefix is chosen.
        if (StrUtil.isBlank(fieldName)) {
            throw new NullPointerException("fieldName=" + fieldName);
        }
        StringBuilder strb = null;
        // Only "set", in any letter case, picks the setter prefix; any other type, null included,
        // gives "get". For example, "age" with "SET" becomes "set" followed by the name with its
        // first letter made uppercase.
        if ("set".equalsIgnoreCase(type)) {
            strb = new StringBuilder("set");
        } else {
            strb = new StringBuilder("get");
        }
        strb.append(StrUtil.toFirstUpperCase(fieldName));
        return strb.toString();
    }

    /**
     * @param fieldName
     * @return e.g. setXxxYzz
     */
    public static String getSetMethodName(String fieldName) {
        String result = getMethodName(fieldName, "set");
        return result;
    }

    /**
     * 执行{@linkplain Field}的 set.../get...方法
     * @param obj 需要执行的对象
     * @param fieldBean
     * @param type get/set
     * @param avgsArr
     * @return 返回get方法时有用
     */
    public static Object invoke(Object obj, FieldBean fieldBean, String type, String[] avgsArr)
            {
        if (obj == null) {
            throw new NullPointerException("obj=null");
        }
        if (fieldBean == null) {
            throw new NullPointerException("fieldBean=null");
        }
        int avgsArrLength = 0;
        if (avgsArr != null) {
            avgsArrLength = avgsArr.length;
        }
        Method method = null;
        // The same "set" check as in getMethodName chooses the method. A FieldBean that lacks the
        // chosen method fails on the next line with a NullPointerException.
        if ("set".equalsIgnoreCase(type)) {
            method = fieldBean.getSetMethod();
        } else {
            method = fieldBean.getGetMethod();
        }
        Class<?>[] fieldClassArr = method.getParameterTypes();

        int fieldClassArrLength = 0;
        if (fieldClassArr != null) {
            fieldClassArrLength = fieldClassArr.length;
        }

        // A null avgsArr counts as zero arguments, so a getter is called with avgsArr null, and a
        // one-argument setter needs exactly one string.
        if (avgsArrLength != fieldClassArrLength) {
            throw new IllegalArgumentException(
                    "avgsArrLength != fieldClassArrLength" + " avgsArrLength=" + avgsArrLength
                            + " fieldClassArrLength=" + fieldClassArrLength);
        }

        Object[] avgsObjectArr = null;
        if (avgsArrLength > 0) {
            avgsObjectArr = new Object[avgsArrLength];
            for (int i = 0; i < avgsArrLength; i++) {
                try {
                    // Each parameter type is matched exactly, so a subclass or interface type not
                    // listed here gets the raw string and is left for method.invoke to accept or
                    // reject.
                    if (String.class.equals(fieldClassArr[i])) {
                        avgsObjectArr[i] = avgsArr[i];
                    } else if (int.class.equals(fieldClassArr[i])
                            || Integer.class.equals(fieldClassArr[i])) {
                        avgsObjectArr[i] = MathUtil.toInt(avgsArr[i]);
                    } else if (long.class.equals(fieldClassArr[i])
                            || Long.class.equals(fieldClassArr[i])) {
                        avgsObjectArr[i] = MathUtil.toLong(avgsArr[i]);
                    } else if (boolean.class.equals(fieldClassArr[i])
                            || Boolean.class.equals(fieldClassArr[i])) {
                        avgsObjectArr[i] = StrUtil.toBoolean(avgsArr[i]);
                    } else if (byte.class.equals(fieldClassArr[i])
                            || Byte.class.equals(fieldClassArr[i])) {
                        avgsObjectArr[i] = MathUtil.toByte(avgsArr[i]);
                    } else if (short.class.equals(fieldClassArr[i])
                            || Short.class.equals(fieldClassArr[i])) {
                        avgsObjectArr[i] = MathUtil.toShort(avgsArr[i]);
                    } else if (float.class.equals(fieldClassArr[i])
                            || Float.class.equals(fieldClassArr[i])) {

                        avgsObjectArr[i] = MathUtil.toFloat(avgsArr[i]);
                    } else if (double.class.equals(fieldClassArr[i])
                            || Double.class.equals(fieldClassArr[i])) {
                        avgsObjectArr[i] = MathUtil.toDouble(avgsArr[i]);
                    } else if (Date.class.equals(fieldClassArr[i])) {
                        // The date pattern is cut to the input's length. For example "2020-01-02"
                        // has 10 characters and gives "yyyy-MM-dd". Null input gives an empty
                        // pattern. Past the date part the two quote characters around T are
                        // counted too, and input reaching the zone uses the whole pattern.
                        int len = 0;
                        if (avgsArr[i] == null) {
                            len = 0;
                        } else {
                            len = avgsArr[i].length();
                        }
                        String datePattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
                        // For example, "2020-01-02T10:20:30" is 19 characters; adding 2 gives 21,
                        // which selects "yyyy-MM-dd'T'HH:mm:ss".
                        if (len > 10) {
                            len += 2;
                        }
                        // Math.min keeps substring inside the 26-character pattern when the input
                        // is longer than the full pattern.
                        avgsObjectArr[i] = DateUtil.toDate(avgsArr[i],
                                datePattern.substring(0, Math.min(len, datePattern.length())));
                    } else if (java.sql.Date.class.equals(fieldClassArr[i])) {
                        avgsObjectArr[i] = DateUtil.toSqlDate(avgsArr[i]);
                    } else if (Time.class.equals(fieldClassArr[i])) {
                        avgsObjectArr[i] = DateUtil.toTime(avgsArr[i]);
                    } else if (Timestamp.class.equals(fieldClassArr[i])) {
                        avgsObjectArr[i] = DateUtil.toTimestamp(avgsArr[i]);
                    } else if (BigDecimal.class.equals(fieldClassArr[i])) {
                        avgsObjectArr[i] = MathUtil.toBigDecimal(avgsArr[i]);
                    } else if (Blob.class.equals(fieldClassArr[i])) {
                        avgsObjectArr[i] = BlobClobUtil.toBlob(avgsArr[i]);
                    } else if (Clob.class.equals(fieldClassArr[i])) {
                        avgsObjectArr[i] = BlobClobUtil.toClob(avgsArr[i]);
                    } else if (URL.class.equals(fieldClassArr[i])) {
                        avgsObjectArr[i] = StrUtil.toUrl(avgsArr[i]);
                    } else {
                        // Any parameter type not handled above receives the original string
                        // unchanged.
                        avgsObjectArr[i] = avgsArr[i];
                    }
                } catch (Exception e) {
                    String msg = e.getMessage();
                    // String.valueOf turns a null exception message into the text "null"; passing
                    // a null String to the StringBuilder constructor would throw instead.
                    StringBuilder strb = new StringBuilder(String.valueOf(msg));
                    strb.append(" avgsArr[");
                    strb.append(i);
                    strb.append("]=");
                    strb.append(avgsArr[i]);
                    strb.append(" avgsObjectArr[");
                    strb.append(i);
                    strb.append("]=");
                    // This slot is still null here because the conversion threw before its result
                    // was assigned.
                    strb.append(avgsObjectArr[i]);

                    throw new DaltaniaRuntimeException(strb.toString(), e);
                }
            }
        }
        Object fieldResult = null;
        try {
            // For a zero-parameter getter avgsObjectArr stays null, and Method.invoke accepts null
            // as an empty argument list.
            fieldResult = method.invoke(obj, avgsObjectArr);
        } catch (Exception e) {
            String msg = e.getMessage();
            StringBuilder strb = new StringBuilder(String.valueOf(msg));
            strb.append("type=");
            strb.append(type);
            strb.append(" avgsArr=");
            strb.append(avgsArr != null ? Arrays.deepToString(avgsArr) : null);
            strb.append(" avgsObjectArr=");
            strb.append(avgsObjectArr != null ? Arrays.deepToString(avgsObjectArr) : null);

            throw new DaltaniaRuntimeException(strb.toString(), e);
        }
        return fieldResult;
    }
}
