/*
 * Describes one home entry by string and drawable resource IDs, plus an optional padding
 * rectangle.
 */
package com.evtavo.baisc.widget

import android.graphics.Rect
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class HomeItem(@StringRes val nameId: Int,
                    @DrawableRes val drawableId: Int,
                    val padding: Rect = Rect(0, 0, 0, 0)) {

}
