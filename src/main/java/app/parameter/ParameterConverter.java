/*
 * Implements a Kotlin one-argument function that casts its input to String and hands it to one of
 * nine static ParameterSupport methods. The mode fixed at construction chooses the method.
 */
package app.parameter;

import com.xiaojinzi.component.support.ParameterSupport;

import kotlin.jvm.functions.Function1;

public final class ParameterConverter implements Function1 {

    // Selects which conversion invoke() applies
    public final int mode;

    public ParameterConverter(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p) {
        int mode = this.mode;
        // The cast happens before the switch, so a non-String argument throws ClassCastException
        // whatever the mode; null passes the cast and reaches the chosen method.
        String str = (String) p;
        switch (mode) {
            // Modes 0 to 7 map to b, g, i, c, d, e, a and f in turn; any other value maps to h.
            case 0:
                return ParameterSupport.b(str);
            case 1:
                return ParameterSupport.g(str);
            case 2:
                return ParameterSupport.i(str);
            case 3:
                return ParameterSupport.c(str);
            case 4:
                return ParameterSupport.d(str);
            case 5:
                return ParameterSupport.e(str);
            case 6:
                return ParameterSupport.a(str);
            case 7:
                return ParameterSupport.f(str);
            default:
                return ParameterSupport.h(str);
        }
    }
}
