/*
 * Queries vehicle data for a GetVehicleMake intent. It posts the intent's type, make, model and
 * year as a JSON body to QUERY_VEHICLE and awaits a StringRecordsBean. It then stamps the bean
 * with the intent's type and passes it to sendResult.
 */
package messenger

import com.drake.net.Post
import com.evtavo.baisc.api.download.bean.StringRecordsBean
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.QUERY_VEHICLE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import message.GetVehicleMake
import unnamed.MiscHelpers

internal suspend fun MallCommonMessenger.fetchVehicleMake(
    scope: CoroutineScope,
    intent: GetVehicleMake
) {
    val url = QUERY_VEHICLE
    val deferred: Deferred<StringRecordsBean> = scope.Post(url) {
        setClient { MiscHelpers.addRetryInterceptor(3, this) }
        val map = HashMap<String, Any?>()
        map["type"] = intent.type
        map["make"] = intent.make
        map["model"] = intent.model
        map["year"] = intent.year
        converter = SerializationConverter1(ConverterEnum.THINK_BBS)
        json(map)
    }
    // await rethrows any request or conversion failure, so sendResult is skipped in that case.
    val bean = deferred.await()
    bean.type = intent.type
    sendResult(bean)
}
