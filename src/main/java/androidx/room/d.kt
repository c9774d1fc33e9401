/*
 * Runs one no-argument action chosen by an integer selector over a captured receiver and two
 * argument slots. invoke returns the helper's result. Argument roles are not uniform: branch 3
 * swaps target and first, and branches 5 and 8 pass second before first. The secondary constructor
 * reorders its inputs so that text always lands in second. Selectors outside 0 to 7 reach the
 * final branch.
 */
package androidx.room

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.scene.Scene
import com.bytedance.scene.interfaces.PushOptions
import com.belrelix.welderen.specialfunction.scene.DownloadZipFileCallback
import com.belrelix.welderen.specialfunction.scene.SFBrandSelectScene
import com.welderen.mall.MallExploreScene
import com.github.iielse.imageviewer.utils.TransitionEndHelper
import com.lzy.okgo.model.Progress
import com.evtavo.DiagMainScene
import com.evtavo.baisc.api.mall.bean.CustomModuleInfo
import com.evtavo.baisc.api.mall.bean.SoftProductInfo
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.diagnosebase.utils.report.launchReportUrlUpdate
import kotlin.jvm.internal.Ref
import org.json.JSONObject

// Function that forwards to the action selected by [type], passing [target], [first] and [second].
class d(val target: Any?, val type: Int, val first: Any?, val second: Any?) :
    Function0<Any?> {
    /**
     * Places argument in first and text in second. For example d(ctx, "url", json, 8) stores
     * target=ctx, first=json, second="url", so the final branch calls launchReportUrlUpdate(ctx,
     * "url", json).
     */
    constructor(receiver: Any, text: String, argument: Any, type: Int) : this(receiver, type, argument, text)

    override fun invoke(): Any? {
        return when (type) {
            0 -> BaseRoomConnectionManager.DriverWrapper.a(target as BaseRoomConnectionManager, first as BaseRoomConnectionManager.DriverWrapper, second as String)
            1 -> DownloadZipFileCallback.onDownloadProgress(target as SFBrandSelectScene, first as Progress, second as String)
            // The Ref.IntRef is a mutable int shared with the code that built this action.
            2 -> MallExploreScene.onModuleMoreAction(target as MallExploreScene, first as CustomModuleInfo, second as Ref.IntRef)
            // Here the scene comes from first and the module info from target, which is the
            // reverse of branch 2.
            3 -> MallExploreScene.onModuleProductAction(first as MallExploreScene, target as CustomModuleInfo, second as SoftProductInfo)
            // The DialogFragment slot accepts null; the view holder and view slots do not.
            4 -> TransitionEndHelper.a(target as RecyclerView.ViewHolder, first as View, second as DialogFragment?)
            5 -> DiagMainScene.launchSaveReport(target as DiagMainScene, second as String, first as Context)
            6 -> BaseScene.pushClassWithBundle(target as BaseScene, first as Class<*>, second as Bundle)
            // Push options may be null; the scene may not.
            7 -> BaseScene.pushSceneWithOptions(target as BaseScene, first as Scene, second as PushOptions?)
            else -> launchReportUrlUpdate(target as Context, second as String, first as JSONObject)
        }
    }
}
