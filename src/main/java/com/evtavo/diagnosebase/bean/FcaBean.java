/*
 * Mutable holder for a reply that carries a code, a message, a time as text and as a number, a
 * numeric result and a success flag, all filled through setters and read back through getters with
 * no checks.
 */
package com.evtavo.diagnosebase.bean;

public class FcaBean {

    private String appCode;
    private String appMesg;
    private String now;
    /**
     * This field and now are set separately, and nothing here keeps the two in step.
     */
    private long nowNumber;
    private Long result;
    private boolean success;

    public String getAppCode() {
        return appCode;
    }

    public String getAppMesg() {
        return appMesg;
    }

    public String getNow() {
        return now;
    }

    public long getNowNumber() {
        return nowNumber;
    }

    public Long getResult() {
        // A null result is returned as 0L, so callers never unbox null, but an unset result and a
        // real zero look the same.
        return result == null ? 0L : result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setAppMesg(String appMesg) {
        this.appMesg = appMesg;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public void setNowNumber(long nowNumber) {
        this.nowNumber = nowNumber;
    }

    public void setResult(Long result) {
        this.result = result;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
