/*
 * Chooses one logging backend for the process and hands out per-tag Log instances built on it. The
 * static initializer fixes an ordered list mapping each backend's API class name to an adapter
 * class. init runs lazily on the first getLogger call and honours a daltaniaLogName property or
 * environment variable. Failing that, it takes the first listed backend whose adapter constructor
 * loads and instantiates, and falls back to NoLogImpl. The chosen constructor and name are shared
 * static state that getLog uses to build and cache loggers; selectLog can replace them at runtime.
 * Diagnostics go to System.out and System.err directly.
 */
package com.daltania.log;

import com.daltania.log.impl.AndroidLogCatImpl;
import com.daltania.log.impl.NoLogImpl;
import com.daltania.log.util.Util;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 日志代理
 */
public class LogFactory {

    /**
     * Candidate names in priority order for automatic selection; both collections are filled only
     * in the static initializer and only read afterwards.
     */
    private static final List<String> LOG_NAMES = new ArrayList<String>();
    private static final Map<String, String> LOG_NAME_AND_IMPL_NAME_MAP = new HashMap<String, String>();
    
    private static final Object OBJECT = new Object();

    /**
     * Built loggers keyed by backend name and tag; concurrent because getLog reads and writes it
     * without holding a lock.
     */
    private static final Map<String, Log> LOG_CACHE_MAP = new ConcurrentHashMap<String, Log>(200);

    /**
     * Key into LOG_NAME_AND_IMPL_NAME_MAP for the selected backend; getLogger passes it to getLog
     * as logName.
     */
    private static String currentLogName;

    /**
     * Public (String tag) constructor of the selected adapter; init leaves it null when it picks
     * Android logcat, because that adapter is built directly in getLog.
     */
    private static Constructor<?> daltaniaLogImplConstructor;

    /**
     * Volatile so the unlocked check in getLogger sees the value written under the class lock by
     * init or selectLog.
     */
    private static volatile boolean isInited = false;
    
    private static final String TAG = LogFactory.class.getName();
    
    /**
     * When true, caught throwables are also printed with full stack traces; set from the
     * daltaniaLogPrintStackTrace system property in init.
     */
    private static volatile boolean daltaniaLogPrintStackTrace;

    static {
        // load logger name
        String logName = "org.slf4j.Logger";
        LOG_NAMES.add(logName);
        LOG_NAME_AND_IMPL_NAME_MAP.put(logName, "com.daltania.log.impl.Slf4jImpl");
        logName = "org.apache.logging.log4j.Logger";
        LOG_NAMES.add(logName);
        LOG_NAME_AND_IMPL_NAME_MAP.put(logName, "com.daltania.log.impl.Log4j2Impl");
        logName = "org.apache.log4j.Logger";
        LOG_NAMES.add(logName);
        LOG_NAME_AND_IMPL_NAME_MAP.put(logName, "com.daltania.log.impl.Log4j1Impl");

        try {
            // android.util.Log joins the list, after the log4j entries and before commons logging,
            // only when that class can be obtained; any failure just leaves it out.
            Class<?> tmp = ClassLoaderUtil.getClazz("android.util.Log");
            if (tmp != null) {
                logName = "android.util.Log";
                LOG_NAMES.add(logName);
                LOG_NAME_AND_IMPL_NAME_MAP.put(logName, AndroidLogCatImpl.class.getName());
            }
        } catch (Throwable e) {}

        logName = "org.apache.commons.logging.LogFactory";
        LOG_NAMES.add(logName);
        LOG_NAME_AND_IMPL_NAME_MAP.put(logName, "com.daltania.log.impl.ApacheCommonLogImpl");

        // SystemOutErrLogImpl and NoLogImpl map to themselves because each adapter is its own
        // backend; init's automatic scan skips both, so they are used only when named or as the
        // NoLogImpl fallback.
        logName = "com.daltania.log.impl.SystemOutErrLogImpl";
        LOG_NAMES.add(logName);
        LOG_NAME_AND_IMPL_NAME_MAP.put(logName, logName);

        logName = "com.daltania.log.impl.NoLogImpl";
        LOG_NAMES.add(logName);
        LOG_NAME_AND_IMPL_NAME_MAP.put(logName, logName);

        System.out.println(TAG + ".<static>: " + "LOG_NAMES=" + LOG_NAMES +
                " LOG_NAME_AND_IMPL_NAME_MAP=" + LOG_NAME_AND_IMPL_NAME_MAP);
    }

