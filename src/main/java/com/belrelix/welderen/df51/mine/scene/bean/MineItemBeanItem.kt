/*
 * Pairs a drawable resource ID with a string resource ID. @Keep stops code shrinking from removing
 * or renaming it.
 */
package com.belrelix.welderen.df51.mine.scene.bean

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes

@Keep
data class MineItemBeanItem(
    @DrawableRes
    val iconID: Int,
    @StringRes
    val name: Int,
)
