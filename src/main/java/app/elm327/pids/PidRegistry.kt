/*
 * Registers mode-one PID descriptors, completing the list in its init block. On the first call of
 * loadSupportedPids after the first descriptor reports init, it wraps each descriptor that is
 * flagged supported, accepted by ModeOneResolvers and not 02. The same pass sorts wrappers into
 * IM, O2 and MIL lists and marks preferred codes selected; a second pass tops the selection up to
 * eight, and then ModeOneResolvers resolves all wrappers. findPid reads only those wrappers, while
 * the custom list and its loaded flag are forwarded to PidRegistry2.
 */
package app.elm327.pids

import android.content.Context
import app.obd.pid2.ModeOneResolvers
import com.belrelix.welderen.elm327.bean.PID
import com.belrelix.welderen.elm327.bean.PIDV
import com.belrelix.welderen.elm327.bean.PIDW

/**
 * Holds the PID inventory and exposes access through PidLookup.
 * Notes: 262 PID descriptors (0x00–0x105); PIDs 0x00–0xBF declared, 0xC0–0x105 generated with default flags.
 * [loadSupportedPids] wraps the supported PIDs and selects up to eight of them.
 */
object PidRegistry : PidLookup() {
    val pids = mutableListOf(
        PID("00"),
        PID("01", true, false, true),
        PID("02"),
        PID("03"),
        PID("04"),
        PID("05"),
        PID("06"),
        PID("07"),
        PID("08"),
        PID("09"),
        PID("0A"),
        PID("0B"),
        PID("0C"),
        PID("0D"),
        PID("0E"),
        PID("0F"),
        PID("10"),
        PID("11"),
        PID("12"),
        PID("13", false, true),
        PID("14"),
        PID("15"),
        PID("16"),
        PID("17"),
        PID("18"),
        PID("19"),
        PID("1A"),
        PID("1B"),
        PID("1C"),
        PID("1D", false, true),
        PID("1E"),
        PID("1F", false, false, true),
        PID("20"),
        PID("21", false, false, true),
        PID("22"),
        PID("23"),
        PID("24"),
        PID("25"),
        PID("26"),
        PID("27"),
        PID("28"),
        PID("29"),
        PID("2A"),
        PID("2B"),
        PID("2C"),
        PID("2D"),
        PID("2E"),
        PID("2F"),
        PID("30"),
        PID("31", false, false, true),
        PID("32"),
        PID("33"),
        PID("34"),
        PID("35"),
        PID("36"),
        PID("37"),
        PID("38"),
        PID("39"),
        PID("3A"),
        PID("3B"),
        PID("3C"),
        PID("3D"),
        PID("3E"),
        PID("3F"),
        PID("40"),
        PID("41"),
        PID("42"),
        PID("43"),
        PID("44"),
        PID("45"),
        PID("46"),
        PID("47"),
        PID("48"),
        PID("49"),
        PID("4A"),
        PID("4B"),
        PID("4C"),
        PID("4D", false, false, true),
        PID("4E", false, false, true),
        PID("4F"),
        PID("50"),
        PID("51"),
        PID("52"),
        PID("53"),
        PID("54"),
        PID("55"),
        PID("56"),
        PID("57"),
        PID("58"),
        PID("59"),
        PID("5A"),
        PID("5B"),
        PID("5C"),
        PID("5D"),
        PID("5E"),
        PID("5F"),
        PID("60"),
        PID("61"),
        PID("62"),
        PID("63"),
        PID("64"),
        PID("65"),
        PID("66"),
        PID("67"),
        PID("68"),
        PID("69"),
        PID("6A"),
        PID("6B"),
        PID("6C"),
        PID("6D"),
        PID("6E"),
        PID("6F"),
        PID("70"),
        PID("71"),
        PID("72"),
        PID("73"),
        PID("74"),
        PID("75"),
        PID("76"),
        PID("77"),
        PID("78"),
        PID("79"),
        PID("7A"),
        PID("7B"),
        PID("7C"),
        PID("7D"),
        PID("7E"),
        PID("7F"),
        PID("80"),
        PID("81"),
        PID("82"),
        PID("83"),
        PID("84"),
        PID("85"),
        PID("86"),
        PID("87"),
        PID("88"),
        PID("89"),
        PID("8A"),
        PID("8B"),
        PID("8C"),
        PID("8D"),
        PID("8E"),
        PID("8F"),
        PID("90"),
        PID("91"),
        PID("92"),
        PID("93"),
        PID("94"),
        PID("95"),
        PID("96"),
        PID("97"),
        PID("98"),
        PID("99"),
        PID("9A"),
        PID("9B"),
        PID("9C"),
        PID("9D"),
        PID("9E"),
        PID("9F"),
        PID("A0"),
        PID("A1"),
        PID("A2"),
        PID("A3"),
        PID("A4"),
        PID("A5"),
        PID("A6"),
        PID("A7"),
        PID("A8"),
        PID("A9"),
        PID("AA"),
        PID("AB"),
        PID("AC"),
        PID("AD"),
        PID("AE"),
        PID("AF"),
        PID("B0"),
        PID("B1"),
        PID("B2"),
        PID("B3"),
        PID("B4"),
        PID("B5"),
        PID("B6"),
        PID("B7"),
        PID("B8"),
        PID("B9"),
        PID("BA"),
        PID("BB"),
        PID("BC"),
        PID("BD"),
        PID("BE"),
        PID("BF")
    )

