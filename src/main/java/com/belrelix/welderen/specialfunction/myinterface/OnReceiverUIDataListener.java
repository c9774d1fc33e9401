/*
 * Single-method callback that receives a result as an org.json JSONObject.
 */
package com.belrelix.welderen.specialfunction.myinterface;

import org.json.JSONObject;

public interface OnReceiverUIDataListener {
    void onReceiverUiData(JSONObject res);
}
