package com.xiaojinzi.component.impl.fragment

import android.app.Application
import com.xiaojinzi.component.fragment.IComponentHostFragment

/**
 * Fragment host of a module that registers no fragments.
 */
abstract class ModuleFragmentImpl : IComponentHostFragment {
	/**
	 * The set is always empty unless a subclass overrides it. The lifecycle hooks below do
	 * nothing.
	 */
	override val fragmentNameSet: Set<String> = emptySet()

	override fun onCreate(application: Application) {
	}

	override fun onDestroy() {
	}
}
