package com.evtavo.connect.physics.listener;

/** The result of a link operation run step by step (cmd names the step that answered or failed). */
public interface OnIpGeneralListener<T> {
    void onSucceed(T result, String cmd);

    void onFailure(Throwable t, String cmd);
}
