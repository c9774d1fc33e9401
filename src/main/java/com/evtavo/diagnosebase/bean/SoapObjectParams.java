/*
 * Lets callers add every optional parameter without checking it first, because blank values are
 * left out of the SOAP object.
 */
package com.evtavo.diagnosebase.bean;

import android.text.TextUtils;

import org.ksoap2.serialization.SoapObject;

/**
 * SoapObject that skips properties whose value is null or empty.
 */
public class SoapObjectParams extends SoapObject {

    private final String tag = "SoapObjectParams";

    public SoapObjectParams() {
    }

    public SoapObjectParams(String namespace, String name) {
        super(namespace, name);
    }

    /**
     * Tests the value's string form, so a non-String whose toString is empty is also dropped; a
     * dropped value still returns this, so chained calls keep working.
     */
    @Override
    public SoapObject addProperty(String name, Object value) {

        if (value == null || TextUtils.isEmpty(String.valueOf(value))) {
            return this;
        } else {
            return super.addProperty(name, value);
        }
    }
}
