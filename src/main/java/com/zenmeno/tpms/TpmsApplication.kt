/*
 * Sets up the main process: the BLE layer, pinyin with a custom dictionary, the stored night mode,
 * toasts and logging. It also registers a listener that releases BLE and re-applies the stored
 * locale whenever the area changes. The static context is assigned in onCreate and later replaced
 * by a locale-adjusted configuration context, so applyAreaLocale must not run before onCreate.
 */
package com.zenmeno.tpms

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ProcessUtils
import com.github.promeg.pinyinhelper.Pinyin
import com.hjq.toast.Toaster
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import com.zenmeno.tpms.iInterface.AreaChangedListener
import com.zenmeno.tpms.util.CustomPinyinMapDict
import com.zenmeno.tpms.util.TpmsUtil
import com.evtavo.baseres.BaseApplicationForTpms
import com.evtavo.baseres.constant.EnumLocale
import com.evtavo.baseres.log.LogUtils
import com.evtavo.baseres.util.CommonUtils
import com.evtavo.baseres.util.MmkvUtils
import java.util.Locale

open class TpmsApplication : BaseApplicationForTpms() {

    companion object {
        lateinit var context: Context
        private fun applyAreaLocale(application: TpmsApplication) {
            val localeFromMmkv = MmkvUtils.getInstance().locale
            val defaultString = (if (CommonUtils.isCN()) EnumLocale.CN else EnumLocale.EN).localeString
            // A stored locale string that matches no EnumLocale falls back to CN or EN, depending
            // on CommonUtils.isCN().
            val locale = EnumLocale.values().find { it.localeString==localeFromMmkv }?.localeString ?: defaultString
            val configuration = application.resources.configuration
            // TW is passed as the country with language "zh". Every other value is used as the
            // language alone.
            if (locale== EnumLocale.TW.localeString) {
                configuration.setLocale(Locale("zh", locale))
            } else {
                configuration.setLocale(Locale(locale))
            }
            // Derives the new context from the current static one, which onCreate has already set
            // to the application.
            context = context.createConfigurationContext(configuration)
        }

        fun getString(@StringRes id: Int): String {
            // Resolves the string through the top activity's resources, not through the static
            // context.
            return ActivityUtils.getTopActivity().getString(id)
        }
    }

    private fun initAreaChoose() {
        val areaChangedTask = { applyAreaLocale(this@TpmsApplication) }
        TpmsUtil.getInstance().setLocaleChangedListener(object : AreaChangedListener {
            override fun onAreaChanged() {
                // BLE is released before the locale is re-applied on each area change.
                BleInstance.releaseBle()
                areaChangedTask.invoke()
            }
        })
    }


    /** Applies the day or night theme last chosen on the TPMS home. */
    private fun checkIsDarkModeNew() {
        AppCompatDelegate.setDefaultNightMode(
            if (MmkvUtils.getInstance().mode) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        // Secondary processes skip all of this setup. Only the static context is assigned there.
        if (ProcessUtils.isMainProcess()) {
            BleInstance.init()
            Pinyin.init(Pinyin.newConfig().with(CustomPinyinMapDict()))
            initAreaChoose()
            checkIsDarkModeNew()
            Toaster.init(this)
            LogUtils.init(AppUtils.isAppDebug())
        }
    }

}
