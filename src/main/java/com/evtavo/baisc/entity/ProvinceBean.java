/*
 * Models a province with an id, a name and its list of cities, and implements Parcelable so it can
 * travel through a Parcel. writeToParcel and the Parcel constructor must handle the three fields
 * in the same order: id, name, then the city list. Changing one without the other would misread
 * the data. CREATOR is the entry point the platform uses to rebuild instances.
 */
package com.evtavo.baisc.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ProvinceBean implements Parcelable {
    private String id;
    private String name;
    private ArrayList<CityBean> cityList;

    /**
     * Empty constructor, for filling the fields through setters.
     */
    public ProvinceBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<CityBean> getCityList() {
        return cityList;
    }

    public String getId() {
        if (id == null) {
            return "";
        } else {
            return id;
        }
    }

    public String getName() {
        if (name == null) {
            return "";
        } else {
            return name;
        }
    }

    public void setCityList(ArrayList<CityBean> cityList) {
        this.cityList = cityList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Returns the raw name field, so this gives null when no name was set, unlike getName.
        return name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
        // The typed list relies on CityBean being Parcelable and is read back with
        // CityBean.CREATOR.
        parcel.writeTypedList(cityList);
    }

    public static final Creator<ProvinceBean> CREATOR = new Creator<ProvinceBean>() {
        @Override
        public ProvinceBean createFromParcel(Parcel source) {
            return new ProvinceBean(source);
        }

        @Override
        public ProvinceBean[] newArray(int size) {
            return new ProvinceBean[size];
        }
    };

    public ProvinceBean(Parcel parcel) {
        id = parcel.readString();
        name = parcel.readString();
        cityList = parcel.createTypedArrayList(CityBean.CREATOR);
    }
}
