/*
 * Wraps one deferred navigation step as a no-argument function: index 0 runs onNavigateRef with
 * the stored ref and callback, and any other index runs onNavigateFallback.
 */
package com.xiaojinzi.component.impl

import kotlin.jvm.internal.Ref

class DetailRequestBlock(
	@JvmField val ref: Ref.ObjectRef<*>,
	@JvmField val callback: Callback,
	@JvmField val index: Int,
) : Function0<Any?> {
	override fun invoke(): Any? {
		return when (this.index) {
			0 -> {
				`NavigatorImpl$navigate$1`.onNavigateRef(
					this.ref,
					this.callback,
				)
			}
			else -> {
				NavigatorImpl.onNavigateFallback(
					this.ref,
					this.callback,
				)
			}
		}
	}
}
