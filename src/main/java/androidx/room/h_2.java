/*
 * Wraps one of two static calls as a one-argument function. Field a picks the branch, and each
 * call receives the captured function b plus the incoming argument, cast to SQLiteStatement or
 * Throwable.
 */
package androidx.room;

import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;

public final class h_2 implements Function1 {
    // Selects which captured lambda body runs in invoke.
    public final int a;
    public final Function1 b;

    public h_2(int kind, Function1 function1) {
        this.a = kind;
        this.b = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return RoomRawQuery.b(this.b, (SQLiteStatement) obj);
            // Reached for every kind except 0.
            default:
                return ExceptionsConstructorKt.b(this.b, (Throwable) obj);
        }
    }
}
