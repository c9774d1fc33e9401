/*
 * Holds one response: a code, a message, the current time as text and as a number, a success flag
 * and a nullable Long result. Each field is set through its setter and read back through its
 * getter.
 */
package com.belrelix.welderen.df51.mine.bean;

public class FcaBean {
    private String appCode;
    private String appMesg;
    private String now;
    private long nowNumber;
    private boolean success;
    /**
     * Boxed, so the object can tell a missing result from 0, although getResult hides that
     * difference.
     */
    private Long result;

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

    /**
     * Maps a missing result to 0, so callers can unbox the value without a null check. A stored 0
     * and an absent result read the same, e.g. null gives 0L.
     */
    public Long getResult() {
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
