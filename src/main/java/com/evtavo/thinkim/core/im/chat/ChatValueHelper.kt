/*
 * Stateless helpers that fill IVal readings, append pieces to caller-owned StringBuilders, do
 * small integer and unsigned arithmetic, apply a transform to one indexed element, format times,
 * and build Kotlin reflection property references and FqName children. Nothing is shared between
 * calls: each helper works only on its arguments and changes just the IVal, StringBuilder, map or
 * date format it is handed. The file-level Suppress silences visibility errors for the library
 * types it imports.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evtavo.thinkim.core.im.chat

import android.content.Context
import com.belrelix.welderen.elm327.bean.IVal
import diagnostic.online.business.DiagnosticOnlineBusiness
import app.obd.pid2.ModeOneResolvers
import app.obd.pid2.PidFormatter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.TimeZone
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlinx.coroutines.flow.noImpl
import kotlinx.serialization.json.JsonElement

object ChatValueHelper {
    /**
     * Sets both the display text and the raw text: state 1 picks the first resource id and any
     * other state picks the second, and the raw text is rawValue in decimal, so 7 becomes "7".
     */
    fun applyStatusValue(
        resolvers: ModeOneResolvers,
        state: Int,
        context: Context,
        value: IVal,
        rawValue: Int
    ) {
        // string resource ids
        val resId = if (state == 1) 2132024038 else 2132022798
        val text = resolvers.javaClass.let { context.getString(resId) }
        value.setValue(text)
        value.setRaw(rawValue.toString())
    }

    /**
     * Appends the Kotlin simple name of leftClass, the separator, the runtime class name of
     * element, and then the suffix; a class with no simple name, such as an anonymous one, appends
     * "null".
     */
    fun appendTypeNames(
        leftClass: Class<*>,
        sb: StringBuilder,
        separator: String,
        element: JsonElement,
        suffix: String
    ) {
        sb.append(leftClass.kotlin.simpleName)
        sb.append(separator)
        sb.append(element::class.simpleName)
        sb.append(suffix)
    }

    fun appendEnvironmentValue(
        firstKey: String,
        secondKey: String,
        envKey: String,
        prefix: String,
        sb: StringBuilder
    ) {
        // The environment lookup runs before anything is appended, so the prefix is not written if
        // the lookup throws.
        val environmentValue = DiagnosticOnlineBusiness.getValueFromEnvironment(firstKey, secondKey, envKey)
        sb.append(prefix)
        sb.append(environmentValue)
    }

    fun equalsConcatenated(
        prefix: String,
        repeatedString: String,
        value: String
    ): Boolean {
        // repeatedString is appended only once, so prefix "ab" with "c" matches only "abc".
        return value == prefix + repeatedString
    }

    fun multiplyAddSubtract(
        lengthOfString: Int,
        previousRevolutions: Int,
        tickAmount: Int,
        uint: Int
    ): Int {
        // For example, 3, 4, 5 and 2 give 3*4+5-2 = 15; Int overflow wraps without any error.
        return (lengthOfString * previousRevolutions) + tickAmount - uint
    }

    fun hashScale(
        base: Int,
        tickAmount: Int,
        squiggleId: String
    ): Int{
        // For example, base 1, tickAmount 2 and "a" (hash 97) give (1+97)*2 = 196; overflow wraps.
        return (base + squiggleId.hashCode()) * tickAmount
    }

    fun checkedLength(
        value: CharSequence,
        argumentName: String,
        lazyMessage: (value: Any?) -> Any?,
        message: String
    ): Int {
        // The result is just the character count, so "abc" gives 3.
        return value.length
    }

    fun addUnsigned(value: UInt, delta: Int): UInt {
        // toUInt keeps the bits of a negative delta, so the addition wraps: 5u with -1 gives 4u.
        return value + delta.toUInt()
    }

    fun addToRangeEnd(range: IntRange, end: Int): Int {
        // Uses the range's last value even when the range is empty: 1..5 with 2 gives 7, and 5..1
        // with 2 gives 3.
        return range.last + end
    }

    /**
     * An index outside the sequence throws before transform runs; the four unsigned-array versions
     * below work the same way.
     */
    fun mapCharAt(value: CharSequence, index: Int, transform: (Char) -> Any?): Any? {
        return transform(value[index])
    }

    fun mapByteAt(value: UByteArray, index: Int, transform: (UByte) -> Any?): Any? {
        return transform(value[index])
    }

    fun mapIntAt(value: UIntArray, index: Int, transform: (UInt) -> Any?): Any? {
        return transform(value[index])
    }

    fun mapLongAt(value: ULongArray, index: Int, transform: (ULong) -> Any?): Any? {
        return transform(value[index])
    }

    fun mapShortAt(value: UShortArray, index: Int, transform: (UShort) -> Any?): Any? {
        return transform(value[index])
    }

    fun formatTimeSum(baseMillis: Long, offsetMillis: Int, fmt: SimpleDateFormat): String {
        // The Int offset is widened to Long before the addition, and the sum is formatted as epoch
        // milliseconds: 1000 plus 500 formats the instant at 1500 ms.
        return fmt.format(baseMillis + offsetMillis)
    }

    fun concatStrings(base: String, suffix: String): String {
        return base + suffix
    }

    fun appendListAndBuild(sb: StringBuilder, list: List<*>, suffix: Char): String {
        // Changes sb itself; for "x=", the list [1, 2] and ';' the result is "x=[1, 2];".
        return sb.append(list).append(suffix).toString()
    }

    /**
     * Prints builder's content with tick appended (for example "t=" and 5 print "t=5") and returns
     * a new builder seeded with value; the old builder keeps the appended tick.
     */
    fun flushAndReset(builder: StringBuilder, tick: Int, writer: PrintWriter, value: String): StringBuilder {
        builder.append(tick)
        writer.println(builder.toString())
        return StringBuilder(value)
    }

    // Sets the zone on the given format, then hands that format back
    fun withTimeZone(timeZoneId: String, fmt: SimpleDateFormat): SimpleDateFormat {
        // TimeZone.getTimeZone falls back to GMT for an unknown id, and because the format is
        // changed in place, every holder of fmt sees the new zone.
        fmt.setTimeZone(TimeZone.getTimeZone(timeZoneId))
        return fmt
    }

    fun putNewList(mapData: MutableMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
        val newList = ArrayList<Any?>()
        // Replaces any list already stored under key; the returned list is the stored instance, so
        // later adds show up in the map.
        mapData[key] = newList
        return newList
    }

    fun checkedIterator(
        value: Iterable<*>,
        argumentName: String,
        lazyMessage: (value: Any?) -> Any?,
        message: String
    ): Iterator<*> {
        // Each call returns a new iterator from value.iterator().
        return value.iterator()
    }

    fun checkedSequenceIterator(
        value: Sequence<*>,
        argumentName: String,
        lazyMessage: (value: Any?) -> Any?,
        message: String
    ): Iterator<*> {
        return value.iterator()
    }

    /**
     * Declared Nothing, so callers treat it as never returning; all the work is left to noImpl.
     */
    fun throwNoImpl(): Nothing {
        noImpl()
    }

    /**
     * Builds a mutable property reference from the owner class, the property name, its JVM
     * signature and the flags, then casts it to an unchecked Any-typed form, so a wrong receiver
     * only fails when get or set is called.
     */
    fun mutableProperty(leftClass: Class<*>, getterName: String, getterDesc: String, flags: Int): KMutableProperty1<Any, Any?> {
        return Reflection.mutableProperty1(
            MutablePropertyReference1Impl(
                leftClass,
                getterName,
                getterDesc,
                flags
            )
        ) as KMutableProperty1<Any, Any?>
    }

    /**
     * Read-only counterpart of mutableProperty, built the same way through Reflection.property1.
     */
    fun readOnlyProperty(leftClass: Class<*>, getterName: String, getterDesc: String, flags: Int): KProperty1<Any, Any?> {
        return Reflection.property1(
            PropertyReference1Impl(
                leftClass,
                getterName,
                getterDesc,
                flags
            )
        ) as KProperty1<Any, Any?>
    }

    fun childFqName(segment: String, fqName: String, parent: FqName): FqName {
        // The result depends only on segment and parent: "foo" under a.b gives a.b.foo.
        return parent.child(Name.identifier(segment))
    }

    fun appendPair(modifier: Int, modifier2: Int, name: String, type: String, sb: StringBuilder) {
        // The fixed order is name, modifier, type, modifier2: "x", 1, "Int", 2 appends "x1Int2".
        sb.append(name).append(modifier).append(type).append(modifier2)
    }

    fun setRawAndUnit(preVolume: Int, value: IVal, unit: String) {
        // Leaves the display text unchanged and sets only the raw text and the unit.
        value.setRaw(preVolume.toString())
        value.setUnit(unit)
    }

    fun setFormattedValue(
        value: IVal,
        percent: String,
        rawVolume: Float,
        format: String,
        preVolume: Float
    ) {
        // The display text uses rawVolume in the given format, while the raw text is preVolume's
        // plain toString, so 2.5f becomes "2.5"; the unit is left unchanged.
        value.setValue(PidFormatter.formatFloat(rawVolume, format))
        value.setRaw(preVolume.toString())
    }

    fun applyStateStatusValue(
        resolvers: ModeOneResolvers,
        state: Int,
        uint: Int,
        context: Context,
        value: IVal
    ) {
        // string resource ids
        value.setValue(if (state == 1) {
            // Within state 1, uint 1 takes the second id that applyStatusValue uses and any other
            // uint takes its first; state other than 1 always takes a third id, and the raw text
            // is never set.
            val resId = if (uint == 1) 2132022798 else 2132024038
            resolvers.javaClass.let { context.getString(resId) }
        } else {
            resolvers.javaClass.let { context.getString(2132022803) }
        })
    }

}
