/*
 * Data-binding adapters that replace one compound drawable of a TextView and keep the other three.
 * Each reads the current compoundDrawables array (left, top, right, bottom), changes one slot, and
 * writes all four back through setCompoundDrawables, which draws each drawable with the bounds it
 * already has.
 */
package com.evtavo.diagnosebase.basic.ui

import android.graphics.drawable.Drawable
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import kotlin.jvm.JvmStatic

@Suppress("unused")
object TextBindingExt {

    @JvmStatic
    @BindingAdapter("drawableEndCompat")
    fun setDrawableEndCompat(tv: TextView, drawableId: Int) {
        val drawableCompound = tv.compoundDrawables
        // An id of 0 clears slot 2 (right). Any other id is loaded and given its intrinsic bounds,
        // because setCompoundDrawables does not size drawables.
        if (drawableId != 0) {
            var drawable = ContextCompat.getDrawable(tv.context, drawableId)
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            drawableCompound[2] = drawable
        } else {
            drawableCompound[2] = null
        }

        tv.setCompoundDrawables(
            drawableCompound[0], drawableCompound[1], drawableCompound[2], drawableCompound[3]
        )
    }

    @JvmStatic
    @BindingAdapter("tc_drawable_left")
    fun setTcDrawableLeft(tv:TextView, drawableStart:Drawable?){
        val drawableCompound = tv.compoundDrawables
        // A drawable with no bounds yet is sized to its intrinsic size, as setCompoundDrawables
        // draws nothing with empty bounds.
        if (drawableStart != null && drawableStart.bounds.isEmpty) {
            drawableStart.setBounds(0, 0, drawableStart.intrinsicWidth, drawableStart.intrinsicHeight)
        }
        // Slot 0 is the left side, so a null argument removes the left drawable.
        drawableCompound[0] = drawableStart

        tv.setCompoundDrawables(
            drawableCompound[0], drawableCompound[1], drawableCompound[2], drawableCompound[3]
        )
    }
}
