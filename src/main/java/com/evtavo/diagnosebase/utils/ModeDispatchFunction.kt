/*
 * Packs one of two callbacks into a plain function value: mode and two arguments are fixed at
 * construction, and each invoke adds its own argument, sending all three to the license-request
 * builder when mode is 0 and to the software-list handler for any other mode.
 */
package com.evtavo.diagnosebase.utils

import com.drake.net.request.BodyRequest
import com.evtavo.baisc.db.entity.SoftPackageEntity
import java.io.Serializable
import kotlin.jvm.internal.Ref

class ModeDispatchFunction(
    /**
     * 0 授权请求参数
     * 其他 软件列表回调
     */
    val mode: Int,
    val p1: Serializable,
    val p2: Any?,
) :
    (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? =
        when (mode) {
            0 -> {
                // Each cast throws ClassCastException if the stored or passed value has another
                // type.
                val s1 = p1 as Ref.ObjectRef<String>
                val s2 = p2 as SoftPackageEntity
                val s3 = p0 as BodyRequest
                DownloadSoftTaskListener.OptionAndLicense.buildLicenseRequest(
                    s1, s2, s3
                )
            }

            else -> {
                val s1 = p1 as String
                @Suppress("UNCHECKED_CAST")
                val s2 = p2 as ((SoftUATServiceEntity) -> Unit)
                DiagnoseUtils.onSoftListResponse(
                    s1, s2, p0,
                )
            }
        }
}
