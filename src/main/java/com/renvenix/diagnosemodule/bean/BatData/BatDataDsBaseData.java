package com.renvenix.diagnosemodule.bean.BatData;

/**
 * One battery-pack data-stream item (named by the engine's UI update listener; no caller reads a field yet).
 */
public class BatDataDsBaseData extends com.renvenix.diagnosemodule.bean.BasicBean {
}
