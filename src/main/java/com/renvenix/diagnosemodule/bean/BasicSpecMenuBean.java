package com.renvenix.diagnosemodule.bean;

/**
 * One entry of the menu history a heavy-duty menu carries (the path of menus above it). The session screens pass it on in bundles only.
 */
public class BasicSpecMenuBean extends BasicBean {
}
