/*
 * Turns order requests from an MVI dispatcher into HTTP calls: loading the order list, deleting an
 * order, and fetching a payment QR code URL. onHandle picks a handler from the message's request
 * type. Each handler writes its outcome (success flag, error message, and any list or URL) into
 * the same OrderMessage it received. It then emits that object through sendResult, from both the
 * success path and the catch path. Calls run in a lifecycle-bound network scope, so they run
 * asynchronously and onHandle does not wait for the result.
 */
package com.evtavo.baisc.eventmodel

import android.text.TextUtils
import androidx.lifecycle.scopeNetLife
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.drake.net.Get
import com.drake.net.Post
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evtavo.baisc.api.mine.bean.MyOrderBean
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.utils.AccountUtil
import org.json.JSONObject

class OrderMessenger : MviDispatcher<OrderMessage>() {

    override fun onHandle(intent: OrderMessage) {
        super.onHandle(intent)
        when (intent.requestType) {
            OrderType.REQUEST_ORDER -> getMyOrder(intent)
            OrderType.REQUEST_DELETE_ORDER -> deleteOrder(intent)
            OrderType.REQUEST_QR_CODE_URL -> getQrCodeUrl(intent)
        }
    }

    private fun deleteOrder(intent: OrderMessage) {
        scopeNetLife {
            val data = Post<String>("https://api.service.example/v2/user/delOrderPad") {
                param("order_no", intent.orderNo)
                param("cc", AccountUtil.getCC())
                param("token", AccountUtil.token)
            }.await()
            val response = JSONObject(data)
            // Success needs code to be exactly the string "0". Unlike the other handlers, the
            // value is compared without converting it through toString.
            intent.isSuccess = response.opt("code") == "0"
            if (!intent.isSuccess) {
                intent.message = response.opt("msg")?.toString() ?: ""
            }
            sendResult(intent)
            LogUtils.e(TAG, "response: $data")
        }.catch {
            LogUtils.e(TAG, "delete order failed + : ${it.message}")
            intent.isSuccess = false
            intent.message = it.message ?: ""
            sendResult(intent)
        }
    }

    private fun getMyOrder(intent: OrderMessage) {
        scopeNetLife {
            // Asks for at most 30 orders, starting after offset 0, for the message's device
            // serial.
            val data = Get<String?>("https://api.service.example/v2/user/getOrderListPad") {
                addHeader("Accept", "application/json")
                param("after", "0")
                param("limit", "30")
                param("app_name", "1")
                param("device_sn", intent.serialNo)
            }.await()

            val response = JSONObject(data)
            val responseCode = response.opt("code")?.toString() ?: ""
            val responseData = response.opt("data")?.toString() ?: ""
            intent.isSuccess = responseCode == "0"
            // orderList is set only on success with a non-empty data field. Otherwise the message
            // keeps whatever list it already carried.
            if (intent.isSuccess && !TextUtils.isEmpty(responseData)) {
                val gson = Gson()
                // The anonymous TypeToken subclass keeps the generic List<MyOrderBean> type, so
                // Gson builds MyOrderBean elements rather than untyped maps.
                val listType = object : TypeToken<List<MyOrderBean>>() {}.type
                val orderList = gson.fromJson<MutableList<MyOrderBean>>(responseData, listType)
                intent.orderList = orderList
            }
            sendResult(intent)
            LogUtils.e(TAG, "response: $data")
        }.catch {
            LogUtils.e(TAG, "getMyOrder error: ${it.message}")
            intent.isSuccess = false
            intent.message = it.message ?: ""
            // Only the order-list request checks the failure for an invalid token, so the UI can
            // react to an expired login.
            intent.isTokenInvalid = AccountUtil.checkTokenInvalid(it)
            sendResult(intent)
        }
    }

    private fun getQrCodeUrl(intent: OrderMessage) {
        // Two flags pick one of four endpoints. For example, a non-CHANG_YI WeChat payment goes to
        // the separate pay host's weipay path.
        val url = if (intent.payAccountStyle == PayAccountStyle.PAY_STYLE_CHANG_YI) {
            if (intent.isWechatPay) "https://api.service.example/v2/user/changYiScanWei"
            else "https://api.service.example/v2/user/changYiScanAli"
        } else {
            if (intent.isWechatPay) "https://pay.service.example/api/v2/weipay"
            else "https://api.service.example/v2/user/alipayScan"
        }
        scopeNetLife {
            val data = Post<String>(url) {
                // CHANG_YI endpoints identify the order as thinkOrderNo. The others send the app
                // name together with order_no.
                if (intent.payAccountStyle == PayAccountStyle.PAY_STYLE_CHANG_YI) {
                    param("thinkOrderNo", intent.orderNo)
                } else {
                    param("app_name", AppUtils.getAppName())
                    param("order_no", intent.orderNo)
                }
            }.await()
            LogUtils.e(TAG, "response: $data")
            val response = JSONObject(data)
            val responseCode = response.opt("code")?.toString() ?: ""
            intent.isSuccess = responseCode == "0"
            if (intent.isSuccess) {
                var qrCodeUrl = ""
                // For CHANG_YI, the URL sits inside a nested JSON string, resultData: codeUrl for
                // WeChat, qrCode for Alipay. Other styles read code_url at the top level.
                if (intent.payAccountStyle == PayAccountStyle.PAY_STYLE_CHANG_YI) {
                    // optString returns an empty string for a missing key, so an absent resultData
                    // skips parsing and leaves qrCodeUrl empty.
                    val resultData = response.optString("resultData") ?: ""
                    if (!TextUtils.isEmpty(resultData)) {
                        val resultDataObj = JSONObject(resultData)
                        qrCodeUrl = if (intent.isWechatPay) {
                            resultDataObj.optString("codeUrl") ?: ""
                        } else {
                            resultDataObj.optString("qrCode") ?: ""
                        }
                    }
                } else {
                    qrCodeUrl = response.opt("code_url")?.toString() ?: ""
                }
                intent.qrCodeUrl = qrCodeUrl
            } else {
                intent.message = response.opt("msg")?.toString() ?: ""
            }
            sendResult(intent)
        }.catch {
            LogUtils.e(TAG, "request error: ${it.message}")
            intent.isSuccess = false
            intent.message = it.message ?: ""
            sendResult(intent)
        }
    }

    companion object {
        private const val TAG = "OrderMessenger"
    }
}
