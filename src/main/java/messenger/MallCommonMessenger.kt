/*
 * Turns incoming intents into mall network requests and publishes each outcome through sendResult.
 * onHandle picks a handler by the intent's runtime type, and each handler runs its request in a
 * scopeNetLife coroutine scope. Most handlers also send a HideLoading result when the scope ends,
 * so observers can clear their loading state whether the request succeeded or failed.
 */
package messenger

import androidx.lifecycle.scopeNetLife
import bean.ClassifyBean
import bean.HideLoading
import com.drake.net.Get
import com.evtavo.baisc.api.download.bean.GoodsData
import com.evtavo.baisc.api.download.bean.HotGoodsBean
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.GET_CLASSIFY
import com.evtavo.baisc.http.url.THINK_SHOP_GOOD_LIST
import com.evtavo.baisc.utils.PhoneInfoUtils
import com.evtavo.baisc.utils.lang.LangManager
import message.GetClassify
import message.GetMallSoftware
import message.GetQueryClassifyLevel
import message.GetVehicleMake
import message.PostClassifyGoods
import unnamed.MiscHelpers

class MallCommonMessenger : MviDispatcher<Any>() {

    private fun getClassify(intent:GetClassify){
        scopeNetLife {
            // The call waits for the response, and SerializationConverter1 in THINK_BBS mode turns
            // the body into a ClassifyBean.
            val baseBean = Get<ClassifyBean>(GET_CLASSIFY) {
                setClient { MiscHelpers.addRetryInterceptor(3, this) }
                converter = SerializationConverter1(ConverterEnum.THINK_BBS)
            }.await()
            sendResult(baseBean)
        }.finally {
            // This runs on both success and failure, so the loading state is always cleared after
            // the classify result, if any, has been sent.
            sendResult(HideLoading(""))
        }
    }

    private fun getGoodsList(software: GetMallSoftware){
        scopeNetLife {
            val sn = software.sn
            val baseBean = Get<GoodsData>(THINK_SHOP_GOOD_LIST) {
                setClient { MiscHelpers.addRetryInterceptor(3, this) }
                param("device_sn", sn)
                param("lan_type", LangManager.getLanId())
                // A "64" from getAppBit maps to app_type "3". Any other value, such as "32", maps
                // to "2".
                param("app_type", if (PhoneInfoUtils.getAppBit() == "64") "3" else "2")
                param("is_device_verify", 0)
                converter = SerializationConverter1(ConverterEnum.THINK_DEVICE)
            }.await()
            sendResult(baseBean)
        }.catch {  }

    }

    private fun getGoodsListNew(software: GetMallSoftware){
        scopeNetLife {
            // On any failure, the catch sends an empty HotGoodsBean so observers still receive a
            // goods result.
            fetchGoodsListNew(this, software)
        }.catch { sendResult(HotGoodsBean()) }

    }

    //获取一级分类
    private fun getQueryClassifyLevel(intent:GetQueryClassifyLevel){
        scopeNetLife {
            fetchQueryClassifyLevel(this, intent)
        }.finally { sendResult(HideLoading("")) }

    }



    //获取车型列表
    private fun getVehicleMake(intent:GetVehicleMake){
        scopeNetLife {
            fetchVehicleMake(this, intent)

        }.finally { sendResult(HideLoading("")) }
    }


    //获取商品列表
    private fun postClassifyGoods(intent:PostClassifyGoods){
        scopeNetLife {
            // On failure, HideLoading("finishLoad") is sent first and then the finally sends
            // HideLoading(""), so a failed request produces two results in that order.
            PostClassifyGoodsLambda(intent, this@MallCommonMessenger).sendGoods(this)

        }.catch { sendResult(HideLoading("finishLoad")) }
            .finally { sendResult(HideLoading("")) }
    }

    override fun onHandle(intent: Any) {
        super.onHandle(intent)
        // Intents of any other type are ignored. GetMallSoftware is routed to getGoodsListNew, not
        // getGoodsList.
        when(intent){
            is GetClassify->getClassify(intent)
            is PostClassifyGoods->postClassifyGoods(intent)
            is GetQueryClassifyLevel->getQueryClassifyLevel(intent)
            is GetVehicleMake->getVehicleMake(intent)
            is GetMallSoftware->getGoodsListNew(intent)
        }

    }


}
