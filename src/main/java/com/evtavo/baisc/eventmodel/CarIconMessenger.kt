/*
 * Handles car-related messages, each of which may call the cloud API, update the local car
 * database or remove a local file, and often posts the message back as the result. onHandle routes
 * each CarMessage subtype to one method, and most methods run inside scopeNetLife. A method that
 * makes a request changes local data only after the request's await returns. The device config is
 * read once, when the messenger is created.
 */
package com.evtavo.baisc.eventmodel

import androidx.lifecycle.scopeNetLife
import com.drake.net.Post
import com.drake.net.utils.withIO
import com.kunminx.architecture.data.config.utils.KeyValueProvider
import com.evtavo.baisc.base.message.failedWithMsg
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.config.DeviceConfig
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.http.Empty
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter
import com.evtavo.baisc.utils.LocalScanPlusTypeUtil
import com.evtavo.baisc.utils.ShellUtils
import java.util.concurrent.TimeUnit

class CarIconMessenger : MviDispatcher<CarMessage>() {

    // 设备配置
    var device: DeviceConfig = KeyValueProvider.get(DeviceConfig::class.java)

    // 处理消息分发
    override fun onHandle(intent: CarMessage) {
        // The base dispatcher's handling runs before any subtype is routed.
        super.onHandle(intent)
        // A message type not listed here gets no handling beyond the base class.
        when (intent) {
            is GetAllCarIconWithPreview -> getAllCarIconWithPreview(intent)
            is GetAllCarIcon -> getAllCarIcon(intent)
            is AutoSelect -> autoSelect()
            is RefreshPay -> refreshPay(intent)
            is AutoSelectCar -> autoSelectCar()
            is GetFreeCarList -> getFreeCarList(intent)
            is AutoSelectIds -> autoSelectIds(intent)
        }
    }

    fun getFreeCarList(intent: GetFreeCarList) {
        scopeNetLife {
            // No request is made: the response always has code 0 and a fixed data string.
            mockResult(GetFreeCarDataResp().apply {
                code = 0
                data = "[0000005758]"
            }, intent)
        }
    }

    fun autoSelect() {
        scopeNetLife {
            val data = LocalScanPlusTypeUtil.offLineAutoFreeData
            val ids = data?.freeSoftIDList
            // A null or empty free list makes the whole call do nothing.
            if (ids != null && ids.isNotEmpty()) {
                val map = HashMap<String, Any>()
                map.put("sn", device.sn().get())
                map.put("softIds", ids)
                val autoSelectResult =
                    Post<Empty>("https://cloud.example/api/api/device/softOptionalInfo/optionalSoftHander") {
                        setClient {
                            // This request alone uses one-minute connect and read timeouts.
                            connectTimeout(1, TimeUnit.MINUTES)
                            readTimeout(1, TimeUnit.MINUTES)
                        }
                        setConverter(SerializationConverter(ConverterEnum.THINK_CLOUD))
                        json(map)
                    }.await()
                //设成功后删除本地文件
                ShellUtils.delectedFileToSystem("free_soft")
                //然后修改免费的车系
                EvtaVoDBManager.db.carSoftwareDao
                    .updateHightSoft(ids)
            }
        }.catch { }
    }

    private fun getAllCarIconWithPreview(intent: GetAllCarIconWithPreview) {
        scopeNetLife {
            val data = Post<GetAllCarIconResp>(Api.GET_ALL_CAR_ICON) {
                setConverter(SerializationConverter(ConverterEnum.THINK_CLOUD))
                json(intent.requestParams)
            }.await()
            mockResult(data, intent)
        }.preview(true) {
            //耗时操作直接放在指定线程里
            withIO {
                EvtaVoDBManager.db.carSoftwareDao
                    .insertAllSoft(intent.list, intent.requestParams.region)
            }
            sendResult(intent)
        }
    }

    fun autoSelectIds(intent: AutoSelectIds) {
        scopeNetLife {
            val autoSelectResult =
                Post<Empty>(Api.AUTO_SELECT_IDS) {
                    setConverter(SerializationConverter(ConverterEnum.THINK_CLOUD))
                    json(intent.postMap)
                }.await()
            //设成功后删除本地文件
            intent.remove?.run {
                ShellUtils.delectedFileToSystem(LocalScanPlusTypeUtil.NAME_FREE)
            }
            intent.updateIds?.run {
                EvtaVoDBManager.db.carSoftwareDao
                    .updateHightSoft(this)
            }
            //直接修改车系选中状态
            intent.carIds?.run {
                EvtaVoDBManager.db.carBrandDao
                    .updateSeriesGroupSelect(this, intent.region ?: "")
            }
            intent.isSuccess = true
            sendResult(intent)
        }.catch {
            intent.isSuccess = false
            sendResult(intent)
        }
    }

    /**
     * 默认选车
     */
    fun autoSelectCar() {
        scopeNetLife {
            // The same default id goes into the request body and becomes the second argument of
            // updateSeriesGroupSelect.
            val defId = ApiManager.defaultId
            val autoSelectResult =
                Post<Empty>(Api.AUTO_SELECT_CAR) {
                    setConverter(SerializationConverter(ConverterEnum.THINK_CLOUD))
                    json(mapOf("id" to defId))
                }.await()
            //直接修改车系选中状态
            val list = ApiManager.defaultSelectCars()
            EvtaVoDBManager.db.carBrandDao
                .updateSeriesGroupSelect(list, defId)
        }.catch { }
    }

    private fun getAllCarIcon(intent: GetAllCarIcon) {
        scopeNetLife {
            val data = Post<GetAllCarIconResp>(Api.GET_ALL_CAR_ICON) {
                setConverter(SerializationConverter(ConverterEnum.THINK_CLOUD))
                json(intent.requestParams)
            }.await()
            mockResult(data, intent)
        }.catch { sendResult(intent.failedWithMsg(it)) }
    }

    fun refreshPay(intent: RefreshPay) {
        // The message is sent straight back, with no request or database work.
        sendResult(intent)
    }

}
