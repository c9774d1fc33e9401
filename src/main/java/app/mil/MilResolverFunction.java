/*
 * Adapts the formatValueWithUnit method of one of five MIL resolvers to a Kotlin two-argument
 * function, with the MilBean bound at construction and the resolver chosen by index.
 */
package app.mil;

import com.belrelix.welderen.basic.mil.P1FABResolver;
import com.belrelix.welderen.basic.mil.P21ABResolver;
import com.belrelix.welderen.basic.mil.P31ABResolver;
import com.belrelix.welderen.basic.mil.P4DABResolver;
import com.belrelix.welderen.basic.mil.P4EABResolver;
import com.belrelix.welderen.elm327.bean.MilBean;

import kotlin.jvm.functions.Function2;

public final class MilResolverFunction implements Function2 {
    @Override
    public final Object invoke(Object value, Object unit) {
        // Both arguments are cast to String: a non-String argument throws ClassCastException,
        // while null passes through to the resolver.
        String v = (String) value;
        String u = (String) unit;
        switch (resolverIndex) {
            case 0:
                return P1FABResolver.formatValueWithUnit(bean, v, u);
            case 1:
                return P21ABResolver.formatValueWithUnit(bean, v, u);
            case 2:
                return P31ABResolver.formatValueWithUnit(bean, v, u);
            case 3:
                return P4DABResolver.formatValueWithUnit(bean, v, u);
            // Every index outside 0 to 3 goes to P4EABResolver.
            default:
                return P4EABResolver.formatValueWithUnit(bean, v, u);
        }
    }

public final int resolverIndex;
    public final MilBean bean;

    /**
     * The parameters come in the order bean, then index.
     */
    public MilResolverFunction(MilBean bean, int resolverIndex) {
        this.resolverIndex = resolverIndex;
        this.bean = bean;
    }

}
