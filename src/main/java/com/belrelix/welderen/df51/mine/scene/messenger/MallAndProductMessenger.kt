/*
 * Fetches the diagnostic software list for a device serial number and handles mall, product and
 * advertising requests for this screen. Each incoming intent starts one or more independent
 * network jobs, and every outcome, whether data or an ErrorBean code, goes out through sendResult,
 * so results can arrive in any order. The cached adBean is shared state: it is filled from the
 * network or from the local ad.json file and read by the advertising and product lookups.
 * Launch-ad images are kept in the cache directory and are only rewritten when their MD5 differs.
 */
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
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.scopeNetLife
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.google.gson.Gson
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.api.download.bean.AdBean
import com.evtavo.baisc.api.download.bean.Advertising
import com.evtavo.baisc.api.download.bean.GoodsData
import com.evtavo.baisc.api.download.bean.HotGoodsBean
import com.evtavo.baisc.api.mall.bean.GetBannerAd
import com.evtavo.baisc.api.mall.bean.GetSoft
import com.evtavo.baisc.api.mall.bean.LoadMoreForYou
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baisc.utils.MD5Utils
import com.evtavo.baselib.utils.MLog
import java.io.File
import java.io.IOException
import unnamed.MiscHelpers

//根据设备序列号获取
fun MallAndProductMessenger.getSoftList(bean: GetAllSoftAndAd, scope: CoroutineScope) {
    // Runs in the caller's scope, so the private member getSoftList's catch block handles any
    // failure thrown here, including from await().
    scope.launch {
        val sn = bean.sn
        val softPackageBean = Get<CarIconData>(APP_DIAG_SOFTWARE_LIST) {
            // Adds a retry interceptor with a count of 3 to this request's client only.
            setClient {
                MiscHelpers.addRetryInterceptor(3, this)
            }
            /** 设置请求参数 */
            param("device_sn", sn)
            param("lan_type", LangManager.getLanId())
            // 判断APP是32位还是64位
            val appBit = PhoneInfoUtils.getAppBit()
            // The software type sent depends on the app's own bitness, not the device's: "64" maps
            // to app_type 3, and any other value to 2.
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
        // A null list skips all mapping and is reported by the null check after this block. An
        // empty list still goes through and sends an empty SoftListSender.
        softPackageBean.list?.let {
            // Mapping, formatting and sorting run on the IO dispatcher; only the final send
            // switches back to main.
            withIO {
                for (data in it){
                val entity= SoftPackageEntity()
                entity.sn = sn
                // The son package ID is used when it is present, otherwise the parent ID, with
                // "_SF" removed either way; e.g. parent "X_SF" with an empty son ID gives "X".
                entity.softPackId = if (TextUtils.isEmpty(data.sonSoftPackageID)) data.softPackageID.replace("_SF", "") else data.sonSoftPackageID
                    .replace("_SF", "")
                entity.softName = data.softName
                entity.packageSoftName = data.cloudSoftName
                entity.area = data.softApplicableAreaId
                entity.hotModel = data.isHotModel
                entity.parentSoftPackId = data.softPackageID.replace("_SF", "")
                entity.sonSoftPackId = data.sonSoftPackageID.replace("_SF", "")
                entity.downloadLink = data.downloadLink
                entity.versionNo = data.versionNo
                entity.price = data.price.toString()
                entity.isDownload = false
                entity.zyVersion = data.zyVersion
                // A per-item sku wins; an empty one falls back to the response-level
                // softProductList sku, or "" if that is absent.
                if (TextUtils.isEmpty(data.sku)) {
                    entity.sku = softPackageBean.softProductList?.sku ?: ""
                } else {
                    entity.sku = data.sku
                }
                entity.isSelect = data.isSelect
                entity.size = data.fileSize.toString()
                entity.isPurchased = data.purchased.toString()
                entity.link = data.freeUseEndTime
                // serverCurrentTime is in seconds, so it is multiplied by 1000 before formatting
                // in the default locale and time zone; e.g. 0 gives 1970-01-01 00:00:00 in UTC.
                val temp_server_time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault()).format(Date(java.lang.Long.valueOf(
                    data.serverCurrentTime.toLong()).toLong() * 1000))
                // The formatted text overwrites the raw field, and entity.serverTime reads it
                // further down, so this assignment must come first.
                data.serverCurrentTime = temp_server_time
                val temp_use_time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault()).format(Date(java.lang.Long.valueOf(
                    data.freeUseEndTime.toLong()).toLong() * 1000))
                entity.freeUseEndTime = temp_use_time
                // Free software overrides the formatted end time with the marker "-100" and counts
                // as purchased.
                if (data.is_free == 1) {
                    entity.freeUseEndTime = (-100).toString()
                    entity.isPurchased = "1"
                }
                entity.serverTime = data.serverCurrentTime
                entity.versionDetailId = data.versionDetailId
                entity.plusPrice = data.plus_price.toString()
                entity.plusSku = data.plus_sku
                    var isValid = true
                    // A name is dropped if it contains any listed keyword and does not contain
                    // "RESET"; e.g. "TPMS_RESET" is kept and "DEMO_BMW" is dropped.
                    for(item in list)if(entity.softName.contains(item)&&!entity.softName.contains("RESET")){
                        isValid=false
                    }
                    if (isValid){
                        listData.add(entity)
                    }
            }

                // Orders only by the first character, so "Audi" and "Alfa" compare equal. This
                // expects every softName to be non-empty.
                listData.sortWith(Comparator{ o1, o2 -> o1.softName.substring(0,1).compareTo(o2.softName.substring(0,1)) })
            // sortWith is stable, so after this second pass higher hotModel values come first, and
            // items with equal hotModel keep the first-letter order from the line above.
            listData.sortWith(Comparator{ o1, o2 -> o2.hotModel - o1.hotModel })
            // The result is sent from the main thread.
            withMain {
                SoftListSender(this@getSoftList, listData).send()
            }
        }

    }
    // Runs after the launch body's IO work and reports ErrorBean(1), the same code the member
    // wrapper sends on an exception.
    if (softPackageBean.list==null){
        sendResult(ErrorBean(1))
    }

    }
}

