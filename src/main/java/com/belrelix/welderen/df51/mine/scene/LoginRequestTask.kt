/*
 * Logs in with an email and password by sending a JSON POST to the login path on the IO dispatcher
 * and converting the reply to a LoginInfoEntity. It then rebuilds the stored device list and
 * reports success to the scene. The SupervisorJob in the async context replaces the caller's job,
 * so a request failure reaches the caller only through await.
 */
package com.belrelix.welderen.df51.mine.scene

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.evtavo.baisc.db.entity.LoginInfoEntity
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_LOGIN
import com.evtavo.baisc.utils.CarIconUtils
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import unnamed.MiscHelpers

class LoginRequestTask(private val scene: LoginScene,private val emailStr:String, private val pswStr:String) {
     @OptIn(ExperimentalStdlibApi::class)
     suspend fun CoroutineScope.run(){
        val path = BBS_LOGIN
        // POST on the IO dispatcher, converted to LoginInfoEntity
        val response = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
            val request = NetRequestHelper.newBodyRequest(this)
            request.setPath(path)
            request.method = Method.POST
            NetRequestHelper.applyContextTag(this.coroutineContext, CoroutineExceptionHandler.Key, request, null)
            buildLoginBody(emailStr,pswStr,request)
            // The global interceptor, when one is configured, runs after buildLoginBody, so it
            // sees the finished body, client and converter.
            NetConfig.requestInterceptor?.interceptor(request)
            val netResponse = NetRequestHelper.executeRequest(request,
                NetRequestHelper.prepareTypedRequest(LoginInfoEntity::class.java, request.okHttpRequest, request))
            // Cancellation and NetException are rethrown unchanged; any other converter failure is
            // wrapped in a ConvertException that carries the response.
            try {
                netResponse.request.converter()
                    .onConvert<LoginInfoEntity>(typeOf<LoginInfoEntity>().javaType, netResponse) as LoginInfoEntity
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(netResponse, "An unexpected error occurred in the converter", e)
            }
        }).await()
        val entity = response.clone()
        val deviceInfos = response.deviceInfos
        // With no device list in the reply, the stored devices are left untouched and sign-in
        // completes at once.
        if (deviceInfos == null){
            scene.signInSuc(emailStr,entity,"0")
            return
        }
        // The stored rows are read before they are deleted so that their softList and address can
        // be copied onto matching serial numbers. For example, if a stored row has deviceSn A and
        // the server returns A again, the new row keeps that row's softList and address.
        val historyDeviceList = scene.deviceListDao.getAllSerialNo()
        scene.deviceListDao.deleteAllSerialEntity()
        for (serialNo in deviceInfos) {
            for (it in historyDeviceList) {
                if (it.deviceSn == serialNo.deviceSn) {
                    serialNo.softList = it.softList
                    serialNo.address = it.address
                }
            }
            scene.deviceListDao.insertSerialEntity(serialNo)
        }
        CarIconUtils.getInstance().notifyAllDevice()

        scene.signInSuc(emailStr,entity,"0")
    }
    private fun buildLoginBody(email:String,psd: String,it:BodyRequest){
        val params: MutableMap<String, Any> = HashMap<String, Any>()
        it.setClient {
            MiscHelpers.addRetryInterceptor(2, this)
        }
        params["user_name"] = email
        params["password"] = psd
        params["verifiable_type"] = 1
        it.json(params)
        // The onConvert call in run uses the converter set here, so this must be applied before
        // executeRequest.
        it.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
    }
}
