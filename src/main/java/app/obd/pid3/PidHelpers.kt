/*
 * Gathers small static helpers that fill IVal fields, build strings and read Android objects, all
 * callable from Java through @JvmStatic. Most IVal helpers make a fixed sequence of setter calls.
 * The last group forwards to those helpers under other names, so changing a base helper changes
 * every alias that calls it.
 */
package app.obd.pid3

import android.content.Context
import android.content.Intent
import android.os.Parcel
import app.obd.pid2.PidFormatter
import com.belrelix.welderen.elm327.bean.IVal
import okio.Path

object PidHelpers {
    /**
     * Adds value to list but returns a + b, which does not depend on the list; addAndSum(7, list,
     * 2, 3) returns 5.
     */
    @JvmStatic
    fun addAndSum(value: Int, list: ArrayList<Int>, a: Int, b: Int): Int {
        list.add(value)
        return a + b
    }

    /**
     * !! throws on a null value before the unit is set. The result is a * b + c, so (2, 3, 4)
     * gives 10.
     */
    @JvmStatic
    fun setUnitAndScale(value: IVal?, unit: String, a: Int, b: Int, c: Int): Int {
        value!!.setUnit(unit)
        return a * b + c
    }

    /**
     * Returns the intent's extras Bundle, which Android gives as null when the intent carries
     * none.
     */
    @JvmStatic
    fun getIntentExtras(intent: Intent, name: String, key: String, fallback: String) =
        intent.extras

    /**
     * Sets the unit first, then returns the string for resId; !! throws on a null value or
     * context.
     */
    @JvmStatic
    fun setUnitFromResource(value: IVal?, unit: String, context: Context?, resId: Int): String =
        value!!.setUnit(unit).let { context!!.getString(resId) }

    /**
     * Reads the next string from the parcel's current position; !! throws if it was written as
     * null.
     */
    @JvmStatic
    fun readParcelString(prefix: String, parcel: Parcel): String =
        parcel.readString()!!

    /**
     * The list is appended through its toString, so ("ids=", listOf(1, 2), ";") gives "ids=[1,
     * 2];".
     */
    @JvmStatic
    fun joinWithList(prefix: String, items: List<*>, suffix: String) =
        StringBuilder(prefix).append(items).append(suffix).toString()

    @JvmStatic
    fun appendPath(path: Path, prefix: String) =
        StringBuilder(prefix).append(path).toString()

    /**
     * raw is written with Double.toString, so 2.0 is stored as "2.0".
     */
    @JvmStatic
    fun setRawMinMax(raw: Double, value: IVal, min: String, max: String) {
        value.setRaw(raw.toString())
        value.setMinValue(min)
        value.setMaxValue(max)
    }

    @JvmStatic
    fun setValueUnitFormat(number: Int, value: IVal, unit: String, format: String) {
        value.setValue(number.toString())
        value.setUnit(unit)
        value.setValueFormat(format)
    }

    /**
     * Only the value changes; its text comes from PidFormatter.formatDouble with the given
     * pattern.
     */
    @JvmStatic
    fun setFormattedValue(value: IVal, name: String, raw: Double, format: String) {
        value.setValue(PidFormatter.formatDouble(raw, format))
    }

    @JvmStatic
    fun setValueRawMin(value: IVal, name: String, number: Int, raw: Int, min: String) {
        value.setValue(number.toString())
        value.setRaw(raw.toString())
        value.setMinValue(min)
    }

    @JvmStatic
    fun setValueRawFormat(value: IVal, text: String?, raw: Int, format: String) {
        value.setValue(text)
        value.setRaw(raw.toString())
        value.setValueFormat(format)
    }

    @JvmStatic
    fun setMaxUnitFormat(value: IVal, max: String, unit: String, format: String) {
        value.setMaxValue(max)
        value.setUnit(unit)
        value.setValueFormat(format)
    }

    @JvmStatic
    fun setRangeUnitFormat(value: IVal, min: String, max: String, unit: String, format: String) {
        value.setMinValue(min)
        value.setMaxValue(max)
        value.setUnit(unit)
        value.setValueFormat(format)
    }

    @JvmStatic
    fun appendIntAndTexts(builder: StringBuilder, number: Int, a: String, b: String, c: String) {
        builder.append(number)
        builder.append(a)
        builder.append(b)
        builder.append(c)
    }

    @JvmStatic
    fun appendTextIntAndTexts(builder: StringBuilder, a: String, number: Int, b: String, c: String) {
        builder.append(a)
        builder.append(number)
        builder.append(b)
        builder.append(c)
    }

    @JvmStatic
    fun appendListAndInt(builder: StringBuilder, items: List<*>, a: String, number: Int, b: String) {
        builder.append(items)
        builder.append(a)
        builder.append(number)
        builder.append(b)
    }

    /**
     * Compares by List equality, so it is true for any empty list, whatever its class.
     */
    @JvmStatic
    fun isEmptyList(items: List<*>) =
        items == arrayListOf<Any>()

    @JvmStatic
    fun setValueRawFormatText(value: IVal, text: String?, raw: String, format: String) {
        value.setValue(text)
        value.setRaw(raw)
        value.setValueFormat(format)
    }

    // The same helpers under the names their callers use.
    @JvmStatic
    fun combineWithUnit(value: IVal, unit: String, a: Int, b: Int, c: Int): Int = setUnitAndScale(value, unit, a, b, c)

    /**
     * Two overloads: this one takes an Int and sets a unit, while the next takes text and raw
     * strings and sets no unit.
     */
    @JvmStatic
    fun fillValue(number: Int, value: IVal, unit: String, format: String) = setValueUnitFormat(number, value, unit, format)

    @JvmStatic
    fun fillValue(value: IVal, text: String?, raw: String, format: String) = setValueRawFormatText(value, text, raw, format)

    @JvmStatic
    fun setRange(raw: Double, value: IVal, min: String, max: String) = setRawMinMax(raw, value, min, max)

    /**
     * raw arrives as an Int, which setValueRawFormat stores as its decimal string.
     */
    @JvmStatic
    fun setValue(value: IVal, text: String?, raw: Int, format: String) = setValueRawFormat(value, text, raw, format)

    /**
     * Forwards to setValueRawFormatText, so it sets value, raw and format, and makes no unit call.
     */
    @JvmStatic
    fun setValueAndUnit(value: IVal, text: String?, raw: String, format: String) = setValueRawFormatText(value, text, raw, format)
}
