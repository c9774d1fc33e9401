package app.obd.pid3

import android.content.Context
import android.content.Intent
import android.os.Parcel
import app.obd.pid2.PidFormatter
import com.belrelix.welderen.elm327.bean.IVal
import okio.Path

/**
 * Adding value to list is a side effect; the return value is a + b and does not depend on the
 * list.
 */
fun addAndSum(value: Int, list: ArrayList<Int>, a: Int, b: Int): Int {
    list.add(value)
    return a + b
}

/**
 * The unit is set before the arithmetic; the result is a*b + c, so 3, 4, 5 gives 17.
 */
fun setUnitAndScale(value: IVal, unit: String, a: Int, b: Int, c: Int): Int {
    value.setUnit(unit)
    return a * b + c
}

fun getIntentExtras(intent: Intent, name: String, key: String, fallback: String) =
    intent.extras

/**
 * setUnit runs first; the returned string comes only from resId.
 */
fun setUnitFromResource(value: IVal, unit: String, context: Context, resId: Int): String =
    value.setUnit(unit).let { context.getString(resId) }

/**
 * Throws NullPointerException when the parcel yields null at the current read position.
 */
fun readParcelString(prefix: String, parcel: Parcel): String =
    parcel.readString()!!

/**
 * The list goes in through its toString: "x=", [1, 2], ";" gives "x=[1, 2];".
 */
fun joinWithList(prefix: String, items: List<*>, suffix: String) =
    StringBuilder(prefix).append(items).append(suffix).toString()

fun appendPath(path: Path, prefix: String) =
    StringBuilder(prefix).append(path).toString()

fun setRawMinMax(raw: Double, value: IVal, min: String, max: String) {
    value.setRaw(raw.toString())
    value.setMinValue(min)
    value.setMaxValue(max)
}

fun setValueUnitFormat(number: Int, value: IVal, unit: String, format: String) {
    value.setValue(number.toString())
    value.setUnit(unit)
    value.setValueFormat(format)
}

fun IVal.setFormattedValue(name: String, raw: Double, format: String) {
    setValue(PidFormatter.formatDouble(raw, format))
}

fun setValueRawMin(value: IVal, name: String, number: Int, raw: Int, min: String) {
    value.setValue(number.toString())
    value.setRaw(raw.toString())
    value.setMinValue(min)
}

fun setValueRawFormat(value: IVal, text: String, raw: Int, format: String) {
    value.setValue(text)
    value.setRaw(raw.toString())
    value.setValueFormat(format)
}

fun setMaxUnitFormat(value: IVal, max: String, unit: String, format: String) {
    value.setMaxValue(max)
    value.setUnit(unit)
    value.setValueFormat(format)
}

/**
 * Sets min, max, unit, then format, in that order.
 */
fun IVal.setRangeUnitFormat(min: String, max: String, unit: String, format: String) {
    setMinValue(min)
    setMaxValue(max)
    setUnit(unit)
    setValueFormat(format)
}

fun appendIntAndTexts(builder: StringBuilder, number: Int, a: String, b: String, c: String) {
    builder.append(number)
    builder.append(a)
    builder.append(b)
    builder.append(c)
}

fun appendTextIntAndTexts(builder: StringBuilder, a: String, number: Int, b: String, c: String) {
    builder.append(a)
    builder.append(number)
    builder.append(b)
    builder.append(c)
}

fun appendListAndInt(builder: StringBuilder, items: List<*>, a: String, number: Int, b: String) {
    builder.append(items)
    builder.append(a)
    builder.append(number)
    builder.append(b)
}

/**
 * List equality compares elements, so this is true for any empty List whatever its class.
 */
fun isEmptyList(items: List<*>) =
    items == arrayListOf<Any>()

fun setValueRawFormatText(value: IVal, text: String, raw: String, format: String) {
    value.setValue(text)
    value.setRaw(raw)
    value.setValueFormat(format)
}
