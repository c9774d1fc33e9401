/*
 * Holds a manufacturer entry that can be passed between Android components as a Parcelable.
 */
package com.zenmeno.tpms.db.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 原始厂名称
 */
@Parcelize
data class OE(
    val area: String,
    val index: String,
    val mfrsCode: String,
    val mfrsName: String,
    val code: String,
): Parcelable {
    /**
     * Declared in the body, so pinyin and firstLetter stay out of equals, copy and parceling and
     * come back empty after unparceling.
     */
    var pinyin = ""
    var firstLetter = ""
}

/**
 * Joins area, mfrsCode and code with spaces, so "A", "B", "C" gives "A B C"; index and mfrsName
 * are left out.
 */
fun OE.primaryKeysToString(): String{
    return "$area $mfrsCode $code"
}
