package com.belrelix.welderen.df51.home.scene.coverage

/** Keys of VehicleCoverageScene's VIN decode: each GOLO_* param key equals the key of the map its sign is made from. */
object Constants {
    /** The vendor host of the coverage queries; the setting standin.host.vendor points it at a stand-in on this machine. */
    val VENDOR_HOST get() = System.getProperty("standin.host.vendor") ?: "https://api.vendor.example/"
    // chosen paths (no source in the tree) under the host and path of getModelSelect / selectModelList
    val URL_VIN_DECORDE get() = VENDOR_HOST + "api/api/vehicleModelData/vinDecode"
    val URL_GET_FILTER_YEAR_LIST get() = VENDOR_HOST + "api/api/vehicleModelData/getFilterYearList?"
    const val GOLO_APP_ID = "app_id"
    const val GOLO_VER = "ver"
    const val GOLO_VIN = "vin"
    const val GOLO_CVN = "cvn"
    const val GOLO_TYPE = "type"
    const val GOLO_SN = "sn"
    const val GOLO_SIGN = "sign"
    const val GOLO_MODEL_FACTORY = "model_factory"
}
