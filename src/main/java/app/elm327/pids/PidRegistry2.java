/*
 * When the class loads, it fills pids with pid.copy() of each PID from PidRegistry.INSTANCE, in
 * the registry's order, and starts customPids empty.
 */
package app.elm327.pids;

import com.belrelix.welderen.elm327.bean.PID;

import java.util.ArrayList;
import java.util.List;

public abstract class PidRegistry2 extends PidLookup {

    public static final ArrayList pids;
    public static final ArrayList customPids;
    public static boolean loaded;

    static {
        pids = new ArrayList();

        for (PID pid : (List<PID>) PidRegistry.INSTANCE.getPids()) {
            pids.add(pid.copy());
        }
        customPids = new ArrayList();
    }
}
