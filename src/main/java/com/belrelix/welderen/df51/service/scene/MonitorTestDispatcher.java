/*
 * Turns a two-argument Kotlin function call into a call to one of three static MonitorTestSence
 * handlers. Each call passes the stored OnboardMonitorSonItem first, then both call arguments cast
 * to String.
 */
package com.belrelix.welderen.df51.service.scene;

import com.belrelix.welderen.elm327.report.onboardmonitortest.OnboardMonitorSonItem;

import kotlin.jvm.functions.Function2;

// Forwards to one of the MonitorTestSence lambdas, chosen by id.
public final class MonitorTestDispatcher implements Function2 {
    public final int id;
    public final OnboardMonitorSonItem item;

    public MonitorTestDispatcher(OnboardMonitorSonItem onboardMonitorSonItem, int id) {
        this.id = id;
        this.item = onboardMonitorSonItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                // Both arguments are cast to String, so a non-String argument throws
                // ClassCastException before the handler runs.
                return MonitorTestSence.m07assertDataEmpty$lambda134$lambda133(this.item, (String) obj, (String) obj2);
            case 1:
                return MonitorTestSence.m06assertDataEmpty$lambda132$lambda131(this.item, (String) obj, (String) obj2);
            // Any id other than 0 or 1 lands here, so an unexpected id does not throw.
            default:
                return MonitorTestSence.m05assertDataEmpty$lambda130$lambda129(this.item, (String) obj, (String) obj2);
        }
    }
}
