/*
 * Runnable that holds one of four actions in a single class. Field a picks the action and b holds
 * its target, which run() casts to the type that action needs.
 */
package androidx.activity;

public final class d implements Runnable {
    // selects which action run() performs
    public final int a;
    public final Object b;

    public d(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                ComponentActivity.ReportFullyDrawnExecutorApi16Impl.a((ComponentActivity.ReportFullyDrawnExecutorApi16Impl) this.b);
                return;
            case 1:
                ((ComponentActivity) this.b).invalidateMenu();
                return;
            case 2:
                ComponentDialog.a((ComponentDialog) this.b);
                return;
            // Reached for a equal to 3 and for any other unlisted value. A mismatched b fails with
            // a ClassCastException in the chosen case.
            default:
                FullyDrawnReporter.a((FullyDrawnReporter) this.b);
                return;
        }
    }
}
