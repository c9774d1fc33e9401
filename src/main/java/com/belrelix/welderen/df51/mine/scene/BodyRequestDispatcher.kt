/*
 * Routes a one-argument callback to one of four handlers chosen by type, casting the three
 * captured values and the argument for that handler. Types 0 to 2 receive a BodyRequest to
 * configure; the else branch receives a String for a device rename.
 */
package com.belrelix.welderen.df51.mine.scene

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.net.request.BodyRequest
import com.evtavo.baisc.db.entity.DeviceListEntity
import kotlin.jvm.internal.Ref

/**
 * Constructor order differs from the other listeners: type sits between first and second.
 */
class BodyRequestDispatcher(
    val first: Any?,
    // Selects which callback is called and how the captured values are typed
    val type: Int,
    val second: Any?,
    val third: Any?
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        // Any type other than 0, 1 or 2 takes the rename branch.
        return when (type) {
            0 -> VinBrandRequestCallback.buildVinBrandRequest(first as Ref.ObjectRef<*>, second as Ref.ObjectRef<*>, third as Ref.ObjectRef<*>, obj as BodyRequest)
            1 -> PasswordChangeCallback.submitPasswordChange(first as ChangePswScene, second as String, third as String, obj as BodyRequest)
            2 -> ThirdPartyLoginCallback.configureRequest(first as String, second as String, third as String, obj as BodyRequest)
            else -> MyDeviceScene.MyDeviceAdapter.onRenameConfirmed(first as MyDeviceScene, second as DeviceListEntity, third as BaseViewHolder, obj as String)
        }
    }
}
