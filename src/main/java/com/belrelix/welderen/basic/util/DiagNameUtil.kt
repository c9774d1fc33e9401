/*
 * Classifies diagnostic devices by serial number or name and picks the icon and display name for
 * them. It draws on three sources. Fixed prefix constants are matched anywhere in the string with
 * contains. A JSON list of DeviceIconEntity records is read from SPUtils under "device_icon_data"
 * and parsed again on every call. A database row per serial supplies the numeric snType that most
 * is* checks compare against. Icon lookup runs getDeviceIconId, then getDiagIconPath for file
 * names in the local icon directory, then getDiagIconId for the cached list, then setDiagIconId,
 * where Glide loads the match. The default drawable device_other is the fallback at each step.
 */
package com.belrelix.welderen.basic.util

import android.text.TextUtils
import android.widget.ImageView
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.belrelix.welderen.basic.manager.LinkManager
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.roomdao.DeviceListDao
import com.evtavo.baisc.img.glide.transformation.RoundedCornersTransformation
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.PathUtils
import java.io.File

/**
 * Description: (设备序列号、名称判断及图标的工具类)
 */
object DiagNameUtil {
    //单例初始化
    val deviceListDao: DeviceListDao by lazy {
        // Lazy, so EvtaVoDBManager.db is only read when a lookup first needs the DAO.
        EvtaVoDBManager.db.carDeviceListDao
    }

    //df51序列号前缀
    val p1 = "9TRP2"

    //df51名称前缀
    val p2 = "DF51_"

    //echo序列号前缀
    val p3 = "9TRP3"

    //echo名称前缀
    val p4 = "ECHO_"

    //ancel序列号前缀
    val p5 = "9TRP302"

    //ancel名称前缀
    val p6 = "ANCEL_"

    //MINI序列号前缀
    val MINI = "98914"

    //TD序列号前缀
    val TD = "98915"

    //驾仪序列号前缀
    val DRIVER = "98926"
    /**
     * Serial substring that lets isAllDiag accept a device without checking its database type.
     */
    val DIAG = "97986"
    val DIAG2 = "98843"

    /**
     * 获取设备图标方法
     * 首页连接时为本机图标
     * ANCEL、DF51、ECHO设备使用内置图标
     * 其它有序列号的按序列号匹配图标
     *
     * @param diagName
     * @param iv
     */
    fun getDeviceIconId(diagName: String? = null, iv: ImageView,
                        isHomeConnect: Boolean = false, isDevice: Int = 0) {
        // Checks run in a fixed order and the first hit wins. ANCEL is tested before ECHO because
        // an ANCEL serial such as 9TRP302xxxxx also contains the ECHO prefix 9TRP3, so swapping
        // them would show the ECHO icon for ANCEL devices.
        if (isHomeConnect) {
            //定义本机样式
            iv.setImageResource(com.belrelix.common_res_module.R.drawable.ic_device_defalut)
            return
        }

        //安想单独的图标
        if (isANCEL(diagName)) {
            iv.setImageResource(com.belrelix.common_res_module.R.drawable.ic_echo_max)
            return
        }

        //DF51显示为
        if (isDF51(diagName)) {
            iv.setImageResource(com.evtavo.baseres.R.drawable.device_df51_max)
            return
        }
        //echo显示为
        if (isECHO(diagName)) {
            iv.setImageResource(com.evtavo.baseres.R.drawable.device_dnd_max)
            return
        }

        //没有序列号时使用默认图标
        if (TextUtils.isEmpty(diagName)) {
            // isDevice 0 gives the generic device icon, and any other value gives the no-serial
            // home icon.
            if (isDevice == 0) {
                iv.setImageResource(com.evtavo.baseres.R.drawable.device_other)
            } else {
                iv.setImageResource(com.evtavo.baseres.R.drawable.ic_home_no_sn_device)
            }
            return
        }

        // The !! holds because TextUtils.isEmpty returned false just above, which rules out null.
        getDiagIconPath(diagName!!, iv)
    }

