/*
 * Defines one row of soft_package_table as a Room entity that kotlinx.serialization can also build
 * from or write to data. Each property is a column, and where a SerialName is given the serialized
 * key differs from the property name. The class also implements java.io.Serializable. Besides
 * storage, the class interprets its trial fields: isFreeType looks for a sentinel value in
 * freeUseEndTime, and isExpired compares freeUseEndTime with serverTime.
 */
package com.evtavo.baisc.db.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Entity(tableName = "soft_package_table")
@Serializable
data class SoftPackageEntity(
    @PrimaryKey(autoGenerate = true)
    @NonNull
    @ColumnInfo(name="iid")
    var iid: Int = 0,
    @SerialName("soft_pack_id")
    @ColumnInfo(name="soft_pack_id")
    var softPackId: String = "", //系统编码
    @SerialName("package_soft_name")
    @ColumnInfo(name="package_soft_name")
    var packageSoftName: String = "", //车型编码
    @ColumnInfo(name="id")
    var id: Int = 0,
    @ColumnInfo(name="soft_name")
    var softName: String = "",
    @ColumnInfo(name="soft_type")
    var softType: String = "",
    @ColumnInfo(name="vehicle_type")
    var vehicleType: String = "",
    @ColumnInfo(name="area")
    var area: String = "",
    @ColumnInfo(name="vid")
    var vid: Int = 0,
    @ColumnInfo(name="version_no")
    var versionNo: String = "",
    @SerialName("md5Link")
    @ColumnInfo(name="md5_link")
    var md5Link: String = "",
    @SerialName("langType")
    @ColumnInfo(name="lang_type")
    var langType: String = "", // 语言编码
    @ColumnInfo(name="size")
    var size: String = "",
    @ColumnInfo(name="link")
    var link: String = "",
    @ColumnInfo(name="lid")
    var lid: Int = 0,
    @ColumnInfo(name="sid")
    var sid: Int = 0,
    @SerialName("pdt_code")
    @ColumnInfo(name="pdt_code")
    var pdtCode: String = "", //产品编码
    @SerialName("son_soft_pack_id")
    @ColumnInfo(name="son_soft_pack_id")
    var sonSoftPackId: String = "",
    @SerialName("parent_soft_pack_id")
    @ColumnInfo(name="parent_soft_pack_id")
    var parentSoftPackId: String = "",
    @ColumnInfo(name="is_download")
    var isDownload: Boolean = false, // 是否下载
    @ColumnInfo(name="path")
    var path: String = "", //保存路径
    @SerialName("curVersion")
    @ColumnInfo(name="cur_version")
    var cur_version: String = "",  // 当前版本

    @ColumnInfo(name = "sn")
    var sn: String = "",

    // 免费类型
    @SerialName("is_free")
    @ColumnInfo(name = "is_free")
    var isFree:  Int = 0,

    // 热门类型
    @SerialName("hot_model")
    @ColumnInfo(name = "hot_model")
    var hotModel: Int = 0,

    @SerialName("download_link")
    @ColumnInfo(name = "download_link")
    var downloadLink: String = "",

    // 购买类型
    @SerialName("is_purchased")
    @ColumnInfo(name = "is_purchased")
    var isPurchased: String = "",

    @SerialName("soft_id")
    @ColumnInfo(name = "soft_id")
    var softId: String = "",

    // 车型价格
    @ColumnInfo(name = "price")
    var price: String = "",

    @SerialName("plus_price")
    @ColumnInfo(name = "plus_price")
    var plusPrice: String = "",

    @ColumnInfo(name = "sku")
    var sku: String = "",

    @SerialName("plus_sku")
    @ColumnInfo(name = "plus_sku")
    var plusSku: String = "",

    @SerialName("zy_version")
    @ColumnInfo(name = "zy_version")
    var zyVersion: String = "",

    @SerialName("free_use_end_time")
    @ColumnInfo(name = "free_use_end_time")
    var freeUseEndTime: String = "",

    @SerialName("server_time")
    @ColumnInfo(name = "server_time")
    var serverTime: String = "",

    @SerialName("version_detail_id")
    @ColumnInfo(name = "version_detail_id")
    var versionDetailId: String = "",

    //车型多选属性
    @SerialName("isSelect")
    @ColumnInfo(name = "isSelect")
    var isSelect: Int = 0,


    // 适配语言
    @ColumnInfo(name = "languageList")
    var languageList: String = "", // 语言
    var top: Int = 0,

    //是否选中
    @ColumnInfo(name = "isItemSelect")
    var isItemSelect: Int= 0,
) : java.io.Serializable {
    // Copies only the fields up to sn; the remaining ones take their defaults
    fun clone(): SoftPackageEntity {
        // Because iid is copied, the clone carries the same primary key as the source row.
        return SoftPackageEntity(
            iid = this.iid, softPackId = this.softPackId, packageSoftName = this.packageSoftName,
            id = this.id, softName = this.softName, softType = this.softType,
            vehicleType = this.vehicleType, area = this.area, vid = this.vid,
            versionNo = this.versionNo, md5Link = this.md5Link, langType = this.langType,
            size = this.size, link = this.link, lid = this.lid, sid = this.sid,
            pdtCode = this.pdtCode, sonSoftPackId = this.sonSoftPackId, parentSoftPackId = this.parentSoftPackId,
            isDownload = this.isDownload, path = this.path, cur_version = this.cur_version,
            sn = this.sn
        )
    }

    // Reports whether a time-limited package's free use has run out, using the two string fields
    // as the server gave them, without parsing them as times.
    fun isExpired(): Boolean {
        // The "-100" sentinel marks a free package, which never expires, so this check comes
        // before the time comparison.
        if (isFreeType()) return false
        // A freeUseEndTime of "0" means no end is set, so the method returns false. Otherwise the
        // result is true only when freeUseEndTime sorts before serverTime. The comparison is
        // lexicographic, so it orders times correctly only when both strings share one fixed-width
        // format. For example, "1700" against "1800" gives true, and an empty freeUseEndTime sorts
        // before any non-empty serverTime, so it also counts as expired.
        return !(freeUseEndTime == null || serverTime == null || "0".equals(freeUseEndTime)) && "$freeUseEndTime".compareTo(
            "$serverTime"
        ) < 0
    }

    // Only the exact string "-100" counts, so a package whose isFree column is set is not treated
    // as free by this check.
    fun isFreeType(): Boolean {
        return "-100".equals(freeUseEndTime)
    }

    // This replaces the generated data-class toString with one that quotes the string values. It
    // lists every property except isItemSelect.
    override fun toString(): String {
        return "SoftPackageEntity(iid=$iid, softPackId='$softPackId', packageSoftName='$packageSoftName', id=$id, " +
            "softName='$softName', softType='$softType', vehicleType='$vehicleType', area='$area', vid=$vid, " +
            "versionNo='$versionNo', md5Link='$md5Link', langType='$langType', size='$size', link='$link', " +
            "lid=$lid, sid=$sid, pdtCode='$pdtCode', sonSoftPackId='$sonSoftPackId', " +
            "parentSoftPackId='$parentSoftPackId', isDownload=$isDownload, path='$path', " +
            "cur_version='$cur_version', sn='$sn', isFree=$isFree, hotModel=$hotModel, " +
            "downloadLink='$downloadLink', isPurchased='$isPurchased', softId='$softId', price='$price', " +
            "plusPrice='$plusPrice', sku='$sku', plusSku='$plusSku', zyVersion='$zyVersion', " +
            "freeUseEndTime='$freeUseEndTime', serverTime='$serverTime', versionDetailId='$versionDetailId', " +
            "isSelect=$isSelect, languageList='$languageList', top=$top)"
    }
}
