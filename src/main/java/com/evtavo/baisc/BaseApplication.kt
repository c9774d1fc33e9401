/*
 * Sets up the whole app at start-up. Every process gets the forced light theme and the chosen
 * language, and the companion's mContext and instance are set before anything else runs. Only the
 * main process then goes on to start component routing, statistics, two HTTP stacks (Net with a
 * global error toaster, plus OkGo), key-value storage, encrypted Logan logging, state-layout
 * defaults, crash recovery, screen units, downloaders, popups and toasts. The crash handler writes
 * its report through Logan, so crash() has to run after initLogan.
 */
package com.evtavo.baisc

import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import androidx.appcompat.app.AppCompatDelegate
import com.arialyy.aria.core.Aria
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CrashUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ProcessUtils
import com.bytedance.scene.Scene
import com.dianping.logan.Logan
import com.dianping.logan.LoganConfig
import com.belrelix.welderen.basic.manager.AlarmManager
import com.belrelix.welderen.basic.manager.LinkManager
import com.drake.net.Net
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.DownloadFileException
import com.drake.net.exception.HttpFailureException
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetException
import com.drake.net.exception.NetSocketTimeoutException
import com.drake.net.exception.NetworkingException
import com.drake.net.exception.NoCacheException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.drake.net.exception.URLParseException
import com.drake.net.interfaces.NetErrorHandler
import com.drake.net.okhttp.setConverter
import com.drake.net.okhttp.setDebug
import com.drake.net.okhttp.setErrorHandler
import com.drake.statelayout.StateConfig
import com.hjq.toast.Toaster
import com.kunminx.architecture.data.config.KeyValueConfigs
import com.zenmeno.tpms.TpmsApplication
import com.lxj.xpopup.XPopup
import com.lzy.okgo.OkGo
import com.evtavo.baisc.config.MMKVKeyValueTool
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.interceptor.HttpLoggingAllInterceptor
import com.evtavo.baisc.http.interceptor.RequestNewInterceptor
import com.evtavo.baisc.utils.ToastUtil
import com.evtavo.baisc.x5web.WebViewManager
import com.evtavo.baseres.R
import com.evtavo.baisc.utils.lang.MultiLanguageService
import com.evtavo.connect.physics.DeviceFactoryManager
import com.evtavo.connect.physics.utils.StatisticsHelper
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baselib.utils.MLog
import com.evtavo.thinkim.core.im.IUserInfo
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.Config
import com.renlaria.downloader.ZDownloader
import com.renlaria.downloader.impl.DownloadMission
import com.renlaria.downloader.impl.MissionDownloader
import java.io.File
import java.net.Proxy
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import kotlin.jvm.internal.Ref
import kotlin.text.Charsets
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.unit.Subunits
import okhttp3.OkHttpClient

open class BaseApplication : TpmsApplication() {
    var mainScene: Scene? = null

    /**
     * The signed-in user, once the IM login has taken the account (MainScene.handleIMLogin); empty before.
     */
    var userInfo: MutableList<IUserInfo> = mutableListOf()

    companion object {
        // Holds the context returned by MultiLanguageService.changeContextLocale, not the
        // Application itself, so resources read through it follow the chosen language; only this
        // class can assign it.
        lateinit var mContext: Context
            private set
        // Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException, as
        // with any lateinit property.
        lateinit var instance: BaseApplication
            private set
    }

