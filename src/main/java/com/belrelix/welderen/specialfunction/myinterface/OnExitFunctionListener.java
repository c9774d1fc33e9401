/*
 * No-argument callback; SpecialFunctionService implements it by telling its client to exit the
 * current function.
 */
package com.belrelix.welderen.specialfunction.myinterface;

public interface OnExitFunctionListener {

    void onExitFunction();
}