/**
 * An MVI dispatcher with payload type Any; the type of each intent object chooses which requests
 * onHandle starts.
 */
class MallAndProductMessenger : MviDispatcher<Any>() {
    //产品广告信息
    internal var adBean: AdBean? = null

    private var isRequest = false

    //配置文件存储
    private val AD_CONFIG_PATH = BaseApplication.mContext.getExternalFilesDir(null).toString()+File.separator+"ad.json"

    //启动页图片存放目录
    val AD_LAUNCH_IMG_PATH = FileUtils.getCacheFile(BaseApplication.mContext, false)!!.absolutePath + File.separator
    /**
     * The file name is joined to AD_LAUNCH_IMG_PATH, which already ends in a separator.
     */
    val AD_LAUNCH_IMG_NAME = "ad_launch.png"

    private val AD_LAUNCH_IMG_KEY = "ad_launch_img_key"
    /**
     * The SPUtils key holding the launch advertisement as JSON, read by getLaunchAdverting.
     */
    private val AD_LAUNCH_JSON_KEY = "ad_launch_json_key"
    override fun onHandle(intent: Any) {
        super.onHandle(intent)
        when (intent) {
            is GetAllSoftAndAd -> {
                // These three requests run in parallel and report their results separately.
                refreshAdConfig()
                getGoodsListNew(intent)
                getExploreGoodsList()
            }
            is GetSoft -> {
                // GetSoft reuses the GetAllSoftAndAd shape, so only the software list is fetched
                // for that serial.
                val all = GetAllSoftAndAd(intent.sn)
                getSoftList(all)
            }
            is LoadMoreForYou -> {
                getForYouGoodsList(intent)
            }
            is GetBannerAd -> {
                // Refreshes ads and requests the software list, hot goods and software time list,
                // each in its own scope with its own error result.
                refreshAdConfig()
                val all = GetAllSoftAndAd(intent.sn)
                getSoftList(all)
                getGoodsListNew(GetAllSoftAndAd(intent.sn))
                getSoftTimeList(GetAllSoftAndAd(intent.sn))
            }
        }
    }

