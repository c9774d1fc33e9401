package com.renvenix.diagnosemodule.utils;

/**
 * Whether the data-stream units may be switched between metric and imperial in the running session.
 */
public class MeasureConversionBean {

    public static boolean bCanChangeUnit = true;
}
