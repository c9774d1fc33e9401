/*
 * Picks one of six cover background drawables at random on each call, each with equal chance.
 */
package com.example.home_bbs_module.utils

import com.evtavo.home_bbs.R
import kotlin.random.Random

/**
 * 背景选择工具类
 */
object BackgroundSelector {

    /**
     * 获取随机背景资源ID
     */
    fun getRandomBackgroundResId(): Int {
        val backgroundResIds = listOf(
            R.drawable.bg_dynamic_cover_1,
            R.drawable.bg_dynamic_cover_2,
            R.drawable.bg_dynamic_cover_3,
            R.drawable.bg_dynamic_cover_4,
            R.drawable.bg_dynamic_cover_5,
            R.drawable.bg_dynamic_cover_6,
        )
        // nextInt(size) returns a value from 0 to size − 1, so every entry can be picked.
        return backgroundResIds[Random.nextInt(backgroundResIds.size)]
    }
}
