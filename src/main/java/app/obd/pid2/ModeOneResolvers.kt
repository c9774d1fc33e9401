/*
 * Fills one PID lookup table with ready-made resolver objects from many packages, and PidFormatter
 * uses this same table for both mode "01" and mode "02". Nothing is built here; each object is
 * stored under the pid it reports itself. Because the table is a LinkedHashMap, the order below is
 * its iteration order. A later entry whose pid matches an earlier one replaces that entry's value
 * in place. The table is filled the first time ModeOneResolvers is touched, which happens no later
 * than PidFormatter's own initializer. getUnitLabel stands apart from the table and only turns a
 * unit code into a string resource.
 */
package app.obd.pid2

import android.content.Context

import app.pid.monitor.FreezeFrameDtcPid
import app.pid.monitor.FuelSystemStatusPid as FreezeFrameFuelStatusPid
import app.pid.monitor.EngineLoadPid as FreezeFrameLoadPid
import app.pid.monitor.PidDetail
import app.obd.pid3.CoolantTempPid
import app.obd.pid3.EngineLoadPid
import app.obd.pid3.EngineRpmPid
import app.obd.pid3.FreezeFrameDtcSet
import app.obd.pid3.FuelPressurePid
import app.obd.pid3.IntakeAirTempPid
import app.obd.pid3.IntakeManifoldPressurePid
import app.obd.pid3.LongTermFuelTrimBank2Pid
import app.obd.pid3.LongTermFuelTrimPid
import app.obd.pid3.Mode01PidSet
import app.obd.pid3.Pid03Item
import app.obd.pid3.ShortTermFuelTrimBank2Pid
import app.obd.pid3.ShortTermFuelTrimPid
import app.obd.pid3.TimingAdvancePid
import app.obd.pid3.VehicleSpeedPid
import app.pid.definition.AuxInputStatusPid
import app.pid.definition.EngineRunTimePid
import app.pid.definition.MafRatePid
import app.pid.definition.O2Sensor1Pid
import app.pid.definition.O2Sensor2Pid
import app.pid.definition.O2Sensor3Pid
import app.pid.definition.O2Sensor4Pid
import app.pid.definition.O2Sensor5Pid
import app.pid.definition.O2Sensor6Pid
import app.pid.definition.O2Sensor7Pid
import app.pid.definition.O2Sensor8Pid
import app.pid.definition.ObdStandardPid
import app.pid.definition.OxygenSensorsPresent4BankPid
import app.pid.definition.OxygenSensorsPresentPid
import app.pid.definition.SecondaryAirStatusPid
import app.pid.definition.ThrottlePositionPid
import app.pid2.PidDistanceWithMil
import app.pid2.PidEngineLoadPercent
import app.pid2.PidFuelRailAbsPressure
import app.pid2.PidFuelRailPressure
import app.pid2.PidLambdaCurrentBank1
import app.pid2.PidLambdaCurrentBank2
import app.pid2.PidLambdaCurrentBank3
import app.pid2.PidLambdaCurrentBank4
import app.pid2.PidLambdaVoltageBank1
import app.pid2.PidLambdaVoltageBank2
import app.pid2.PidLambdaVoltageBank3
import app.pid2.PidLambdaVoltageBank4
import app.pid2.PidPercentOffset
import app.pid2.PidRelativePedalPosition
import app.pid2.PidThrottlePosition
import obd.pid.PidFloatN
import obd.pid.PidFloatO
import obd.pid.PidFloatP
import obd.pid.PidFloatQ
import obd.pid.PidNumericA
import obd.pid.PidNumericB
import obd.pid.PidNumericD
import obd.pid.PidPairE
import obd.pid.PidPairF
import obd.pid.PidPairG
import obd.pid.PidPairH
import obd.pid.PidPairI
import obd.pid.PidPairJ
import obd.pid.PidPairL
import obd.pid.PidPairM
import obd.pid.PidRawC
import app.obd.pids.PidGroup4F
import app.obd.pids.PidMode41
import app.obd.pids.PidMode42
import app.obd.pids.PidMode43
import app.obd.pids.PidMode44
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
import app.pid.bankSecond.PidGroup50
import app.pid.bankSecond.PidGroup51
import app.pid.bankSecond.PidGroup52
import app.pid.bankSecond.PidGroup53
import app.pid.bankSecond.PidGroup54
import app.pid.bankSecond.PidGroup55
import app.pid.bankSecond.PidGroup56
import app.pid.bankSecond.PidGroup57
import app.pid.bankSecond.PidGroup58
import app.pid.bankSecond.PidGroup59
import app.pid.bankSecond.PidGroup5A
import app.pid.bankSecond.PidGroup5B
import app.pid.bankSecond.PidGroup5C
import app.pid.bankSecond.PidGroup5D
import app.pid.bankSecond.PidGroup5E
import app.pid.bankSecond.PidGroup5F
import app.pid.values.CoolantTempPids
import app.pid.values.IntakeTempPids
import app.pid.values.PercentPids
import app.pid.values.Pid61Group
import app.pid.values.Pid62Group
import app.pid.values.Pid63Group
import app.pid.values.Pid64Group
import app.pid.values.Pid65Group
import app.pid.values.Pid66Group
import app.pid.values.Pid6A
import app.pid.values.Pid6B
import app.pid.values.Pid6C
import app.pid.values.Pid6D
import app.pid.values.Pid6E
import app.pid.values.PressurePidSet
import app.obd.pid4.CelsiusPidGroupA
import app.obd.pid4.CelsiusPidGroupB
import app.obd.pid4.CelsiusPidGroupC
import app.obd.pid4.EngineRpmPid as EngineSpeedPidSet
import app.obd.pid4.FuelSystemStatusPid
import app.obd.pid4.PercentPidSetA
import app.obd.pid4.PercentPidSetB
import app.obd.pid4.Pid7D
import app.obd.pid4.Pid7E
import app.obd.pid4.Pid7F
import app.obd.pid4.PressurePidA
import app.obd.pid4.PressurePidB
import app.obd.pid4.ScaledPressurePid
import app.obd.pid4.SingleByteTempPid
import app.obd.pid4.TemperaturePidA
import app.obd.pid4.TemperaturePidB
import app.pid.display.ParentPidGroup
import app.pid.display.Pid81Group
import app.pid.display.Pid82Group
import app.pid.display.Pid83Group
import app.pid.display.Pid84Group
import app.pid.display.Pid85Group
import app.pid.display.Pid86Group
import app.pid.display.Pid88Set
import app.pid.display.Pid89Set
import app.pid.display.Pid8ASet
import app.pid.display.Pid8BSet
import app.pid.display.Pid8CSet
import app.pid.display.Pid8DSet
import app.pid.display.Pid8ESet
import app.pid.display.PidDefinitions
import app.pid3.EcuPidGroup
import app.pid3.ExhaustPidGroup
import app.pid3.FuelPidGroup
import app.pid3.LambdaPidGroup
import app.pid3.MiscPidGroup
import app.pid3.PercentPidGroup
import app.pid3.PidGroup90
import app.pid3.PidGroup91
import app.pid3.PidGroup92
import app.pid3.PidGroup93
import app.pid3.PidGroup94
import app.pid3.PidGroup98
import app.pid3.TempPidGroup99
import app.gauge.FractionPidGroupA6
import app.gauge.PidGroupA4
import app.gauge.PidGroupA5
import app.gauge.PidGroupA9
import app.gauge.PpmPidGroupA1
import app.gauge.PpmPidGroupA7
import app.gauge.PpmPidGroupA8
import app.gauge.PressurePidGroupA3
import app.gauge.RatioPidGroupA2

