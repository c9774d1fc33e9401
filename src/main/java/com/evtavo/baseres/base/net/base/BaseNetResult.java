package com.evtavo.baseres.base.net.base;

/**
 * The envelope of the coroutine services of the TPMS screens: a code (0 is success), a message
 * and the data.
 */
public class BaseNetResult<T> {
    private int code = -1;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isAskSuccess() {
        return code == 0;
    }
}
