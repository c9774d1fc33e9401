/*
 * Exposes AlarmManager's alarmSuccessObserver lambda as a Kotlin Function0 with no captured state,
 * returning whatever that lambda returns.
 */
package com.belrelix.welderen.basic.manager;

import kotlin.jvm.functions.Function0;

public final class AlarmManagerSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AlarmManager.alarmSuccessObserver$lambda$1();
    }
}
