/*
 * Describes one vehicle diagnostic software package as it moves between the server's JSON, the
 * local Room table and Android screens. Server data is decoded through kotlinx serialization,
 * persisted columns go to the car_software table, and the same object is passed between components
 * as a Parcelable, so the Parcel constructor and writeToParcel must stay in step. A second group
 * of fields tracks a download in progress and lives only in memory. Derived properties give a
 * display name, expiry flags and a download tag. Equality is reduced to the package ID, so
 * collections treat two beans with the same softPackageID as one.
 */
package com.evtavo.baisc.api.user.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.api.download.utils.FirmwareUtils
import com.evtavo.baisc.utils.PinyinUtils
import com.evtavo.baisc.utils.lang.LangManager
import com.evtavo.baseres.R
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Entity(tableName = "car_software", ignoredColumns = ["mCallbacks"])
@Serializable
data class CarSoftwareBean(
    /**自增主键*/
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    /**车辆诊断费用*/
    @Ignore
    @SerialName("diag_price")
    var diagPrice: String = "",
    @Ignore
    var diagVehicleType: String = "",
    /**软件下载链接*/
    @ColumnInfo(name = "download_link") var downloadLink: String = "",
    /**
     * ERP MainCode
     */
    @Ignore
    var erpCode: String = "",
    /**到期时间*/
    @SerialName("expiration_end")
    @ColumnInfo(name = "expiration_end")
    var expirationEnd: String = "",
    /**文件大小*/
    @ColumnInfo(name = "file_size") var fileSize: Long = 0,
    /**免费试用结束时间*/
    @ColumnInfo(name = "free_use_end_time") var freeUseEndTime: String = "",
    /**全功能价格*/
    @ColumnInfo(name = "full_software_price") var fullSoftwarePrice: String = "",
    /**是否高阶*/
    @SerialName("is_high_level") @ColumnInfo(name = "is_high_level") var highLevel: String = "",
    /**是否新版路径*/
    @SerialName("isNewPath") @ColumnInfo(name = "is_new_path") var newPath: Int = 0,
    /**是否限免*/
    @SerialName("isRestrictions") @ColumnInfo(name = "is_restrictions") var restrictions: Int = 0,
    /**是否免费*/
    @SerialName("isfree") @ColumnInfo(name = "is_free") var free: Int = 0,
    /**语言包ID*/
    @ColumnInfo(name = "lan_id") var lanId: String = "",
    /**授权链接*/
    @Ignore
    var licenseUrls: List<String>? = null,
    /**父软件ID*/
    @Ignore
    var parentSoftId: String = "",
    /**父软件名*/
    @Ignore
    var parentSoftName: String = "",
    /**平台type*/
    @Ignore
    var platType: String = "",
    /**解锁费用*/
    @ColumnInfo(name = "price") var price: String = "",
    /**费用单位*/
    @ColumnInfo(name = "price_unit") var priceUnit: Int = 0,
    /**软件包(诊断品牌) id 集合*/
    @Ignore
    var productIds: String = "",
    /**购买属性*/
    @ColumnInfo(name = "purchase") var purchase: Int = 0,
    /**软件列表 备注*/
    @Ignore
    var remark: String = "",
    /**评分*/
    @ColumnInfo(name = "score") var score: String = "",
    /**服务器当前时间*/
    @ColumnInfo(name = "server_current_time") var serverCurrentTime: String = "",
    /**软件适用地域*/
    @Ignore
    var softApplicableArea: String = "",
    /**软件ID*/
    @ColumnInfo(name = "soft_id") var softId: String = "",
    /**MD5*/
    @Ignore
    var softMd5: String = "",
    /** 软件名*/
    @ColumnInfo(name = "soft_name") var softName: String = "",
    /**软件名称多语言*/
    @Ignore
    var softNameCn: String = "",
    /**plt包ID*/
    @ColumnInfo(name = "p_id") var softPackageID: String = "",
    /**软件类型*/
    @ColumnInfo(name = "soft_type") var softType: Int = 0,
    /**软件更新时间*/
    @Ignore
    var softUpdateTime: String = "",
    /**车型code*/
    @Ignore
    var vehicleType: Int = 0,
    /**软件详情id*/
    @ColumnInfo(name = "version_detail_id") var versionDetailId: String = "",
    /**版本号*/
    @ColumnInfo(name = "version_no") var versionNo: String = "",
    /**中英-日法版本*/
    @ColumnInfo(name = "zy_version_no") var zyVersion: String = "",
    /** 车系*/
    @SerialName("sn") @ColumnInfo(name = "sn") var serialNo: String = "",
    /**是否下载过运营版本*/
    @SerialName("is_download") @ColumnInfo(name = "is_download") var download: Int = 0,
    /**车型路径*/
    @ColumnInfo(name = "vehicle_path")
    var vehiclePath: String = "",
    /**是否需要升级*/
    @ColumnInfo(name = "need_upgrade")
    var upgrade: Int = 0,
    /** 是否全车整型*/
    @ColumnInfo(name = "full_model_full_system")
    @SerialName("isFullModelFullSystem")
    var fullModelFullSystem: String = "",

    /** 是否支持重置*/
    @ColumnInfo(name = "full_reset")
    @SerialName("isFullReset")
    var fullReset: String = "",

    /** 是否全车型4系统*/
    @ColumnInfo(name = "full_model_4_system")
    @SerialName("isFullModel4System")
    var fullModel4System: String = "",

    /** 是否支车型全系统*/
    @ColumnInfo(name = "model_full_systems")
    @SerialName("isModelFullSystems")
    var modelFullSystems: String = "",

    /** 是否可下载*/
    @ColumnInfo(name = "isDownloadAble")
    @SerialName("isDownloadAble")
    var downloadAble: String = "",

    /** 历史盖章日期*/
    //因字段同名此字段转json时使用不设置注解
    @ColumnInfo(name = "fullSystemDate") var fullSystemDate: String = "",

    /** 以下是用来下载软件的属性*/
    /**是否勾选 默认全勾*/
    @Ignore
    var isCheck: Boolean = true,
    /**下载状态*/
    @Ignore
    var downloadState: Int = -1,
    /**文件大小*/
    @Ignore
    var totalSize: Long = 0,
    /**已下载大小*/
    @Ignore
    var downloadedSize: Long = 0,
    /**错误代码*/
    @Ignore
    var errorCode: Int? = null,
    /**下载速度*/
    @Ignore
    var bps: Double = 0.0,
    /**下载ID*/
    @Ignore
    var downloadId: Long = -1,
    /**本地版本*/
    @Ignore
    var localVersion: String = "",
    /**记录的最新版本*/
    @Ignore
    var recordMaxVersion: String = ""

) : BaseObservable(), Parcelable, java.io.Serializable {

    // Reads values in exactly the order writeToParcel writes them; inserting or moving a field on
    // only one side shifts every later value into the wrong property. The download-state fields
    // from isCheck onward are never written, so a bean rebuilt here gets their defaults: isCheck
    // true, downloadState -1, downloadId -1, sizes 0 and errorCode null. readString()!! throws if
    // a null string was written, and licenseUrls is the only value that may come back null.
    constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        diagPrice = parcel.readString()!!,
        diagVehicleType = parcel.readString()!!,
        downloadLink = parcel.readString()!!,
        erpCode = parcel.readString()!!,
        expirationEnd = parcel.readString()!!,
        fileSize = parcel.readLong(),
        freeUseEndTime = parcel.readString()!!,
        fullSoftwarePrice = parcel.readString()!!,
        highLevel = parcel.readString()!!,
        newPath = parcel.readInt(),
        restrictions = parcel.readInt(),
        free = parcel.readInt(),
        lanId = parcel.readString()!!,
        licenseUrls = parcel.createStringArrayList(),
        parentSoftId = parcel.readString()!!,
        parentSoftName = parcel.readString()!!,
        platType = parcel.readString()!!,
        price = parcel.readString()!!,
        priceUnit = parcel.readInt(),
        productIds = parcel.readString()!!,
        purchase = parcel.readInt(),
        remark = parcel.readString()!!,
        score = parcel.readString()!!,
        serverCurrentTime = parcel.readString()!!,
        softApplicableArea = parcel.readString()!!,
        softId = parcel.readString()!!,
        softMd5 = parcel.readString()!!,
        softName = parcel.readString()!!,
        softNameCn = parcel.readString()!!,
        softPackageID = parcel.readString()!!,
        softType = parcel.readInt(),
        softUpdateTime = parcel.readString()!!,
        vehicleType = parcel.readInt(),
        versionDetailId = parcel.readString()!!,
        versionNo = parcel.readString()!!,
        zyVersion = parcel.readString()!!,
        serialNo = parcel.readString()!!,
        download = parcel.readInt(),
        vehiclePath = parcel.readString()!!,
        upgrade = parcel.readInt(),
        fullModelFullSystem = parcel.readString()!!,
        fullReset = parcel.readString()!!,
        fullModel4System = parcel.readString()!!,
        modelFullSystems = parcel.readString()!!,
        downloadAble = parcel.readString()!!,
        fullSystemDate = parcel.readString()!!,
    )

    val fixSoftName: String
        /** 需要显示的软件名称，固件类型的软件按固件种类显示对应名称*/
        get() = if (softType == 1004) {
            // Only software type 1004 is renamed. FirmwareUtils.getFirmwareType turns the package
            // ID into a kind, and kinds 0, 1 and 2 each pick a localized string through the
            // application context. Any other kind keeps softName.
            when (FirmwareUtils.getFirmwareType(softPackageID)) {
                0 -> {
                    BaseApplication.mContext.resources.getString(R.string.download_normal_firmware)
                }

                1 -> {
                    BaseApplication.mContext.resources.getString(R.string.download_tpms_firmware)
                }

                2 -> {
                    BaseApplication.mContext.resources.getString(R.string.download_remote_firmware)
                }

                else -> {
                    softName
                }
            }
        } else {
            softName
        }

    /**软件是否过期，默认没过期*/
    val isExpired: Boolean
        get() = freeUseEndTime?.run { serverCurrentTime?.let { this < it } } ?: false

    // Compares expirationEnd with serverCurrentTime as plain strings rather than parsed times, so
    // the result follows time order only when both share the same fixed-width format; for example
    // "9" sorts after "10". An empty expirationEnd returns false before any comparison is made.
    val isHighExpire: Boolean
        get() = if (TextUtils.isEmpty(expirationEnd)) {
            false
        } else {
            serverCurrentTime?.let { expirationEnd < it } ?: false
        }

    /** 下载任务标识：序列号,版本号,plt包ID,语言包ID*/
    val tag: String
        get() = "$serialNo,$versionNo,$softPackageID,$lanId"

    /**
     * 通过搜索关键词判断是否是当前的这个软件对象
     * @param searchKey
     * @return Boolean
     */

    fun isMatchSearchKey(searchKey: String): Boolean {
        // Uses fixSoftName, so firmware packages are matched against their localized label rather
        // than softName.
        val _softName = fixSoftName
        // The pinyin path runs only for a non-empty name while the app language is "zh", compared
        // ignoring case. Other languages and empty names fall through to a plain substring test.
        if (_softName.isNotEmpty() && LangManager.getLanguage().equals("zh", true)) {
            // Removes ASCII and full-width punctuation, spaces and newlines, so the pinyin strings
            // are built only from the remaining characters.
            var pattern =
                Pattern.compile("[\n`~!@#\$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。， 、？_]")
            val needToReplaceWordsMatcher = pattern.matcher(_softName)
            //去掉特殊字符串
            val needToReplaceWordsFinishString = needToReplaceWordsMatcher.replaceAll("")
            //去掉首尾空白
            val trim = needToReplaceWordsFinishString.trim { it <= ' ' }
            // Produces the full pinyin and the initials of the cleaned name. The search key is
            // trimmed and upper-cased, then must appear as a substring in the full pinyin, the
            // initials or the original name. For example, the key " ab " becomes "AB" and matches
            // a name whose initials contain "ab". A blank key matches every name, since every
            // string contains "". pinyinFirstLetters!! throws if it is null.
            val pinyin = PinyinUtils.ccs2Pinyin(trim)
            val pinyinFirstLetters = PinyinUtils.getPinyinFirstLetters(trim)
            //拼音无视大小写
            return pinyin.uppercase(Locale.ROOT)
                .contains(searchKey.trim().uppercase(Locale.ROOT)) || pinyinFirstLetters!!.uppercase(
                Locale.ROOT
            ).contains(
                searchKey.trim().uppercase(Locale.ROOT)
            ) || _softName.uppercase(Locale.ROOT).contains(searchKey.trim().uppercase(Locale.ROOT))

        } else {
            //汉字无视大小写
            return _softName.uppercase(Locale.ROOT)
                .contains(searchKey.trim().uppercase(Locale.ROOT))
        }
    }

    // Both overrides only delegate to BaseObservable, so listener registration is unchanged. The
    // callback registry is kept out of Room by ignoredColumns on the class.
    @Ignore
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        super.addOnPropertyChangedCallback(callback)
    }

    @Ignore
    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        super.removeOnPropertyChangedCallback(callback)
    }

    // Returns 0 because no file descriptors are written to the parcel.
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        // A non-bean argument becomes null, and comparing the non-null softPackageID with null
        // yields false. Two beans with equal package IDs are equal even when every other field
        // differs, such as version or download progress.
        val instance = if (other is CarSoftwareBean) other else null
        return softPackageID == instance?.softPackageID
    }

    // equals 只比较 softPackageID，hashCode 需与之保持一致
    override fun hashCode(): Int {
        return softPackageID.hashCode()
    }

    // Prints every property, including the download-state fields that writeToParcel drops. A
    // logged bean may therefore show values that a parceled copy lacks.
    override fun toString(): String {
        return "CarSoftwareBean(id=$id, diagPrice=$diagPrice, diagVehicleType=$diagVehicleType, downloadLink=$downloadLink, erpCode=$erpCode, expirationEnd=$expirationEnd, fileSize=$fileSize, freeUseEndTime=$freeUseEndTime, fullSoftwarePrice=$fullSoftwarePrice, highLevel=$highLevel, newPath=$newPath, restrictions=$restrictions, free=$free, lanId=$lanId, licenseUrls=$licenseUrls, parentSoftId=$parentSoftId, parentSoftName=$parentSoftName, platType=$platType, price=$price, priceUnit=$priceUnit, productIds=$productIds, purchase=$purchase, remark=$remark, score=$score, serverCurrentTime=$serverCurrentTime, softApplicableArea=$softApplicableArea, softId=$softId, softMd5=$softMd5, softName=$softName, softNameCn=$softNameCn, softPackageID=$softPackageID, softType=$softType, softUpdateTime=$softUpdateTime, vehicleType=$vehicleType, versionDetailId=$versionDetailId, versionNo=$versionNo, zyVersion=$zyVersion, serialNo=$serialNo, download=$download, vehiclePath=$vehiclePath, upgrade=$upgrade, fullModelFullSystem=$fullModelFullSystem, fullReset=$fullReset, fullModel4System=$fullModel4System, modelFullSystems=$modelFullSystems, downloadAble=$downloadAble, fullSystemDate=$fullSystemDate, isCheck=$isCheck, downloadState=$downloadState, totalSize=$totalSize, downloadedSize=$downloadedSize, errorCode=$errorCode, bps=$bps, downloadId=$downloadId, localVersion=$localVersion, recordMaxVersion=$recordMaxVersion)"
    }

    // The order of writes is the contract with the Parcel constructor; flags are not used.
    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeLong(this.id)
        dest.writeString(this.diagPrice)
        dest.writeString(this.diagVehicleType)
        dest.writeString(this.downloadLink)
        dest.writeString(this.erpCode)
        dest.writeString(this.expirationEnd)
        dest.writeLong(this.fileSize)
        dest.writeString(this.freeUseEndTime)
        dest.writeString(this.fullSoftwarePrice)
        dest.writeString(this.highLevel)
        dest.writeInt(this.newPath)
        dest.writeInt(this.restrictions)
        dest.writeInt(this.free)
        dest.writeString(this.lanId)
        // writeStringList stores a length prefix and writes -1 for a null list, which
        // createStringArrayList reads back as null.
        dest.writeStringList(this.licenseUrls)
        dest.writeString(this.parentSoftId)
        dest.writeString(this.parentSoftName)
        dest.writeString(this.platType)
        dest.writeString(this.price)
        dest.writeInt(this.priceUnit)
        dest.writeString(this.productIds)
        dest.writeInt(this.purchase)
        dest.writeString(this.remark)
        dest.writeString(this.score)
        dest.writeString(this.serverCurrentTime)
        dest.writeString(this.softApplicableArea)
        dest.writeString(this.softId)
        dest.writeString(this.softMd5)
        dest.writeString(this.softName)
        dest.writeString(this.softNameCn)
        dest.writeString(this.softPackageID)
        dest.writeInt(this.softType)
        dest.writeString(this.softUpdateTime)
        dest.writeInt(this.vehicleType)
        dest.writeString(this.versionDetailId)
        dest.writeString(this.versionNo)
        dest.writeString(this.zyVersion)
        dest.writeString(this.serialNo)
        dest.writeInt(this.download)
        dest.writeString(this.vehiclePath)
        dest.writeInt(this.upgrade)
        dest.writeString(this.fullModelFullSystem)
        dest.writeString(this.fullReset)
        dest.writeString(this.fullModel4System)
        dest.writeString(this.modelFullSystems)
        dest.writeString(this.downloadAble)
        // Writing stops at fullSystemDate. Adding a parceled field means appending it here and at
        // the matching position in the Parcel constructor.
        dest.writeString(this.fullSystemDate)
    }

    // Android looks up this CREATOR to rebuild beans through the Parcel constructor. newArray
    // returns null slots for the framework to fill.
    companion object CREATOR : Parcelable.Creator<CarSoftwareBean> {
        override fun createFromParcel(parcel: Parcel): CarSoftwareBean = CarSoftwareBean(parcel)

        override fun newArray(size: Int): Array<CarSoftwareBean?> = arrayOfNulls(size)
    }
}
