// Stand-in for the KComponent router (com.xiaojinzi.component), which no registry serves: marks a scene with its route
// name; the module's generated *ModuleGenerated class registers it with SceneManager under that name.
package com.xiaojinzi.component.anno

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class SceneAnno(val value: String)
