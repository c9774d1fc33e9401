/*
 * Mutable holder for an authorization result: code, message, access and device tokens, token type,
 * user id, two further string fields, expires_in, refresh_ttl and the time the token was
 * requested. The string fields start as empty strings, so a getter returns null only after a
 * setter has stored null. The one method with logic, getTokenIsExpired, compares milliseconds
 * elapsed since token_request_time against refresh_ttl read as minutes.
 */
package com.evtavo.baseres.entity;

/**
 * 存储授权信息
 */
public class AuthBean {
    int code;
    String message = "";
    String access_token = "";
    String token_type = "";
    String tc_cc = "";
    String user_id = "";
    String cc = "";
    long expires_in;
    String device_token = "";
    long refresh_ttl;
    long token_request_time;

    public String getAccess_token() {
        return access_token;
    }

    public String getCc() {
        return cc;
    }

    public int getCode() {
        return code;
    }

    public String getDevice_token() {
        return device_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public String getMessage() {
        return message;
    }

    public long getRefresh_ttl() {
        return refresh_ttl;
    }

    public String getTc_cc() {
        return tc_cc;
    }

    public boolean getTokenIsExpired() {
        // token_request_time must be in the same epoch milliseconds as System.currentTimeMillis
        // for this difference to make sense.
        long delay = System.currentTimeMillis() - getToken_request_time();
        // refresh_ttl is converted from minutes to milliseconds. For example, refresh_ttl = 60
        // gives 3,600,000 ms, so a token requested at time T counts as expired from T + 3,600,000
        // onward, because the test uses >=. With refresh_ttl = 0, the method returns true once the
        // clock reaches token_request_time.
        return (delay >= getRefresh_ttl() * 60 * 1000);
    }

    public long getToken_request_time() {
        return token_request_time;
    }

    public String getToken_type() {
        return token_type;
    }

    /**
     * Reads the user_id field; setUserid writes the same field.
     */
    public String getUserid() {
        return user_id;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRefresh_ttl(long refresh_ttl) {
        this.refresh_ttl = refresh_ttl;
    }

    public void setTc_cc(String tc_cc) {
        this.tc_cc = tc_cc;
    }

    public void setToken_request_time(long token_request_time) {
        this.token_request_time = token_request_time;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public void setUserid(String userid) {
        this.user_id = userid;
    }

    @Override
    public String toString() {
        // Leaves out user_id, expires_in, device_token, refresh_ttl and token_request_time; only
        // the fields listed here appear.
        return "AuthBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", access_token='" + access_token + '\'' +
                ", token_type='" + token_type + '\'' +
                ", tc_cc='" + tc_cc + '\'' +
                ", cc='" + cc + '\'' +
                '}';
    }
}
