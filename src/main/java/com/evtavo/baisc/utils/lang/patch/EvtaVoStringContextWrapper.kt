package com.evtavo.baisc.utils.lang.patch

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

/**
 * Wraps a Context so getResources returns one EvtaVoStringResources, built lazily on first request
 * around the base context's own resources.
 */
class EvtaVoStringContextWrapper private constructor(base: Context) : ContextWrapper(base) {

    private val res: Resources by lazy { createResources(this) }

    override fun getResources(): Resources = res

    /**
     * Lets the companion reach the base implementation; calling getResources from the initializer
     * would re-enter the lazy res.
     */
    private fun superGetResources(): Resources = super.getResources()

    companion object {
        fun wrap(context: Context): EvtaVoStringContextWrapper {
            return EvtaVoStringContextWrapper(context)
        }

        private fun createResources(wrapper: EvtaVoStringContextWrapper): EvtaVoStringResources {
            return EvtaVoStringResources(wrapper.superGetResources())
        }

    }
}
