/*
 * Applies the shared icon color as a tint in every night mode, then swaps the drawable only when
 * the default night mode is explicitly yes or no and a matching resource id above 0 was passed.
 */
package com.evtavo.baseres.expand

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.evtavo.tt.baseres.R

fun ImageView.setCommonIconColor(@DrawableRes lightRes: Int = 0, @DrawableRes darkRes: Int = 0) {
    val lightColor = ContextCompat.getColor(context, R.color.common_icon_color)
    this.setColorFilter(lightColor)
    // Follow-system and other modes fall to the empty branch, so the current image keeps only the
    // tint.
    when (AppCompatDelegate.getDefaultNightMode()) {
        AppCompatDelegate.MODE_NIGHT_YES -> {
            if (darkRes > 0) {
                this.setImageResource(darkRes)
            }
        }
        AppCompatDelegate.MODE_NIGHT_NO -> {
            if (lightRes > 0) {
                this.setImageResource(lightRes)
            }
        }
        else -> {
        }
    }
}
