package com.renvenix.diagnosemodule.bean.HealthDiagData;

/**
 * One step of a health diagnosis (named by the engine's UI update listener; no caller reads a field yet).
 */
public class BasicHealthDiagProcessData extends com.renvenix.diagnosemodule.bean.BasicBean {
}
