package lookup;

import java.util.HashMap;

/** The layout tags of the elm327 module's binding mapper (it has no layouts). */
public final class CatchHandler {
    public static final HashMap<String, Integer> keys = new HashMap<String, Integer>(0);

    private CatchHandler() {
    }
}
