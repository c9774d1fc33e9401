/*
 * Turns a click into a call to one of seventeen scene handlers, chosen by the integer type fixed
 * at construction. On each click the two captured values are cast to the types that handler
 * expects and passed on with the clicked view. The listener holds no state of its own.
 */
package com.belrelix.welderen.df51.mine.scene

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.belrelix.welderen.df51.mine.databinding.ActivityScanCodeBinding
import com.belrelix.welderen.df51.mine.databinding.LayoutAboutYouBinding
import com.belrelix.welderen.df51.mine.databinding.LayoutAccountSecitiryBinding
import com.belrelix.welderen.df51.mine.databinding.LayoutMineResetPwdBinding
import com.belrelix.welderen.df51.mine.databinding.LayoutSettingBinding
import com.belrelix.welderen.df51.mine.databinding.SceneAccountCancellationGetVerifyCodeBinding
import com.belrelix.welderen.df51.mine.databinding.SnRegisterFragmentBinding
import com.drake.brv.BindingAdapter
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.db.entity.UserInfoEntity
import kotlin.jvm.internal.Ref

/**
 * The caller must pair type with matching first and second values; a mismatch is not caught here
 * but makes the cast throw ClassCastException when the user taps.
 */
class ActionClickListener(
    val first: Any?,
    val second: Any?,
    // Selects which scene handler is called and how the captured values are typed
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any type outside 0 to 15, such as 16 or -1, falls to the else branch and is treated as a
        // TabMineScene data item click, so first must then be a BindingViewHolder.
        when (type) {
            // Argument order varies by branch: here the binding comes first and the scene second,
            // while type 1 takes the scene first.
            0 -> AboutYouScene.onAboutYouClick(first as LayoutAboutYouBinding, second as AboutYouScene, view)
            1 -> AccountCancellationGetVerifyCodeScene.onGetCodeClick(first as AccountCancellationGetVerifyCodeScene, second as SceneAccountCancellationGetVerifyCodeBinding, view)
            2 -> AccountSecutiryScene.openPasswordReset(first as LayoutAccountSecitiryBinding, second as AccountSecutiryScene, view)
            3 -> ActivityDeviceScene.onScanClick(first as ActivityDeviceScene, second as SnRegisterFragmentBinding, view)
            // Types 4 and 10 hand over the Ref.ObjectRef holder itself, so the handler sees
            // whatever the holder contains at click time, not when the listener was built.
            4 -> BlockedAccountScene.openUserDynamic(first as Ref.ObjectRef<*>, second as BlockedAccountScene, view)
            5 -> MedalsScene.onMedalItemClick(first as MedalsScene, second as BindingAdapter.BindingViewHolder, view)
            // Types 6 and 7 both go to MineAuthenticationScene, but type 6 captures two views and
            // no scene.
            6 -> MineAuthenticationScene.onRemoveSocialMediaClick(first as LinearLayout, second as View, view)
            7 -> MineAuthenticationScene.onSocialMediaClick(first as MineAuthenticationScene, second as TextView, view)
            8 -> MineDynamicScene.onDataItemClicked(first as MineDynamicScene, second as BindingAdapter.BindingViewHolder, view)
            9 -> MineResetPwdScene.onResetPwdButtonClick(first as LayoutMineResetPwdBinding, second as MineResetPwdScene, view)
            10 -> MineSystemMsgScene.openMessageDetail(first as MineSystemMsgScene, second as Ref.ObjectRef<*>, view)
            // The handler belongs to the nested MySpinnerPopWindow, yet the outer scene is passed
            // as first.
            11 -> MyDeviceScene.MySpinnerPopWindow.onFirmwareClick(first as MyDeviceScene, second as MyDeviceScene.MySpinnerPopWindow, view)
            12 -> ScanCodeScene.onLightClick(first as ScanCodeScene, second as ActivityScanCodeBinding, view)
            13 -> SettingScene.onCleanCacheClick(first as SettingScene, second as LayoutSettingBinding, view)
            14 -> ShopScene.onSoftPackageClick(first as SoftPackageEntity, second as ShopScene, view)
            15 -> TabMineScene.previewBackground(first as UserInfoEntity, second as TabMineScene, view)
            else -> TabMineScene.onMineDataItemClick(first as BindingAdapter.BindingViewHolder, second as TabMineScene, view)
        }
    }
}
