/*
 * Holds the fixed catalogue of OBD values that can be shown on a dashboard, and applies each
 * value's display range to a DashboardView. dashboardDataBeans pairs each listed PID object with a
 * data byte id and the int that getStoredInt returns for that id. configs maps the same
 * pid-plus-byte-id strings to the PidRange each object exposes. A caller passes a pid and byte id
 * to config2view, which rebuilds the key through getConfig, finds the range and copies it, with
 * fixed text styling, onto the view. dashboardStyleBeans lists the two display styles a gauge can
 * take.
 */
package com.belrelix.welderen.dashboard

import android.graphics.Color
import com.belrelix.welderen.elm327.bean.DashboardDataBean
import com.belrelix.welderen.elm327.bean.DashboardStyleBean
import com.evtavo.baseres.R

import app.obd.pid3.EngineLoadPid
import app.obd.pid3.CoolantTempPid
import app.obd.pid3.FuelPressurePid
import app.obd.pid3.IntakeManifoldPressurePid
import app.obd.pid3.EngineRpmPid
import app.obd.pid3.VehicleSpeedPid
import app.obd.pid3.TimingAdvancePid
import app.obd.pid3.IntakeAirTempPid
import app.pid3.EcuPidGroup
import app.pid3.MiscPidGroup
import app.pid.definition.MafRatePid
import app.pid.definition.ThrottlePositionPid
import app.pid.definition.EngineRunTimePid
import app.sensor.PidRange
import app.pid2.PidDistanceWithMil
import app.pid2.PidFuelRailPressure
import app.pid2.PidFuelRailAbsPressure
import app.pid2.PidEngineLoadPercent
import app.pid2.PidPercentOffset
import app.pid2.PidRelativePedalPosition
import app.pid2.PidThrottlePosition
import obd.pid.PidNumericA
import obd.pid.PidNumericB
import obd.pid.PidNumericD
import app.obd.pids.PidMode42
import app.obd.pids.PidMode43
import app.obd.pids.PidMode45
import app.obd.pids.PidMode46
import app.obd.pids.PidMode47
import app.obd.pids.PidMode48
import app.obd.pids.PidMode49
import app.obd.pids.PidMode4A
import app.obd.pids.PidMode4B
import app.obd.pids.PidMode4C
import app.obd.pids.PidMode4D
import app.obd.pids.PidMode4E
import app.obd.pids.PidGroup4F
import app.pid.bankSecond.PidGroup50
import app.pid.bankSecond.PidGroup52
import app.pid.bankSecond.PidGroup53
import app.pid.bankSecond.PidGroup59
import app.pid.bankSecond.PidGroup5A
import app.pid.bankSecond.PidGroup5B
import app.pid.bankSecond.PidGroup5C
import app.pid.bankSecond.PidGroup5D
import app.pid.bankSecond.PidGroup5E
import app.pid.values.Pid61Group
import app.pid.values.Pid62Group
import app.pid.values.Pid63Group
import app.pid.values.Pid64Group
import app.pid.display.Pid84Group
import app.pid.display.Pid8DSet
import app.pid.display.Pid8ESet
import app.gauge.RatioPidGroupA2

/**
 * As a Kotlin object it has a single instance per process. Its properties are initialised once, in
 * declaration order, on first access, so every caller shares the same lists and map.
 */
