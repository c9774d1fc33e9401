/*
 * Resolves the diagnostic package for a decoded VIN and then opens a fresh AutoDiagnoseFragment.
 * The package id is first passed through logic.dealAIPackageID on the IO dispatcher and written
 * back into the shared ref. If the result holds several comma-separated ids, the user picks one,
 * and the picked index also picks the matching model from response's modelInfos. Otherwise, if
 * carBrand holds several comma-separated brands, the picked brand index does the same model
 * filtering but leaves the package id as it is. Every path fills the same three bundle keys before
 * replacing the fragment.
 */
package com.evtavo.diagnosebase

import android.os.Bundle
import android.text.TextUtils
import com.evtavo.diagnosebase.bean.AutoCarBean
import com.evtavo.diagnosebase.ui.AutoDiagnoseFragment
import com.evtavo.diagnosebase.utils.isEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * The two ObjectRef holders are shared with the caller, so a package id written here can be read
 * outside this class.
 */
class CarInfoByVinSuccess3(
    private val finalPackageId: Ref.ObjectRef<String?>,
    private val logic: DiagEnterLogic,
    private val carBrand: Ref.ObjectRef<String?>,
    private val bundle: Bundle,
    private val response: AutoCarBean?,
    private val vin: String
) {
    /**
     * Only the package lookup runs on IO; the choice callbacks run later, after the user picks
     * from the list.
     */
    suspend fun run() {
        finalPackageId.element = withContext(Dispatchers.IO) {
            logic.dealAIPackageID(finalPackageId.element, vin)
        }
        val packageId = finalPackageId.element
        // The id is split only when it is non-empty and contains a comma; for example, "A,B"
        // becomes ["A","B"].
        if (packageId != null && !packageId.isEmpty() && finalPackageId.element?.contains(",") == true) {
            val finalPackageIds = finalPackageId.element?.split(",")
            logic.showSelectCarBrand(finalPackageIds as MutableList<String>) { position, _ ->
                finalPackageId.element = finalPackageIds[position]
                val model: AutoCarBean.AiDiagnoseBean.CarModel? = response?.ctAutoCodeResult?.modelInfos?.get(position)
                // Every entry whose carModel equals the picked model's carModel is kept, so
                // duplicates of that model survive the filter.
                response?.ctAutoCodeResult?.modelInfos =
                    response?.ctAutoCodeResult?.modelInfos?.filter { model?.carModel == it.carModel }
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
            // This branch runs when there is a single package id but several brands, and the brand
            // choice never changes the package id.
            if (!TextUtils.isEmpty(carBrand.element) && carBrand.element!!.contains(",")) {
                // Offer each comma-separated brand as a choice
                val brands = arrayListOf<String>()
                carBrand.element!!.split(",").forEach {
                    brands.add(it)
                }
                // The brand index is used directly as the index into modelInfos.
                logic.showSelectCarBrand(brands) { index, _ ->
                    val model: AutoCarBean.AiDiagnoseBean.CarModel? = response?.ctAutoCodeResult?.modelInfos?.get(index)
                    response?.ctAutoCodeResult?.modelInfos =
                        response?.ctAutoCodeResult?.modelInfos?.filter { model?.carModel == it.carModel }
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
                // With one package id and one brand, no choice is shown and the response goes on
                // unfiltered.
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
}
