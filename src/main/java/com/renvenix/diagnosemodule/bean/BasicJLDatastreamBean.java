package com.renvenix.diagnosemodule.bean;

/**
 * One vehicle data-stream item of an ECU (named by the engine's UI update listener; no caller reads a field yet).
 */
public class BasicJLDatastreamBean extends BasicBean {
}
