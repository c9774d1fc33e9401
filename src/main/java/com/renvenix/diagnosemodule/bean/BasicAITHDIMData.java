package com.renvenix.diagnosemodule.bean;

/**
 * One I/M readiness item the engine sends (named by the engine's UI update listener; no caller reads a field yet).
 */
public class BasicAITHDIMData extends BasicBean {
}
