/*
 * Declares the logging contract handed out by LogFactory: four levels, each with an Object, a
 * String and a String-plus-Throwable form, plus queries for whether each level is enabled.
 * LogFactory creates implementations reflectively and accepts only classes that implement this
 * interface and have a public constructor taking one String tag.
 */
package com.daltania.log;

/**
 * 日志接口
 */
public interface Log {

    String getLogName();

    String getInnerLogImplClassName();

    void debug(Object message);

    void debug(String message);

    void debug(String message, Throwable throwable);

    void d(Object message);

    void d(String message);

    void d(String message, Throwable throwable);

    void info(Object message);

    void info(String message);

    void info(String message, Throwable throwable);

    void i(Object message);

    void i(String message);

    void i(String message, Throwable throwable);

    void warn(Object message);

    void warn(String message);

    void warn(String message, Throwable throwable);

    void w(Object message);

    void w(String message);

    void w(String message, Throwable throwable);

    void error(Object message);

    void error(String message);

    void error(String message, Throwable throwable);

    void e(Object message);

    void e(String message);

    void e(String message, Throwable throwable);

    boolean isDebugEnabled();

    boolean isInfoEnabled();

    boolean isWarnEnabled();

    boolean isErrorEnabled();

}
