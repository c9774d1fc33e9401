package app.elm327.pids;

import java.util.ArrayList;

public abstract class PidBuffer extends PidLookup {

    /**
     * Static and final, so one list object is shared by all callers and never replaced.
     */
    public static final ArrayList pendingPids = new ArrayList();

    public static boolean enabled;
}
