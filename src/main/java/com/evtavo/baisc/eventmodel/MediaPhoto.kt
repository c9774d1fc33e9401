/*
 * Parcelable, observable photo record whose equality and hash depend only on id, so instances with
 * the same id match in sets and list lookups whatever their path, order or checked state.
 */
package com.evtavo.baisc.eventmodel

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MediaPhoto(
    var id: Long? = null,
    var createTime: Long? = null,
    var filePath: String? = null,
    var mimeType: String? = null,
    var shrinkPath: String? = null,
    var order: Int = 0,
    var checked: Boolean = false,
    var visibility: Boolean = false
) : BaseObservable(), Parcelable {

    fun formatDate(): String {
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        // createTime holds seconds and is scaled to milliseconds for Date; a null createTime
        // throws.
        val date = Date(createTime!! * 1000)
        val value = format.format(date)

        return value
    }

    // 只按 id 判断是否为同一张照片
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null) {
            return false
        }
        if (other !is MediaPhoto) {
            return false
        }
        return other.id == id
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, consistent with equals treating two null ids as equal.
        return id?.hashCode() ?: 0
    }

}
