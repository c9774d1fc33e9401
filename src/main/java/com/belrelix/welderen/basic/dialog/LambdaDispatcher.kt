/*
 * Implements a two-argument function that forwards each call to one of seven static handlers,
 * picked by caseId. The three stored values and the two call arguments are cast to the types that
 * handler expects. Which stored value sits in the callback slot and which in the argument slot
 * depends on the case. The secondary constructor fills the slots for case 1.
 */
package com.belrelix.welderen.basic.dialog

import com.bytedance.scene.group.GroupScene
import com.belrelix.welderen.df51.service.scene.SpeedClockUtil
import com.welderen.mall.ClassificationScene
import com.welderen.mall.databinding.LayoutClassificationBinding
import com.drake.brv.BindingAdapter
import com.drake.net.scope.AndroidScope
import com.example.home_bbs_module.DynamicDetailsScene
import com.example.home_bbs_module.DynamicRichEditorDetailsScene
import com.example.home_bbs_module.DynamicVideoDetailsScene
import com.example.home_bbs_module.bean.DynamicDetailCommentBean
import com.evtavo.baisc.db.roomdao.SpeedClockDao
import com.evtavo.diagnosebase.ui.adapter.AutoDownloadAdapter
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

/**
 * Two-argument callback that forwards to one of several handlers, chosen by [caseId].
 */
class LambdaDispatcher(public val receiver: Any?,
        public val caseId: Int,
        public val callback: Any?,
        public val argument: Any?):
        Function2<Any?, Any?, Any?> {
    /**
     * Cases 0 to 5 are matched exactly, and any other caseId falls to the AutoDownloadAdapter
     * handler. Each cast uses `as`, so stored values or call arguments of the wrong type for the
     * chosen case throw ClassCastException rather than returning null.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? = when(caseId) {
        0 -> AlarmInputDialog.onUnitConverted(receiver as OnAlarmInputActionListener, callback as AlarmInputDialog, argument as Ref.ObjectRef<*>, p1 as String, p2 as String)
        // In this case the Ref is read from argument and the Function1 from callback, the reverse
        // of how case 0 pairs its Ref.
        1 -> SpeedClockUtil.onUploadReportFailure(receiver as SpeedClockDao, argument as Ref.ObjectRef<*>, callback as Function1<*, *>, p1 as AndroidScope, p2 as Throwable)
        2 -> ClassificationScene.onRightTopItemClick(receiver as ClassificationScene, callback as LayoutClassificationBinding, argument as BindingAdapter, p1 as BindingAdapter.BindingViewHolder, p2 as Int)
        3 -> DynamicDetailsScene.onChildCommentSubmit(receiver as DynamicDetailsScene, callback as DynamicDetailCommentBean.Record.Replay, argument as DynamicDetailCommentBean.Record, p1 as String, p2 as String)
        4 -> DynamicRichEditorDetailsScene.onChildReplySubmitted(receiver as DynamicRichEditorDetailsScene, callback as DynamicDetailCommentBean.Record.Replay, argument as DynamicDetailCommentBean.Record, p1 as String, p2 as String)
        5 -> DynamicVideoDetailsScene.onReplySubmit(receiver as DynamicVideoDetailsScene, callback as DynamicDetailCommentBean.Record.Replay, argument as DynamicDetailCommentBean.Record, p1 as String, p2 as String)
        else -> AutoDownloadAdapter.onItemClick(receiver as AutoDownloadAdapter, callback as GroupScene, argument as Function0<Unit>, p1 as BindingAdapter.BindingViewHolder, p2 as Int)
    }
    /**
     * Fixes caseId at 1 and stores onResult as callback and ref as argument, which lines up with
     * the casts in case 1.
     */
    constructor(dao: SpeedClockDao, ref: Ref.ObjectRef<*>, onResult: Function1<*, *>): this(dao, 1, onResult, ref) {
    }
}
