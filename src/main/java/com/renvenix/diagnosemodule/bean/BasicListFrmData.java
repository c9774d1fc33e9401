package com.renvenix.diagnosemodule.bean;

/**
 * The data of a special list screen (named by the engine's UI update listener; no caller reads a field yet).
 */
public class BasicListFrmData extends BasicBean {
}
