/*
 * Turns throwables into text, either as the full printed stack trace or as a one-line class name
 * and message. It can also capture the current stack by creating a throwable that is never thrown.
 */
package com.daltania.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 类描述：异常工具类
 */
public class ThrowableUtil {

    private ThrowableUtil() {

    }

    /**
     * 获取异常堆栈信息
     *
     * @return 当前异常堆栈字符串
     */
    public static String getStackTrace() {
        // The new Throwable records the current call stack, so the text starts with
        // java.lang.Throwable and lists this method's frame first.
        Throwable ex = new Throwable();
        return getThrowableStackTrace(ex);
    }

    /**
     * 获取throwable对象的异常堆栈信息，只获取异常类型名和异常信息
     *
     * @param throwable 异常对象
     * @return 由异常类名和消息组成的短字符串
     */
    public static String getThrowableForShort(Throwable throwable) {
        StringBuilder sb = new StringBuilder(300);
        if (throwable == null) {
            sb.append("null");
        }
        else {
            sb.append(throwable.getClass().getName());
            sb.append(": ");
            // A null message is appended as the text "null".
            sb.append(throwable.getMessage());
        }
        return sb.toString();
    }

    /**
     * 获取throwable对象的异常堆栈信息
     *
     * @param throwable 异常对象
     * @return 堆栈信息字符串
     */
    public static String getThrowableStackTrace(Throwable throwable) {
        if (throwable == null) {
            return "null";
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }
}
