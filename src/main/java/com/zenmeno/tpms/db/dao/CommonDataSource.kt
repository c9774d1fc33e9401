/*
 * Singleton, injected through Hilt, that exposes the stored region and language tag from
 * MmkvUtils. Both the area getter and getLanguage read the store on every access without caching,
 * so each call returns whatever value is saved at that moment.
 */
package com.zenmeno.tpms.db.dao

import android.content.Context
import com.evtavo.baseres.util.MmkvUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CommonDataSource @Inject constructor(
    @ApplicationContext private val appContext: Context
) {

    /**
     * 获取区域
     * */
    val area: String
        get() = MmkvUtils.getInstance().areaCar

    /**
     * 获取当前语言标识
     * */
    fun getLanguage(): String {
        return MmkvUtils.getInstance().locale
    }
}
