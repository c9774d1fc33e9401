/*
 * Maps an integer selector to a deferred call on one of twenty-two static DAO providers of
 * EvtaVoDatabase_Impl, packaged as a Kotlin no-argument function. The constructor records the
 * database instance and the selector, and invoke passes that instance to the provider the selector
 * picks and returns its result. Nothing is stored between calls, so invoking the same getter twice
 * calls the provider twice.
 */
package com.evtavo.baisc.db;

import kotlin.jvm.functions.Function0;

/** Lazy DAO initializer; {@link #kind} selects which DAO provider of the generated database is called. */
public final class EvtaVoDatabaseImplGetter implements Function0 {

    /**
     * The only argument each provider receives; it is final and set once in the constructor.
     */
    public final EvtaVoDatabase_Impl database;
    /**
     * Selector: 0 to 20 pick provideDao0 through provideDao20 by number, and every other value,
     * negative or above 20, picks provideDao21.
     */
    public final int kind;

    public EvtaVoDatabaseImplGetter(EvtaVoDatabase_Impl evtaVoDatabase_Impl, int i) {
        this.kind = i;
        this.database = evtaVoDatabase_Impl;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return EvtaVoDatabase_Impl.provideDao0(this.database);
            case 1:
                return EvtaVoDatabase_Impl.provideDao1(this.database);
            case 2:
                return EvtaVoDatabase_Impl.provideDao2(this.database);
            case 3:
                return EvtaVoDatabase_Impl.provideDao3(this.database);
            case 4:
                return EvtaVoDatabase_Impl.provideDao4(this.database);
            case 5:
                return EvtaVoDatabase_Impl.provideDao5(this.database);
            case 6:
                return EvtaVoDatabase_Impl.provideDao6(this.database);
            case 7:
                return EvtaVoDatabase_Impl.provideDao7(this.database);
            case 8:
                return EvtaVoDatabase_Impl.provideDao8(this.database);
            case 9:
                return EvtaVoDatabase_Impl.provideDao9(this.database);
            case 10:
                return EvtaVoDatabase_Impl.provideDao10(this.database);
            case 11:
                return EvtaVoDatabase_Impl.provideDao11(this.database);
            case 12:
                return EvtaVoDatabase_Impl.provideDao12(this.database);
            case 13:
                return EvtaVoDatabase_Impl.provideDao13(this.database);
            case 14:
                return EvtaVoDatabase_Impl.provideDao14(this.database);
            case 15:
                return EvtaVoDatabase_Impl.provideDao15(this.database);
            case 16:
                return EvtaVoDatabase_Impl.provideDao16(this.database);
            case 17:
                return EvtaVoDatabase_Impl.provideDao17(this.database);
            case 18:
                return EvtaVoDatabase_Impl.provideDao18(this.database);
            case 19:
                return EvtaVoDatabase_Impl.provideDao19(this.database);
            case 20:
                return EvtaVoDatabase_Impl.provideDao20(this.database);
            // Reached for 21 and for any value not matched above, for example 30 or -2, so no
            // selector ever causes an exception here.
            default:
                return EvtaVoDatabase_Impl.provideDao21(this.database);
        }
    }
}
