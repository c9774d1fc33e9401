package com.evtavo.baseres.base.net.bean;

/**
 * Response envelope of the TPMS user and firmware services: a numeric code (0 is success), a
 * message and the data.
 */
public class BaseResult2<T> {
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

    public boolean isOk() {
        return code == 0;
    }
}
