/*
 * Routes a click to one of six handlers, chosen by the integer kind that is fixed at construction.
 * The five arguments are stored untyped and are cast to each handler's parameter types only when
 * the click happens. A single listener class can therefore serve PID unit dialogs, classification
 * and community item clicks, a unit list dialog and a picture grid, as long as each creator passes
 * the arguments in the order its kind expects.
 */
package com.belrelix.welderen.basic.util

import android.view.View
import android.widget.TextView
import bean.ClassifyBean1
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.elm327.bean.PIDV
import com.welderen.mall.ClassificationScene
import com.drake.brv.BindingAdapter
import com.example.home_bbs_module.CommunityAssessmentScene
import com.google.gson.Gson
import com.evtavo.diagnosebase.view.dialog.ImperialUnitChangeForDiagDialog
import com.evtavo.picture.lib.adapter.PictureImageGridAdapter
import com.evtavo.picture.lib.entity.LocalMedia
import kotlin.jvm.internal.Ref

class DispatchClickListener(
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val kind: Int
) : View.OnClickListener {
    /**
     * The casts are checked only here, so a kind paired with arguments in the wrong order or of
     * the wrong type, or with a null argument, throws on click rather than at construction.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> ELMFrameViewUtil.PidAdapter.showImperialUnitDialog(arg0 as PIDV, arg1 as ELMFrameViewUtil, arg2 as ELMFrameViewUtil.PidAdapter, arg3 as TextView, arg4 as TextView, v)
            1 -> ELMFrameViewUtil.PidSonAdapter.showImperialUnitDialog(arg0 as PIDV, arg1 as ELMFrameViewUtil, arg2 as ELMFrameViewUtil.PidSonAdapter, arg3 as TextView, arg4 as TextView, v)
            2 -> ClassificationScene.onSecondaryChildClick(arg0 as BindingAdapter.BindingViewHolder, arg1 as BindingAdapter, arg2 as ClassifyBean1.Record.Children.Children_2, arg3 as Gson, arg4 as ClassificationScene, v)
            3 -> CommunityAssessmentScene.onEditTaskClick(arg0 as CommunityAssessmentScene, arg1 as Ref.ObjectRef<*>, arg2 as Ref.ObjectRef<*>, arg3 as BindingAdapter.BindingViewHolder, arg4 as Ref.ObjectRef<*>, v)
            // Kind 4 is the last explicit case; every other kind value, including negative ones,
            // falls through to the picture grid handler.
            4 -> ImperialUnitChangeForDiagDialog.UnitAdapter.onItemClick(arg0 as ImperialUnitChangeForDiagDialog.UnitAdapter, arg1 as String, arg2 as Ref.ObjectRef<*>, arg3 as ImperialUnitChangeForDiagDialog, arg4 as BaseViewHolder, v)
            else -> PictureImageGridAdapter.onPictureClick(arg0 as PictureImageGridAdapter, arg1 as String, arg2 as String, arg3 as PictureImageGridAdapter.ViewHolder, arg4 as LocalMedia, v)
        }
    }
}
