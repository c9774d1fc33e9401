/*
 * Holds one vehicle's TPMS menu entry as a Room row that can also be passed in a Parcel. The eight
 * key columns default to empty text and every other column to null, so a row can be built with no
 * arguments. The properties declared in the class body carry display state that lives outside the
 * database.
 */
package com.zenmeno.tpms.db.bean

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One TPMS menu row (table TPMS_MENU_ALL of car.db and tpms.db). The key is the eight text columns,
 * in the same order as primaryKeysToString.
 */
@Entity(
    tableName = "TPMS_MENU_ALL",
    primaryKeys = ["Area", "Make", "Make(CN)", "Model", "Model(CN)", "Year", "Frequency", "Type"]
)
/**
 * Parcelize and the data class methods cover only constructor properties. pinyin, pinyinModel,
 * firstLetter and isSelected therefore return to their defaults after a parcel round trip and are
 * left at their defaults by copy(). They also play no part in equals or hashCode, so two rows that
 * differ only in isSelected compare equal.
 */
@Parcelize
data class TpmsMenuAll(
    @ColumnInfo("Area") var area: String = "",
    @ColumnInfo("Make") var make: String = "",
    @ColumnInfo("Make(CN)") var make_cn: String = "",
    @ColumnInfo("Model") var model: String = "",
    @ColumnInfo("Model(CN)") var model_cn: String = "",
    @ColumnInfo("Year") var year: String = "",
    @ColumnInfo("Frequency") var frequency: String = "",
    @ColumnInfo("Type") var type: String = "",
    @ColumnInfo("Firmware ID") var firmware_id: Int? = null,
    @ColumnInfo("ActivatClass") var activate_class: String? = null,
    @ColumnInfo("Condition") var condition: String? = null,
    @ColumnInfo("ID Byte") var id_byte: Int? = null,
    @ColumnInfo("Manufactuer") var manufacturer: String? = null,
    @ColumnInfo("OE Part Number") var oe_part_number: String? = null,
    @ColumnInfo("Number On Sensor") var number_on_sensor: String? = null,
    @ColumnInfo("Wheel") var wheel: Int? = null,
    @ColumnInfo("Read ID") var read_id: String? = null,
    @ColumnInfo("ReadCode") var read_code: String? = null,
    @ColumnInfo("EraseCode") var erase_code: String? = null,
    @ColumnInfo("Relearn") var relearn: String? = null,
    @ColumnInfo("Router Relearn") var router_relearn: String? = null,
    @ColumnInfo("More Relearn") var more_relearn: String? = null,
    @ColumnInfo("Relearn Step") var relearn_step: String? = null,
    @ColumnInfo("Relearn Type") var relearn_type: String? = null,
    @ColumnInfo("DiagEntry") var diag_entry: String? = null,
    @ColumnInfo("DiagNote") var diag_note: String? = null,
    @ColumnInfo("是否开放菜单") var menu_enable: String? = null,
    @ColumnInfo("是否是新能源") var is_ev: String? = null,
    @ColumnInfo("是否元征特有") var is_launch: String? = null,
    @ColumnInfo("替代关系") var substitution: String? = null,
    @ColumnInfo("_0") var _0: String? = null,
    @ColumnInfo("_1") var _1: String? = null,
    @ColumnInfo("_2") var _2: String? = null,
    @ColumnInfo("_3") var _3: String? = null,
    @ColumnInfo("_4") var _4: String? = null,
) : Parcelable {
    /** Filled by TpmsUtil for sorting and search; not stored. */
    @Ignore @IgnoredOnParcel
    var pinyin = ""
    @Ignore @IgnoredOnParcel
    var pinyinModel = ""
    @Ignore @IgnoredOnParcel
    var firstLetter = ""
    /** The row picked in the vehicle model list; not stored. */
    @Ignore @IgnoredOnParcel
    var isSelected = false
}

fun TpmsMenuAll.primaryKeysToString(): String {
    return this.area + " " + this.make + " " + this.make_cn + " " +
            this.model + " " + this.model_cn + " " + this.year + " " + this.frequency + " " + this.type
}
