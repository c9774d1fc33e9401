/*
 * No-argument failure callback; SpecialFunctionService answers it with a load-failed message to
 * its client.
 */
package com.belrelix.welderen.specialfunction.myinterface;

public interface OnLoadSoFailedListener {

    void failed();
}
