/*
 * Holds three strings describing a cloud system and lets Android pass them between components
 * through a Parcel. The CREATOR rebuilds an instance by reading the strings back in the order
 * writeToParcel writes them: system, system_uid, then name_id.
 */
package com.evtavo.diagnosebase.database;

import android.os.Parcel;
import android.os.Parcelable;

public class CloudSystemInfo implements Parcelable {
    private String system;
    private String system_uid;
    private String name_id;

    public static final Creator<CloudSystemInfo> CREATOR = new Creator<CloudSystemInfo>() {

        @Override
        public CloudSystemInfo createFromParcel(Parcel source) {
            CloudSystemInfo system = new CloudSystemInfo();
            // Reads must follow the exact order of writeToParcel, because a Parcel has no field
            // names and a different order would put values in the wrong fields.
            system.setSystem(source.readString());
            system.setSystem_uid(source.readString());
            system.setName_id(source.readString());
            return system;
        }

        @Override
        public CloudSystemInfo[] newArray(int size) {
            return new CloudSystemInfo[size];
        }
    };

    public String getName_id() {

        return name_id;
    }

    public void setName_id(String name_id) {
        this.name_id = name_id;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getSystem_uid() {
        return system_uid;
    }

    public void setSystem_uid(String system_uid) {
        this.system_uid = system_uid;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled data holds no file descriptors, since only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel.writeString accepts null, so an unset field comes back as null after
        // createFromParcel.
        parcel.writeString(this.system);
        parcel.writeString(this.system_uid);
        parcel.writeString(this.name_id);
    }
}
