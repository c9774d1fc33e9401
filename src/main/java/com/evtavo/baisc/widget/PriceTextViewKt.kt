/*
 * String extension applying the same padding as PriceTextView.setText: "7" becomes "7.00", "7.5"
 * becomes "7.50", and longer fractions are kept.
 */
@file:JvmName("PriceTextViewKt")

package com.evtavo.baisc.widget

fun String.getPrice(): String{
    val builder = StringBuilder()
    val list = this.split(".")
    builder.append(list[0])
    if (list.size > 1) {
        if (list[1].length == 1) {
            builder.append(".${list[1]}0")
        } else {
            builder.append(".${list[1]}")
        }
    } else {
        builder.append(".00")
    }
    return builder.toString()
}
