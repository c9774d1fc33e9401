package com.belrelix.welderen.hilt

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.belrelix.welderen.df51.utils.AppLifecycleObserver
import com.blankj.utilcode.util.ProcessUtils
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.connect.physics.utils.StatisticsHelper
import com.evtavo.thinkim.ThinkIM
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import dagger.hilt.android.HiltAndroidApp

/**
 * The application: the link layer's statistics service (ReadByteDataStream reports every chunk it reads to it),
 * BaseApplication's start-up, then (main process only) the IM client, and the launch statistics' observer. The refresh header and footer here are the
 * ones SceneCallbackHub hands out.
 */
@HiltAndroidApp
class App : Hilt_App() {

    override fun onCreate() {
        StatisticsHelper.getInstance().initInstance(StatisticsUtils.getInstance())
        super.onCreate()
        if (ProcessUtils.isMainProcess()) {
            ThinkIM.init(this)
        }
        // the launch statistics (cold or warm) at each start of the app's process
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(this))
    }

    companion object {
        @JvmStatic
        fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader = MaterialHeader(context)

        @JvmStatic
        fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter = ClassicsFooter(context)
    }
}
