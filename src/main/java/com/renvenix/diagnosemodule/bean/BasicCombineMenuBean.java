package com.renvenix.diagnosemodule.bean;

/**
 * One item of a combined menu (a menu whose items are chosen together and confirmed at once). The session screens pass it on in bundles only.
 */
public class BasicCombineMenuBean extends BasicBean {
}
