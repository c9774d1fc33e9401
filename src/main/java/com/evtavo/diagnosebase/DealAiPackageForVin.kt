/*
 * Forwards the held package ID and the VIN to dealAIPackageID, returning its result.
 */
package com.evtavo.diagnosebase

import kotlin.jvm.internal.Ref

internal suspend fun DiagEnterLogic.dealAiPackageIdForVin(
    finalPackageId: Ref.ObjectRef<String>,
    vin: String
) = dealAIPackageID(finalPackageId.element, vin)