    /**
     * 通过sn获取到显示的sn图标
     */
    fun getDiagIconId(diagName: String, iv: ImageView) {

        // An absent or empty cached value skips both passes and goes straight to the default icon.
        val icons =
            SPUtils.getInstance().getString("device_icon_data")
        if (!TextUtils.isEmpty(icons)) {
            val gson = com.google.gson.Gson()
            val resultItem = object : com.google.gson.reflect.TypeToken<List<com.evtavo.baisc.db.entity.DeviceIconEntity>>() {}.type
            // Malformed JSON makes Gson throw here, and nothing in this method catches it.
            val lists: List<com.evtavo.baisc.db.entity.DeviceIconEntity> = gson.fromJson(icons, resultItem)
            //优先匹配长度大于5的前缀
            for (deviceIconEntity in lists) {
                // The first pass only tries prefixes longer than 5 characters. An entry for
                // "9TRP302" therefore wins over one for "9TRP3" whatever their order in the list.
                // Within a pass, list order decides.
                if (!TextUtils.isEmpty(deviceIconEntity.snPrefix) && deviceIconEntity.snPrefix.length > 5) {
                    if (diagName.contains(deviceIconEntity.snPrefix)) {
                        setDiagIconId(deviceIconEntity.imgUrl, iv)
                        //退出
                        return
                    }
                }
            }
            //再匹配其它前缀
            for (deviceIconEntity in lists) {
                // The second pass accepts any non-empty prefix, and the first match in list order
                // wins.
                if (!TextUtils.isEmpty(deviceIconEntity.snPrefix)) {
                    if (diagName.contains(deviceIconEntity.snPrefix)) {
                        setDiagIconId(deviceIconEntity.imgUrl, iv)
                        //退出
                        return
                    }
                }
            }
        }
        //未匹配到时使用默认图标
        iv.setImageResource(com.evtavo.baseres.R.drawable.device_other)
    }


    /**
     * Matches icon files whose File.name, extension included, occurs inside diagName. It tries
     * names longer than 5 characters first and then all names. If nothing matches, or the
     * directory is missing, it falls back to getDiagIconId.
     */
    fun getDiagIconPath(diagName: String, iv: ImageView) {
        val path = PathUtils.getDeviceIconPath()
        val mApkFile = File(path)
        if (mApkFile.exists()) {
            // listFiles returns null when the path is not a directory or cannot be read, so both
            // loops are guarded.
            val files = mApkFile.listFiles()

            //先匹配名称长度大于5的图标文件，再匹配其它图标文件
            if (files != null) {
                for (deviceFile in files) {
                    //图标名称
                    if (deviceFile.name.length > 5) {
                        val deviceTenName = deviceFile.name
                        if (diagName.contains(deviceTenName)) {
                            setDiagIconId(deviceFile.absolutePath, iv)
                            return
                        }
                    }

                }
            }
            if (files != null) {
                for (deviceFile in files) {
                    //图标名称
                    val deviceTenName = deviceFile.name
                    if (diagName.contains(deviceTenName)) {
                        setDiagIconId(deviceFile.absolutePath, iv)
                        return
                    }
                }
            }
            // No local file matched, so the cached icon list is searched next.
            getDiagIconId(diagName, iv)
            return
        }

        //本地没有图标目录
        getDiagIconId(diagName, iv)
    }

    /**
     * Glide.with(iv) ties the request to the view's lifecycle. into(iv) replaces any earlier
     * request on the same view, which matters for recycled list rows. A 0.2-scale thumbnail shows
     * first. device_other covers both loading and failure. DiskCacheStrategy.ALL keeps the source
     * and the transformed image on disk.
     */
    fun setDiagIconId(path: String, iv: ImageView) {
        Glide.with(iv)
            .load(path)
            .thumbnail(0.2f)
                .transform(
                        RoundedCornersTransformation(
                                BaseApplication.mContext,
                                5,
                                0,
                                RoundedCornersTransformation.CornerType.ALL
                        )
                )
                .placeholder(com.evtavo.baseres.R.drawable.device_other)

                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(com.evtavo.baseres.R.drawable.device_other)
                .into(iv)
    }

    /**
     * 通过sn获取到显示的name
     */
    fun getSnName(sn: String): String {

        // Uses the same two-pass, longest-prefix-first matching as getDiagIconId, but returns the
        // entry's snName. It returns "" when there is no cached data or no match.
        val icons =
            SPUtils.getInstance().getString("device_icon_data")
        if (!TextUtils.isEmpty(icons)) {
            val gson = com.google.gson.Gson()
            val resultItem = object : com.google.gson.reflect.TypeToken<List<com.evtavo.baisc.db.entity.DeviceIconEntity>>() {}.type
            val lists = gson.fromJson<List<com.evtavo.baisc.db.entity.DeviceIconEntity>>(icons, resultItem)
            //优先匹配长度大于5的前缀
            for (deviceIconEntity in lists) {
                if (!TextUtils.isEmpty(deviceIconEntity.snPrefix) && deviceIconEntity.snPrefix.length > 5) {
                    if (sn.contains(deviceIconEntity.snPrefix)) {
                        //退出
                        return deviceIconEntity.snName
                    }
                }
            }
            //再匹配其它前缀
            for (deviceIconEntity in lists) {
                if (!TextUtils.isEmpty(deviceIconEntity.snPrefix) && sn.contains(deviceIconEntity.snPrefix)) {
                    //退出
                    return deviceIconEntity.snName
                }
            }
        }
        //未匹配到
        return ""
    }