    private static Constructor<?> getLogConstructor(String logName, String logImplName) {
        Constructor<?> logConstructor = null;
        try {
            Class<?> clazz = null;
            if (!"android.util.Log".equalsIgnoreCase(logName) || 
                    !"com.daltania.log.impl.SystemOutErrLogImpl".equalsIgnoreCase(logName)
                    || !"com.daltania.log.impl.NoLogImpl".equalsIgnoreCase(logName)) {
                clazz = ClassLoaderUtil.getClazz(logName);
            }
            clazz = ClassLoaderUtil.getClazz(logImplName);
            // Requires a public constructor taking one String; if there is none, or clazz is null,
            // the exception lands in the outer catch and the result is null.
            logConstructor = clazz.getConstructor(new Class<?>[] {String.class});
            
            // Rejects adapters that do not implement Log.
            if (Log.class.isAssignableFrom(logConstructor.getDeclaringClass())) {
            } else {
                logConstructor = null;
            }
            // test validate
            if (logConstructor != null) {
                try {
                    // Trial instantiation with this class's name as tag, so an adapter whose
                    // backend fails at construction is discarded here rather than on first real
                    // use.
                    logConstructor.newInstance(LogFactory.class.getName());
                } catch (Throwable e) {
                    logConstructor = null;
                }
            }

        } catch (Throwable e) {
            System.err.println(Util.createLogPrefix(null, "ERROR", LogFactory.class.getName()).append("getLogConstructor: ").append(" logName=")
                    .append(logName).append(" logImplName=").append(logImplName).append(" throwable=")
                            .append(Util.getThrowableForShort(e)).toString());
            if (daltaniaLogPrintStackTrace) {
                e.printStackTrace();
            }
        }

        // The outcome is reported on the console because no logger is available while selection is
        // running.
        if (logConstructor == null) {
            System.err.println(Util.createLogPrefix(null, "ERROR", LogFactory.class.getName()).append("getLogConstructor: ").append(" logName=")
                    .append(logName).append(" logImplName=").append(logImplName)
                    .append(" logConstructor == null").toString());
        } else {
            System.out.println(Util.createLogPrefix(null, "INFO", LogFactory.class.getName()).append("getLogConstructor: ").append(" logName=")
                    .append(logName).append(" logImplName=").append(logImplName)
                    .append(" logConstructor=").append(logConstructor).toString());
        }
        return logConstructor;
    }

    private static Log getLog(String logName, String tag) {
        Log log = null;
        try {
            // Example: backend org.slf4j.Logger and tag Foo give the key org.slf4j.Logger-Foo, so
            // instances built for one backend are never returned for another.
            String keyStr = new StringBuilder().append(logName).append("-").append(tag).toString();
            log = LOG_CACHE_MAP.get(keyStr);
            if (log == null) {
                // Android logcat is built directly instead of through daltaniaLogImplConstructor,
                // which init leaves null for that backend.
                if ("android.util.Log".equals(logName)) {
                    Class<?> tmp = ClassLoaderUtil.getClazz(logName);
                    if (tmp != null) {
                        log = new AndroidLogCatImpl(tag);
                    }
                } else {
                    if (daltaniaLogImplConstructor != null) {
                        log = (Log) daltaniaLogImplConstructor.newInstance(tag);
                    } else {
                        System.err.println(Util.createLogPrefix(null, "ERROR", LogFactory.class.getName()).append("getLog: ").append("daltaniaLogImplConstructor=null").toString());
                    }
                }
                if (log != null) {
                    // Only successful instances are cached, so a failed lookup is tried again on
                    // the next call.
                    LOG_CACHE_MAP.put(keyStr, log);
                    System.out.println(Util.createLogPrefix(null, "INFO", LogFactory.class.getName()).append("getLog: ").append("newInstance logName=")
                            .append(logName).append(" log.getClass().getName()=").append(log.getClass().getName())
                                    .toString());
                }
            }
        } catch (Throwable e) {
            System.err.println(Util.createLogPrefix(null, "ERROR", LogFactory.class.getName()).append("getLog: ").append("throwable=")
                    .append(Util.getThrowableStackTrace(e)).toString());
            if (daltaniaLogPrintStackTrace) {
                e.printStackTrace();
            }
        }
        // Null is returned rather than thrown; getLogger passes it on to its caller.
        if (log == null) {
            System.err.println(Util.createLogPrefix(null, "ERROR", LogFactory.class.getName()).append("getLog: ").append("logName=")
                    .append(logName).append(" log == null").toString());
        }
        return log;
    }

