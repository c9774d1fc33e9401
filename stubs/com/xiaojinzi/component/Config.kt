// Stand-in for the KComponent router (com.xiaojinzi.component), which no registry serves: the settings given to Component.init.
package com.xiaojinzi.component

class Config private constructor(builder: Builder) {
    val defaultScheme: String = builder.defaultScheme
    val optimizeInit: Boolean = builder.optimizeInit
    val autoRegisterModule: Boolean = builder.autoRegisterModule

    class Builder {
        internal var defaultScheme = "router"
        internal var optimizeInit = false
        internal var autoRegisterModule = false

        fun optimizeInit(optimizeInit: Boolean) = apply { this.optimizeInit = optimizeInit }

        fun autoRegisterModule(autoRegister: Boolean) = apply { autoRegisterModule = autoRegister }

        fun build() = Config(this)
    }
}
