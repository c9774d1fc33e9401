package com.renvenix.diagnosemodule.bean;

/**
 * A flow chart page the engine sends (named by the engine's UI update listener; no caller reads a field yet).
 */
public class BasicFlowChartBean extends BasicBean {
}
