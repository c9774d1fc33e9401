/*
 * Holds a fixed table of short status and error strings that other code looks up by array
 * position.
 */
package app.diag.text;

/** Status and error response strings. */
public abstract class StatusText {

    /**
     * Entries are read by position, so inserting or reordering strings shifts the index of every
     * later one.
     */
    public static final String[] statusTexts = {
            "?",
            "ACT ALERT",
            "!ACT ALERT",
            "BUFFER FULL",
            "BUS BUSY",
            "BUS ERROR",
            "CAN ERROR",
            "DATA ERROR",
            "<DATA ERROR",
            "ERRxx",
            "FB ERROR",
            "LP ALERT",
            "!LP ALERT",
            "LV RESET",
            "<RX ERROR",
            "UNABLE TO CONNECT",
            "NO DATA",
            "STOPPED",
    };
}