    // Generate descriptors for 0xC0–0x105, left-padded to an even number of hex digits.
    init {
        // This block must stay after the pids declaration, because object initializers run in
        // source order; the range appends 70 codes.
        for (i in 0xC0..0x105) {
            // For example, 0xC0 gives C0 unchanged, while 0x100 gives the three digits 100 and
            // becomes 0100.
            val hex = Integer.toHexString(i).uppercase().let { if (it.length % 2 == 0) it else "0$it" }
            pids.add(PID(hex))
        }
    }

    /**
     * Searches the wrappers, not pids, so codes that failed the support checks, including 02,
     * return null.
     */
    override fun findPid(pid: String): PIDW? = pidWrappers.find { it.pid() == pid }

    val pidWrappers = ArrayList<PIDW>()

    // The names the IM resolvers and the freeze-frame screen read; the custom list lives in PidRegistry2.
    val instance: PidRegistry get() = this

    /**
     * Only the list type is checked at run time; the element type is not.
     */
    @Suppress("UNCHECKED_CAST")
    val customPids: ArrayList<PIDW> get() = PidRegistry2.customPids as ArrayList<PIDW>

    /**
     * Reads and writes go straight to PidRegistry2.loaded; no copy of the flag is kept here.
     */
    var customPidsLoaded: Boolean
        get() = PidRegistry2.loaded
        set(value) {
            PidRegistry2.loaded = value
        }

    /**
     * Filled only by loadSupportedPids, in descriptor order, and not cleared by this object.
     */
    val imRelatedPids = ArrayList<PIDW>()
    /**
     * Holds at most one wrapper, the first supported O2-related one, because of the isEmpty check
     * in the load loop.
     */
    val o2RelatedPids = ArrayList<PIDW>()
    val milRelatedPids = ArrayList<PIDW>()
    var initialized = false

    /**
     * Eight codes, matching the selection limit, so if all are wrapped the top-up pass adds
     * nothing.
     */
    val preselectedPids = listOf("03", "05", "0B", "0C", "0D", "1E", "5E", "A2")

    val pidIndex = LinkedHashMap<String, PIDV>()

    fun loadSupportedPids(context: Context) {
        if (initialized) return
        // Until the first descriptor reports init nothing is wrapped; initialized is set before
        // the loop, so a later call returns at once even if this run throws.
        if (!pids[0].init) return
        initialized = true

        var preselectedCount = 0
        for (pid in pids) {
            // 02 is left out even when it passes both support checks.
            if (pid.support && ModeOneResolvers.isSupported(pid.pid) && pid.pid != "02") {
                val w = PIDW(pid)
                pidWrappers.add(w)
                if (pid.relateToIM) imRelatedPids.add(w)
                if (pid.relateToO2 && o2RelatedPids.isEmpty()) o2RelatedPids.add(w)
                if (pid.relateToMil) milRelatedPids.add(w)
                if (pid.pid in preselectedPids && preselectedCount < 8) {
                    w.setSelected(true)
                    preselectedCount++
                }
            }
        }
        // Fill the remaining of the eight selections in list order.
        if (preselectedCount < 8) {
            // Example: with only 0C and 0D preselected the count is 2, so the first six other
            // wrappers in list order are selected; with fewer than eight wrappers in total, all of
            // them end up selected.
            for (w in pidWrappers) {
                if (!w.isSelected) {
                    w.setSelected(true)
                    preselectedCount++
                    if (preselectedCount >= 8) break
                }
            }
        }

        // Runs after selection, on the full wrapper list, including the unselected wrappers.
        ModeOneResolvers.resolveAll(context, pidWrappers)
    }
}
