/*
 * Answers requests for ad configuration, product entries, downloadable software packages, shop
 * goods and the launch-screen ad image, and delivers each answer through sendResult. onHandle
 * starts the network fetches; the ad configuration is kept in adBean and falls back to the ad.json
 * file when it is not in memory or the request fails. Software entries are converted to
 * SoftPackageEntity rows on the IO dispatcher, and the result is sent back on the main thread. The
 * launch image is cached under a fixed name and is rewritten only when its MD5 changes.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.lifecycle.scopeNetLife
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drake.net.Get
import com.drake.net.utils.withIO
import com.drake.net.utils.withMain
import com.google.gson.Gson
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.api.download.bean.AdBean
import com.evtavo.baisc.api.download.bean.Advertising
import com.evtavo.baisc.api.download.bean.CarIconData
import com.evtavo.baisc.api.download.bean.GoodsData
import com.evtavo.baisc.api.mall.bean.ErrorBean
import com.evtavo.baisc.api.mall.bean.GetAllSoftAndAd
import com.evtavo.baisc.api.mall.bean.GetSoft
import com.evtavo.baisc.api.mall.bean.ResultSoftList
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.drake.net.interceptor.RetryInterceptor
import com.evtavo.baisc.http.url.APP_DIAG_AD_LIST
import com.evtavo.baisc.http.url.APP_DIAG_SOFTWARE_LIST
import com.evtavo.baisc.http.url.THINK_SHOP_GOOD_LIST
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baisc.utils.MD5Utils
import com.evtavo.baisc.utils.PhoneInfoUtils
import com.evtavo.baisc.utils.lang.LangManager
import com.evtavo.baselib.utils.MLog
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AdAndProductMessenger : MviDispatcher<Any>() {
    /**
     * In-memory ad configuration shared by every getter here. Null until a successful request, a
     * disk read in getAdConfig or getRefreshAll, or a refreshAdConfig fallback sets it.
     */
    private var adBean: AdBean? = null

    /**
     * Tries memory, then ad.json, then the network. Cached paths send only the ads matching type.
     * The refresh path sends the whole AdBean, so type has no effect there.
     */
    private fun getAdConfig(refresh: Boolean = false, type: Int) {
        if (refresh) {
            refreshAdConfig()
        } else {
            if (adBean != null) {
                getAdvertingByType(type)?.let { ads ->
                    sendResult(ads)
                }
            } else {
                adBean = getLocalAdConfig()
                if (adBean == null) {
                    refreshAdConfig()
                } else {
                    getAdvertingByType(type)?.let { ads ->
                        sendResult(ads)
                    }
                }
            }
        }
    }

    /**
     * Returns null when adBean or its advertising list is null. Returns an empty list when nothing
     * matches, and callers still send that empty list.
     */
    private fun getAdvertingByType(type: Int): List<Advertising>? {
        return adBean?.advertising?.filter { it.type == type }
    }


    fun getAdvertingByType(
        type: Int,
        advertisings: List<Advertising>?
    ): List<Advertising>? {

        // Same filter applied to a caller-supplied list. For types [1,2,1] and type 1, it keeps
        // the two entries of type 1.
        return advertisings?.filter { ad ->
            ad.type == type
        }
    }

    fun getAdvertisingList(type: Int, refresh: Boolean = false) {
        MLog.e("adrefresh", "getAdvertisingList $refresh")
        // Unlike getAdConfig, a disk hit here is not stored in adBean, so the file is read again
        // on the next call until something else fills the cache.
        if (refresh) {
            getAdConfig(refresh, type)
        } else {
            if (adBean != null) adBean?.let { ad ->
                getAdvertingByType(type)?.let { adBean ->
                    sendResult(adBean)
                }
            } else {
                val advertising = getLocalAdConfig()?.advertising
                // When the file lacks ads or cannot be parsed, this delegates to getAdConfig. If
                // the file exists with an empty list, getAdConfig caches it and sends an empty
                // filtered list instead of going to the network.
                if (advertising.isNullOrEmpty()) {
                    getAdConfig(refresh, type)
                } else {
                    getAdvertingByType(type, advertising)?.let { adBean ->
                        sendResult(adBean)
                    }
                }
            }
        }
    }

    private fun getGoodsList(bean: GetAllSoftAndAd) {
        // A failure in the request or in conversion is caught below, and subscribers receive an
        // empty GoodsData rather than nothing.
        scopeNetLife {
            val sn = bean.sn
            val data = Get<GoodsData>(THINK_SHOP_GOOD_LIST) {
                setClient {
                    addInterceptor(RetryInterceptor(3))
                }
                param("device_sn", sn)
                param("lan_type", LangManager.getLanId())
                // The 64-bit build reports app_type "3", and every other build reports "2". The
                // software request uses the same rule.
                param("app_type", if (PhoneInfoUtils.getAppBit() == "64") "3" else "2")
                param("is_device_verify", 0)
                converter = SerializationConverter1(ConverterEnum.THINK_DEVICE)
            }.await()
            sendResult(data)
        }.catch {
            sendResult(GoodsData())
        }
    }

    /**
     * Returns null when the file is missing or its JSON cannot be parsed, so callers treat a
     * corrupt cache the same as no cache.
     */
    private fun getLocalAdConfig(): AdBean? {
        val file = FileUtils.getFileByPath(AD_CONFIG_PATH)!!
        return if (file.exists()) {
            try {
                val strs = FileUtils.readFile(AD_CONFIG_PATH)
                Gson().fromJson(strs, AdBean::class.java)
            } catch (e: Exception) {
                null
            }
        } else {
            return null
        }
    }

    private fun getSoftList(bean: GetAllSoftAndAd) {
        scopeNetLife {
            val sn = bean.sn
            val softPackageBean = Get<CarIconData>(APP_DIAG_SOFTWARE_LIST) {
                setClient {
                    addInterceptor(RetryInterceptor(3))
                }
                param("device_sn", sn)
                param("lan_type", LangManager.getLanId())
                param("app_type", if (PhoneInfoUtils.getAppBit() == "64") "3" else "2")
                param("is_device_verify", 0)
                converter = SerializationConverter1(ConverterEnum.THINK_DEVICE)
            }.await()
            val listData = ArrayList<SoftPackageEntity>()
            // Any entry whose softName contains one of these substrings is left out. For example,
            // "EOBD II" is dropped.
            val filterTypes = mutableListOf("TPMS", "DEMO", "RESET", "AUTOSEARCH", "EOBD")
            softPackageBean.list?.let { listResult ->
                withIO {
                    listResult.forEach { carListDTO ->
                        val packageEntity = SoftPackageEntity()
                        packageEntity.sn = sn
                        // The child package ID takes priority over the parent ID. "_SF" is removed
                        // from either one, so "ABC_SF" becomes "ABC".
                        packageEntity.softPackId = if (TextUtils.isEmpty(carListDTO.sonSoftPackageID)){
                            carListDTO.softPackageID.replace("_SF", "")
                        } else {
                            carListDTO.sonSoftPackageID.replace("_SF", "")
                        }

                        packageEntity.softName = carListDTO.softName
                        packageEntity.packageSoftName = carListDTO.cloudSoftName
                        packageEntity.area = carListDTO.softApplicableAreaId
                        packageEntity.hotModel = carListDTO.isHotModel
                        packageEntity.parentSoftPackId = carListDTO.softPackageID.replace("_SF", "")
                        packageEntity.sonSoftPackId = carListDTO.sonSoftPackageID.replace("_SF", "")
                        packageEntity.downloadLink = carListDTO.downloadLink
                        packageEntity.versionNo = carListDTO.versionNo
                        packageEntity.price = carListDTO.price.toString()
                        packageEntity.isDownload = false
                        packageEntity.zyVersion = carListDTO.zyVersion

                        // An entry without its own SKU inherits the response-level softProductList
                        // SKU, or "" when that is absent.
                        if (TextUtils.isEmpty(carListDTO.sku)) {
                            packageEntity.sku = softPackageBean.softProductList?.sku ?: ""
                        } else {
                            packageEntity.sku = carListDTO.sku
                        }

                        packageEntity.isSelect = carListDTO.isSelect
                        packageEntity.size = carListDTO.fileSize.toString()
                        packageEntity.isPurchased = carListDTO.purchased.toString()
                        packageEntity.link = carListDTO.freeUseEndTime
                        carListDTO.serverCurrentTime = SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss",
                            Locale.getDefault()
                        ).format(
                            Date(
                                carListDTO.serverCurrentTime.toLong() * 1000L
                            )
                        )
                        packageEntity.freeUseEndTime = SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss",
                            Locale.getDefault()
                        ).format(Date(carListDTO.freeUseEndTime.toLong() * 1000L))
                        // Free packages override the formatted end time with "-100" and count as
                        // purchased, whatever the server reported.
                        if (carListDTO.is_free == 1) {
                            packageEntity.freeUseEndTime = "-100"
                            packageEntity.isPurchased = "1"
                        }
                        packageEntity.serverTime = carListDTO.serverCurrentTime
                        packageEntity.versionDetailId = carListDTO.versionDetailId
                        packageEntity.plusPrice = carListDTO.plus_price.toString()
                        packageEntity.plusSku = carListDTO.plus_sku
                        if (!filterTypes.any { packageEntity.softName.contains(it) }) {
                            listData.add(packageEntity)
                        }
                    }
                    // The two sorts rely on list sorting being stable. The first orders by the
                    // first letter of softName, and the second orders by hotModel descending. The
                    // result is hot models first, with alphabetical order inside each hotModel
                    // value.
                    listData.sortWith { a, b ->
                        val softNameA = a.softName.substring(0, 1)
                        val softNameB = b.softName.substring(0, 1)
                        softNameA.compareTo(softNameB)
                    }
                    listData.sortWith { a, b ->
                        b.hotModel - a.hotModel
                    }
                    // The list is built on the IO dispatcher, but the result is sent on the main
                    // thread.
                    withMain {
                        sendResult(ResultSoftList(listData))
                    }
                }
            }

            // A response with no list sends error code 1, which is the same code used for a thrown
            // exception.
            if (softPackageBean.list == null) {
                sendResult(ErrorBean(1))
            }
        }.catch {
            MLog.e(it.toString())
            sendResult(ErrorBean(1))
        }
    }

    private fun refreshAdConfig() {
        MLog.e("adrefresh", "----refreshAdConfig----")
        // When offline, no request is made. The cache is replaced by the disk copy, which may be
        // null, and nothing is sent if the file is missing.
        if (NetworkUtils.isConnected()) {
            scopeNetLife {
                val bean = Get<AdBean>(APP_DIAG_AD_LIST) {
                    setClient {
                        addInterceptor(RetryInterceptor(3))
                    }
                    converter = SerializationConverter1(ConverterEnum.THINK_DEVICE)
                    param("customized", "customized")
                }.await()
                // The network result replaces the in-memory cache before it is sent, so later
                // non-refresh getters use it.
                adBean = bean
                sendResult(bean)
            }.catch {
                // 请求失败时使用本地缓存的广告配置
                val localAdConfig = getLocalAdConfig()
                // adBean is overwritten even with null, so a failed refresh with no file clears
                // the previous in-memory config.
                adBean = localAdConfig
                if (localAdConfig != null) {
                    sendResult(localAdConfig)
                }
            }
        } else {
            val localAdConfig = getLocalAdConfig()
            adBean = localAdConfig
            if (localAdConfig != null) {
                sendResult(localAdConfig)
            }
        }
    }

    private fun refreshAll() {
        MLog.e("adrefresh", "----refreshAll----")
    }

    private fun removeLocalAdConfig() {
        val file = FileUtils.getFileByPath(AD_CONFIG_PATH)!!
        if (file.exists()) {
            file.delete()
        }
    }

    fun getDrawable(context: Context, imageUrl: String, listener: OnDrawableListener) {
        // Any URL containing ".gif" anywhere is decoded as an animated GIF. For example,
        // "a.gif?v=2" takes this branch.
        val gifIndex = imageUrl.indexOf(".gif")
        if (gifIndex != -1) {
            val requestBuilder = Glide.with(context)
                .asGif()
                .load(imageUrl)
            // Only a ready resource reaches the listener. Load failures and clears produce no
            // callback.
            requestBuilder.into(object : CustomTarget<GifDrawable>() {
                override fun onResourceReady(
                    resource: GifDrawable,
                    transition: Transition<in GifDrawable>?
                ) {
                    listener.onDrawableReady(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
            return
        }

        val requestBuilder = Glide.with(context)
            .load(imageUrl)
        requestBuilder.into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                listener.onDrawableReady(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    interface OnDrawableListener {
        fun onDrawableReady(resource: Drawable)
    }

    fun getLaunchAdverting(): Advertising? {
        // Reads the launch ad as JSON stored in SPUtils under AD_LAUNCH_JSON_KEY and parses it
        // into Advertising.
        return Gson().fromJson(SPUtils.getInstance().getString(AD_LAUNCH_JSON_KEY), Advertising::class.java)
    }

    fun getLaunchImageFile(): File? {
        // Returns a File object whether or not it exists. Callers such as saveLaunchImage check
        // exists() themselves.
        return File("$AD_LAUNCH_IMG_PATH${AD_LAUNCH_IMG_NAME}")
    }

    fun getLaunchImageLocal(context: Context): Bitmap? {
        // The existence check uses the full cache path. The read helper is given only the file
        // name.
        val flag = FileUtils.isFileExists("$AD_LAUNCH_IMG_PATH${AD_LAUNCH_IMG_NAME}")
        return if (flag) {
            FileUtils.readImgFromFile(context, AD_LAUNCH_IMG_NAME)
        } else {
            null
        }
    }

    fun getProductList() {
        if (adBean != null) {
            adBean?.let {
                // A cached config sends its product list even when that list is empty. Only a null
                // product triggers a refresh, and the type argument 1 does not affect the refresh.
                it.product?.let { product -> sendResult(product) } ?: getAdConfig(true, 1)
            }
        } else {
            val localAdConfig = getLocalAdConfig()
            val product = localAdConfig?.product
            // A disk copy with a null or empty product list triggers a network refresh instead.
            if (!product.isNullOrEmpty()) {
                sendResult(product)
            } else {
                getAdConfig(true, 1)
            }
        }
    }

    fun getRefreshAll(refresh: Boolean) {
        MLog.e("adrefresh", "getRefreshAll $refresh")
        // A true argument sends nothing from this method. Otherwise the whole AdBean is sent from
        // memory, or from disk, where it is also cached.
        if (refresh) {
            refreshAll()
        } else {
            if (adBean != null) adBean?.let {
                sendResult(it)
            } else {
                adBean = getLocalAdConfig()
                adBean?.let {
                    sendResult(it)
                } ?: refreshAll()
            }
        }
    }

    override fun onHandle(intent: Any) {
        // The base handler runs first. Intent types other than the two below are ignored here.
        super.onHandle(intent)
        // GetAllSoftAndAd starts three independent requests, and each one sends its own result, so
        // their arrival order is not fixed. GetSoft reuses the software path by wrapping its sn.
        when (intent) {
            is GetAllSoftAndAd -> {
                // 更新广告
                refreshAdConfig()
                // 获取软件包列表
                getSoftList(intent)
                // 获取商品列表
                getGoodsList(intent)
            }

            is GetSoft -> {
                getSoftList(GetAllSoftAndAd(intent.sn))
            }
        }
    }

    /**
     * 移除启动页广告图
     */
    fun removeLaunchImageFile() {
        // Deletes the launch image only if it exists. The delete result is not checked.
        val flag = FileUtils.isFileExists("$AD_LAUNCH_IMG_PATH${AD_LAUNCH_IMG_NAME}")
        if (flag) {
            val file = File("$AD_LAUNCH_IMG_PATH${AD_LAUNCH_IMG_NAME}")
            file.delete()
        }
    }

    /**
     * 保存新的启动广告图
     */
    fun saveLaunchImage(resource: File) {
        try {
            val localLaunchImg = getLaunchImageFile()
            // Comparing MD5 digests avoids rewriting the cached image when the download is
            // byte-identical.
            if (localLaunchImg != null && localLaunchImg.exists()) {
                val newResourceMd5 = MD5Utils.getFileMD5String(resource)
                val localResourceMd5 = MD5Utils.getFileMD5String(localLaunchImg)
                MLog.e("AdLaunch", "md5 $newResourceMd5\n$localResourceMd5")
                val differentMd5 = newResourceMd5 != localResourceMd5
                if (differentMd5) {
                    //新图片和旧图片md5不相同，图片有更新，把新图片保存起来
                    FileUtils.saveFileByFileData(
                        resource,
                        AD_LAUNCH_IMG_NAME,
                        AD_LAUNCH_IMG_PATH
                    )
                }
            } else {//未保存过图片，直接保存
                FileUtils.saveFileByFileData(
                    resource,
                    AD_LAUNCH_IMG_NAME,
                    AD_LAUNCH_IMG_PATH
                )
            }
        } catch (e: IOException) {
            e.printStackTrace()
            MLog.e("AdLaunch", "$e")
        }
    }

    /**
     * The ad configuration file lives in the app's external files directory. It is read by
     * getLocalAdConfig and deleted by removeLocalAdConfig.
     */
    private val AD_CONFIG_PATH = BaseApplication.mContext.getExternalFilesDir(null).toString() + File.separator + "ad.json"

    /**
     * Ends with a separator, so the image name can be appended directly to form the full path.
     */
    val AD_LAUNCH_IMG_PATH = (FileUtils.getCacheFile(BaseApplication.mContext, false)!!.getAbsolutePath() + File.separator)
    val AD_LAUNCH_IMG_NAME = "ad_launch.png"
    private val AD_LAUNCH_IMG_KEY = "ad_launch_img_key"
    private val AD_LAUNCH_JSON_KEY = "ad_launch_json_key"
    private var isRequest = false
}
