package com.evtavo.diagnosebase.ui.datastream.utils;

import java.io.Serializable;
import java.util.Map;

/** A map of data-stream title to its display text that can travel in a Bundle. */
public class SerializableMap implements Serializable {
    private Map<String, String> map;

    public Map<String, String> getMap() {
        return map;
    }
}
