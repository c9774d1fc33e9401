// Stand-in for the KComponent router (com.xiaojinzi.component), which no registry serves: services by interface. A module
// registers an implementation (a factory called once, on the first get); get answers null for one nobody registered.
package com.xiaojinzi.component.impl.service

import kotlin.reflect.KClass

object ServiceManager {
    private val factories = HashMap<KClass<*>, () -> Any>()
    private val instances = HashMap<KClass<*>, Any>()

    @JvmStatic
    fun <T : Any> register(tClass: KClass<T>, factory: () -> T) {
        factories[tClass] = factory
        instances.remove(tClass)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(tClass: KClass<T>): T? {
        instances[tClass]?.let { return it as T }
        val instance = factories[tClass]?.invoke() ?: return null
        instances[tClass] = instance
        return instance as T
    }
}
