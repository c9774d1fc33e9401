package com.renvenix.mycar.jni;

/** An int the record-file reader fills in (an out parameter of the engine's JNI calls). */
public class X431Integer {
    public int mValue;

    public X431Integer(int value) {
        mValue = value;
    }
}
