/*
 * Sets up process-wide services once from the Application: it stores the application context, then
 * initializes MMKV, the file downloader and XLog. `init` must run before `instance` or `string` is
 * used, since reading the lateinit field earlier throws. `initXLog` reads
 * `ThinkClient.getInstance().options`, so the client needs its options in place before `init` is
 * called.
 */
package com.evtavo.thinkim.core.im.base

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import com.elvishew.xlog.formatter.message.json.DefaultJsonFormatter
import com.elvishew.xlog.formatter.message.throwable.DefaultThrowableFormatter
import com.elvishew.xlog.formatter.message.xml.DefaultXmlFormatter
import com.elvishew.xlog.formatter.stacktrace.DefaultStackTraceFormatter
import com.elvishew.xlog.formatter.thread.DefaultThreadFormatter
import com.elvishew.xlog.printer.AndroidPrinter
import com.liulishuo.filedownloader.FileDownloader
import com.tencent.mmkv.MMKV
import com.evtavo.thinkim.core.BuildConfig
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.utils.XLogBorderFormatter

/**
 * The object keeps a Context in a static field, which lint flags; the stored value is the
 * application context, not an Activity.
 */
@SuppressLint("StaticFieldLeak")
object AppHelper {

    private fun initXLog() {
        XLog.init(
            LogConfiguration.Builder()
                .logLevel(if (BuildConfig.DEBUG && ThinkClient.getInstance().options.logEnable) LogLevel.ALL else LogLevel.NONE)
                .tag("ThinkIM")
                .enableThreadInfo()
                .enableStackTrace(1)
                .enableBorder()
                .borderFormatter(XLogBorderFormatter())
                .jsonFormatter(DefaultJsonFormatter())
                .xmlFormatter(DefaultXmlFormatter())
                .throwableFormatter(DefaultThrowableFormatter())
                .threadFormatter(DefaultThreadFormatter())
                .stackTraceFormatter(DefaultStackTraceFormatter())
                .build(), AndroidPrinter()
        )
    }

    fun init(app: Application) {
        // This is assigned first because `MMKV.initialize` on the next line reads it.
        instance = app.applicationContext
        MMKV.initialize(instance)
        FileDownloader.setupOnApplicationOnCreate(app)
        initXLog()
    }

    /** 全局 Applicatiuon 对象 */
    lateinit var instance: Context

    /**
     * Declared as an extension on AppHelper itself, so it resolves only in AppHelper scope.
     */
    fun AppHelper.string(resId: Int): String = this@AppHelper.instance.resources.getString(resId)
}
