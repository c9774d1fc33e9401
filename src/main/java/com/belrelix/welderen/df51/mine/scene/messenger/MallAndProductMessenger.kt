package com.belrelix.welderen.df51.mine.scene.messenger

import android.text.TextUtils
import com.drake.net.Get
import com.drake.net.utils.withIO
import com.drake.net.utils.withMain
import com.evtavo.baisc.api.download.bean.CarIconData
import com.evtavo.baisc.api.mall.bean.ErrorBean
import com.evtavo.baisc.api.mall.bean.GetAllSoftAndAd
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.APP_DIAG_SOFTWARE_LIST
import com.evtavo.baisc.utils.PhoneInfoUtils
import com.evtavo.baisc.utils.lang.LangManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

//根据设备序列号获取
fun MallAndProductMessenger.getSoftList(bean: GetAllSoftAndAd, scope: CoroutineScope) {
    scope.launch {
        val sn = bean.sn
        val softPackageBean = Get<CarIconData>(APP_DIAG_SOFTWARE_LIST) {
            setClient {
                retryInterceptor(3)
            }
            /** 设置请求参数 */
            param("device_sn", sn)
            param("lan_type", LangManager.getLanId())
            // 判断APP是32位还是64位
            val appBit = PhoneInfoUtils.getAppBit()
            // Any value other than "64", including an empty or unknown result, sends app_type "2".
            if (appBit == "64") {
                param("app_type", "3")
            } else {
                param("app_type", "2")
            }
            param("is_device_verify", 0)
            setConverter(SerializationConverter1(ConverterEnum.THINK_DEVICE))
        }.await()
        //匹配相应的机型以及软件状态回调
        val listData = arrayListOf<SoftPackageEntity>()
        // Soft names containing one of these are skipped, unless they are RESET software
        val list = arrayListOf("TPMS", "DEMO", "AUTOSEARCH","EOBD")
        softPackageBean.list?.let {
            withIO {
                for (data in it){
                val entity= SoftPackageEntity()
                entity.sn = sn
                // Uses the son package ID when present, otherwise the parent ID. Every "_SF" is
                // stripped, so "A12_SF" becomes "A12".
                entity.softPackId = if (TextUtils.isEmpty(data.sonSoftPackageID)) data.getSoftPackageID().replace("_SF", "") else data.getSonSoftPackageID()
                    .replace("_SF", "")
                entity.softName = data.softName
                entity.packageSoftName = data.getCloudSoftName()
                entity.area = data.getSoftApplicableAreaId()
                entity.hotModel = data.isHotModel()
                entity.parentSoftPackId = data.getSoftPackageID().replace("_SF", "")
                entity.sonSoftPackId = data.getSonSoftPackageID().replace("_SF", "")
                entity.downloadLink = data.getDownloadLink()
                entity.versionNo = data.getVersionNo()
                entity.price = data.price.toString()
                entity.download = false
                entity.zyVersion = data.getZyVersion()
                // An item without its own SKU takes the product-level SKU, or "" when that is
                // missing too.
                if (TextUtils.isEmpty(data.sku)) {
                    entity.sku = softPackageBean.softProductList?.sku ?: ""
                } else {
                    entity.sku = data.sku
                }
                entity.select = data.isSelect
                entity.size = data.fileSize.toString()
                entity.purchased = data.purchased.toString()
                // link keeps the raw seconds value. freeUseEndTime below gets the formatted one.
                entity.link = data.freeUseEndTime
                // The server sends seconds, so times 1000 gives milliseconds: 90 becomes 90000. It
                // is formatted in the device's time zone, and a non-numeric value throws here.
                val temp_server_time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault()).format(Date(java.lang.Long.valueOf(
                    data.serverCurrentTime.toLong()).toLong() * 1000))
                // This overwrites the item's own field, which is what serverTime reads below.
                data.serverCurrentTime = temp_server_time
                val temp_use_time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault()).format(Date(java.lang.Long.valueOf(
                    data.freeUseEndTime.toLong()).toLong() * 1000))
                entity.freeUseEndTime = temp_use_time
                // Free software is marked purchased, and "-100" replaces the formatted end time.
                if (data.is_free() == 1) {
                    entity.freeUseEndTime = (-100).toString()
                    entity.purchased = "1"
                }
                entity.serverTime = data.serverCurrentTime
                entity.versionDetailId = data.getVersionDetailId()
                entity.plusPrice = data.plus_price.toString()
                entity.plusSku = data.plus_sku
                    var isValid = true
                    for(item in list)if(entity.softName.contains(item)&&!entity.softName.contains("RESET")){
                        isValid=false
                    }
                    if (isValid){
                        listData.add(entity)
                    }
            }

                // sortWith is stable, so the second sort leaves hot models first with ties kept in
                // first-letter order. An empty softName throws here.
                listData.sortWith(Comparator{ o1, o2 -> o1.softName.substring(0,1).compareTo(o2.softName.substring(0,1)) })
            listData.sortWith(Comparator{ o1, o2 -> o2.hotModel - o1.hotModel })
            withMain {
                showSoftList(listData)
            }
        }

    }
    // Only a null list reports an error. An empty list still reaches showSoftList.
    if (softPackageBean.list==null){
        sendResult(ErrorBean(1))
    }

    }
}
