package com.evtavo.diagnosebase.module.FCAModel;

/**
 * Answer of a Europe FCA launch-server request: code 0 is success; object carries the reply
 * (the JSON text, or the expiry time for getFcaTime), null when there is none.
 */
public interface ICommonExCallBack {
    void onResult(int code, Object object);
}
