// Stand-in for the KComponent router (com.xiaojinzi.component), which no registry serves: marks a class as the implementation
// of the given service interfaces (registered in ServiceManager by its module).
package com.xiaojinzi.component.anno

import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ServiceAnno(vararg val value: KClass<*>)
