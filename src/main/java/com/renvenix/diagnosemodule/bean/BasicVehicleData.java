package com.renvenix.diagnosemodule.bean;

/**
 * One vehicle system the engine reports after reading a new vehicle's layout. The session screens pass it on in bundles only.
 */
public class BasicVehicleData extends BasicBean {
}
