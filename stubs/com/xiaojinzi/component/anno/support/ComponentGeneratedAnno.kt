// Stand-in for the KComponent router (com.xiaojinzi.component), which no registry serves: marks a generated class.
package com.xiaojinzi.component.anno.support

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ComponentGeneratedAnno
