package com.renvenix.diagnosemodule.bean;

import androidx.databinding.BaseObservable;
import java.io.Serializable;

/**
 * Base of every item the diagnosis engine sends with a UI message (menus, fault codes, data streams, buttons,
 * inputs, query arguments); lists of mixed items are typed by it and cast to the item class the message type names.
 */
public class BasicBean extends BaseObservable implements Serializable {
}