    /**
     * refresh=true goes to refreshAll, which only logs. Otherwise the AdBean is taken from memory,
     * then from ad.json, and is sent whole.
     */
    fun getRefreshAll(refresh: Boolean) {
        MLog.e("adrefresh", "getRefreshAll $refresh")
        if (refresh) {
            refreshAll()
        } else {
            // The run receiver is not used; the branches test and assign the adBean property
            // directly.
            adBean.run {
                if (adBean == null) {
                    adBean = getLocalAdConfig()
                    if (adBean == null) {
                        refreshAll()
                    } else {
                        sendResult(adBean!!)
                    }
                } else {
                    sendResult(adBean!!)
                }
            }
        }
    }

    private fun refreshAll() {
        MLog.e("adrefresh", "----refreshAll----")
    }

    /**
     * Online, the config is requested. If that job throws, the local file is used instead, and
     * nothing is sent when that file is missing or unreadable.
     */
    private fun refreshAdConfig() {
        MLog.e("adrefresh", "----refreshAdConfig----")
        if (NetworkUtils.isConnected()) {
            scopeNetLife {
                refreshAdConfigRequest(this@MallAndProductMessenger)
            }.catch {
                // 网络刷新失败时回退到本地配置
                adBean = getLocalAdConfig()
                adBean?.let { bean -> sendResult(bean) }
            }
        } else {
            // Offline, the local file is the only source; this also replaces any cached adBean,
            // possibly with null.
            adBean = getLocalAdConfig()
            adBean?.let { sendResult(it) }
        }
    }

    /**
     * Sends only the advertisements whose type equals type. A cached or local config with no
     * matches sends an empty list, and a null advertising list sends nothing.
     */
    fun getAdvertisingList(type: Int, refresh: Boolean = false) {
        MLog.e("adrefresh", "getAdvertisingList $refresh")
        if (refresh) {
            getAdConfig(refresh, type)
        } else {
            if (adBean != null) {
                val advertisingByType = getAdvertingByType(type)
                if (advertisingByType != null) {
                    sendResult(advertisingByType)
                }
            } else {
                // The local config is used for filtering here but is not stored in adBean.
                val localAdConfig = getLocalAdConfig()
                val advertising = localAdConfig?.advertising
                // A missing or empty local list falls to getAdConfig, which reads the file again
                // and refreshes from the network only if the whole file is absent.
                if (advertising == null || advertising.isEmpty()) {
                    getAdConfig(refresh, type)
                } else {
                    val advertisingByType = getAdvertingByType(type, advertising)
                    if (advertisingByType != null) {
                        sendResult(advertisingByType)
                    }
                }
            }
        }
    }

    private fun getAdConfig(refresh: Boolean = false, type: Int) {
        // With refresh set, type is not used; the AdBean is refreshed rather than filtered.
        if (refresh) {
            refreshAdConfig()
        } else {
            if (adBean != null) {
                val advertisingByType = getAdvertingByType(type)
                if (advertisingByType != null) {
                    sendResult(advertisingByType)
                }
            } else {
                // Unlike getAdvertisingList, this path caches the local config in adBean.
                adBean = getLocalAdConfig()
                if (adBean == null) {
                    refreshAdConfig()
                } else {
                    val advertisingByType = getAdvertingByType(type)
                    if (advertisingByType != null) {
                        sendResult(advertisingByType)
                    }
                }

            }
        }
    }

