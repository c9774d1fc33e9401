/*
 * Fetches one page of goods with a POST request and hands the resulting GoodsBean to
 * MallCommonMessenger. The PostClassifyGoods flags pick the endpoint: isForYou wins over
 * isPurchased, and with neither set the filtered goods query is used. Each request builder
 * attaches a retry interceptor to its OkHttp client, sets the THINK_BBS serialization converter
 * and posts a JSON map holding pageNum and pageSize, plus optional filters on the filtered path.
 * The for-you path also reports an exposure statistic containing the whole result.
 */
package messenger

import bean.GoodsBean
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.google.gson.Gson
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.QUERY_GOODS_FOR_YOU_PAGE
import com.evtavo.baisc.http.url.QUERY_GOODS_PAGE
import com.evtavo.baisc.http.url.QUERY_MY_GOODS_PAGE
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import kotlinx.coroutines.CoroutineScope
import message.PostClassifyGoods
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

internal class PostClassifyGoodsLambda(params: PostClassifyGoods, messenger: MallCommonMessenger) {
    private val intent = params
    private val messenger = messenger

    /**
     * Optional filters are added only when non-empty, so empty fields are left out of the body
     * rather than sent as empty strings.
     */
    private fun populateGoodsFilter(params: PostClassifyGoods, request: BodyRequest) {
        request.setClient { configureGoodsFilterClient(this) }
        val map = HashMap<String, Any>()
        map["pageNum"] = params.pageNum
        map["pageSize"] = params.pageSize
        // A classifyId of "0" is treated like an empty one and sends no classify filter.
        if (params.classifyId.isNotEmpty() && params.classifyId != "0") {
            map["classifyId"] = params.classifyId
        }
        if (params.goodsName.isNotEmpty()) {
            map["goodsName"] = params.goodsName
        }
        if (params.storeId.isNotEmpty()) {
            // The store ID is sent under the key brandId.
            map["brandId"] = params.storeId
        }
        if (params.priceType.isNotEmpty()) {
            map["priceType"] = params.priceType
        }
        if (params.salesType.isNotEmpty()) {
            map["salesType"] = params.salesType
        }
        if (params.latestTime.isNotEmpty()) {
            map["latestTime"] = params.latestTime
        }
        if (params.make.isNotEmpty()) {
            map["make"] = params.make
        }
        if (params.model.isNotEmpty()) {
            map["model"] = params.model
        }
        if (params.year.isNotEmpty()) {
            map["year"] = params.year
        }
        request.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
        request.json(map)
    }

    /**
     * The for-you and purchased bodies carry only the paging fields.
     */
    private fun populateForYouRequest(params: PostClassifyGoods, request: BodyRequest) {
        request.setClient { configureForYouClient(this) }
        val map = HashMap<String, Any>()
        map["pageNum"] = params.pageNum
        map["pageSize"] = params.pageSize
        request.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
        request.json(map)
    }

    private fun populatePurchasedRequest(params: PostClassifyGoods, request: BodyRequest) {
        request.setClient { configurePurchasedClient(this) }
        val map = HashMap<String, Any>()
        map["pageNum"] = params.pageNum
        map["pageSize"] = params.pageSize
        request.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
        request.json(map)
    }

    /**
     * All three client setups pass 3 and the builder to MiscHelpers.addRetryInterceptor.
     */
    private fun configureGoodsFilterClient(builder: OkHttpClient.Builder) {
        MiscHelpers.addRetryInterceptor(3, builder)
    }

    private fun configureForYouClient(builder: OkHttpClient.Builder) {
        MiscHelpers.addRetryInterceptor(3, builder)
    }

    private fun configurePurchasedClient(builder: OkHttpClient.Builder) {
        MiscHelpers.addRetryInterceptor(3, builder)
    }

    /**
     * Exactly one request is sent per call; await suspends until it finishes, and its failure is
     * not caught here, so sendResult is skipped and the exception reaches the caller.
     */
    suspend fun sendGoods(scope: CoroutineScope) {
        var goodsData: GoodsBean
        if (this.intent.isForYou) {
            val getForYouGoods = scope.Post<GoodsBean>(QUERY_GOODS_FOR_YOU_PAGE) {
                populateForYouRequest(intent, this)
            }

            goodsData = getForYouGoods.await()
            // The fetched goods are serialized with Gson under mall_search_goods_show and logged
            // as a mall_search click of exposure type; this happens before the result is sent.
            val statisticsParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
            statisticsParams["mall_search_goods_show"] = Gson().toJson(goodsData)
            StatisticsUtils.getInstance().click("mall_search", statisticsParams, StatisticsState.EXPOSURE_TYPE)
        } else if (this.intent.isPurchased) {
            val getPurchasedGoods = scope.Post<GoodsBean>(QUERY_MY_GOODS_PAGE) {
                populatePurchasedRequest(
                    intent,
                    this
                )
            }

            goodsData = getPurchasedGoods.await()
        } else {
            val getGoodsByParams = scope.Post<GoodsBean>(QUERY_GOODS_PAGE) {
                populateGoodsFilter(
                    intent,
                    this
                )
            }

            goodsData = getGoodsByParams.await()
        }

        this.messenger.sendResult(goodsData)
    }

}
