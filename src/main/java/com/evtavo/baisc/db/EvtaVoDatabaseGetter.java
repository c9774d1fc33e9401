/*
 * Turns an integer selector into a deferred call to one of twenty-two static DAO providers on
 * EvtaVoDatabase. A Kotlin caller that expects a no-argument function can then obtain a DAO only
 * when it invokes the getter. The constructor fixes the database and the selector, and invoke
 * switches on the selector and passes the stored database to the matching provider. The getter
 * keeps no result of its own, so each invoke call runs the provider again.
 */
package com.evtavo.baisc.db;

import kotlin.jvm.functions.Function0;

/** Lazy DAO initializer; {@link #kind} selects which DAO provider of the database is called. */
public final class EvtaVoDatabaseGetter implements Function0 {

    /**
     * Passed unchanged to whichever provider is chosen; being final, it cannot be swapped after
     * construction.
     */
    public final EvtaVoDatabase database;
    /**
     * Chooses the provider: 0 to 20 map to provideDao0 through provideDao20, and any other value,
     * including a negative one, reaches provideDao21.
     */
    public final int kind;

    public EvtaVoDatabaseGetter(EvtaVoDatabase evtaVoDatabase, int i) {
        this.kind = i;
        this.database = evtaVoDatabase;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return EvtaVoDatabase.provideDao0(this.database);
            case 1:
                return EvtaVoDatabase.provideDao1(this.database);
            case 2:
                return EvtaVoDatabase.provideDao2(this.database);
            case 3:
                return EvtaVoDatabase.provideDao3(this.database);
            case 4:
                return EvtaVoDatabase.provideDao4(this.database);
            case 5:
                return EvtaVoDatabase.provideDao5(this.database);
            case 6:
                return EvtaVoDatabase.provideDao6(this.database);
            case 7:
                return EvtaVoDatabase.provideDao7(this.database);
            case 8:
                return EvtaVoDatabase.provideDao8(this.database);
            case 9:
                return EvtaVoDatabase.provideDao9(this.database);
            case 10:
                return EvtaVoDatabase.provideDao10(this.database);
            case 11:
                return EvtaVoDatabase.provideDao11(this.database);
            case 12:
                return EvtaVoDatabase.provideDao12(this.database);
            case 13:
                return EvtaVoDatabase.provideDao13(this.database);
            case 14:
                return EvtaVoDatabase.provideDao14(this.database);
            case 15:
                return EvtaVoDatabase.provideDao15(this.database);
            case 16:
                return EvtaVoDatabase.provideDao16(this.database);
            case 17:
                return EvtaVoDatabase.provideDao17(this.database);
            case 18:
                return EvtaVoDatabase.provideDao18(this.database);
            case 19:
                return EvtaVoDatabase.provideDao19(this.database);
            case 20:
                return EvtaVoDatabase.provideDao20(this.database);
            // Catch-all branch, so a selector such as 25 or -1 also yields the provideDao21 result
            // rather than an exception.
            default:
                return EvtaVoDatabase.provideDao21(this.database);
        }
    }
}
