package com.renvenix.diagnosemodule.bean.BatData;

import com.renvenix.diagnosemodule.bean.BasicBean;

/**
 * The battery-pack check result the engine sends; passed on in a bundle.
 */
public class BatPackageInfo extends BasicBean {
}
