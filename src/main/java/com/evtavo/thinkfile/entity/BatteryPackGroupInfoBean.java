/*
 * One named reading in a battery pack group, holding an index, text id, name, unit, string value,
 * value type, range and range status. Readings pass between Android components as a Parcelable.
 * getComparatorValue turns the string value into a number for ordering, giving -1 when the value
 * isn't numeric. getUnit and getValue normalise what they return, but the stored fields, and
 * therefore the parcel, keep the raw values.
 */
package com.evtavo.thinkfile.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.regex.Pattern;

public class BatteryPackGroupInfoBean extends BasicBean implements Parcelable {


    private int index;
    private int txt_Id;
    private String name;
    private String unit;
    private String value;
    private int v_type;
    private String range;
    private int range_sta;
    /**
     * The pattern accepts an optional minus sign, digits, then an optional dot with digits. So
     * "-12" and "3.75" match, while "+5", ".5", "1e3" and "3." don't.
     */
    private static final Pattern NUMBER_PATTERN = Pattern.compile("-?\\d+(\\.\\d+)?");

    private boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        return NUMBER_PATTERN.matcher(str).matches();
    }

    public BatteryPackGroupInfoBean(String unit, String value) {
        this.unit = unit;
        this.value = value;
    }

    public BatteryPackGroupInfoBean() {
    }

    public double getComparatorValue() {
        // For example, "3.70" gives 3.7, while "N/A" or null gives -1. A stored "-1" also gives
        // -1, so it can't be told apart from a non-numeric value.
        if (!TextUtils.isEmpty(value) && isNumeric(value)) {
            return Double.parseDouble(value);
        } else {
            return -1;
        }
    }

    public int getRange_sta() {
        return range_sta;
    }

    public void setRange_sta(int range_sta) {
        this.range_sta = range_sta;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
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
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        // A null or empty unit returns "", so this getter never returns null.
        if (TextUtils.isEmpty(unit)) return "";
        // Any unit text containing the Chinese word for degrees Celsius becomes "°C"; other text
        // is returned unchanged.
        if (unit.contains("摄氏度")) {
            return "°C";
        }
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getValue() {
        // A null value comes back as "", though getComparatorValue still reads the raw field.
        if (TextUtils.isEmpty(value)) return "";
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getVType() {
        return v_type;
    }

    public void setVType(int v_type) {
        this.v_type = v_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the Parcel constructor's read order exactly, or fields are
        // read into the wrong slots.
        dest.writeInt(index);
        dest.writeInt(txt_Id);
        dest.writeString(name);
        dest.writeString(unit);
        dest.writeString(value);
        dest.writeInt(v_type);
        dest.writeString(range);
        dest.writeInt(range_sta);
    }

    public static final Creator<BatteryPackGroupInfoBean> CREATOR = new Creator<BatteryPackGroupInfoBean>() {
        @Override
        public BatteryPackGroupInfoBean createFromParcel(Parcel source) {
            return new BatteryPackGroupInfoBean(source);
        }

        @Override
        public BatteryPackGroupInfoBean[] newArray(int size) {
            return new BatteryPackGroupInfoBean[size];
        }
    };

    public BatteryPackGroupInfoBean(Parcel source) {
        index = source.readInt();
        txt_Id = source.readInt();
        name = source.readString();
        unit = source.readString();
        value = source.readString();
        v_type = source.readInt();
        range = source.readString();
        range_sta = source.readInt();
    }
}
