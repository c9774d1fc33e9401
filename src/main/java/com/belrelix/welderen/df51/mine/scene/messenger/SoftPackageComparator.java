/*
 * Adapts a two-argument comparison function to java.util.Comparator, so soft package lists can be
 * sorted by standard sort calls. Each compare call forwards the function and both elements to one
 * of four static wrappers, which return the int result.
 */
package com.belrelix.welderen.df51.mine.scene.messenger;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

// Wraps a comparison function as a Comparator, selected by index.
public final class SoftPackageComparator implements Comparator {
    public final int index;
    /**
     * Every case casts this function to MessengerErrorHandler. Any other Function2 passes
     * construction but throws ClassCastException on the first compare.
     */
    public final Function2 function;

    public SoftPackageComparator(int i, Function2 function2) {
        this.index = i;
        this.function = function2;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Indexes 0 and 3 use the sorted wrapper for the ad and mall messengers respectively, and
        // indexes 1 and 2 use the plain wrapper. The order is swapped between the two messengers,
        // and any value above 3 or below 0 behaves like 3.
        switch (this.index) {
            case 0:
                return AdAndProductMessenger$getSoftList$1$1$1.invokeSortedComparatorWrapper((MessengerErrorHandler) this.function, obj, obj2);
            case 1:
                return AdAndProductMessenger$getSoftList$1$1$1.invokeComparatorWrapper((MessengerErrorHandler) this.function, obj, obj2);
            case 2:
                return MallAndProductMessenger$getSoftList$1$1$1.invokeComparatorWrapper((MessengerErrorHandler) this.function, obj, obj2);
            default:
                return MallAndProductMessenger$getSoftList$1$1$1.invokeSortedComparatorWrapper((MessengerErrorHandler) this.function, obj, obj2);
        }
    }
}
