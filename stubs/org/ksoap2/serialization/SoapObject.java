// Stand-in for ksoap2-android's org.ksoap2.serialization.SoapObject (ksoap2 is not served by Maven Central/Google).
// Only the members the tree calls (bean/SoapObjectParams, FirmwareFixNewSceneStartDownFile): a named SOAP request
// element holding its properties in the order they were added.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {

    protected String namespace;
    protected String name;
    private final List<String> names = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    public SoapObject() {
        this("", "");
    }

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    /** Adds a property at the end; returns this so calls can be chained. */
    public SoapObject addProperty(String name, Object value) {
        names.add(name);
        values.add(value);
        return this;
    }

    public int getPropertyCount() {
        return values.size();
    }

    /** The value of the property at index. */
    public Object getProperty(int index) {
        return values.get(index);
    }
}
