/*
 * Builds one registry instance when the class loads and registers eight OBD parser singletons into
 * it, in the order written.
 */
package app.obd.pid2;

import app.obd.pid.ClearCodesParser;
import app.obd.pid.ControlStatusParser;
import app.obd.pid.EvapStatusParser;
import app.obd.pid.FreezeFrameParser;
import app.obd.pid.PendingCodesParser;
import app.obd.pid.PermanentCodesParser;
import app.obd.pid.SensorStatusParser;
import app.obd.pid.TestResultsParser;

public final class ObdPidGroups extends ResolverRegistry {
    public static final ObdPidGroups instance;

    static {
        ObdPidGroups obdPidGroups = new ObdPidGroups();
        // The field is assigned before registering, so the later calls can go through instance.
        // The first call uses the local variable, which is the same object.
        instance = obdPidGroups;
        obdPidGroups.register(FreezeFrameParser.INSTANCE);
        instance.register(ClearCodesParser.INSTANCE);
        instance.register(TestResultsParser.INSTANCE);
        instance.register(ControlStatusParser.INSTANCE);
        instance.register(PermanentCodesParser.INSTANCE);
        instance.register(SensorStatusParser.INSTANCE);
        instance.register(PendingCodesParser.INSTANCE);
        instance.register(EvapStatusParser.INSTANCE);
    }
}