    public static Log getLogger(Class<?> clazz) {
        // Uses the fully qualified class name as tag; a null clazz throws NullPointerException
        // here, outside getLogger's catch.
        return getLogger(clazz.getName());
    }

    private static synchronized void init() {
        Log log;
        try {
            try {
                String daltaniaLogPrintStackTraceStr = System.getProperty("daltaniaLogPrintStackTrace");
                if (daltaniaLogPrintStackTraceStr != null && !"".equals(daltaniaLogPrintStackTraceStr.trim())) {
                    // Only the text true, in any letter case, turns stack traces on; a blank or
                    // missing property leaves the current value.
                    daltaniaLogPrintStackTrace = Boolean.parseBoolean(daltaniaLogPrintStackTraceStr);
                }
                // when neither logger, please run project with parameter: -DabcgleLogName=
                String expectedLogName = System.getProperty("daltaniaLogName");
                // A blank or missing system property falls back to the environment variable of the
                // same name.
                if (expectedLogName == null || "".equals(expectedLogName.trim())) {
                    expectedLogName = System.getenv("daltaniaLogName");
                }
                if (expectedLogName != null) {
                    // An unknown name is only reported; the attempt below still runs, with a null
                    // adapter name.
                    if (!LOG_NAME_AND_IMPL_NAME_MAP.containsKey(expectedLogName)) {
                        System.err.println("init: LogFactory: " +
                                "logName undefined: '" + expectedLogName + "', supported list: [" +
                                LOG_NAMES + "]");
                    }
                }
                log = null;
                // Cleared first so a constructor left by an earlier init cannot count as success
                // for this run.
                daltaniaLogImplConstructor = null;
                if (expectedLogName != null && !"".equals(expectedLogName)) {
                    // For Android, success is signalled by log; for every other backend it is
                    // signalled by daltaniaLogImplConstructor.
                    if ("android.util.Log".equals(expectedLogName)) {
                        log = getLog(expectedLogName, LogFactory.class.getName());
                    } else {
                        String expectedLogImplName = LOG_NAME_AND_IMPL_NAME_MAP.get(expectedLogName);
                        daltaniaLogImplConstructor = getLogConstructor(expectedLogName, expectedLogImplName);
                    }
                }
                if (log == null && daltaniaLogImplConstructor == null) {
                    System.out.println(Util.createLogPrefix(null, "INFO", LogFactory.class.getName()).append("System.getProperty(\"daltaniaLogName\")=")
                            .append(expectedLogName).append(" Unavalible, try the list: ").append(LOG_NAMES)
                                    .toString());
                    // Example: with no name set, if the slf4j adapter yields no constructor and
                    // the log4j2 one does, currentLogName becomes org.apache.logging.log4j.Logger
                    // and the scan stops.
                    for (String logName : LOG_NAMES) {
                        // The requested name was already tried above; when none was requested,
                        // equalsIgnoreCase(null) is false and nothing is skipped here.
                        if (logName.equalsIgnoreCase(expectedLogName)) {
                            continue;
                        }
                        if ("java.util.logging.Logger".equalsIgnoreCase(logName)) {
                            continue;
                        }
                        if ("com.daltania.log.impl.SystemOutErrLogImpl".equalsIgnoreCase(logName)) {
                            continue;
                        }
                        if ("com.daltania.log.impl.NoLogImpl".equalsIgnoreCase(logName)) {
                            continue;
                        }

                        if ("android.util.Log".equals(logName)) {
                            log = getLog(logName, TAG);
                        } else {
                            String logImplName = LOG_NAME_AND_IMPL_NAME_MAP.get(logName);
                            daltaniaLogImplConstructor = getLogConstructor(logName, logImplName);
                        }

                        if (log != null || daltaniaLogImplConstructor != null) {
                            currentLogName = logName;
                            break;
                        }
                    }
                } else {
                    // The requested backend worked, so its name is kept.
                    currentLogName = expectedLogName;
                }
                // Last resort when nothing worked: NoLogImpl, whose class name is also a map key,
                // so getLog builds it through the constructor.
                if (log == null && daltaniaLogImplConstructor == null) {
                    System.out.println(Util.createLogPrefix(null, "INFO", LogFactory.class.getName()).append("init: ")
                            .append("Not found in the list: ").append(LOG_NAMES).append(", Use ")
                                    .append(com.daltania.log.impl.NoLogImpl.class.getName()).toString());
                    try {
                        Constructor<?> constructor = com.daltania.log.impl.NoLogImpl.class
                                .getConstructor(new Class<?>[] {String.class});
                        daltaniaLogImplConstructor = constructor;
                        currentLogName = com.daltania.log.impl.NoLogImpl.class.getName();
                    } catch (Throwable e) {
                        System.err.println(Util.createLogPrefix(null, "ERROR", LogFactory.class.getName())
                                .append("init: ").append("currentLogName=").append(currentLogName).append(" throwable=")
                                        .append(Util.getThrowableStackTrace(e)).toString());
                        throw new IllegalStateException(e.getMessage(), e);
                    }
                }
                // Loggers built under a previous selection are dropped so later getLogger calls
                // use the new backend.
                LOG_CACHE_MAP.clear();
                System.out.println(Util.createLogPrefix(null, "INFO", LogFactory.class.getName()).append("init: ").append("finally use currentLogName=")
                        .append(currentLogName).toString());
            } catch (Throwable e) {
                System.err.println(Util.createLogPrefix(null, "ERROR", LogFactory.class.getName()).append("init: ").append("currentLogName=")
                        .append(currentLogName).append(" throwable=").append(Util.getThrowableStackTrace(e))
                                .toString());
                if (daltaniaLogPrintStackTrace) {
                    e.printStackTrace();
                }
            }
        } finally {
            // Set even when selection failed, so getLogger does not rerun init on every call.
            isInited = true;
        }
    }

