/*
 * Holds scan-plus type settings decoded from JSON by kotlinx.serialization, with absent keys
 * falling back to the empty string or zero. It can cross Android component boundaries as a
 * Parcelable or be Java-serialized. Two save methods copy a subset of the fields into the shared
 * ScanPlusConfig key-value store. The fuller one also writes the reset, model and select-all
 * counts and then refreshes local offline data. The parcel constructor and writeToParcel must keep
 * the same field order, since the parcel carries no field names.
 */
package com.evtavo.baisc.api.user.bean

import android.os.Parcel
import android.os.Parcelable
import com.kunminx.architecture.data.config.utils.KeyValueProvider
import com.evtavo.baisc.config.ScanPlusConfig
import com.evtavo.baisc.utils.LocalScanPlusTypeUtil
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScanPlusTypeBean(
    @SerialName("all_sys_car")
    var allSysCar: String = "",
    @SerialName("all_sys_function")
    var allSysFunction: String = "",
    @SerialName("hide_car")
    var hideCar: String = "",
    @SerialName("hot_model")
    var hotModel: String? = "",
    @SerialName("is_send")
    var isSend: String? = "",
    @SerialName("lock_screen")
    var lockScreen: String = "",
    @SerialName("open_reset")
    var openReset: String = "",
    var openshop: String = "",
    @SerialName("reset_is_free")
    var resetIsFree: String = "",
    @SerialName("scan_plus_model")
    var scanPlusModel: Int = 0,
    @SerialName("scan_plus_model_all")
    var scanPlusModelAll: Int = 0,
    @SerialName("scan_plus_reset")
    var scanPlusReset: Int = 0,
    @SerialName("scan_plus_reset_all")
    var scanPlusResetAll: Int = 0,
    @SerialName("scan_plus_select_all")
    var scanPlusSelectAll: Int = 0,
    @SerialName("scan_plus_soft_name")
    var scanPlusSoftName: String = "",
    @SerialName("scan_plus_system")
    var scanPlusSystem: Int = 0,
    @SerialName("scan_plus_system_name")
    var scanPlusSystemName: String = "",
    @SerialName("scan_plus_type")
    var scanPlusType: String = "",
    @SerialName("send_soft_name")
    var sendSoftName: String? = "",
    @SerialName("sn_type")
    var snType: String = "",
    @SerialName("support_select_datastream")
    var supportSelectDatastream: String = "",
    @SerialName("title_icon_url")
    var titleIconUrl: String? = ""
) : Parcelable,    java.io.Serializable{

    // Writes every count, both names and the string flags into ScanPlusConfig, then passes this
    // bean and its reset and model counts to LocalScanPlusTypeUtil.updateOffLineData. Fields such
    // as hotModel, lockScreen, snType and titleIconUrl are never stored here.
    fun saveToScanPlusConfig() {
        // The cast throws ClassCastException if the provider returns an object of another type.
        val config = KeyValueProvider.get(ScanPlusConfig::class.java) as ScanPlusConfig
        config.systemCount().set(scanPlusSystem)
        config.resetCount().set(scanPlusReset)
        config.modelCount().set(scanPlusModel)
        config.selectAllCount().set(scanPlusSelectAll)
        config.modelAllCount().set(scanPlusModelAll)
        config.resetAllCount().set(scanPlusResetAll)
        config.softName().set(scanPlusSoftName)
        config.systemName().set(scanPlusSystemName)
        config.type().set(scanPlusType)
        config.resetIsFree().set(resetIsFree)
        config.allSysCar().set(allSysCar)
        config.hideCar().set(hideCar)
        config.openShop().set(openshop)
        config.openReset().set(openReset)
        //更新离线SN码规则中的续航箱复位和匹配
        LocalScanPlusTypeUtil.updateOffLineData(this, scanPlusReset, scanPlusModel)
    }

    // Writes only the system count, names and flags. The reset, model and select-all counts
    // already in ScanPlusConfig, with their all-variants, stay unchanged, and offline data is not
    // refreshed.
    fun saveToScanPlusConfigName() {
        val config = KeyValueProvider.get(ScanPlusConfig::class.java) as ScanPlusConfig
        config.systemCount().set(scanPlusSystem)
        config.softName().set(scanPlusSoftName)
        config.systemName().set(scanPlusSystemName)
        config.type().set(scanPlusType)
        config.resetIsFree().set(resetIsFree)
        config.allSysCar().set(allSysCar)
        config.hideCar().set(hideCar)
        config.openShop().set(openshop)
        config.openReset().set(openReset)
    }

    // Rebuilds a bean from a parcel made by writeToParcel, reading 22 values by position: nine
    // strings, five ints, one string, one int, then six strings. Adding a field means putting its
    // read and its write at the same position in both methods.
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString().toString(),
        parcel.readInt(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString()
    )

    // Writes the values in constructor argument order; the flags argument is not used.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(allSysCar)
        parcel.writeString(allSysFunction)
        parcel.writeString(hideCar)
        parcel.writeString(hotModel)
        parcel.writeString(isSend)
        parcel.writeString(lockScreen)
        parcel.writeString(openReset)
        parcel.writeString(openshop)
        parcel.writeString(resetIsFree)
        parcel.writeInt(scanPlusModel)
        parcel.writeInt(scanPlusModelAll)
        parcel.writeInt(scanPlusReset)
        parcel.writeInt(scanPlusResetAll)
        parcel.writeInt(scanPlusSelectAll)
        parcel.writeString(scanPlusSoftName)
        parcel.writeInt(scanPlusSystem)
        parcel.writeString(scanPlusSystemName)
        parcel.writeString(scanPlusType)
        parcel.writeString(sendSoftName)
        parcel.writeString(snType)
        parcel.writeString(supportSelectDatastream)
        parcel.writeString(titleIconUrl)
    }

    // Zero declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
    // unparcel this class.
    companion object CREATOR : Parcelable.Creator<ScanPlusTypeBean> {
        override fun createFromParcel(parcel: Parcel): ScanPlusTypeBean {
            return ScanPlusTypeBean(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, which the framework then fills.
         */
        override fun newArray(size: Int): Array<ScanPlusTypeBean?> {
            return arrayOfNulls(size)
        }
    }
}
