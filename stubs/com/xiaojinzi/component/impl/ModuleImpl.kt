// Stand-in for the KComponent router (com.xiaojinzi.component), which no registry serves: the base of the generated
// *ModuleGenerated classes. onCreate registers the module's scenes, fragments, services and application hooks.
package com.xiaojinzi.component.impl

import android.app.Application
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.bean.RouterBean
import com.xiaojinzi.component.bean.RouterDegradeBean
import com.xiaojinzi.component.impl.interceptor.InterceptorBean
import kotlin.reflect.KClass

abstract class ModuleImpl : IModuleSceneLifecycle {
    abstract val moduleName: String
    abstract val priority: Int

    open fun initRouterList(): List<RouterBean> = emptyList()

    open fun initRegExRouterMap(): Map<String, RouterBean> = emptyMap()

    open fun initRouterDegrade(): List<RouterDegradeBean> = emptyList()

    open fun initInterceptor(): Map<String, KClass<out RouterInterceptor>> = emptyMap()

    open fun initGlobalInterceptor(): List<InterceptorBean> = emptyList()

    open fun initApplication(): List<IApplicationLifecycle> = emptyList()

    open fun initSpi(application: Application) {}

    open fun destroySpi() {}

    open fun initFragment() {}

    open fun destroyFragment() {}

    fun onCreate(application: Application) {
        initScene()
        initFragment()
        initSpi(application)
        initApplication().forEach { it.onCreate(application) }
    }
}
