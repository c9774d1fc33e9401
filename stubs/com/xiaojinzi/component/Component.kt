// Stand-in for the KComponent router (com.xiaojinzi.component), which no registry serves: init keeps the application and
// config; with autoRegisterModule it registers every module of the app (what the library's build plugin lists: the
// generated com.xiaojinzi.component.impl.<Module>ModuleGenerated class of each module name below that is in the build).
package com.xiaojinzi.component

import android.app.Application
import com.xiaojinzi.component.impl.ModuleImpl

object Component {
    /** The module names of the app, as its build declares them. */
    private val MODULE_NAMES = listOf(
        "app", "dashboard", "diag_ui", "home_bbs_module", "home_module", "mine_module", "service_module", "specialmode_module"
    )

    private var application: Application? = null
    private var config: Config? = null
    private val modules = LinkedHashMap<String, ModuleImpl>()

    @JvmStatic
    fun init(application: Application, isDebug: Boolean, config: Config) {
        this.application = application
        this.config = config
        if (config.autoRegisterModule) {
            for (name in MODULE_NAMES) {
                val className = "com.xiaojinzi.component.impl." + name.replaceFirstChar { it.uppercaseChar() } + "ModuleGenerated"
                val module = try {
                    Class.forName(className).getDeclaredConstructor().newInstance() as ModuleImpl
                } catch (e: ClassNotFoundException) {
                    continue
                }
                register(module)
            }
        }
    }

    /** Registers [module]: its scenes, services and application hooks; a module registers once. */
    private fun register(module: ModuleImpl) {
        if (!modules.containsKey(module.moduleName)) {
            modules[module.moduleName] = module
            module.onCreate(getApplication())
        }
    }

    @JvmStatic
    fun getApplication(): Application =
        application ?: throw IllegalStateException("Component.init has not been called")

    @JvmStatic
    fun requiredConfig(): Config = config ?: throw IllegalStateException("Component.init has not been called")
}