object DashboardBeanUtil {
    /**
     * Each bean takes the same key string twice: once as the getStoredInt argument and once as the
     * third constructor argument. That string must match the suffix used for the same pid in
     * configs, or config2view will find no range for the bean.
     */
    val dashboardDataBeans = run {
        val instance = EngineLoadPid.instance
        // The !! throws a NullPointerException if getStoredInt returns null for this key. Because
        // this runs during object initialisation, that exception would surface on first access and
        // leave the whole object unusable, not just this entry.
        val dashboardDataBean = DashboardDataBean(instance.getStoredInt("a", null)!!, instance.pid, "a")

        val instance1 = CoolantTempPid.instance
        val dashboardDataBean1 = DashboardDataBean(instance1.getStoredInt("a", null)!!, instance1.pid, "a")

        val instance2 = FuelPressurePid.instance
        val dashboardDataBean2 = DashboardDataBean(instance2.getStoredInt("a", null)!!, instance2.pid, "a")

        val instance3 = IntakeManifoldPressurePid.instance
        val dashboardDataBean3 = DashboardDataBean(instance3.getStoredInt("a", null)!!, instance3.pid, "a")

        val instance4 = EngineRpmPid.instance
        // This entry uses "ab" rather than "a". The pid and key pair must stay "ab" here, in
        // configs and in any caller of config2view, because the lookup key is the plain
        // concatenation of the two strings.
        val dashboardDataBean4 = DashboardDataBean(instance4.getStoredInt("ab", null)!!, instance4.pid, "ab")

        val instance5 = VehicleSpeedPid.instance
        val dashboardDataBean5 = DashboardDataBean(instance5.getStoredInt("a", null)!!, instance5.pid, "a")

        val instance6 = TimingAdvancePid.instance
        val dashboardDataBean6 = DashboardDataBean(instance6.getStoredInt("a", null)!!, instance6.pid, "a")

        val instance7 = IntakeAirTempPid.instance
        val dashboardDataBean7 = DashboardDataBean(instance7.getStoredInt("a", null)!!, instance7.pid, "a")

        val instance8 = MafRatePid.instance
        val dashboardDataBean8 = DashboardDataBean(instance8.getStoredInt("ab", null)!!, instance8.pid, "ab")

        val instance9 = ThrottlePositionPid.instance
        val dashboardDataBean9 = DashboardDataBean(instance9.getStoredInt("a", null)!!, instance9.pid, "a")

        val instance10 = EngineRunTimePid.instance
        val dashboardDataBean10 = DashboardDataBean(instance10.getStoredInt("ab", null)!!, instance10.pid, "ab")

        val instance11 = PidDistanceWithMil.instance
        val dashboardDataBean11 = DashboardDataBean(instance11.getStoredInt("ab", null)!!, instance11.pid, "ab")

        val instance12 = PidFuelRailPressure.instance
        val dashboardDataBean12 = DashboardDataBean(instance12.getStoredInt("ab", null)!!, instance12.pid, "ab")

        val instance13 = PidFuelRailAbsPressure.instance
        val dashboardDataBean13 = DashboardDataBean(instance13.getStoredInt("ab", null)!!, instance13.pid, "ab")

        val instance14 = PidEngineLoadPercent.instance
        val dashboardDataBean14 = DashboardDataBean(instance14.getStoredInt("a", null)!!, instance14.pid, "a")

        val instance15 = PidPercentOffset.instance
        val dashboardDataBean15 = DashboardDataBean(instance15.getStoredInt("a", null)!!, instance15.pid, "a")

        val instance16 = PidRelativePedalPosition.instance
        val dashboardDataBean16 = DashboardDataBean(instance16.getStoredInt("a", null)!!, instance16.pid, "a")

        val instance17 = PidThrottlePosition.instance
        val dashboardDataBean17 = DashboardDataBean(instance17.getStoredInt("a", null)!!, instance17.pid, "a")

        // From here on the PID types are referenced as objects directly rather than through an
        // instance property. The calls used are the same: pid and getStoredInt.
        val pidNumericA = PidNumericA
        val dashboardDataBean18 = DashboardDataBean(pidNumericA.getStoredInt("a", null)!!, pidNumericA.pid, "a")

        val pidNumericB = PidNumericB
        val dashboardDataBean19 = DashboardDataBean(pidNumericB.getStoredInt("ab", null)!!, pidNumericB.pid, "ab")

        val pidNumericD = PidNumericD
        val dashboardDataBean20 = DashboardDataBean(pidNumericD.getStoredInt("a", null)!!, pidNumericD.pid, "a")

        val pidMode42 = PidMode42
        val dashboardDataBean21 = DashboardDataBean(pidMode42.getStoredInt("ab", null)!!, pidMode42.pid, "ab")

        val pidMode43 = PidMode43
        val dashboardDataBean22 = DashboardDataBean(pidMode43.getStoredInt("ab", null)!!, pidMode43.pid, "ab")

        val pidMode45 = PidMode45
        val dashboardDataBean23 = DashboardDataBean(pidMode45.getStoredInt("a", null)!!, pidMode45.pid, "a")

        val pidMode46 = PidMode46
        val dashboardDataBean24 = DashboardDataBean(pidMode46.getStoredInt("a", null)!!, pidMode46.pid, "a")

        val pidMode47 = PidMode47
        val dashboardDataBean25 = DashboardDataBean(pidMode47.getStoredInt("a", null)!!, pidMode47.pid, "a")

        val pidMode48 = PidMode48
        val dashboardDataBean26 = DashboardDataBean(pidMode48.getStoredInt("a", null)!!, pidMode48.pid, "a")

        val pidMode49 = PidMode49
        val dashboardDataBean27 = DashboardDataBean(pidMode49.getStoredInt("a", null)!!, pidMode49.pid, "a")

        val pidMode4A = PidMode4A
        val dashboardDataBean28 = DashboardDataBean(pidMode4A.getStoredInt("a", null)!!, pidMode4A.pid, "a")

        val pidMode4B = PidMode4B
        val dashboardDataBean29 = DashboardDataBean(pidMode4B.getStoredInt("a", null)!!, pidMode4B.pid, "a")

        val pidMode4C = PidMode4C
        val dashboardDataBean30 = DashboardDataBean(pidMode4C.getStoredInt("a", null)!!, pidMode4C.pid, "a")

        val pidMode4D = PidMode4D
        val dashboardDataBean31 = DashboardDataBean(pidMode4D.getStoredInt("ab", null)!!, pidMode4D.pid, "ab")

        val pidMode4E = PidMode4E
        val dashboardDataBean32 = DashboardDataBean(pidMode4E.getStoredInt("ab", null)!!, pidMode4E.pid, "ab")

        // One pid can yield several beans, one per byte id. PidGroup4F gives four beans, under "a"
        // to "d", all with the same pid. Each needs its own configs entry, such as pid plus "b".
        val pidGroup4F = PidGroup4F
        val dashboardDataBean33 = DashboardDataBean(pidGroup4F.getStoredInt("a", null)!!, pidGroup4F.pid, "a")
        val dashboardDataBean34 = DashboardDataBean(pidGroup4F.getStoredInt("b", null)!!, pidGroup4F.pid, "b")
        val dashboardDataBean35 = DashboardDataBean(pidGroup4F.getStoredInt("c", null)!!, pidGroup4F.pid, "c")
        val dashboardDataBean36 = DashboardDataBean(pidGroup4F.getStoredInt("d", null)!!, pidGroup4F.pid, "d")

        val pidGroup50 = PidGroup50
        val dashboardDataBean37 = DashboardDataBean(pidGroup50.getStoredInt("a", null)!!, pidGroup50.pid, "a")

        val pidGroup52 = PidGroup52
        val dashboardDataBean38 = DashboardDataBean(pidGroup52.getStoredInt("a", null)!!, pidGroup52.pid, "a")

        val pidGroup53 = PidGroup53
        val dashboardDataBean39 = DashboardDataBean(pidGroup53.getStoredInt("ab", null)!!, pidGroup53.pid, "ab")

        val pidGroup59 = PidGroup59
        val dashboardDataBean40 = DashboardDataBean(pidGroup59.getStoredInt("ab", null)!!, pidGroup59.pid, "ab")

        val pidGroup5A = PidGroup5A
        val dashboardDataBean41 = DashboardDataBean(pidGroup5A.getStoredInt("a", null)!!, pidGroup5A.pid, "a")

        val pidGroup5B = PidGroup5B
        val dashboardDataBean42 = DashboardDataBean(pidGroup5B.getStoredInt("a", null)!!, pidGroup5B.pid, "a")

        val pidGroup5C = PidGroup5C
        val dashboardDataBean43 = DashboardDataBean(pidGroup5C.getStoredInt("a", null)!!, pidGroup5C.pid, "a")

        val pidGroup5D = PidGroup5D
        val dashboardDataBean44 = DashboardDataBean(pidGroup5D.getStoredInt("ab", null)!!, pidGroup5D.pid, "ab")

        val pidGroup5E = PidGroup5E
        val dashboardDataBean45 = DashboardDataBean(pidGroup5E.getStoredInt("ab", null)!!, pidGroup5E.pid, "ab")

        val pid61Group = Pid61Group
        val dashboardDataBean46 = DashboardDataBean(pid61Group.getStoredInt("a", null)!!, pid61Group.pid, "a")

        val pid62Group = Pid62Group
        val dashboardDataBean47 = DashboardDataBean(pid62Group.getStoredInt("a", null)!!, pid62Group.pid, "a")

        val pid63Group = Pid63Group
        val dashboardDataBean48 = DashboardDataBean(pid63Group.getStoredInt("ab", null)!!, pid63Group.pid, "ab")

        val pid64Group = Pid64Group
        val dashboardDataBean49 = DashboardDataBean(pid64Group.getStoredInt("a", null)!!, pid64Group.pid, "a")
        // Pid64Group contributes five beans, under "a" to "e", each matched by a separate
        // descriptor in configs.
        val dashboardDataBean50 = DashboardDataBean(pid64Group.getStoredInt("b", null)!!, pid64Group.pid, "b")
        val dashboardDataBean51 = DashboardDataBean(pid64Group.getStoredInt("c", null)!!, pid64Group.pid, "c")
        val dashboardDataBean52 = DashboardDataBean(pid64Group.getStoredInt("d", null)!!, pid64Group.pid, "d")
        val dashboardDataBean53 = DashboardDataBean(pid64Group.getStoredInt("e", null)!!, pid64Group.pid, "e")

        val pid84Group = Pid84Group
        val dashboardDataBean54 = DashboardDataBean(pid84Group.getStoredInt("a", null)!!, pid84Group.pid, "a")

        val pid8DSet = Pid8DSet
        val dashboardDataBean55 = DashboardDataBean(pid8DSet.getStoredInt("a", null)!!, pid8DSet.pid, "a")

        val pid8ESet = Pid8ESet
        val dashboardDataBean56 = DashboardDataBean(pid8ESet.getStoredInt("a", null)!!, pid8ESet.pid, "a")

        val ecuPidGroup = EcuPidGroup
        // For EcuPidGroup the ids are "ab" and "cd", so its two beans and two configs keys differ
        // only in that suffix.
        val dashboardDataBean57 = DashboardDataBean(ecuPidGroup.getStoredInt("ab", null)!!, ecuPidGroup.pid, "ab")
        val dashboardDataBean58 = DashboardDataBean(ecuPidGroup.getStoredInt("cd", null)!!, ecuPidGroup.pid, "cd")

        val miscPidGroup = MiscPidGroup
        val dashboardDataBean59 = DashboardDataBean(miscPidGroup.getStoredInt("ab", null)!!, miscPidGroup.pid, "ab")

        val ratioPidGroupA2 = RatioPidGroupA2
        // The list holds 61 beans, positions 0 to 60, in the order they are declared above. The
        // RatioPidGroupA2 bean is built inline and always sits last. The list is mutable and
        // shared, so any change made through it is seen by every user of this object.
        val mutableListOf = mutableListOf(
            dashboardDataBean,
            dashboardDataBean1,
            dashboardDataBean2,
            dashboardDataBean3,
            dashboardDataBean4,
            dashboardDataBean5,
            dashboardDataBean6,
            dashboardDataBean7,
            dashboardDataBean8,
            dashboardDataBean9,
            dashboardDataBean10,
            dashboardDataBean11,
            dashboardDataBean12,
            dashboardDataBean13,
            dashboardDataBean14,
            dashboardDataBean15,
            dashboardDataBean16,
            dashboardDataBean17,
            dashboardDataBean18,
            dashboardDataBean19,
            dashboardDataBean20,
            dashboardDataBean21,
            dashboardDataBean22,
            dashboardDataBean23,
            dashboardDataBean24,
            dashboardDataBean25,
            dashboardDataBean26,
            dashboardDataBean27,
            dashboardDataBean28,
            dashboardDataBean29,
            dashboardDataBean30,
            dashboardDataBean31,
            dashboardDataBean32,
            dashboardDataBean33,
            dashboardDataBean34,
            dashboardDataBean35,
            dashboardDataBean36,
            dashboardDataBean37,
            dashboardDataBean38,
            dashboardDataBean39,
            dashboardDataBean40,
            dashboardDataBean41,
            dashboardDataBean42,
            dashboardDataBean43,
            dashboardDataBean44,
            dashboardDataBean45,
            dashboardDataBean46,
            dashboardDataBean47,
            dashboardDataBean48,
            dashboardDataBean49,
            dashboardDataBean50,
            dashboardDataBean51,
            dashboardDataBean52,
            dashboardDataBean53,
            dashboardDataBean54,
            dashboardDataBean55,
            dashboardDataBean56,
            dashboardDataBean57,
            dashboardDataBean58,
            dashboardDataBean59,
            DashboardDataBean(ratioPidGroupA2.getStoredInt("ab", null)!!, ratioPidGroupA2.pid, "ab")
        )
        // The list is the last expression of run, so it becomes the value of dashboardDataBeans.
        mutableListOf
    }
    /**
     * Two styles, each pairing a string resource for its label with a DashboardStyleBean constant:
     * one for the circular instrument panel, one for the number display.
     */
    val dashboardStyleBeans = mutableListOf(
        DashboardStyleBean(
            R.string.circular_instrument_panel,
            DashboardStyleBean.dashboard
        ),
        DashboardStyleBean(
            R.string.number,
            DashboardStyleBean.number
        )
    )

