/*
 * Holds two strings and a long time for one of two queries, a ThinkFile lookup by start time or a
 * ThinkReport lookup by report time. Each constructor sets kind and the concrete DAO together and
 * both fields are final, so the cast in invoke always matches the stored object.
 */
package com.evtavo.baisc.db.roomdao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/** Connection callback taking two strings and a time; {@link #dao} is a ThinkFile or ThinkReport DAO depending on {@link #kind}. */
public final class LongStringTransaction implements Function1 {

    public final String first;
    public final String second;
    public final long time;
    /**
     * Typed as Object because it holds either DAO type; kind records which one it is.
     */
    public final Object dao;
    public final int kind;

    public LongStringTransaction(long j, String str, String str2, ThinkFileDao_Impl thinkFileDao_Impl) {
        this.kind = 0;
        this.time = j;
        this.first = str;
        this.second = str2;
        this.dao = thinkFileDao_Impl;
    }

    public LongStringTransaction(String str, String str2, long j, ThinkReportDao_Impl thinkReportDao_Impl) {
        this.kind = 1;
        this.first = str;
        this.second = str2;
        this.time = j;
        this.dao = thinkReportDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The ThinkFile routine takes the time first, while the ThinkReport routine below
                // takes it after both strings.
                return ThinkFileDao_Impl.selectByStartTimeSoftPackageIdAndVinOnConnection(this.time, this.first, this.second, (ThinkFileDao_Impl) this.dao, (SQLiteConnection) obj);
            default:
                return ThinkReportDao_Impl.queryBySnSoftPackageIdAndReportTime(this.first, this.second, this.time, (ThinkReportDao_Impl) this.dao, (SQLiteConnection) obj);
        }
    }
}
