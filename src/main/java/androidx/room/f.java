/*
 * Exposes one of three static InvalidationTracker calls as a no-argument function, chosen by a,
 * each given the captured tracker b.
 */
package androidx.room;

import kotlin.jvm.functions.Function0;

public final class f implements Function0 {
    // Selects which captured lambda body runs in invoke.
    public final int a;
    public final InvalidationTracker b;

    public f(InvalidationTracker invalidationTracker, int kind) {
        this.a = kind;
        this.b = invalidationTracker;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return InvalidationTracker.c(this.b);
            case 1:
                return InvalidationTracker.a(this.b);
            // Kind 2 and every value other than 0 or 1 land here.
            default:
                return InvalidationTracker.b(this.b);
        }
    }
}