    /**
     * Filters the cached adBean. It returns null only when there is no advertising list, and an
     * empty list when nothing matches.
     */
    private fun getAdvertingByType(type: Int): List<Advertising>? {
        val advertising = adBean?.advertising
        if (advertising != null) {
            var advertisings = mutableListOf<Advertising>()
            for (ad in advertising) {
                if (ad.type == type) {
                    advertisings.add(ad)
                }
            }
            return advertisings
        }
        return null
    }

    /**
     * The same filter applied to a list passed in by the caller, so the cache can be skipped.
     */
    fun getAdvertingByType(type: Int, advertisings: List<Advertising>?): List<Advertising>? {
        if (advertisings != null) {
            var list = mutableListOf<Advertising>()
            for (ad in advertisings) {
                if (ad.type == type) {
                    list.add(ad)
                }
            }
            return list
        }
        return null
    }

    /*启动广告获取*/
    fun getLaunchImageLocal(context: Context): Bitmap? {
        // Existence is checked on the full cache path before the image is read by name.
        if (FileUtils.isFileExists("${AD_LAUNCH_IMG_PATH}${AD_LAUNCH_IMG_NAME}")) {
            return FileUtils.readImgFromFile(context, AD_LAUNCH_IMG_NAME)
        }
        return null
    }

    /**
     * Always returns a File object; whether it exists is checked by the caller.
     */
    fun getLaunchImageFile(): File? {
        return File("${AD_LAUNCH_IMG_PATH}${AD_LAUNCH_IMG_NAME}")
    }

    /**
     * Parses the JSON string stored under AD_LAUNCH_JSON_KEY in the default SPUtils store.
     */
    fun getLaunchAdverting(): Advertising? {
        return NetRequestHelper.fromJson(
            SPUtils.getInstance().getString(AD_LAUNCH_JSON_KEY),
            Advertising::class.java
        )
    }

    fun removeLaunchImageFile() {
        if (FileUtils.isFileExists("${AD_LAUNCH_IMG_PATH}${AD_LAUNCH_IMG_NAME}")) {
            val file = File("${AD_LAUNCH_IMG_PATH}${AD_LAUNCH_IMG_NAME}")
            file.delete()
        }
    }

