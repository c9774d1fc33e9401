package com.renvenix.mycar.jni;

/** A data-stream item's range as the record file stores it (the engine's JNI struct): min and max as text. */
public class RANGE_STRING {
    public String min;
    public String max;
}