    /**
     * Builds the same string configs is keyed by. Example: for a pid P with eidParent "ab" and a
     * null eidSon, the key is P + "ab" + "", which is P + "ab". A non-null eidSon lengthens the
     * key, so the lookup only matches an entry registered under that longer string. A key with no
     * entry returns null.
     */
    private fun getConfig(pid: String, eidParent: String, eidSon: String?): PidRange? {
        return configs[pid + eidParent + (eidSon ?: "")]
    }

    /**
     * Does nothing when no range is registered for the key or when dashboardView is null. Callers
     * get no error in either case, and the view keeps its previous settings.
     */
    fun config2view(pid: String, eidParent: String, eidSon: String?, dashboardView: DashboardView?) {
        getConfig(pid, eidParent, eidSon)?.let { config ->
            dashboardView?.apply {
                // Text size, colour and bold settings are fixed here for every value. Only the
                // unit and the scale fields below come from the PidRange.
                valueTextSize = 100
                valueTextColor = Color.WHITE
                valueTextFakeBold = true
                valueFormat = "0"
                // The unit and the four scale properties below are copied from config field by
                // field. maxValue, decimals, minValue and step go to bigScaleIntervalValue,
                // smallScaleDividerCount, startScaleValue and endScaleValue, exactly as assigned.
                unit = config.unit
                unitTextSize = 20
                unitTextColor = Color.WHITE
                unitTextFakeBold = false
                bigScaleTextFormat = "0"
                bigScaleIntervalValue = config.maxValue
                smallScaleDividerCount = config.decimals
                startScaleValue = config.minValue
                endScaleValue = config.step
                // The this. qualifier is required. Inside apply, the plain names resolve to the
                // function parameters, which cannot be assigned. It makes these three lines store
                // the lookup identifiers on the view itself.
                this.pid = pid
                this.eidParent = eidParent
                this.eidSon = eidSon
            }
        }
    }

