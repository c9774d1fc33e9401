/*
 * Plugs the home module into the component framework, and its only real work is registering its
 * scenes. initScene registers six scene factories with SceneManager under string keys, and
 * destroyScene unregisters the same six keys, so both lists must stay in step. Each factory builds
 * a new scene and gives it the Bundle passed in, or an empty one. Every route, degrade,
 * interceptor, application and SPI hook returns an empty collection or does nothing.
 */
package com.xiaojinzi.component.impl

import android.app.Application
import android.os.Bundle
import androidx.annotation.Keep
import com.belrelix.welderen.df51.home.scene.DataStreamScene
import com.belrelix.welderen.df51.home.scene.DevicesFoundSence
import com.belrelix.welderen.df51.home.scene.DiagnoseSoftSearchScene
import com.belrelix.welderen.df51.home.scene.ELMDTCDetailScene
import com.belrelix.welderen.df51.home.scene.HowToConnectScene
import com.belrelix.welderen.df51.home.scene.OBDScanScene
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno
import com.xiaojinzi.component.anno.support.ModuleApplicationAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.bean.RouterBean
import com.xiaojinzi.component.bean.RouterDegradeBean
import com.xiaojinzi.component.impl.interceptor.InterceptorBean
import com.xiaojinzi.component.impl.scene.SceneManager
import kotlin.reflect.KClass

/**
 * home_module 模块的生命周期实现,在这里注册和注销本模块的 Scene
 **/
@Keep
@ComponentGeneratedAnno
@ModuleApplicationAnno
class Home_moduleModuleGenerated : ModuleImpl() {

    override val priority: Int = 0
    override val moduleName: String = "home_module"

    /**
     * The default scheme is read, but its value is unused, so the module contributes no routes.
     */
    override fun initRouterList(): List<RouterBean> {

        // 读取默认的 scheme,本模块没有路由需要注册
        Component.requiredConfig().defaultScheme

        return emptyList()

    }

    override fun initFragment() {
        // 空实现,不需要进行注册
    }

    override fun destroyFragment() {
        // 空实现,不需要进行逆向注销操作
    }

    override fun initRouterDegrade(): List<RouterDegradeBean> {

        return emptyList()

    }

    override fun initInterceptor(): Map<String, KClass<out RouterInterceptor>> {

        return emptyMap()

    }

    override fun initGlobalInterceptor(): List<InterceptorBean> {

        return emptyList()

    }

    /**
     * Each lambda runs when its key is requested, so every request creates a fresh scene instance
     * rather than reusing one.
     */
    override fun initScene() {
        // 注册类型 data_stream_scene
        // DataStreamScene 类
        SceneManager.register("data_stream_scene") {
            DataStreamScene().apply {
                // A null Bundle becomes an empty one, so the scene's arguments are never null; a
                // caller passing null here gets a scene with empty arguments.
                arguments = it ?: Bundle()
            }
        }
        SceneManager.register("device_found_scene") {
            DevicesFoundSence().apply {
                arguments = it ?: Bundle()
            }
        }
        // Keys are matched as exact strings, so "h.diagnose_search" here must be written the same
        // way in destroyScene.
        SceneManager.register("h.diagnose_search") {
            DiagnoseSoftSearchScene().apply {
                arguments = it ?: Bundle()
            }
        }
        SceneManager.register("s.DTC") {
            ELMDTCDetailScene().apply {
                arguments = it ?: Bundle()
            }
        }
        SceneManager.register("h.HOW_TO_CONNECT") {
            HowToConnectScene().apply {
                arguments = it ?: Bundle()
            }
        }
        SceneManager.register("obd_scan_scene") {
            OBDScanScene().apply {
                arguments = it ?: Bundle()
            }
        }
    }

    /**
     * Only these six keys are removed; a key added to initScene but not listed here stays
     * registered after the module is destroyed.
     */
    override fun destroyScene() {
        // 逆向反注册本模块的 Scene
        SceneManager.unregister("data_stream_scene")
        SceneManager.unregister("device_found_scene")
        SceneManager.unregister("h.diagnose_search")
        SceneManager.unregister("s.DTC")
        SceneManager.unregister("h.HOW_TO_CONNECT")
        SceneManager.unregister("obd_scan_scene")
    }

    override fun initApplication(): List<IApplicationLifecycle> {
        return emptyList()
    }

    override fun initSpi(application: Application) {
        // 空实现不需要进行注册
    }

    override fun destroySpi() {
        // 空实现不需要进行逆向注销操作
    }

}
