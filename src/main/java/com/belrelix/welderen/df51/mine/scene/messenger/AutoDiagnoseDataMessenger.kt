/*
 * Handles intents sent to an MVI dispatcher, choosing work by the intent's runtime type. A String
 * intent is a VIN. Its vehicle data comes from a POST request when the network is up, and from the
 * local Room table when it is not or when the request fails. Each driver message class maps to one
 * POST keyed by the device serial number. Each request runs in a scopeNetLife coroutine and
 * publishes through sendResult, so results of different kinds reach observers through the same
 * channel. DriverBuyBean results are told apart by their type field, set to 1 through 5.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import android.text.TextUtils
import androidx.lifecycle.scopeNetLife
import com.belrelix.welderen.df51.mine.scene.message.CheckDriverReset
import com.belrelix.welderen.df51.mine.scene.message.DriverBuyFirst
import com.belrelix.welderen.df51.mine.scene.message.DriverCheckOrder
import com.belrelix.welderen.df51.mine.scene.message.DriverCheckOrderRenew
import com.belrelix.welderen.df51.mine.scene.message.DriverMakeSaleOrder
import com.belrelix.welderen.df51.mine.scene.message.GetDriverVinList
import com.drake.net.Post
import com.google.gson.Gson
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.roomdao.DataVinDao
import com.evtavo.baisc.entity.DataVinBean
import com.evtavo.baisc.entity.DriverBuyBean
import com.evtavo.baisc.entity.DriverVinInfoBean
import com.evtavo.baisc.http.url.DRIVER_BUY_DEVICE
import com.evtavo.baisc.http.url.DRIVER_CHECK_ORDER
import com.evtavo.baisc.http.url.DRIVER_CHECK_RENEW
import com.evtavo.baisc.http.url.DRIVER_MAKE_ORDER
import com.evtavo.baisc.http.url.DRIVER_VIN_LIST
import com.evtavo.baisc.http.url.GET_AUTO_CODE_BY_VIN
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.diagnosebase.utils.CommonUtils
import java.util.concurrent.TimeUnit

class AutoDiagnoseDataMessenger : MviDispatcher<Any>() {

    /**
     * Resolved from the database singleton only when first read, by the offline VIN lookup.
     */
    val dataVinDao: DataVinDao by lazy {
        EvtaVoDBManager.db.dataVinDao
    }

    /**
     * super.onHandle runs before dispatch. An intent matching no branch is silently ignored,
     * because the when has no else.
     */
    override fun onHandle(intent: Any) {
        super.onHandle(intent)
        when (intent) {
            is String -> {
                // Being online only picks the first source: getBrandByVin still falls back to
                // getBrandByVinDao if the request or parsing throws.
                if (CommonUtils.isNetworkConnected(
                        BaseApplication.mContext
                    )
                ) {
                    getBrandByVin(intent)
                } else {
                    getBrandByVinDao(intent)
                }
            }

            is DriverBuyFirst -> checkDriverIsBuy(intent)
            is DriverMakeSaleOrder -> makeSaleOrder(intent)
            is DriverCheckOrder -> checkOrder(intent)
            is DriverCheckOrderRenew -> checkOrderRenew(intent)
            is GetDriverVinList -> getDriverVinList(intent)
            is CheckDriverReset -> checkDriverResetBuy(intent)
        }
    }

    /**
     * 根据VIN获取车辆品牌信息，失败时读取本地数据
     */
    private fun getBrandByVin(vin: String) {
        // Any exception inside the block, whether network, await or Gson parsing, lands in catch,
        // which retries against the local table.
        scopeNetLife {
            val result = Post<String>(GET_AUTO_CODE_BY_VIN) {
                param("vin", vin)
            }.await()
            // The whole response body is parsed as one DataVinBean.
            sendResult(Gson().fromJson(result, DataVinBean::class.java))
        }.catch { getBrandByVinDao(vin) }
    }

    /**
     * 获取数据
     */
    internal fun getBrandByVinDao(vin: String) {
        scopeNetLife {
            // Several rows may match the VIN; only the first is sent.
            val vinList = dataVinDao.getDataByVin(vin)
            if(!vinList.isNullOrEmpty()){
                sendResult(vinList[0])
            }else{
                // With no match or a DAO error, an empty String is sent instead of a bean, so
                // observers must accept both String and DataVinBean.
                sendResult("")
            }
        }.catch { sendResult("") }
    }

    /**
     * 判断司机端是否购买
     */
    private fun checkDriverIsBuy(bean: DriverBuyFirst) {
        scopeNetLife{
            var buyBean: DriverBuyBean

            val result = Post<String>(DRIVER_BUY_DEVICE){
                // This 3-second connect timeout applies to this request only; a timeout throws
                // into catch, which sends the fallback bean.
                setClient { connectTimeout(3, TimeUnit.SECONDS) }
                val defaultSn = CarIconUtils.getInstance().getDefaultSn()
                param("vin", bean.vin)
                param("device_sn", defaultSn)
                param("car_brand", bean.carBand)
                // The app name is a fixed literal, not read from configuration.
                param("app_name", "EvtaVo_Pro")
            }.await()

            // The fallback bean (message "-100", type 1) is kept when the body is empty. Example:
            // body "" sends message "-100", type 1.
            buyBean = DriverBuyBean()
            buyBean.message = "-100"
            buyBean.type = 1
            if (!TextUtils.isEmpty(result)) {
                buyBean = Gson().fromJson(result, DriverBuyBean::class.java)
                // A parsed bean takes its type from the JSON, so type is forced back to 1 to mark
                // which request it answers.
                buyBean.type = 1
            }
            sendResult(buyBean)
        }.catch {
            val buyBean = DriverBuyBean()
            buyBean.message = "-100"
            buyBean.type = 1
            sendResult(buyBean)
        }
    }

    /**
     * 判断司机端是否重置购买重置了当前设备
     */
    private fun checkDriverResetBuy(driverBuy: CheckDriverReset) {
        scopeNetLife{
            // The message carries the soft name, make, model and year (no VIN): CheckDriverResetBuy
            // sends them and answers with a type 5 bean. The failure bean carries no "-100" message.
            CheckDriverResetBuy.execute(this@AutoDiagnoseDataMessenger, driverBuy)
        }.catch {
            val buyBean = DriverBuyBean()
            // Type 5 lets observers match this failure to the reset check.
            buyBean.type = 5
            sendResult(buyBean)
        }
    }

    /**
     * 获取司机端VIN列表
     */
    private fun getDriverVinList(bean: GetDriverVinList) {
        scopeNetLife {
            val result = Post<String>(DRIVER_VIN_LIST) {
                param("device_sn", CarIconUtils.getInstance().getDefaultSn())
            }.await()
            var vinInfo = DriverVinInfoBean()
            // Defaults to free_num 10 when the body is empty or the call fails. A parsed bean
            // replaces this object entirely, so free_num then comes from the JSON.
            vinInfo.free_num = 10
            if (!TextUtils.isEmpty(result)) {
                vinInfo = Gson().fromJson(result, DriverVinInfoBean::class.java)
            }
            sendResult(vinInfo)
        }.catch {
            val vinInfo = DriverVinInfoBean()
            vinInfo.free_num = 10
            sendResult(vinInfo)
        }
    }

    /**
     * 司机端下单
     */
    private fun makeSaleOrder(driverBuy: DriverMakeSaleOrder) {
        scopeNetLife {
            // Only the device serial is sent; nothing from the message object is used.
            val result = Post<String>(DRIVER_MAKE_ORDER) {
                param("device_sn", CarIconUtils.getInstance().getDefaultSn())
            }.await()
            var buyBean = DriverBuyBean()
            buyBean.message = "-100"
            // Type 2 marks sale-order results, whether parsed or fallback.
            buyBean.type = 2
            if (!TextUtils.isEmpty(result)) {
                buyBean = Gson().fromJson(result, DriverBuyBean::class.java)
                buyBean.type = 2
            }
            sendResult(buyBean)
        }.catch {
            val buyBean = DriverBuyBean()
            buyBean.message = "-100"
            buyBean.type = 2
            sendResult(buyBean)
        }
    }

    /**
     * 司机端查询订单
     */
    private fun checkOrder(driverBuy: DriverCheckOrder) {
        scopeNetLife {
            val result = Post<String>(DRIVER_CHECK_ORDER) {
                param("device_sn", CarIconUtils.getInstance().getDefaultSn())
            }.await()
            var buyBean = DriverBuyBean()
            buyBean.message = "-100"
            // Type 3 marks order-check results, and is re-applied after parsing.
            buyBean.type = 3
            if (!TextUtils.isEmpty(result)) {
                buyBean = Gson().fromJson(result, DriverBuyBean::class.java)
                buyBean.type = 3
            }
            sendResult(buyBean)
        }.catch {
            val buyBean = DriverBuyBean()
            buyBean.message = "-100"
            buyBean.type = 3
            sendResult(buyBean)
        }
    }

    /**
     * 续费状态检查
     */
    private fun checkOrderRenew(driverBuy: DriverCheckOrderRenew) {
        scopeNetLife {
            val result = Post<String>(DRIVER_CHECK_RENEW) {
                param("device_sn", CarIconUtils.getInstance().getDefaultSn())
            }.await()
            var buyBean = DriverBuyBean()
            buyBean.message = "-100"
            // Type 4 marks renewal-check results, and is re-applied after parsing.
            buyBean.type = 4
            if (!TextUtils.isEmpty(result)) {
                buyBean = Gson().fromJson(result, DriverBuyBean::class.java)
                buyBean.type = 4
            }
            sendResult(buyBean)
        }.catch {
            val buyBean = DriverBuyBean()
            buyBean.message = "-100"
            buyBean.type = 4
            sendResult(buyBean)
        }
    }

    companion object {
        private const val TAG: String = "AutoDiagnoseMessenger"
    }
}