    // Keyed by pid followed by the data byte id
    private val configs = mutableMapOf<String, PidRange>().apply {
        // This map is filled after dashboardDataBeans and dashboardStyleBeans are created, because
        // it is declared after them. An initialiser placed above it that read configs would see it
        // uninitialised. Each pid and byte id pair used in dashboardDataBeans has an entry here,
        // in the same order.
        put(EngineLoadPid.instance.pid + "a", EngineLoadPid.formula)
        put(CoolantTempPid.instance.pid + "a", CoolantTempPid.formula)
        put(FuelPressurePid.instance.pid + "a", FuelPressurePid.formula)
        put(IntakeManifoldPressurePid.instance.pid + "a", IntakeManifoldPressurePid.formula)
        put(EngineRpmPid.instance.pid + "ab", EngineRpmPid.formula)
        put(VehicleSpeedPid.instance.pid + "a", VehicleSpeedPid.formula)
        put(TimingAdvancePid.instance.pid + "a", TimingAdvancePid.converter)
        put(IntakeAirTempPid.instance.pid + "a", IntakeAirTempPid.converter)
        put(MafRatePid.instance.pid + "ab", MafRatePid.converter)
        put(ThrottlePositionPid.instance.pid + "a", ThrottlePositionPid.converter)
        put(EngineRunTimePid.instance.pid + "ab", EngineRunTimePid.converter)
        put(PidDistanceWithMil.instance.pid + "ab", PidDistanceWithMil.converter)
        put(PidFuelRailPressure.instance.pid + "ab", PidFuelRailPressure.converter)
        put(PidFuelRailAbsPressure.instance.pid + "ab", PidFuelRailAbsPressure.converter)
        put(PidEngineLoadPercent.instance.pid + "a", PidEngineLoadPercent.converter)
        put(PidPercentOffset.instance.pid + "a", PidPercentOffset.converter)
        put(PidRelativePedalPosition.instance.pid + "a", PidRelativePedalPosition.converter)
        put(PidThrottlePosition.instance.pid + "a", PidThrottlePosition.converter)

        // The range objects come from differently named members (formula, converter, DESCRIPTOR,
        // parser, and others below). Every one is stored as a PidRange, so config2view treats them
        // all alike.
        put(PidNumericA.pid + "a", PidNumericA.DESCRIPTOR)
        put(PidNumericB.pid + "ab", PidNumericB.DESCRIPTOR)
        put(PidNumericD.pid + "a", PidNumericD.DESCRIPTOR)

        // put replaces any earlier value for the same key. If two groups ever produced the same
        // pid and suffix string, only the later range would be kept, and config2view would use
        // that one for both.
        put(PidMode42.pid + "ab", PidMode42.parser)
        put(PidMode43.pid + "ab", PidMode43.parser)
        put(PidMode45.pid + "a", PidMode45.parser)
        put(PidMode46.pid + "a", PidMode46.parser)
        put(PidMode47.pid + "a", PidMode47.parser)
        put(PidMode48.pid + "a", PidMode48.parser)
        put(PidMode49.pid + "a", PidMode49.parser)
        put(PidMode4A.pid + "a", PidMode4A.parser)
        put(PidMode4B.pid + "a", PidMode4B.parser)
        put(PidMode4C.pid + "a", PidMode4C.parser)
        put(PidMode4D.pid + "ab", PidMode4D.parser)
        put(PidMode4E.pid + "ab", PidMode4E.parser)
        // The four byte ids of PidGroup4F each get their own converter, so gauges showing
        // different bytes of one pid can have different ranges.
        put(PidGroup4F.pid + "a", PidGroup4F.converter3)
        put(PidGroup4F.pid + "b", PidGroup4F.converter4)
        put(PidGroup4F.pid + "c", PidGroup4F.converter5)
        put(PidGroup4F.pid + "d", PidGroup4F.converter6)

        put(PidGroup50.pid + "a", PidGroup50.converter)
        put(PidGroup52.pid + "a", PidGroup52.converter)
        put(PidGroup53.pid + "ab", PidGroup53.converter)
        put(PidGroup59.pid + "ab", PidGroup59.converter)

        put(PidGroup5A.pid + "a", PidGroup5A.converter)
        put(PidGroup5B.pid + "a", PidGroup5B.converter)
        put(PidGroup5C.pid + "a", PidGroup5C.converter)
        put(PidGroup5D.pid + "ab", PidGroup5D.converter)
        put(PidGroup5E.pid + "ab", PidGroup5E.converter)

        put(Pid61Group.pid + "a", Pid61Group.descriptor)
        put(Pid62Group.pid + "a", Pid62Group.descriptor)
        put(Pid63Group.pid + "ab", Pid63Group.descriptor)
        put(Pid64Group.pid + "a", Pid64Group.descriptorA)
        put(Pid64Group.pid + "b", Pid64Group.descriptorB)
        put(Pid64Group.pid + "c", Pid64Group.descriptorC)
        put(Pid64Group.pid + "d", Pid64Group.descriptorD)
        put(Pid64Group.pid + "e", Pid64Group.descriptorE)

        put(Pid84Group.pid + "a", Pid84Group.converter)
        put(Pid8DSet.pid + "a", Pid8DSet.CONVERTER)
        put(Pid8ESet.pid + "a", Pid8ESet.CONVERTER)

        // The "ab" and "cd" ids of EcuPidGroup map to separate ranges, matching the two
        // EcuPidGroup beans.
        put(EcuPidGroup.pid + "ab", EcuPidGroup.pressureFactoryA)
        put(EcuPidGroup.pid + "cd", EcuPidGroup.pressureFactoryB)

        put(MiscPidGroup.pid + "ab", MiscPidGroup.pressureFactoryC)

        // The last entry, matching the last bean in dashboardDataBeans.
        put(RatioPidGroupA2.pid + "ab", RatioPidGroupA2.pidTable)

    }
}
