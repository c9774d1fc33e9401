/*
 * Forwards a click to one of three expand or collapse handlers, chosen by kind, passing the shared
 * reference, the target and the image view along with the clicked view.
 */
package com.belrelix.welderen.basic.util

import android.view.View
import android.widget.ImageView
import kotlin.jvm.internal.Ref

class ElmClickListener(
    private val ref: Ref.ObjectRef<*>,
    private val target: Any?,
    private val imageView: ImageView,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Kinds 0 and 1 cast the target to ELMDataViewUtil; any other kind expects the PidAdapter
        // of ELMFrameViewUtil.
        when (kind) {
            0 -> ELMDataViewUtil.OnPIDVChangeListenerImpl.toggleSonList(ref, target as ELMDataViewUtil, imageView, v)
            1 -> ELMDataViewUtil.PidAdapter.toggleSonList(ref, target as ELMDataViewUtil, imageView, v)
            else -> ELMFrameViewUtil.PidAdapter.toggleExpand(ref, target as ELMFrameViewUtil.PidAdapter, imageView, v)
        }
    }
}
