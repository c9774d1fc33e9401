// Stand-in for the ad service's (AMS) SDK, served by no registry: the classes of its vehicle-config upload that
// DiagnoseUIDataBusinessCallBack.uploadVehicleConfig calls (it names them without imports, so in its own package),
// with the called members only. A plain stand-in: the SDK is never set up here (no ad account, no ad server), so it
// holds no ad cache and the upload, which runs only with one, is skipped; nothing is sent.
package com.evtavo.diagnosebase.basic

/** The SDK's reading of the vehicle data the engine hands over. */
object SyncVehicleData {
    /** The vehicle's total mileage in [value]; the SDK's decoding of it is not here: 0. */
    fun getVehicleMileage(value: String?): Long = 0L
}

/** The ad configuration the SDK keeps once it is set up. */
class AdvCache

object CacheUtil {
    /** The SDK's ad cache: none, as the SDK is never set up here. */
    fun getAdvCache(): AdvCache? = null
}

/** The vehicle config the engine hands over, read as the AMS v1 upload's fields. */
class ParamConfig private constructor(private val value: String?) {
    class AMSV1 {
        var address: String? = null
        var identification: String? = null
        var country_code: String? = null
        var system_mark: String? = null
        var dtc_system_list: String? = null
    }

    /** The fields of [value] the upload takes; the SDK's decoding of them is not here: all empty. */
    fun toAMSV1(): AMSV1 = AMSV1()

    companion object {
        fun with(value: String?): ParamConfig = ParamConfig(value)
    }
}

/** The body of the vehicle-config upload. */
class ReqConfigUploadV1 {
    var address: String? = null
    var identification: String? = null
    var total_mileage: String? = null
    var country_code: String? = null
    var system_mark: String? = null
    var dtc_system_list: String? = null
}

/** A request to the ad server: [path] on it, [requestGson] as its JSON body. */
class ReqDealer {
    var path: String? = null
    var requestGson: Any? = null

    /** Sends the request and answers the server's reply; there is no ad server here: nothing is sent, null. */
    fun postData(): String? = null
}

object AdvNetConstant {
    /** The path of the vehicle-config upload on the ad server. */
    const val UPLOAD_SPORTS_CONF = "ams/v1/config/upload"
}
