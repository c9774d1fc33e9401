/*
 * Registers this module's scene entries with the component framework under the name "mine_module".
 * Each key is tied to a factory that builds a scene and attaches its arguments. Of the init and
 * destroy hooks, only initScene and destroyScene do any work. The route, application, interceptor,
 * regex-route and degrade hooks all return empty collections, and the SPI and fragment hooks have
 * empty bodies. initScene registers twenty string keys with SceneManager and destroyScene
 * unregisters the same twenty in the same order, so any key added to or renamed in one method must
 * be changed in the other to the identical string.
 */
package com.xiaojinzi.component.impl

import android.app.Application
import android.os.Bundle

import androidx.annotation.Keep

import com.belrelix.welderen.df51.mine.scene.AccountSecutiryScene
import com.belrelix.welderen.df51.mine.scene.AccountSettingsScene
import com.belrelix.welderen.df51.mine.scene.ActivityDeviceScene
import com.belrelix.welderen.df51.mine.scene.AddVehicleScene
import com.belrelix.welderen.df51.mine.scene.AlarmManagementScene
import com.belrelix.welderen.df51.mine.scene.ChangeLanguageScene
import com.belrelix.welderen.df51.mine.scene.DemoScene
import com.belrelix.welderen.df51.mine.scene.FcaBuyScene
import com.belrelix.welderen.df51.mine.scene.FeedbackSubmitScene
import com.belrelix.welderen.df51.mine.scene.LoginScene
import com.belrelix.welderen.df51.mine.scene.MineCommunityScene
import com.belrelix.welderen.df51.mine.scene.MineDownloadSoftScene
import com.belrelix.welderen.df51.mine.scene.MineDraftsScene
import com.belrelix.welderen.df51.mine.scene.MineDynamicScene
import com.belrelix.welderen.df51.mine.scene.MineSystemMsgDetailScene
import com.belrelix.welderen.df51.mine.scene.MineSystemMsgScene
import com.belrelix.welderen.df51.mine.scene.MyDeviceScene
import com.belrelix.welderen.df51.mine.scene.MyVehicleScene
import com.belrelix.welderen.df51.mine.scene.RegistScene
import com.belrelix.welderen.df51.mine.scene.ShopScene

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
 * 模块的框架类
 */
@Keep
@ComponentGeneratedAnno
@ModuleApplicationAnno
class Mine_moduleModuleGenerated : ModuleImpl() {

    /**
     * Set to 0 and never reassigned in this class, so priority always reports 0.
     */
    override val priority: Int = 0

    /**
     * The module name is a plain string literal, so it is the only place this module's name is set
     * in this class.
     */
    override val moduleName = "mine_module"

    /**
     * Builds a new empty list on every call, so this module adds no RouterBean entries. A route
     * for it would be added as an element of the listOf below.
     */
    override fun initRouterList(): List<RouterBean> {
        
        // 取出默认的 Scheme 的值
        val defaultScheme = Component.requiredConfig().defaultScheme
        
        return listOf(
            
        )
    }

    /**
     * Returns an empty list, so no IApplicationLifecycle object from this module takes part in
     * application startup callbacks.
     */
    override fun initApplication(): List<IApplicationLifecycle> {
        return listOf(
            
        )
    }

    /**
     * Maps interceptor names to interceptor classes. The map literal is empty, so no named
     * interceptor comes from this module.
     */
    override fun initInterceptor(): Map<String, KClass<out RouterInterceptor>> {
        return mapOf(
            
        )
    }

    /**
     * Empty list: this module adds no interceptor that applies to every route.
     */
    override fun initGlobalInterceptor(): List<InterceptorBean> {
        return listOf()
    }

    /**
     * Maps regular-expression strings to routes. It is empty here, so no pattern-based route comes
     * from this module.
     */
    override fun initRegExRouterMap(): Map<String, RouterBean> {
        return mapOf(
            
        )
    }

    /**
     * Empty list: this module declares no degrade (fallback) route.
     */
    override fun initRouterDegrade(): List<RouterDegradeBean> {
        return listOf()
    }

    /**
     * Empty body. The Application parameter is received but not used, so calling this hook changes
     * nothing.
     */
    override fun initSpi(application: Application) {
        
    }

    /**
     * Empty counterpart of initSpi, so there is nothing to release.
     */
    override fun destroySpi() {
        
    }

    /**
     * Empty body: this module registers no fragments.
     */
    override fun initFragment() {
        
    }

    /**
     * Empty counterpart of initFragment.
     */
    override fun destroyFragment() {
        
    }

