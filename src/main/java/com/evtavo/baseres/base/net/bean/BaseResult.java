/*
 * Holds a response envelope with a code, a message, a success flag and a payload of type T. The
 * getters and setters are named code, msg and data, which differ from the field names.
 */
package com.evtavo.baseres.base.net.bean;

public class BaseResult<T> {

    /**
     * 返回码
     */
    private String appCode;

    /**
     * 返回信息
     */
    private String appMesg;

    /**
     * 是否成功
     */
    private boolean success;

    /**
     * 返回的数据
     */
    private T result;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return appCode;
    }

    public void setCode(String appCode) {
        this.appCode = appCode;
    }

    public String getMsg() {
        return appMesg;
    }

    public void setMsg(String appMesg) {
        this.appMesg = appMesg;
    }

    public T getData() {
        return result;
    }

    public void setData(T result) {
        this.result = result;
    }

    /**
     * Compares appCode with "S0000" ignoring case, apart from the success flag; a null code gives
     * false.
     */
    public boolean isOk() {
        return "S0000".equalsIgnoreCase(this.appCode);
    }

    @Override
    public String toString() {
        return "BaseResult{" +
                "appCode='" + appCode + '\'' +
                ", appMesg='" + appMesg + '\'' +
                ", success=" + success +
                ", result=" + result +
                '}';
    }
}
