/*
 * Adds shared static state to the PID lookup: a list of pending PIDW entries and an enabled flag.
 */
package app.elm327.pids;

import com.belrelix.welderen.elm327.bean.PIDW;

import java.util.ArrayList;

public abstract class PidBuffer extends PidLookup {

    public static final ArrayList<PIDW> pendingPids = new ArrayList<>();

    public static boolean enabled;
}
