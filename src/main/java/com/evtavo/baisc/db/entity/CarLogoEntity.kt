/*
 * Stores one row of the Room table car_logo and lets it travel between Android components as a
 * Parcel. The parcel constructor and writeToParcel must handle the fields in the same order and
 * with the same types, with booleans carried as single bytes. Equality and hashing rest on
 * softPackageId alone, so two rows with different ids but the same softPackageId count as one
 * element in sets and map keys. isMatchSearchKey filters rows by carName and adds pinyin matching
 * when LangManager reports Chinese.
 */
package com.evtavo.baisc.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.evtavo.baisc.utils.PinyinUtils
import com.evtavo.baisc.utils.lang.LangManager
import java.util.Locale
import java.util.regex.Pattern

/**
 * Room fills id itself when a row is inserted with id 0, because the key is autoGenerate; the
 * other columns default to empty strings, false or 0, except is_show, which defaults to true, and
 * car_type, which defaults to "-1".
 */
@Entity(tableName = "car_logo")
data class CarLogoEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    @ColumnInfo(name = "p_id") var softPackageId:String="",//id
    @ColumnInfo(name = "name")var carName:String="",//软件包名字
    @ColumnInfo(name = "area_id") var areaId:String="",//软件ID
    @ColumnInfo(name = "path") var softwarePath:String="",//软件升级路径
    @ColumnInfo(name = "sn") var serialNo:String="",//软件序列号
    @ColumnInfo(name = "version_no") var versionNo:String="",//软件版本号（软件更新版本号）
    @ColumnInfo(name = "language_list") var languageList:String="",//语言列表
    @ColumnInfo(name = "is_sub") var isSub:Boolean=false,//是否是子系统软件
    @ColumnInfo(name = "is_online") var isOnline:Boolean=false,//是否联网
    @ColumnInfo(name = "hits") var hits:Int=0,//热度
    @ColumnInfo(name = "func_cla") var funcCla:String="",//功能分类
    @ColumnInfo(name = "cla_cla") var claCla:String="",//类别分类
    @ColumnInfo(name = "is_adas") var isADAS:Boolean=false,//是否是adas
    @ColumnInfo(name = "expand1") var expand1:String="",
    @ColumnInfo(name = "expand2") var expand2:String="",
    @ColumnInfo(name = "expand3") var expand3:String="",
    @ColumnInfo(name = "sub_area_id") var subAreaId:String="",
    @ColumnInfo(name = "parents_id") var parentsId:String="",
    @ColumnInfo(name = "is_show") var show:Boolean=true,//是否显示
    @ColumnInfo(name = "car_type") var carType:String="-1",//车类型
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, and any change to one side
     * must be mirrored on the other. A null string in the parcel makes the !! throw a
     * NullPointerException, and a nonzero byte reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readString()!!
    ) {
    }

    /**
     * Writes all 21 properties, including carType last, so the parcel constructor can rebuild the
     * same values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(softPackageId)
        parcel.writeString(carName)
        parcel.writeString(areaId)
        parcel.writeString(softwarePath)
        parcel.writeString(serialNo)
        parcel.writeString(versionNo)
        parcel.writeString(languageList)
        // Booleans are written as 1 or 0 because the constructor reads them back with readByte.
        parcel.writeByte(if (isSub) 1 else 0)
        parcel.writeByte(if (isOnline) 1 else 0)
        parcel.writeInt(hits)
        parcel.writeString(funcCla)
        parcel.writeString(claCla)
        parcel.writeByte(if (isADAS) 1 else 0)
        parcel.writeString(expand1)
        parcel.writeString(expand2)
        parcel.writeString(expand3)
        parcel.writeString(subAreaId)
        parcel.writeString(parentsId)
        parcel.writeByte(if (show) 1 else 0)
        parcel.writeString(carType)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only softPackageId decides equality, so a row with id 5 and another with id 9 are equal if
     * both have softPackageId "A1". The other fields are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other is CarLogoEntity){
            if (softPackageId==other.softPackageId){
                return true
            }
        }
        return false
    }

    /**
     * The result is the hash of softPackageId alone, which keeps equal objects, as defined by
     * equals, at equal hash codes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + softPackageId.hashCode()
        result = 31 * result + carName.hashCode()
        result = 31 * result + areaId.hashCode()
        result = 31 * result + softwarePath.hashCode()
        result = 31 * result + serialNo.hashCode()
        result = 31 * result + versionNo.hashCode()
        result = 31 * result + languageList.hashCode()
        result = 31 * result + isSub.hashCode()
        result = 31 * result + isOnline.hashCode()
        result = 31 * result + hits.hashCode()
        result = 31 * result + funcCla.hashCode()
        result = 31 * result + claCla.hashCode()
        result = 31 * result + isADAS.hashCode()
        result = 31 * result + expand1.hashCode()
        result = 31 * result + expand2.hashCode()
        result = 31 * result + expand3.hashCode()
        result = 31 * result + subAreaId.hashCode()
        result = 31 * result + parentsId.hashCode()
        result = 31 * result + show.hashCode()
        result = 31 * result + carType.hashCode()
        return softPackageId.hashCode()
    }

    /**
     * Matching is a case-insensitive substring test: both sides are uppercased with Locale.ROOT
     * and the key is trimmed first, so " bmw " matches "BMW X5". A key that is empty or only
     * blanks becomes "", which every name contains, so it matches every row.
     */
    fun isMatchSearchKey(searchKey: String): Boolean {
        // The pinyin path runs only when carName is not empty and the language code equals "zh"
        // ignoring case. Otherwise only the plain name test in the else branch runs.
        return if (carName.isNotEmpty() && LangManager.getLanguage().equals("zh", true)) {

            var carNameReal = carName
            // Punctuation (ASCII and full-width) stripped before pinyin conversion
            val regEx = "[\n`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。， 、？_]"
            val p = Pattern.compile(regEx)

            val m = p.matcher(carNameReal)
            // After punctuation is removed, trim drops leading and trailing characters at or below
            // the space code, such as tabs and control characters.
            carNameReal = m.replaceAll("").trim { it <= ' ' }

            // The row matches if the key appears in the ccs2Pinyin result, in the
            // getPinyinFirstLetters result, or in the original carName, punctuation included.
            val carNamePinyin = PinyinUtils.ccs2Pinyin(carNameReal)
            val carNameFirst = PinyinUtils.getPinyinFirstLetters(carNameReal)

            (carNamePinyin.uppercase(Locale.ROOT).contains(
                searchKey.trim().uppercase(Locale.ROOT)
            )
                    || carNameFirst.uppercase(Locale.ROOT).contains(
                searchKey.trim().uppercase(Locale.ROOT)
            ) || carName.uppercase(Locale.ROOT)
                .contains(searchKey.trim().uppercase(Locale.ROOT)))
        } else {
            // The only test here is whether the uppercased carName contains the uppercased,
            // trimmed key.
            carName.uppercase(Locale.ROOT)
                .contains(searchKey.trim().uppercase(Locale.ROOT))
        }
    }

    /**
     * Lists the fields in declaration order up to show.
     */
    override fun toString(): String {
        return "CarLogoEntity(id=$id, softPackageId='$softPackageId', carName='$carName', areaId='$areaId', softwarePath='$softwarePath', serialNo='$serialNo', versionNo='$versionNo', languageList='$languageList', isSub=$isSub, isOnline=$isOnline, hits=$hits, funcCla='$funcCla', claCla='$claCla', isADAS=$isADAS, expand1='$expand1', expand2='$expand2', expand3='$expand3', subAreaId='$subAreaId', parentsId='$parentsId', show=$show)"
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up when it
     * unparcels this type.
     */
    companion object CREATOR : Parcelable.Creator<CarLogoEntity> {
        override fun createFromParcel(parcel: Parcel): CarLogoEntity {
            return CarLogoEntity(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for the framework to fill.
         */
        override fun newArray(size: Int): Array<CarLogoEntity?> {
            return arrayOfNulls(size)
        }
    }

}