    /**
     * logName can affect currentLogName (and daltaniaLogImplConstructor)
     * @param argLogName name of the logger to use
     */
    public static void selectLog(String argLogName) {
        // Locks the class monitor, the same one that init holds.
        synchronized (LogFactory.class) {
            try {
                String logImplName = null;
                if (argLogName != null) {
                    logImplName = com.daltania.log.LogFactory.LOG_NAME_AND_IMPL_NAME_MAP.get(argLogName);
                }
                // A null or unknown name switches to NoLogImpl instead of keeping the previous
                // backend.
                if (logImplName == null) {
                    daltaniaLogImplConstructor = com.daltania.log.impl.NoLogImpl.class
                            .getConstructor(new Class<?>[] {String.class});
                    currentLogName = com.daltania.log.impl.NoLogImpl.class.getName();
                    // Marking init as done keeps a later first getLogger call from running init
                    // and overriding this choice.
                    isInited = true;
                    LOG_CACHE_MAP.clear();
                    System.out.println(Util.createLogPrefix(null, "INFO", LogFactory.class.getName()).append("selectLog: ")
                            .append("Not found argLogName=").append(argLogName).append(" impl in the list: ")
                            .append(LOG_NAMES).append(", Use currentLogName=").append(currentLogName).toString());
                } else {
                    ClassLoaderUtil.getClazz(argLogName);
                    Class<?> logImplClazz = ClassLoaderUtil.getClazz(logImplName);
                    // getLogConstructor runs only when the adapter class was obtained, and
                    // validates it by trial instantiation.
                    Constructor<?> logConstructor = logImplClazz != null ? getLogConstructor(argLogName, logImplName) : null;
                    if (logConstructor != null) {
                        daltaniaLogImplConstructor = logConstructor;
                        currentLogName = argLogName;
                        isInited = true;
                        LOG_CACHE_MAP.clear();
                        System.out.println(Util.createLogPrefix(null, "INFO", LogFactory.class.getName()).append("selectLog: ")
                                .append("currentLogName=").append(currentLogName).append(" logImplName=")
                                        .append(logImplName).toString());
                    } else {
                        // On failure the previous backend, cache and isInited stay as they were.
                        System.err.println(Util.createLogPrefix(null, "ERROR", LogFactory.class.getName()).append("selectLog: ").append("argLogName=")
                                .append(argLogName).append(" logImplName=").append(logImplName).append(" logImplClazz=null")
                                        .toString());
                    }
                }
            } catch (Throwable e) {
                System.err.println("selectLog: " + "argLogName=" + argLogName
                        + " throwable=" + Util.getThrowableForShort(e));
                if (daltaniaLogPrintStackTrace) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    public static Log getLogger(String tag) {
        Log log = null;
        try {
            // Selection happens on first use; calling selectLog before that means init never runs.
            if (!isInited) {
                init();
            }
            // Returns null when no Log could be built, so callers must handle a null logger.
            log = getLog(currentLogName, tag);
        } catch (Throwable e) {
            System.err.println(new StringBuilder("LogFactory: ").append("getLog: ").append("currentLogName=")
                    .append(currentLogName)
                    .append(" tag=").append(tag).append(" throwable=").append(e).toString());
            if (daltaniaLogPrintStackTrace) {
                e.printStackTrace();
            }
        }
        return log;
    }

}
