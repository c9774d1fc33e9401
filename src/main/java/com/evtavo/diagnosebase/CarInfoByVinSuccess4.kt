/*
 * Chooses a package id for a VIN from the response's auto code, refines it through
 * logic.dealAIPackageID on IO, and opens AutoDiagnoseFragment. When the refined id is a
 * comma-separated list, the user picks one, and a comma-separated autoCode is cut down to the
 * entry at the same position. Both paths end by filling the same bundle keys.
 */
package com.evtavo.diagnosebase

import android.os.Bundle
import com.evtavo.diagnosebase.bean.AutoCarBean
import com.evtavo.diagnosebase.ui.AutoDiagnoseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class CarInfoByVinSuccess4(
    private val finalPackageId: Ref.ObjectRef<String?>,
    private val response: AutoCarBean?,
    private val logic: DiagEnterLogic,
    private val bundle: Bundle,
    private val vin: String
) {
    suspend fun run() {
        // The response must be non-null here, and a null autoCode keeps the id the caller already
        // placed in the ref.
        finalPackageId.element =
            response!!.ctAutoCodeResult?.autoCode ?: finalPackageId.element
        // The result is assigned inside the IO block rather than returned from it.
        withContext(Dispatchers.IO) {
            finalPackageId.element =
                logic.dealAIPackageID(finalPackageId.element, vin)
        }
        // The refined id must be non-null here, and it is only split when it contains a comma.
        if (finalPackageId.element!!.contains(",")) {
            val finalPackageIds = finalPackageId.element!!.split(",")
            logic.showSelectCarBrand(finalPackageIds as MutableList<String>) { position, _ ->
                finalPackageId.element = finalPackageIds[position]
                // Keep only the auto code matching the selected package
                if (response?.ctAutoCodeResult?.autoCode?.contains(",") == true) {
                    val autoCodes = response.ctAutoCodeResult?.autoCode?.split(",")
                    // The index check leaves autoCode untouched when it has fewer entries than the
                    // position; for example, with "X,Y", position 1 gives "Y" and position 2
                    // changes nothing.
                    if (autoCodes?.size!! > position) {
                        response.ctAutoCodeResult?.autoCode = autoCodes[position]
                    }
                }
                bundle.putParcelable("AUTO_DIAGNOSE_RESULT", response)
                bundle.putString("softPackageId", finalPackageId.element)
                bundle.putBoolean("AutoDiagnoseFragment.GET_VIN_SUCCESS", true)
                logic.deleteAndAddFragment(
                    AutoDiagnoseFragment(),
                    bundle,
                    false
                )
            }
        } else {
            // A single package id skips the choice, and autoCode is passed on unchanged.
            bundle.putParcelable("AUTO_DIAGNOSE_RESULT", response)
            bundle.putString("softPackageId", finalPackageId.element)
            bundle.putBoolean("AutoDiagnoseFragment.GET_VIN_SUCCESS", true)
            logic.deleteAndAddFragment(
                AutoDiagnoseFragment(),
                bundle,
                false
            )
        }
    }
}