    override fun onCreate() {
        super.onCreate()
        // Forces light mode for every screen whatever the system dark-mode setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // The language service is initialised before it is asked for a locale-adjusted context,
        // and that context is stored before the main-process setup below, so code started there
        // can already use mContext.
        MultiLanguageService.init(this)
        mContext = MultiLanguageService.changeContextLocale(this)
        instance = this
        // All setup below happens only in the main process; any other process of this app gets no
        // HTTP, logging, crash handling or downloaders from this class.
        if (ProcessUtils.isMainProcess()) {
            initComponent()
            // Registers StatisticsUtils as the implementation behind the connect module's
            // StatisticsHelper, after the component router has started.
            StatisticsHelper.getInstance().initInstance(StatisticsUtils.getInstance())

            initHttp()

            // Routes KeyValueConfigs to MMKV through MMKVKeyValueTool; this must run before any
            // code reads or writes KeyValueConfigs.
            KeyValueConfigs.setKeyValueToolImpl(MMKVKeyValueTool())
            MMKVKeyValueTool()
            initLogan()
            initRefreshLoadMore()
            initStateLayout()
            // Placed after initLogan because the crash callback writes the crash report with
            // Logan.w.
            crash()
            WebViewManager.prepareLoad()
            // LogUtils output is switched off; the three-day retention only takes effect if the
            // switch is turned back on.
            LogUtils.getConfig().setLogSwitch(false).setSaveDays(3)

            configUnits()
            LinkManager.initLinkManager()
            AlarmManager.initAlarmManager()

            MLog.openDebug(false)
            // Aria runs at most 3 downloads at a time and reports speeds as converted strings; the
            // speed cap is set to 0.
            Aria.init(this).downloadConfig.setMaxTaskNum(3).setConvertSpeed(true).setMaxSpeed(0)

            // Any DownloadMission given to ZDownloader is carried out by a MissionDownloader.
            ZDownloader.register(DownloadMission::class.java, MissionDownloader())
            XPopup.setNavigationBarColor(getColor(R.color.bg_color_1a1a1a))
            initToaster()
        }
    }

    /**
     * Toaster toasts appear centred and use the base_toast layout instead of the system look.
     */
    private fun initToaster() {
        Toaster.init(this)
        Toaster.setGravity(Gravity.CENTER)
        Toaster.setView(com.evtavo.baisc.R.layout.base_toast)
    }

    /**
     * AutoSize adapts only pt units; dp and sp stay at system density, so a layout must use pt to
     * scale with the screen.
     */
    private fun configUnits() {
        AutoSizeConfig.getInstance().unitsManager.setSupportDP(false).setSupportSP(false)
            .setSupportSubunits(Subunits.PT)
    }

    /**
     * Re-applies the chosen language after every configuration change; the returned context is not
     * stored, so mContext stays the one made in onCreate.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        MultiLanguageService.changeContextLocale(this)
    }

    /**
     * Starts the component router with optimised init and module auto-registration, so modules do
     * not have to be registered here by hand.
     */
    private fun initComponent() {
        Component.init(
            this,
            true,
            Config.Builder().optimizeInit(true).autoRegisterModule(true).build()
        )
    }

    /**
     * 客户化异常捕获
     */
    fun crash() {
        val share = Ref.ObjectRef<String>()
        share.element = "${this.applicationContext.getExternalFilesDir("crash")!!.absolutePath}/WeldeRen/crash/"
        // Crash files go to crash/WeldeRen/crash under the external files directory; if
        // getExternalFilesDir returns null, the !! throws during start-up.
        CrashUtils.init(
            "${applicationContext.getExternalFilesDir("crash")!!.absolutePath}/WeldeRen/crash"
        ) { crashInfo: CrashUtils.CrashInfo ->
            val data = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(Date())
            Objects.toString(share.element)
            // On an uncaught crash the report is logged with Logan, then the device connection,
            // the connect thread and the socket server are shut down before the restart, so the
            // new process does not start with them still held.
            Logan.w(crashInfo.toString(), 1)
            DeviceFactoryManager.getInstance().closeCurrentDevice()
            DeviceFactoryManager.getInstance().stopConnectThread()
            DeviceFactoryManager.getInstance().releaseSocketServer()
            // Restarts the app, and with true also kills the current process.
            AppUtils.relaunchApp(true)
        }
    }

