/*
 * Single-method callback interface that hands one data string to its implementer.
 */
package com.belrelix.welderen.specialfunction.myinterface;

public interface OnDiagnoseServiceListener {
    void onDiagnoseServiceListener(String dataStr);
}