/**
 * As a Kotlin object it is initialized once per process under the JVM class-initialization lock,
 * so concurrent first accesses all see the same fully filled table.
 */
object ModeOneResolvers : ResolverRegistry() {

    /**
     * Only unit code 0x01 picks the first string resource; every other value gets the second,
     * whether it is 0, 2 or negative. The ids are plain integers, so Context.getString throws
     * Resources.NotFoundException if the running app has no resource with that id.
     */
    fun getUnitLabel(unit: Int, ctx: Context): String = when (unit) {
        0x01 -> ctx.getString(2132024027)
        else -> ctx.getString(2132022803)
    }

    /**
     * register stores each object under its own pid and never checks for an existing key, so
     * duplicates raise no error. The last registration of a pid wins, while the key keeps the
     * position of its first registration.
     */
    init {
        // The class names below need not match the keys they end up under. To know which PID an
        // entry answers, read that object's pid, not its name or its position here. Lookups
        // compare plain strings, so a request's pid() has to match that text exactly, including
        // case and zero padding.
        register(Mode01PidSet.instance)
        register(FreezeFrameDtcSet.instance)
        register(Pid03Item.PID_03)
        // This EngineLoadPid is the app.obd.pid3 class. The app.pid.monitor class of the same name
        // comes in near the end under the alias FreezeFrameLoadPid.
        register(EngineLoadPid.instance)
        register(CoolantTempPid.instance)
        register(ShortTermFuelTrimPid.instance)
        register(LongTermFuelTrimPid.instance)
        register(ShortTermFuelTrimBank2Pid.instance)
        register(LongTermFuelTrimBank2Pid.instance)
        register(FuelPressurePid.instance)
        register(IntakeManifoldPressurePid.instance)
        // This EngineRpmPid is the app.obd.pid3 one. The app.obd.pid4 class of the same name is
        // registered later under the import alias EngineSpeedPidSet.
        register(EngineRpmPid.instance)
        register(VehicleSpeedPid.instance)
        register(TimingAdvancePid.instance)
        register(IntakeAirTempPid.instance)
        register(MafRatePid.instance)
        register(ThrottlePositionPid.instance)
        register(SecondaryAirStatusPid.instance)
        register(OxygenSensorsPresentPid.instance)
        register(O2Sensor1Pid.instance)
        register(O2Sensor2Pid.instance)
        register(O2Sensor3Pid.instance)
        register(O2Sensor4Pid.instance)
        register(O2Sensor5Pid.instance)
        register(O2Sensor6Pid.instance)
        register(O2Sensor7Pid.instance)
        register(O2Sensor8Pid.instance)
        register(ObdStandardPid.instance)
        register(OxygenSensorsPresent4BankPid.instance)
        register(AuxInputStatusPid.instance)
        register(EngineRunTimePid.instance)
        register(PidDistanceWithMil.instance)
        register(PidFuelRailPressure.instance)
        register(PidFuelRailAbsPressure.instance)
        register(PidLambdaVoltageBank1.instance)
        register(PidLambdaCurrentBank1.instance)
        register(PidLambdaVoltageBank2.instance)
        register(PidLambdaCurrentBank2.instance)
        register(PidLambdaVoltageBank3.instance)
        register(PidLambdaCurrentBank3.instance)
        register(PidLambdaVoltageBank4.instance)
        register(PidLambdaCurrentBank4.instance)
        register(PidEngineLoadPercent.instance)
        register(PidPercentOffset.instance)
        register(PidRelativePedalPosition.instance)
        register(PidThrottlePosition.instance)
        // Entries take whatever form their source exposes: an instance property, a named member
        // such as PID_03 or DEFAULT, or a bare name. Kotlin accepts a bare name here only when it
        // is an object, or a class with a companion object, that is a PidDataHub.
        register(PidNumericA)
        register(PidNumericB)
        register(PidRawC)
        register(PidNumericD)
        register(PidPairE)
        register(PidPairF)
        register(PidPairG)
        register(PidPairH)
        register(PidPairI)
        register(PidPairJ)
        register(PidPairL)
        register(PidPairM)
        register(PidFloatN)
        register(PidFloatO)
        register(PidFloatP)
        register(PidFloatQ)
        register(PidMode41)
        register(PidMode42)
        register(PidMode43)
        register(PidMode44)
        register(PidMode45)
        register(PidMode46)
        register(PidMode47)
        register(PidMode48)
        register(PidMode49)
        register(PidMode4A)
        register(PidMode4B)
        register(PidMode4C)
        register(PidMode4D)
        register(PidMode4E)
        register(PidGroup4F)
        register(PidGroup50)
        register(PidGroup51)
        register(PidGroup52)
        register(PidGroup53)
        register(PidGroup54)
        register(PidGroup55)
        register(PidGroup56)
        register(PidGroup57)
        register(PidGroup58)
        register(PidGroup59)
        register(PidGroup5A)
        register(PidGroup5B)
        register(PidGroup5C)
        register(PidGroup5D)
        register(PidGroup5E)
        register(PidGroup5F)
        register(Pid61Group)
        register(Pid62Group)
        register(Pid63Group)
        register(Pid64Group)
        register(Pid65Group)
        register(Pid66Group)
        register(CoolantTempPids.instance)
        register(IntakeTempPids.instance)
        register(PercentPids.instance)
        register(Pid6A)
        register(Pid6B)
        register(Pid6C)
        register(Pid6D)
        register(Pid6E)
        register(PressurePidSet)
        // This FuelSystemStatusPid is the app.obd.pid4 one, registered by its bare name. The
        // app.pid.monitor class of the same name appears below as FreezeFrameFuelStatusPid.
        register(FuelSystemStatusPid)
        register(PercentPidSetA)
        register(PercentPidSetB)
        register(ScaledPressurePid)
        // EngineSpeedPidSet is an import alias for app.obd.pid4.EngineRpmPid, because the simple
        // name EngineRpmPid already refers to the app.obd.pid3 class in this file.
        register(EngineSpeedPidSet)
        register(CelsiusPidGroupA)
        register(CelsiusPidGroupB)
        register(SingleByteTempPid)
        register(CelsiusPidGroupC)
        register(TemperaturePidA)
        register(PressurePidA)
        register(PressurePidB)
        register(TemperaturePidB)
        register(Pid7D.instance)
        register(Pid7E.instance)
        register(Pid7F.instance)
        register(Pid81Group)
        register(Pid82Group)
        register(Pid83Group)
        register(Pid84Group)
        register(Pid85Group)
        register(Pid86Group)
        register(ParentPidGroup.instance)
        register(Pid88Set)
        register(Pid89Set)
        register(Pid8ASet)
        register(Pid8BSet)
        register(Pid8CSet)
        register(Pid8DSet)
        register(Pid8ESet)
        register(PidDefinitions.instance)
        register(PidGroup90)
        register(PidGroup91)
        register(PidGroup92)
        register(PidGroup93)
        register(PidGroup94)
        register(PidGroup98)
        register(TempPidGroup99)
        register(FuelPidGroup)
        register(ExhaustPidGroup)
        register(LambdaPidGroup)
        register(EcuPidGroup)
        register(MiscPidGroup)
        register(PercentPidGroup)
        register(PpmPidGroupA1)
        register(RatioPidGroupA2)
        register(PressurePidGroupA3)
        register(PidGroupA4)
        register(PidGroupA5)
        register(FractionPidGroupA6)
        register(PpmPidGroupA7)
        register(PpmPidGroupA8)
        register(PidGroupA9)
        // These three come from app.pid.monitor. Two of them are imported under aliases so they do
        // not clash with same-named classes from app.obd.pid3 and app.obd.pid4. If their pid
        // values repeat keys registered above, these later objects are the ones getResolver
        // returns.
        register(FreezeFrameDtcPid)
        register(FreezeFrameFuelStatusPid)
        register(FreezeFrameLoadPid)
        // Registered last, so if PidDetail.DEFAULT shares a pid with any entry above, it becomes
        // that key's resolver.
        register(PidDetail.DEFAULT)
    }
}
