/*
 * Holds a static error-reporting hook that takes an outcome receiver and a throwable and uses
 * neither.
 */
package app.adservices;

import android.adservices.common.AdServicesOutcomeReceiver;

public abstract class OutcomeErrorHandler {
    // Intentionally a no-op.
    public static void reportError(final AdServicesOutcomeReceiver callback,
                                   final Throwable exception) {
    }

}
