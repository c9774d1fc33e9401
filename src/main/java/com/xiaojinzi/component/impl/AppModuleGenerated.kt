/*
 * Registers the app module's two scene routes with SceneManager and removes them again. The
 * initScene step maps each route string to a factory that builds a fresh scene per request and
 * hands it the request's arguments. The destroyScene step drops the same two strings, so each key
 * has to match between the two methods.
 */
package com.xiaojinzi.component.impl

import android.os.Bundle
import androidx.annotation.Keep
import com.belrelix.welderen.hilt.MainScene
import com.belrelix.welderen.hilt.TabCustomerScene
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno
import com.xiaojinzi.component.anno.support.ModuleApplicationAnno
import com.xiaojinzi.component.impl.scene.SceneManager
import com.xiaojinzi.component.support.Function1

/**
 * The app module's routes (the @SceneAnno scenes of com.belrelix.welderen.hilt), registered like the other
 * modules' generated tables.
 */
@Keep
@ComponentGeneratedAnno
@ModuleApplicationAnno
class AppModuleGenerated : ModuleImpl() {
	/**
	 * The name under which this module's routes are registered.
	 */
	override val moduleName: String = "app"
	/**
	 * Sets this module's priority to 0.
	 */
	override val priority: Int = 0

	override fun initScene() {
		// Each call to apply builds a new MainScene, so separate requests never share an instance.
		SceneManager.register("m.MAIN_SCENE", object : Function1<Bundle?, MainScene> {
			override fun apply(bundle: Bundle?): MainScene {
				val sceneObject = MainScene()
				// A null bundle is replaced with an empty one, so the scene's arguments are never
				// null.
				sceneObject.arguments = bundle ?: Bundle()
				return sceneObject
			}
		})
		// Uses the same pattern as the main route: a new TabCustomerScene each time, with an empty
		// Bundle when none is given.
		SceneManager.register("m.CUSTOM_SCENE", object : Function1<Bundle?, TabCustomerScene> {
			override fun apply(bundle: Bundle?): TabCustomerScene {
				val sceneObject = TabCustomerScene()
				sceneObject.arguments = bundle ?: Bundle()
				return sceneObject
			}
		})
	}

	/**
	 * The keys must equal the ones registered in initScene; a key that differs would leave its
	 * route registered.
	 */
	override fun destroyScene() {
		SceneManager.unregister("m.MAIN_SCENE")
		SceneManager.unregister("m.CUSTOM_SCENE")
	}
}