    /**
     * 从数据库获取序列号对应的设备类型
     */
    fun getSnType(sn: String): Int {
        // Each call runs its own DAO query, so predicates that call this twice query twice.
        // Returns 0 when there is no row or an empty snType. A non-numeric snType makes parseInt
        // throw NumberFormatException.
        val product = deviceListDao.getEntityByDeviceSn(sn)
        if (product != null && !TextUtils.isEmpty(product!!.snType)) {
            val snType = Integer.parseInt(product!!.snType)
            return snType
        }
        return 0
    }

    /**
     * 获取设备实际序列号，没有则返回原序列号
     */
    fun getNumberSn(sn: String): String {
        val entityByDeviceSn = deviceListDao.getEntityByDeviceSn(sn)
        // Falls back to the given serial when there is no row or when realDeviceSn is null.
        return entityByDeviceSn?.realDeviceSn ?: sn
    }

    fun isNewMini(sn: String): Boolean {
        return getSnType(sn) == 1
    }

    fun isDiag2License(sn: String): Boolean {
        return isDiag2(sn) || isNewLicense(sn)
    }

    /**
     * 是否是新产品
     */
    fun isNewLicense(sn: String): Boolean {
        val device = deviceListDao.getEntityByDeviceSn(sn) ?: return false
        // newProduct is compared as a string, so only exactly "1" counts.
        return device.newProduct == "1"
    }

    fun isDiag2(sn: String): Boolean {
        return getSnType(sn) == 7
    }

    /**
     * 是否已经注册过
     */
    fun isRegister(sn: String): Boolean {
        // A serial counts as registered when the DAO returns a row for it.
        return deviceListDao.getEntityByDeviceSn(sn) != null
    }

    /**
     * 是否是诊断，不是车机也不是摩托车诊断就是诊断
     */
    fun isDiagDevice(sn: String): Boolean {
        // True for every type other than 900 and 13. This includes unregistered serials, whose
        // type is 0.
        return !isDND(sn) && !isMotorDiag(sn)
    }

    fun isAllDiag(sn: String): Boolean {
        // Empty serials are rejected. Otherwise the serial passes if it contains DIAG or its type
        // is 2 or 7. For example, "979860001234" passes without a database row.
        return !(TextUtils.isEmpty(sn) ||
                (!sn.contains(DIAG) &&
                        getSnType(sn) != 2&&
                        getSnType(sn) != 7))
    }

    fun isBD6(sn: String): Boolean {
        return getSnType(sn) == 3
    }

    fun isDriver(sn: String): Boolean {
        // Either the DRIVER substring or type 6 is enough.
        return sn.contains(DRIVER)||
                getSnType(sn) == 6
    }

    fun isSafe(sn: String): Boolean {
        return getSnType(sn) == 4
    }

    fun isDriverScan(sn: String): Boolean {
        return getSnType(sn) == 12
    }

    fun isMotorDiag(sn: String): Boolean {
        return getSnType(sn) == 13
    }

    /**
     * Only checks that a "9" appears anywhere and that the length is exactly 12. "ABC900000000"
     * passes, for example.
     */
    fun isDiag(diagName: String?): Boolean {
        if (diagName == null || diagName.isEmpty()) {
            return false
        }
        return diagName.contains("9") && diagName.length == 12
    }

    /**
     * DF51、Echo和ANCEL设备判断
     */
    fun isDNDDevice(diagName: String?): Boolean {
        return isDF51(diagName) || isECHO(diagName) || isANCEL(diagName)
    }

    /**
     * DF51设备判断
     */
    fun isDF51(diagName: String?): Boolean {
        // Either the serial prefix or the name prefix counts, matched anywhere in the string.
        return diagName != null && !diagName.isEmpty()
                && (diagName.contains(p1) || diagName.contains(p2))
    }

