/*
 * Callback carrying one string; SpecialFunctionService implements it by forwarding that string to
 * its client.
 */
package com.belrelix.welderen.specialfunction.myinterface;

public interface OnReceiverDiagnoseDataListener {

    void onReceiver(String dataStr);
}
