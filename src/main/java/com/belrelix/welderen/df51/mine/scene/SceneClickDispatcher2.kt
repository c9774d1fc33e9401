/*
 * Routes a click to one of eight static scene handlers picked by selector, casting the three
 * stored untyped values to the types that handler expects and passing the clicked view last.
 * Selectors 0 to 6 each map to one handler, and any other value falls through to the
 * authentication make picker. What target, arg1 and arg2 must hold changes per selector, so a
 * listener built with mismatched values fails only when its first click reaches the cast.
 */
package com.belrelix.welderen.df51.mine.scene

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import com.belrelix.welderen.df51.home.dialog.MakeWheelDialog
import com.belrelix.welderen.df51.mine.databinding.LayoutAddVehicleBinding
import com.belrelix.welderen.df51.mine.databinding.LayoutAuthenticationBinding
import com.drake.brv.BindingAdapter
import com.evtavo.baisc.db.entity.SoftPackageEntity
import kotlin.jvm.internal.Ref

class SceneClickDispatcher2(
    val target: Any?,
    val selector: Int,
    val arg1: Any?,
    val arg2: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The constructor values must be given in the order the branch for this selector expects;
        // for example, selector 3 takes the scene first, while selector 4 takes the ref first and
        // the scene second.
        when (selector) {
            0 -> OemAddOnScene.SoftAdapter.onDownloadClick(
                target as SoftPackageEntity,
                arg1 as OemAddOnScene,
                arg2 as ImageView,
                view
            )
            // Selector 1 and the default branch both take a MakeWheelDialog first and differ only
            // in the binding and scene types that follow.
            1 -> AddVehicleScene.showMakerWheel(
                target as MakeWheelDialog,
                arg1 as LayoutAddVehicleBinding,
                arg2 as AddVehicleScene,
                view
            )
            2 -> AlarmManagementScene.AlarmManagementAdapter.showEditDialog(
                target as AlarmManagementScene,
                arg1 as AlarmManagementScene.AlarmManagementBean,
                arg2 as TextView,
                view
            )
            3 -> BlockedAccountScene.onUnblockClick(
                target as BlockedAccountScene,
                arg1 as Ref.ObjectRef<*>,
                arg2 as BindingAdapter.BindingViewHolder,
                view
            )
            4 -> ChooseCommunityScene.onJoinButtonClick(
                target as Ref.ObjectRef<*>,
                arg1 as ChooseCommunityScene,
                arg2 as BindingAdapter.BindingViewHolder,
                view
            )
            5 -> ChooseJobScene.onTagClick(
                target as ChooseJobScene,
                arg1 as BindingAdapter.BindingViewHolder,
                arg2 as BindingAdapter,
                view
            )
            // Selector 6 passes an already built credential manager and request, so both must
            // exist when the listener is created.
            6 -> LoginScene.onCredentialLoginClick(
                target as LoginScene,
                arg1 as CredentialManager,
                arg2 as GetCredentialRequest,
                view
            )
            else -> MineAuthenticationScene.onSelectMakeClick(
                target as MakeWheelDialog,
                arg1 as LayoutAuthenticationBinding,
                arg2 as MineAuthenticationScene,
                view
            )
        }
    }
}
