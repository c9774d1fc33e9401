package com.renvenix.diagnosemodule.bean;

/**
 * One ECU flash (refresh) row the engine sends (named by the engine's UI update listener; no caller reads a field yet).
 */
public class BasicECUFlashShowBean extends BasicBean {
}
