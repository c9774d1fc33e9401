/*
 * Defines fixed PIDW presets built from two-character hex PID codes and groups them into lists for
 * requesting several values together. Each preset is created once when the class loads and is then
 * shared. The lists hold those same instances, so vehicleSpeed sits in three lists as one object.
 */
package app.elm327.pids;

import com.belrelix.welderen.elm327.bean.PID;
import com.belrelix.welderen.elm327.bean.PIDW;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PidPresets {

    /**
     * Only this entry passes "00" as mid where every other preset passes null.
     */
    public static final PIDW freezeFrameDtc =
            new PIDW(new PID("02", false, false, false, false, false), false, "00", null);

    /**
     * Every PID here gets the same five false flags; only the code string differs between presets.
     */
    public static final PIDW odometer =
            new PIDW(new PID("A6", false, false, false, false, false), false, null, null);

    public static final PIDW fuelRate =
            new PIDW(new PID("5E", false, false, false, false, false), false, null, null);

    public static final PIDW coolantTemp =
            new PIDW(new PID("05", false, false, false, false, false), false, null, null);

    public static final PIDW engineRpm =
            new PIDW(new PID("0C", false, false, false, false, false), false, null, null);

    public static final PIDW mafRate =
            new PIDW(new PID("10", false, false, false, false, false), false, null, null);

    public static final PIDW vehicleSpeed =
            new PIDW(new PID("0D", false, false, false, false, false), false, null, null);

    /**
     * listOf keeps the given order, so this list yields coolantTemp before vehicleSpeed.
     */
    public static final List<PIDW> speedAndCoolantPids =
            CollectionsKt.listOf(coolantTemp, vehicleSpeed);

    public static final List<PIDW> speedAndFuelRatePids =
            CollectionsKt.listOf(vehicleSpeed, fuelRate);

    /**
     * Three entries in order: engineRpm, vehicleSpeed, mafRate.
     */
    public static final List<PIDW> rpmSpeedMafPids =
            CollectionsKt.listOf(engineRpm, vehicleSpeed, mafRate);

    public static final PIDW maxMafValue =
            new PIDW(new PID("4F", false, false, false, false, false), false, null, null);

    public static final PIDW maxMafRate =
            new PIDW(new PID("50", false, false, false, false, false), false, null, null);

    /**
     * The two presets are declared just above, so they are already set when this list is built.
     */
    public static final List<PIDW> maxValuePids =
            CollectionsKt.listOf(maxMafValue, maxMafRate);
}
