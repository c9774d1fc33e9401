/*
 * Wraps a one-argument function as a LiveData Observer that passes each value straight to it.
 * Through FunctionAdapter, equality and hash code come from the wrapped function. Two wrappers of
 * the same function therefore count as the same observer.
 */
package com.zenmeno.tpms.future.mvvm.usb

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

class ProgrammeFragmentObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Equality holds only for objects that are both an Observer and a FunctionAdapter with an
        // equal delegate.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