    /**
     * Echo设备判断
     */
    fun isECHO(diagName: String?): Boolean {
        return diagName != null && !diagName.isEmpty()
                && (diagName.contains(p3) || diagName.contains(p4))
    }

    /**
     * ANCEL设备判断
     */
    fun isANCEL(diagName: String?): Boolean {
        return diagName != null && !diagName.isEmpty()
                && (diagName.contains(p5) || diagName.contains(p6))
    }

    fun isCloud(): Boolean {
        return true
    }

    /**
     * 是否是车机设备判断
     */
    fun isDND(): Boolean {
        // When LinkManager reports diag mode support, its DND flag decides. Otherwise the default
        // serial's database type must be 900.
        return if (LinkManager.isSupportDiagMode()) {
            LinkManager.isSupportDndMode
        } else {
            isDND(CarIconUtils.getInstance().getDefaultSn())
        }
    }

    fun isDND(sn: String): Boolean {
        return getSnType(sn) == 900
    }


    /**
     * 是否是CDL50设备
     */
    fun isCDL(): Boolean {
        return isCDL(CarIconUtils.getInstance().getDefaultSn())
    }

    fun isCDL(sn: String): Boolean {
        // Any serial containing "9TLD" is CDL at once. Otherwise it needs a cached entry whose
        // prefix is longer than 5, occurs in the serial and has snName exactly "CDL50". An empty
        // serial can never match such a prefix.
        return if (TextUtils.isEmpty(sn) || !sn.contains("9TLD")) {
            val icons = SPUtils.getInstance().getString("device_icon_data")
            if (!TextUtils.isEmpty(icons)) {
                val gson = com.google.gson.Gson()
                val resultItem = object : com.google.gson.reflect.TypeToken<List<com.evtavo.baisc.db.entity.DeviceIconEntity>>() {}.type
                val lists = gson.fromJson<List<com.evtavo.baisc.db.entity.DeviceIconEntity>>(icons, resultItem)
                val cdl = lists.filter {
                    !TextUtils.isEmpty(it.snPrefix)
                            && it.snPrefix.length > 5
                            && sn.contains(it.snPrefix)
                            && it.snName == "CDL50"
                }.firstOrNull()
                cdl != null
            } else {
                false
            }
        } else {
            true
        }
    }


    /**
     * 通过图标数据中的字段判断是否支持elm327
     */
    fun isSupportElm327(sn: String): Boolean {
        // Only the first entry in list order whose prefix occurs in the serial decides, with no
        // longest-first pass. That entry's isElm327 must equal 2.
        val icons = SPUtils.getInstance().getString("device_icon_data")
        if (!TextUtils.isEmpty(icons)) {
            val gson = com.google.gson.Gson()
            val resultItem = object : com.google.gson.reflect.TypeToken<List<com.evtavo.baisc.db.entity.DeviceIconEntity>>() {}.type
            val lists = gson.fromJson<List<com.evtavo.baisc.db.entity.DeviceIconEntity>>(icons, resultItem)
            val list = lists.filter {
                !TextUtils.isEmpty(it.snPrefix)
                        && sn.contains(it.snPrefix)
            }.firstOrNull()
            // The return inside let leaves the whole function, so the fallback below only runs
            // when no entry matched or no data is cached.
            list?.let {
                return it.isElm327 == 2
            }
        }
        // Fallback used when no cached entry matched: type 900 or a "9TBC2" substring.
        return (getSnType(sn) == 900 || sn.contains("9TBC2"))
    }


    /**
     * 通过图标数据中的字段判断
     */
    fun isBluetoothInterceptor2505(): Boolean {
        return isBluetoothInterceptor2505(CarIconUtils.getInstance().getDefaultSn())
    }

    fun isBluetoothInterceptor2505(sn: String): Boolean {
        // The first matching entry in list order decides, and isFrk must equal 2. Returns false
        // when there is no data or no match.
        val icons = SPUtils.getInstance().getString("device_icon_data")
        if (!TextUtils.isEmpty(icons)) {
            val gson = com.google.gson.Gson()
            val resultItem = object : com.google.gson.reflect.TypeToken<List<com.evtavo.baisc.db.entity.DeviceIconEntity>>() {}.type
            val lists = gson.fromJson<List<com.evtavo.baisc.db.entity.DeviceIconEntity>>(icons, resultItem)
            val list = lists.filter {
                !TextUtils.isEmpty(it.snPrefix)
                        &&  sn.contains(it.snPrefix)
            }.firstOrNull()
            list?.let {
                return it.isFrk == 2
            }
        }
        return false
    }

}
