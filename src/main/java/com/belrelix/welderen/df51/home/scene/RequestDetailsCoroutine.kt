/*
 * Fetches details for the scene's fault code, narrowed by car brand when one is given, and fills
 * the description, reason and repair suggestion views from the first returned entry. An empty or
 * null list shows the scene's empty view instead. Each field that comes back null or empty falls
 * back to a shared more-information string, so none of the three views is left blank.
 */
package com.belrelix.welderen.df51.home.scene

import unnamed.MiscHelpers

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.evtavo.baisc.entity.DtcBean
import com.evtavo.baseres.R
import kotlinx.coroutines.CoroutineScope

internal class RequestDetailsCoroutine(private val scene: ELMDTCDetailScene, private val brand: String?)
{

    suspend fun run(lifecycleOwner: CoroutineScope)
    {
        val result = getDTCRequest(lifecycleOwner).await()
        if (!result.list.isNullOrEmpty())
        {
            // Only the first entry is used, and later ones are ignored.
            val info = result.list[0]
            val binding = scene.binding
            // With no binding the fetched result is dropped.
            if (null != binding)
            {
                val description = info.description
                val reason = info.reason
                val repairSuggestions = info.repairSuggestions
                binding.tvDescription.text = if (description.isNullOrEmpty()) scene.getString(R.string.dtc_more_information) else description
                binding.dtcReason.text = if (reason.isNullOrEmpty()) scene.getString(R.string.dtc_more_information) else reason
                binding.dtcSuggest.text = if (repairSuggestions.isNullOrEmpty()) scene.getString(R.string.dtc_more_information) else repairSuggestions
            }
        } else
        {
            scene.showEmptyView()
        }
    }

    /**
     * Returns the pending request, which run then awaits.
     */
    private suspend fun getDTCRequest(lifecycleOwner: CoroutineScope) = lifecycleOwner.Post<DtcBean>("") {
        configureRequest(brand, scene)
    }

    private fun BodyRequest.configureRequest(brand: String?, scene: ELMDTCDetailScene) {
        // This request uses a retry interceptor with argument 2.
        setClient { MiscHelpers.addRetryInterceptor(2, this) }
        param("method", "dndsoft.faultcode.getInfoByFaultCodeAndBrand")
        // The brand parameter is left out when null or empty, so the lookup then sends only the
        // method and fault code.
        if (!brand.isNullOrEmpty()) {
            param("carBrand", brand)
        }
        param("faultCode", scene.dtcId)
    }
}
