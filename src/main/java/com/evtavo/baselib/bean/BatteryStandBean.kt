/*
 * Carries one battery standard row, with its unit and min/max bounds, and can be sent through a
 * Parcel.
 */
package com.evtavo.baselib.bean

import android.os.Parcel
import android.os.Parcelable

data class BatteryStandBean (

    var position: Int,

    var standard: String,

    var unit: String,

    var max: Int,

    var min: Int,

): Parcelable {

    override fun describeContents() = 0

    /**
     * Field order here must match the read order in createFromParcel, or values land in the wrong
     * fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(position)
        dest.writeString(standard)
        dest.writeString(unit)
        dest.writeInt(max)
        dest.writeInt(min)
    }

    companion object CREATOR : Parcelable.Creator<BatteryStandBean> {
        override fun createFromParcel(parcel: Parcel): BatteryStandBean {
            // A null string read back becomes an empty string, so standard and unit are never null
            // after unparcelling.
            return BatteryStandBean(
                parcel.readInt(),
                parcel.readString()?:"",
                parcel.readString()?:"",
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BatteryStandBean?> {
            return arrayOfNulls(size)
        }
    }



}