    /**
     * Each register call stores a key with a lambda. No scene is constructed here; one is built
     * only when the lambda runs, and each run builds a new instance. The lambda receives a
     * nullable Bundle as it. For example, running the "m.Login" lambda with null gives a new
     * LoginScene whose arguments is a new empty Bundle. Running it with a caller's Bundle attaches
     * that Bundle instead.
     */
    override fun initScene() {
        
            // This key has an underscore after the m, where most keys here use a dot. Callers and
            // the unregister call in destroyScene must use exactly this spelling.
            SceneManager.register("m_ACCOUNT_SECUTIRY") {
                // Falling back to an empty Bundle means every scene built here has non-null
                // arguments, even when the caller supplied none.
                val bundle = it ?: Bundle()
                val targetInstance =  AccountSecutiryScene()
                // Arguments are attached before the instance is returned, so the caller receives a
                // scene whose arguments are already set.
                targetInstance.arguments = bundle
                targetInstance
            }
        
            SceneManager.register("m.ACCOUNT_SETTINGS") {
                val bundle = it ?: Bundle()
                val targetInstance =  AccountSettingsScene()
                targetInstance.arguments = bundle
                targetInstance
            }
        
            SceneManager.register("m.activity_device") {
                val bundle = it ?: Bundle()
                val targetInstance =  ActivityDeviceScene()
                targetInstance.arguments = bundle
                targetInstance
            }
        
            SceneManager.register("m.ADD_VEHICLE") {
                val bundle = it ?: Bundle()
                val targetInstance =  AddVehicleScene()
                targetInstance.arguments = bundle
                targetInstance
            }
        
            SceneManager.register("m.alarm_manager") {
                val bundle = it ?: Bundle()
                val targetInstance =  AlarmManagementScene()
                targetInstance.arguments = bundle
                targetInstance
            }
        
            SceneManager.register("m.language_change") {
                val bundle = it ?: Bundle()
                val targetInstance =  ChangeLanguageScene()
                targetInstance.arguments = bundle
                targetInstance
            }
        
            SceneManager.register("m.Demo") {
                val bundle = it ?: Bundle()
                val targetInstance =  DemoScene()
                targetInstance.arguments = bundle
                targetInstance
            }
        
            // Keys with the b. prefix are registered by this module too. The string must match the
            // one unregistered in destroyScene exactly.
            SceneManager.register("b.fca_buy_scene") {
                val bundle = it ?: Bundle()
                val targetInstance =  FcaBuyScene()
                targetInstance.arguments = bundle
                targetInstance
            }
        
            SceneManager.register("m.FEEDBACK") {
                val bundle = it ?: Bundle()
                val targetInstance =  FeedbackSubmitScene()
                targetInstance.arguments = bundle
                targetInstance
            }
        
            SceneManager.register("m.Login") {
                val bundle = it ?: Bundle()
                val targetInstance =  LoginScene()
                targetInstance.arguments = bundle
                targetInstance
            }
        
            SceneManager.register("m.MINE_COMMUNITY_SCENE") {
                val bundle = it ?: Bundle()
                val targetInstance =  MineCommunityScene()
                targetInstance.arguments = bundle
                targetInstance
            }
        
            SceneManager.register("m.CAR_DOWNLOAD") {
                val bundle = it ?: Bundle()
                val targetInstance =  MineDownloadSoftScene()
                targetInstance.arguments = bundle
                targetInstance
            }
        
            SceneManager.register("b.bbs_drafts") {
                val bundle = it ?: Bundle()
                val targetInstance =  MineDraftsScene()
                targetInstance.arguments = bundle
                targetInstance
            }
        
            SceneManager.register("b.bbs_mine_dynamic") {
                val bundle = it ?: Bundle()
                val targetInstance =  MineDynamicScene()
                targetInstance.arguments = bundle
                targetInstance
            }
        
            // This key has no prefix at all. Lookups must use the bare string exactly as written.
            SceneManager.register("message_detail_scene") {
                val bundle = it ?: Bundle()
                val targetInstance =  MineSystemMsgDetailScene()
                targetInstance.arguments = bundle
                targetInstance
            }
        
            // Keys are matched as exact strings, so callers must spell this one exactly as
            // registered here.
            SceneManager.register("m.SYSTEN_MSG") {
                val bundle = it ?: Bundle()
                val targetInstance =  MineSystemMsgScene()
                targetInstance.arguments = bundle
                targetInstance
            }
        
            SceneManager.register("m.DEVICES") {
                val bundle = it ?: Bundle()
                val targetInstance =  MyDeviceScene()
                targetInstance.arguments = bundle
                targetInstance
            }
        
            SceneManager.register("m.VEHICLE") {
                val bundle = it ?: Bundle()
                val targetInstance =  MyVehicleScene()
                targetInstance.arguments = bundle
                targetInstance
            }
        
            SceneManager.register("m.Register") {
                val bundle = it ?: Bundle()
                val targetInstance =  RegistScene()
                targetInstance.arguments = bundle
                targetInstance
            }
        
            // Last of the twenty registrations. A new scene is added by copying this block with
            // its own key and class, then adding a matching unregister call.
            SceneManager.register("b.shop_scene") {
                val bundle = it ?: Bundle()
                val targetInstance =  ShopScene()
                targetInstance.arguments = bundle
                targetInstance
            }
        
    }

    /**
     * Unregisters the same twenty keys that initScene registers, in the same order. A key
     * registered above but missing here would not be removed by this method.
     */
    override fun destroyScene() {
        
            // Uses the underscore spelling to match the registration in initScene.
            SceneManager.unregister("m_ACCOUNT_SECUTIRY")
        
            SceneManager.unregister("m.ACCOUNT_SETTINGS")
        
            SceneManager.unregister("m.activity_device")
        
            SceneManager.unregister("m.ADD_VEHICLE")
        
            SceneManager.unregister("m.alarm_manager")
        
            SceneManager.unregister("m.language_change")
        
            SceneManager.unregister("m.Demo")
        
            SceneManager.unregister("b.fca_buy_scene")
        
            SceneManager.unregister("m.FEEDBACK")
        
            SceneManager.unregister("m.Login")
        
            SceneManager.unregister("m.MINE_COMMUNITY_SCENE")
        
            SceneManager.unregister("m.CAR_DOWNLOAD")
        
            SceneManager.unregister("b.bbs_drafts")
        
            SceneManager.unregister("b.bbs_mine_dynamic")
        
            SceneManager.unregister("message_detail_scene")
        
            SceneManager.unregister("m.SYSTEN_MSG")
        
            SceneManager.unregister("m.DEVICES")
        
            SceneManager.unregister("m.VEHICLE")
        
            SceneManager.unregister("m.Register")
        
            // Matches the last registration in initScene, so every registered key has a matching
            // unregister call.
            SceneManager.unregister("b.shop_scene")
        
    }

}
