/*
 * Declares the contract for finding a PIDW by its command string.
 */
package app.elm327.pids;

import com.belrelix.welderen.elm327.bean.PIDW;

public abstract class PidLookup {
    public abstract PIDW findPid(String command);
}
