/*
 * Adapts one of two three-argument callbacks to Kotlin's Function3. Type 0 forwards the three call
 * arguments as Strings to ReplacementPartsScene, together with the text view, scene and image view
 * stored at construction. Any other type passes the three stored values and then the three call
 * arguments to BufferedChannel.a.
 */
package com.welderen.mall;

import android.widget.ImageView;
import android.widget.TextView;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.selects.SelectInstance;

public final class MultiCaseFunction3 extends Object implements Function3 {

    // Selects which target the invocation is forwarded to
    public final int type;

    public final Object first;

    public final Object second;

    public final Object third;

    public MultiCaseFunction3(Object first, int type, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.type) {
            case 0:
                // The handler's result becomes the Function3 result; a non-null argument that is
                // not a String throws ClassCastException before the handler runs.
                return ReplacementPartsScene.onVehicleSelected((TextView) this.first, (ReplacementPartsScene) this.second, (ImageView) this.third, (String) obj, (String) obj2, (String) obj3);
            default:
                return BufferedChannel.a(this.first, (BufferedChannel) this.second, (SelectInstance) this.third, (Throwable) obj, (Object) obj2, (CoroutineContext) obj3);
        }
    }
}
