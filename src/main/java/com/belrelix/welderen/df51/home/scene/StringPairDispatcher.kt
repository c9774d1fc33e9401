package com.belrelix.welderen.df51.home.scene

import kotlin.jvm.internal.Ref

// Routes the two strings to the watcher handler selected by [kind]
class StringPairDispatcher(val kind: Int, val ref: Ref.ObjectRef<String>) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        // A null or non-String argument throws here, before any handler runs.
        val f = first as String
        val s = second as String
        // Kind 0 stores the value; every other kind stores the unit.
        return when (kind) {
            0 -> OBDCombineGraphWatcher.storeValue(ref, f, s)
            else -> OBDCombineGraphWatcher.storeUnit(ref, f, s)
        }
    }
}
