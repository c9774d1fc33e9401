/*
 * Holds the parameters of a comment on a fault code and renders them as a JSON string through
 * toString. The constructor fixes the fault code, software package id and status. The optional
 * device, vehicle, contact and comment fields are filled through setters before serialization. The
 * String getters turn a null field into an empty string, so the JSON always carries every string
 * key, with at least an empty value, instead of omitting it.
 */
package com.evtavo.baisc.entity;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCommentParamBean {

    private String fault_code;
    private String soft_package_id;
    /**
     * Primitive, so it defaults to 0 and its getter needs no null handling, unlike the String
     * fields.
     */
    private int status;
    private String deviceSn;
    private String vin;
    private String car_model;
    private String car_year;
    private String email;
    private CommentTypeBean comment_type;
    private String comment;

    /**
     * Only these three fields are required; every other String field stays null until its setter
     * is called and until then reads back as an empty string.
     */
    public AddCommentParamBean(String fault_code, String soft_package_id, int status) {
        this.fault_code = fault_code;
        this.soft_package_id = soft_package_id;
        this.status = status;
    }

    public String getCar_model() {
        if (car_model == null) {
            return "";
        } else {
            return car_model;
        }
    }

    public String getCar_year() {
        if (car_year == null) {
            return "";
        } else {
            return car_year;
        }
    }

    public String getComment() {
        if (comment == null) {
            return "";
        } else {
            return comment;
        }
    }

    /**
     * Unlike the String getters, this returns null when no type was set, and toString passes that
     * value to the JSON object unchanged.
     */
    public CommentTypeBean getComment_type() {
        return comment_type;
    }

    public String getDeviceSn() {
        if (deviceSn == null) {
            return "";
        } else {
            return deviceSn;
        }
    }

    public String getEmail() {
        if (email == null) {
            return "";
        } else {
            return email;
        }
    }

    public String getFault_code() {
        if (fault_code == null) {
            return "";
        } else {
            return fault_code;
        }
    }

    public String getSoft_package_id() {
        if (soft_package_id == null) {
            return "";
        } else {
            return soft_package_id;
        }
    }

    public int getStatus() {
        return status;
    }

    public String getVin() {
        if (vin == null) {
            return "";
        } else {
            return vin;
        }
    }

    public void setCar_model(String car_model) {
        this.car_model = car_model;
    }

    public void setCar_year(String car_year) {
        this.car_year = car_year;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setComment_type(CommentTypeBean comment_type) {
        this.comment_type = comment_type;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @NonNull
    @Override
    public String toString() {
        // Values are read through the getters rather than the fields so that null strings become
        // empty strings; accumulate is called once per key, so each key holds a single value
        // rather than an array.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("fault_code", getFault_code());
            jsonObject.accumulate("soft_package_id", getSoft_package_id());
            jsonObject.accumulate("status", getStatus());
            jsonObject.accumulate("deviceSn", getDeviceSn());
            jsonObject.accumulate("vin", getVin());
            jsonObject.accumulate("car_model", getCar_model());
            jsonObject.accumulate("car_year", getCar_year());
            jsonObject.accumulate("email", getEmail());
            jsonObject.accumulate("comment_type", getComment_type());
            jsonObject.accumulate("comment", getComment());
            return jsonObject.toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
