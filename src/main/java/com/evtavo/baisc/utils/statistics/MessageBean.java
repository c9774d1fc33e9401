/*
 * A Room entity for table MessageBean with four string columns, which is also Parcelable so it can
 * travel between components. childMessage is built up through the two saveChildMessage methods but
 * is not written to the parcel, so a copy read back from a Parcel has a null childMessage.
 */
package com.evtavo.baisc.utils.statistics;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import java.util.HashMap;
import java.util.Map;

@Entity(tableName = "MessageBean")
public class MessageBean implements Parcelable {
    @ColumnInfo
    private String name;
    @ColumnInfo
    private String errorMsg;
    @ColumnInfo
    private String status;
    @ColumnInfo
    private String vin;
    private Map<String, String> childMessage;

    public MessageBean() {
    }

    public Map<String, String> getChildMessage() {
        return childMessage;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getVin() {
        return vin;
    }

    /**
     * Stores the caller's map object itself, so later changes on either side are shared; passing
     * null makes the next key/value call start a fresh HashMap.
     */
    public void saveChildMessage(Map<String, String> childMessage) {
        this.childMessage = childMessage;
    }

    /**
     * Creates the map lazily on first use; a repeated key overwrites its earlier value.
     */
    public void saveChildMessage(String key, String value) {
        if (childMessage == null) {
            this.childMessage = new HashMap<>();
        }
        childMessage.put(key, value);
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order name, errorMsg, status, vin must match the read order in the Parcel
        // constructor, or fields arrive swapped.
        dest.writeString(this.name);
        dest.writeString(this.errorMsg);
        dest.writeString(this.status);
        dest.writeString(this.vin);
    }

    public MessageBean(Parcel in) {
        this.name = in.readString();
        this.errorMsg = in.readString();
        this.status = in.readString();
        this.vin = in.readString();

    }

    public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel source) {
            return new MessageBean(source);
        }

        @Override
        public MessageBean[] newArray(int size) {
            return new MessageBean[size];
        }
    };
}
