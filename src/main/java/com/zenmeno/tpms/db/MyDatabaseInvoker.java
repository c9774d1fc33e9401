/*
 * Acts as a zero-argument function that, when invoked, asks the database implementation for one of
 * three DAOs, chosen by the kind fixed at construction.
 */
package com.zenmeno.tpms.db;

import kotlin.jvm.functions.Function0;

public final class MyDatabaseInvoker implements Function0 {
    public final int kind;
    public final MyDatabase_Impl database;

    public MyDatabaseInvoker(MyDatabase_Impl database, int i) {
        this.kind = i;
        this.database = database;
    }

    // Creates the DAO selected by kind.
    @Override
    public final Object invoke() {
        // Any kind other than 0 or 1, such as 2 or -1, takes the default branch.
        switch (this.kind) {
            case 0:
                return MyDatabase_Impl.createTpmsMenuAllDao(this.database);
            case 1:
                return MyDatabase_Impl.createTpmsMenuAllStatisticsDao(this.database);
            default:
                return MyDatabase_Impl.createOeStatisticsDao(this.database);
        }
    }
}
