/*
 * Lets layouts bind android:src to an integer resource id, which is passed to setImageResource.
 */
package com.evtavo.baisc.base.mvvm.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter

/**
 * 资源图片绑定
 */
object ImageViewBindingExt {

    @JvmStatic
    @BindingAdapter("android:src")
    fun setSrc(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }


}
