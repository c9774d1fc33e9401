// Stand-in for the KComponent router (com.xiaojinzi.component), which no registry serves: the scene route table. The
// generated *ModuleGenerated classes register a factory per route name; Router.withScene(name).navigate() builds the
// scene with its arguments through it.
package com.xiaojinzi.component.impl.scene

import android.os.Bundle
import com.bytedance.scene.Scene
import com.xiaojinzi.component.support.Function1

object SceneManager {
    private val factories = HashMap<String, Function1<in Bundle, out Scene>>()

    @JvmStatic
    fun register(name: String, factory: Function1<in Bundle, out Scene>) {
        factories[name] = factory
    }

    @JvmStatic
    fun unregister(name: String) {
        factories.remove(name)
    }

    /** A new scene for the route [name] with [bundle] as its arguments; null when no module registered the name. */
    @JvmStatic
    fun get(name: String, bundle: Bundle = Bundle()): Scene? = factories[name]?.apply(bundle)
}
