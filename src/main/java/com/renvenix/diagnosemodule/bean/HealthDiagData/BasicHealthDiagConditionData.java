package com.renvenix.diagnosemodule.bean.HealthDiagData;

/**
 * One condition of a health diagnosis (named by the engine's UI update listener; no caller reads a field yet).
 */
public class BasicHealthDiagConditionData extends com.renvenix.diagnosemodule.bean.BasicBean {
}
