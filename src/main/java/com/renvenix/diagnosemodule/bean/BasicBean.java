package com.renvenix.diagnosemodule.bean;

import androidx.databinding.BaseObservable;
import java.io.Serializable;

/**
 * Base of every item the diagnosis engine sends with a UI message (menus, fault codes, data streams, buttons,
 * inputs, query arguments); lists of mixed items are typed by it and cast to the item class the message type names.
 */
public class BasicBean extends BaseObservable implements Serializable {

    /** The item's kind within its message (e.g. the emission data "15" result, "255" raw data). */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
