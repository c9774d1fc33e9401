/*
 * One click listener whose `kind` picks which of three handlers gets the tap, casting the untyped
 * `first`, `second` and `third` to the types that handler expects. A mismatched argument throws
 * ClassCastException when the tap happens, not when the listener is built.
 */
package com.evtavo.diagnosebase.view

import android.view.View
import android.widget.ImageView
import com.belrelix.welderen.basic.view.adapter.MonitorPidAdapter
import com.drake.brv.BindingAdapter
import com.github.iielse.imageviewer.widgets.video.ExoVideoView
import com.evtavo.diagnosebase.bean.CarIcon
import com.evtavo.thinkim.ui.helper.imageviewer.SimpleViewerCustomizer
import kotlin.jvm.internal.Ref

class ButtonClickListener(
    val first: Any?,
    val kind: Int,
    val second: Any?,
    val third: Any?,
)  : View.OnClickListener {
    override fun onClick(view: View?) {
        when(kind) {
            // The holder's modelPosition is read when the tap happens, so the callback gets the
            // item's current position.
            0 -> (first as ((Int, CarIcon) -> Unit))((second as BindingAdapter.BindingViewHolder).modelPosition,third as CarIcon)
            1 -> SimpleViewerCustomizer.onVideoViewClick(first as ExoVideoView,second as ImageView,third as ImageView,view)
            else -> MonitorPidAdapter.toggleExpand(first as Ref.ObjectRef<*>,second as MonitorPidAdapter,third as ImageView,view)
        }
    }
}
