/*
 * Finishes a successful VIN lookup by resolving the final software package ID off the main thread,
 * then opening AutoDiagnoseFragment with the lookup response, package ID and a success flag in the
 * bundle. When the resolved ID holds several comma-separated IDs, the fragment opens only after
 * the user picks one in the showSelectCarBrand callback. The Ref holders are written in place, so
 * the caller sees the chosen package ID and brand afterwards.
 */
package com.evtavo.diagnosebase

import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.evtavo.diagnosebase.bean.AutoCarBean
import com.evtavo.diagnosebase.bean.CarIcon
import com.evtavo.diagnosebase.ui.AutoDiagnoseFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DiagEnterLogic.finishCarInfoByVinSuccess(
    finalPackageId: Ref.ObjectRef<String>,
    carBrand: Ref.ObjectRef<String>,
    response: AutoCarBean,
    bundle: Bundle,
    vin: String
) {
    // Runs on Dispatchers.IO, and the result replaces the held ID that every later step reads.
    finalPackageId.element = withContext(Dispatchers.IO) {
        dealAIPackageID(finalPackageId.element, vin)
    }
    // Several package IDs: let the user pick the brand before starting
    if (!TextUtils.isEmpty(finalPackageId.element) && finalPackageId.element?.contains(",") == true) {
        val packages = finalPackageId.element?.split(",")!!
        // Brands pair with packages by index, and a brand string without a comma gives an empty
        // list, so the chosen brand becomes empty.
        val brands: List<String>? = if (carBrand.element?.contains(",") == true) {
            carBrand.element?.split(",")
        } else {
            ArrayList()
        }

        showSelectCarBrand(packages as MutableList<String>) { position: Int, _: CarIcon? ->
            finalPackageId.element = packages[position]
            // For example, packages [A, B], brands [X] and position 1 give package B and an empty
            // brand, because position 1 is past the end of brands.
            carBrand.element =
                if (!brands.isNullOrEmpty() && position < brands.size)
                    brands[position]
                else
                    ""
            response.ctAutoCodeResult?.carBrand = carBrand.element
            LogUtils.d(DiagEnterLogic.TAG, "final packageId:${finalPackageId.element}")
            bundle.putParcelable("AUTO_DIAGNOSE_RESULT", response)
            bundle.putString("softPackageId", finalPackageId.element)
            bundle.putBoolean("AutoDiagnoseFragment.GET_VIN_SUCCESS", true)
            deleteAndAddFragment(
                AutoDiagnoseFragment(),
                bundle,
                true
            )
        }
    } else {
        // A single or empty ID goes straight to the fragment and keeps the brand as passed in.
        LogUtils.d(DiagEnterLogic.TAG, "final packageId:${finalPackageId.element}")
        response.ctAutoCodeResult?.carBrand = carBrand.element
        bundle.putParcelable("AUTO_DIAGNOSE_RESULT", response)
        bundle.putString("softPackageId", finalPackageId.element)
        bundle.putBoolean("AutoDiagnoseFragment.GET_VIN_SUCCESS", true)
        deleteAndAddFragment(
            AutoDiagnoseFragment(),
            bundle,
            true
        )
    }
}