    /**
     * Configures OkGo with its own client first, then the Net client, which uses 30-second
     * connect, read and write timeouts.
     */
    private fun initHttp() {
        //OkGo配置
        initOkGo()
        //请求配置
        NetConfig.initialize(
            "https://api.service.example",
            this
        ) {
            //http的全局参数，全局拦截器配置

            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            val loggingAll = HttpLoggingAllInterceptor("OkGo")
            loggingAll.setPrintLevel(HttpLoggingAllInterceptor.Level.BODY)
            loggingAll.setColorLevel(Level.INFO)

            // Added before RequestNewInterceptor, so the log shows each request before that
            // interceptor handles it and each response after it returns.
            addInterceptor(loggingAll)
            setDebug(false)
            addInterceptor(RequestNewInterceptor())
            // Net responses are turned into objects by SerializationConverter1.
            setConverter(SerializationConverter1())

            setErrorHandler(object : NetErrorHandler {
                override fun onError(throwable: Throwable) {
                    // when takes the first branch that matches, so an exception that is also a
                    // subtype of a later branch gets the earlier message; NetException and else
                    // catch whatever is left.
                    val message = when (throwable) {
                        is UnknownHostException -> NetConfig.app.getString(R.string.net_host_error)
                        is URLParseException -> NetConfig.app.getString(R.string.net_url_error)
                        is NetConnectException -> NetConfig.app.getString(R.string.net_connect_error)
                        is NetworkingException -> NetConfig.app.getString(R.string.net_networking_error)
                        is NetSocketTimeoutException -> NetConfig.app
                            .getString(R.string.net_connect_timeout_error)

                        is DownloadFileException -> NetConfig.app.getString(R.string.net_download_error)
                        is ConvertException -> NetConfig.app.getString(R.string.net_parse_error)
                        is RequestParamsException -> NetConfig.app.getString(R.string.net_request_error)
                        is ServerResponseException -> NetConfig.app.getString(R.string.net_server_error)
                        is NullPointerException -> NetConfig.app.getString(R.string.net_null_error)
                        is NoCacheException -> NetConfig.app.getString(R.string.net_no_cache_error)
                        is ResponseException -> {
                            // Shows the server's own message, which may be null or empty; in that
                            // case no toast is shown.
                            throwable.message
                        }

                        is HttpFailureException -> {
                            NetConfig.app.getString(R.string.request_failure)
                        }

                        is NetException -> NetConfig.app.getString(R.string.net_error)
                        else -> NetConfig.app.getString(R.string.net_other_error)
                    }

                    // Every failure goes to Net's debug log, whether or not a toast follows.
                    Net.debug(throwable)

                    // Toasts only a non-null, non-empty message; for example, a ResponseException
                    // with an empty message is logged but not shown.
                    message?.let {
                        if (it.isNotEmpty()) {
                            ToastUtil.show(this@BaseApplication, message)
                        }
                    }
                }
            })
        }

    }

    /**
     * Logan caches in the internal files directory and writes logs to logan_v1 in the external
     * files directory, encrypted with a 16-byte key and IV; a null external directory makes the !!
     * throw.
     */
    private fun initLogan() {
        Logan.init(
            LoganConfig.Builder()
                .setCachePath(applicationContext.getFilesDir().getAbsolutePath())
                .setPath(
                    applicationContext.getExternalFilesDir(null)!!.absolutePath + File.separator + "logan_v1"
                )
                .setEncryptKey16("0123456789012345".toByteArray(Charsets.UTF_8))
                .setEncryptIV16("0123456789012345".toByteArray(Charsets.UTF_8))
                .build()
        )
    }

    private fun initRefreshLoadMore() {
    }

    /**
     * Sets the default empty, error and loading layouts for every StateLayout, and makes btn_retry
     * the view that triggers a retry; the state callbacks do nothing extra.
     */
    private fun initStateLayout() {
        StateConfig.emptyLayout = R.layout.layout_empty
        StateConfig.errorLayout = R.layout.layout_error
        StateConfig.loadingLayout = R.layout.layout_loading
        StateConfig.setRetryIds(R.id.btn_retry)
        StateConfig.onLoading { }
        StateConfig.onEmpty { }
        StateConfig.onError { }
    }

    fun initOkGo() {
        val builder = OkHttpClient.Builder()
        // NO_PROXY makes OkGo connect directly, ignoring any system proxy.
        builder.proxy(Proxy.NO_PROXY)
        // OkGo's limits are 30 minutes, compared with 30 seconds for the Net client, so long
        // transfers through OkGo are not cut off by timeouts.
        builder.readTimeout(30, TimeUnit.MINUTES)
        builder.readTimeout(30, TimeUnit.MINUTES)
        builder.writeTimeout(30, TimeUnit.MINUTES)
        builder.connectTimeout(30, TimeUnit.MINUTES)
        val loggingAll = HttpLoggingAllInterceptor("OkGo")
        loggingAll.setPrintLevel(HttpLoggingAllInterceptor.Level.BODY)
        loggingAll.setColorLevel(Level.INFO)
        builder.addInterceptor(loggingAll)
        OkGo.getInstance().init(this).setOkHttpClient(builder.build())
        // OkGo reports progress callbacks at most every 1000 ms.
        OkGo.REFRESH_TIME = 1000
    }
}
