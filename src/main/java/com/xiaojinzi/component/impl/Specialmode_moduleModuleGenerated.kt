/*
 * Registers one module's scenes with SceneManager and reports that the module adds nothing else:
 * its fragment and SPI hooks do nothing, and its interceptor, router, degrade, regex and
 * application collections are empty. initScene binds five string keys to factories that each build
 * a scene and give it an arguments Bundle. destroyScene unregisters those same five keys, so the
 * two key lists must stay identical or a scene stays registered after teardown.
 */
package com.xiaojinzi.component.impl

import android.app.Application
import android.os.Bundle
import androidx.annotation.Keep
import com.belrelix.welderen.specialfunction.scene.SFActionTestDataScene
import com.belrelix.welderen.specialfunction.scene.SFActionTestMenuScene
import com.belrelix.welderen.specialfunction.scene.SFBrandSelectScene
import com.belrelix.welderen.specialfunction.scene.SFFunctionSelectScene
import com.belrelix.welderen.specialfunction.scene.SFVehicleInfoScene
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno
import com.xiaojinzi.component.anno.support.ModuleApplicationAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.bean.RouterBean
import com.xiaojinzi.component.bean.RouterDegradeBean
import com.xiaojinzi.component.impl.interceptor.InterceptorBean
import com.xiaojinzi.component.impl.scene.SceneManager
import com.xiaojinzi.component.support.Function1
import kotlin.reflect.KClass

@Keep
@ComponentGeneratedAnno
@ModuleApplicationAnno
class Specialmode_moduleModuleGenerated : ModuleImpl() {
	override val moduleName: String = "specialmode_module"
	override val priority: Int = 0

	override fun initFragment() {
	}

	override fun destroyFragment() {
	}

	override fun initScene() {
		// Each factory builds a new scene on every call instead of reusing one instance.
		SceneManager.register("special_function_action_test_data_scene", object : Function1<Bundle?, SFActionTestDataScene> {
			override fun apply(bundle: Bundle?): SFActionTestDataScene {
				val sceneObject: SFActionTestDataScene = SFActionTestDataScene()
				// A null bundle becomes an empty Bundle, so a scene built without arguments still
				// gets a non-null arguments value.
				val sceneArguments: Bundle = bundle ?: Bundle()
				sceneObject.arguments = sceneArguments
				return sceneObject
			}
		})
		SceneManager.register("special_function_action_test_menu_scene", object : Function1<Bundle?, SFActionTestMenuScene> {
			override fun apply(bundle: Bundle?): SFActionTestMenuScene {
				val sceneObject: SFActionTestMenuScene = SFActionTestMenuScene()
				val sceneArguments: Bundle = bundle ?: Bundle()
				sceneObject.arguments = sceneArguments
				return sceneObject
			}
		})
		SceneManager.register("special_function_brand_select_scene", object : Function1<Bundle?, SFBrandSelectScene> {
			override fun apply(bundle: Bundle?): SFBrandSelectScene {
				val sceneObject: SFBrandSelectScene = SFBrandSelectScene()
				val sceneArguments: Bundle = bundle ?: Bundle()
				sceneObject.arguments = sceneArguments
				return sceneObject
			}
		})
		SceneManager.register("special_function_function_select_scene", object : Function1<Bundle?, SFFunctionSelectScene> {
			override fun apply(bundle: Bundle?): SFFunctionSelectScene {
				val sceneObject: SFFunctionSelectScene = SFFunctionSelectScene()
				val sceneArguments: Bundle = bundle ?: Bundle()
				sceneObject.arguments = sceneArguments
				return sceneObject
			}
		})
		SceneManager.register("special_function_vehicle_info_scene", object : Function1<Bundle?, SFVehicleInfoScene> {
			override fun apply(bundle: Bundle?): SFVehicleInfoScene {
				val sceneObject: SFVehicleInfoScene = SFVehicleInfoScene()
				val sceneArguments: Bundle = bundle ?: Bundle()
				sceneObject.arguments = sceneArguments
				return sceneObject
			}
		})
	}

	/**
	 * Removes exactly the keys registered in initScene; a key added there must be added here too.
	 */
	override fun destroyScene() {
		SceneManager.unregister("special_function_action_test_data_scene")
		SceneManager.unregister("special_function_action_test_menu_scene")
		SceneManager.unregister("special_function_brand_select_scene")
		SceneManager.unregister("special_function_function_select_scene")
		SceneManager.unregister("special_function_vehicle_info_scene")
	}

	override fun initSpi(application: Application): Unit {
	}

	override fun destroySpi(): Unit {
	}

	/**
	 * No name-to-interceptor entries, so this module adds no named interceptors.
	 */
	override fun initInterceptor(): Map<String, KClass<out RouterInterceptor>> {
		// empty
		return emptyMap()
	}

	override fun initGlobalInterceptor(): List<InterceptorBean> {
		// empty
		return emptyList()
	}

	override fun initRouterList(): List<RouterBean> {
		Component.requiredConfig().defaultScheme
		// empty
		return emptyList()
	}

	override fun initRouterDegrade(): List<RouterDegradeBean> {
		// empty
		return emptyList()
	}

	override fun initRegExRouterMap(): Map<String, RouterBean> {
		// empty
		return emptyMap()
	}

	override fun initApplication(): List<IApplicationLifecycle> {
		// empty
		return emptyList()
	}
}
