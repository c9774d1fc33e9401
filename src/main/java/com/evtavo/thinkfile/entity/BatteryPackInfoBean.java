/*
 * A simple reading of name, unit and value, with a text id, index and range status, passed between
 * components as a Parcelable. Unlike BatteryPackGroupInfoBean, only the name getter turns null
 * into an empty string; unit and value come back as stored.
 */
package com.evtavo.thinkfile.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class BatteryPackInfoBean extends BasicBean implements Parcelable {

    private int txt_Id;
    private int index;
    private int rang_sta;
    private String name;
    private String unit;
    private String value;

    public BatteryPackInfoBean() {
    }

    public BatteryPackInfoBean(String name, String unit, String value) {
        // The three-argument constructor fixes txt_Id at 152, while the no-argument constructor
        // leaves it at 0 and the parcel constructor reads it from the parcel.
        this.txt_Id = 152;
        this.name = name;
        this.unit = unit;
        this.value = value;
    }

    public int getRang_sta() {
        return rang_sta;
    }

    public void setRang_sta(int rang_sta) {
        this.rang_sta = rang_sta;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getTxtId() {
        return txt_Id;
    }

    public void setTxtId(int txt_id) {
        this.txt_Id = txt_id;
    }

    public String getName() {
        // A null or empty name returns "", so getName never returns null, though the parcel still
        // carries the raw field.
        if (TextUtils.isEmpty(name)) return "";
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as txt_Id, index, rang_sta, name, unit, value, and the Parcel
        // constructor reads them in that same order. Both must change together, or values land in
        // the wrong fields.
        dest.writeInt(txt_Id);
        dest.writeInt(index);
        dest.writeInt(rang_sta);
        dest.writeString(name);
        dest.writeString(unit);
        dest.writeString(value);
    }

    public static final Creator<BatteryPackInfoBean> CREATOR = new Creator<BatteryPackInfoBean>() {
        @Override
        public BatteryPackInfoBean createFromParcel(Parcel source) {
            return new BatteryPackInfoBean(source);
        }

        @Override
        public BatteryPackInfoBean[] newArray(int size) {
            return new BatteryPackInfoBean[size];
        }
    };

    public BatteryPackInfoBean(Parcel source) {
        txt_Id = source.readInt();
        index = source.readInt();
        rang_sta = source.readInt();
        name = source.readString();
        unit = source.readString();
        value = source.readString();
    }
}
