/*
 * Holds the table that maps a service mode string to its PID resolver registry, plus number
 * formatters that always print '.' as the decimal point and round half up. Modes "01" and "02"
 * share one registry. A mode that is not listed, such as "03", gets null from a lookup.
 */
package app.obd.pid2

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.LinkedHashMap
import java.util.Locale

object PidFormatter {

    val modeResolvers = LinkedHashMap<String, ResolverRegistry>()

    init {
        modeResolvers["01"] = ModeOneResolvers
        modeResolvers["02"] = ModeOneResolvers
        modeResolvers["05"] = ModeFiveResolvers
        modeResolvers["06"] = ModeSixResolvers
        modeResolvers["09"] = ObdPidGroups.instance
    }

    fun formatDouble(value: Double, formatStr: String): String {
        val symbols = DecimalFormatSymbols(Locale.US)
        symbols.decimalSeparator = '.'
        val df = DecimalFormat(formatStr, symbols)
        // HALF_UP replaces DecimalFormat's default HALF_EVEN, so 1.25 with pattern "0.0" prints
        // "1.3" rather than "1.2".
        df.roundingMode = RoundingMode.HALF_UP
        return df.format(value)
    }

    /**
     * The Float is widened to double, so rounding acts on its exact binary value.
     */
    // The name MethodRefDispatcher reads the float formatter under.
    fun formatValue(value: Float, formatStr: String): String = formatFloat(value, formatStr)

    fun formatFloat(value: Float, formatStr: String): String {
        val symbols = DecimalFormatSymbols(Locale.US)
        symbols.decimalSeparator = '.'
        val df = DecimalFormat(formatStr, symbols)
        df.roundingMode = RoundingMode.HALF_UP
        return df.format(value)
    }

}
