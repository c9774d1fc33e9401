/*
 * Makes a service dialog entry Parcelable, so it can travel in Android Intents and Bundles.
 */
package com.evtavo.thinkim.core.im.bean

import android.os.Parcel
import android.os.Parcelable

data class ThinkIMService(val dialog_id: Int = 0, val user_id: String?, val user_name: String?) : Parcelable {
    /**
     * Reads the fields in the same order that `writeToParcel` writes them: an int, then two
     * strings. If either order changes without the other, the values are read into the wrong
     * fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(dialog_id)
        parcel.writeString(user_id)
        parcel.writeString(user_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks this object up by the name CREATOR to rebuild instances and arrays from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ThinkIMService> {
        override fun createFromParcel(parcel: Parcel): ThinkIMService {
            return ThinkIMService(parcel)
        }

        override fun newArray(size: Int): Array<ThinkIMService?> {
            return arrayOfNulls(size)
        }
    }
}