    /**
     * Writes resource when no launch image exists. If one exists, it is overwritten only when the
     * MD5s differ, so an identical download causes no disk write. IOExceptions are logged and not
     * rethrown.
     */
    fun saveLaunchImage(resource: File) {
        try {
            val launchImageFile = getLaunchImageFile()
            if (launchImageFile == null || !launchImageFile.exists()) {
                FileUtils.saveFileByFileData(resource, AD_LAUNCH_IMG_NAME, AD_LAUNCH_IMG_PATH)
            } else {
                val resourceMd5 = MD5Utils.getFileMD5String(resource)
                val launchImageMd5 = MD5Utils.getFileMD5String(launchImageFile)
                MLog.e("JChan", "md5 $resourceMd5\n$launchImageMd5")
                if (resourceMd5 != launchImageMd5) {
                    FileUtils.saveFileByFileData(resource, AD_LAUNCH_IMG_NAME, AD_LAUNCH_IMG_PATH)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            MLog.e("JChan", e.toString())
        }
    }

    //本地配置文件解析
    private fun getLocalAdConfig(): AdBean? {
        // Reads and parses ad.json with Gson.
        val adConfig = FileUtils.getFileByPath(AD_CONFIG_PATH)!!
        if (adConfig.exists()) {
            var adJsonConfig:String? = null
            try {
                adJsonConfig = FileUtils.readFile(AD_CONFIG_PATH)
                val fromJson = Gson().fromJson(
                    adJsonConfig,
                    AdBean::class.java
                )
                return fromJson
            } catch (e: Exception) {
                // Any read or parse error returns null, so callers treat a corrupt file the same
                // as a missing one and go on to a network refresh.
                return null
            }
        }
        return null
    }

    private fun removeLocalAdConfig() {
        val adConfig = FileUtils.getFileByPath(AD_CONFIG_PATH)!!
        if (adConfig.exists()) {
            adConfig.delete()
        }
    }

    //通过网络请求，拿到所有需要的商品，列表
    private fun getGoodsList(bean: GetAllSoftAndAd) {
        // On failure an empty GoodsData is sent, so the observer always gets a goods result.
        scopeNetLife {
            GoodsListLoader(bean, this@MallAndProductMessenger).load(this)
        }.catch {
            sendResult(GoodsData())
        }
    }

    private fun getSoftTimeList(info: GetAllSoftAndAd) {
        scopeNetLife {
            requestSoftTimeList(this@MallAndProductMessenger, info)
        }.catch {
            // The software time list reports failure as ErrorBean(3), which tells it apart from
            // the other error codes in this class.
            sendResult(ErrorBean(3))
        }
    }

    /**
     * Gives the extension getSoftList a network-lifecycle scope. An exception here is logged and
     * sent as ErrorBean(1), the same code used for a null list.
     */
    private fun getSoftList(bean: GetAllSoftAndAd) {
        scopeNetLife {
            this@MallAndProductMessenger.getSoftList(bean, this)
        }.catch {
            MLog.e(it.toString())
            sendResult(ErrorBean(1))
        }
    }

    //获取热门商品列表
    private fun getGoodsListNew(bean: GetAllSoftAndAd) {
        // On failure an empty HotGoodsBean is sent instead of an error code.
        scopeNetLife { GoodsListNewLoader(bean, this@MallAndProductMessenger).load(this) }.catch {
            sendResult(HotGoodsBean())
        }
    }

    //获取探索商品列表
    private fun getExploreGoodsList() {
        // Explore goods failures send ErrorBean(1), the same code the software list uses.
        scopeNetLife { loadExploreGoodsList(this@MallAndProductMessenger) }.catch {
            sendResult(ErrorBean(1))
        }
    }

    private fun getForYouGoodsList(info: LoadMoreForYou) {
        scopeNetLife {
            loadForYouGoodsList(this@MallAndProductMessenger, info)
        }.catch {
            // Failures loading more "for you" goods send ErrorBean(2).
            sendResult(ErrorBean(2))
        }

    }

    fun getProductList() {
        // A cached product list is sent even when it is empty; only a null list falls through to
        // the local file.
        adBean?.product?.run {
            val products = this
            sendResult(products)
        } ?: run {

            val localAdConfig = getLocalAdConfig()
            val products = localAdConfig?.product
            if (products != null && !products.isEmpty()) {
                sendResult(products)
            } else {
                // Here the local file has no products, so a network refresh of the whole config is
                // started. Type 1 has no effect because refresh is true.
                getAdConfig(true, 1)
            }
        }
    }

    interface OnDrawableListener {
        /**
         * 当drawable准备就绪时回调
         */
        fun onDrawableReady(resource: Drawable)
    }

    /**
     * Loads imageUrl through Glide, bound to context's lifecycle, and passes the drawable to
     * listener. Only onResourceReady forwards anything, so a failed load never calls the listener.
     */
    fun getDrawable(
        context: Context,
        imageUrl: String,
        listener: OnDrawableListener
    ) {
        // Any URL containing ".gif", even in its query string, is decoded as an animated
        // GifDrawable.
        if (imageUrl.contains(".gif")) {
            Glide.with(context)
                .asGif()
                .load(imageUrl)
                .into(object : CustomTarget<GifDrawable>() {
                    override fun onResourceReady(
                        resource: GifDrawable,
                        transition: Transition<in GifDrawable>?
                    ) {
                        listener.onDrawableReady(resource)
                    }

                    // Nothing is released here, because the drawable is handed to the listener and
                    // not held by this target.
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
        } else {
            val glide: RequestBuilder<Drawable> =
                Glide.with(context).load(imageUrl)
            glide.into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    listener.onDrawableReady(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }
    }

}
