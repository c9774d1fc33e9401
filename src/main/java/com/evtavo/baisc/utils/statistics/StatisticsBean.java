package com.evtavo.baisc.utils.statistics;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Statistics")
public class StatisticsBean implements Parcelable {
    /**
     * Room treats 0 as unset and assigns a new id on insert. The value is also parcelled, so a
     * round trip keeps the row id.
     */
    @ColumnInfo
    @PrimaryKey(autoGenerate = true)
    private long uid;
    @ColumnInfo
    private String key;
    @ColumnInfo
    private String json;

    public StatisticsBean() {
    }

    public String getJson() {
        return json;
    }

    public String getKey() {
        return key;
    }

    public long getUid() {
        return uid;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in StatisticsBean(Parcel): uid, key, then
        // json.
        dest.writeLong(this.uid);
        dest.writeString(this.key);
        dest.writeString(this.json);
    }

    public StatisticsBean(Parcel in) {
        this.uid = in.readLong();
        this.key = in.readString();
        this.json = in.readString();
    }

    public static final Creator<StatisticsBean> CREATOR = new Creator<StatisticsBean>() {
        @Override
        public StatisticsBean createFromParcel(Parcel source) {
            return new StatisticsBean(source);
        }

        @Override
        public StatisticsBean[] newArray(int size) {
            return new StatisticsBean[size];
        }
    };
}
