/*
 * Registers the dashboard module's single scene route with SceneManager and removes it again. The
 * registered factory builds a new DashboardScene for each request and passes on the request's
 * arguments.
 */
package com.xiaojinzi.component.impl

import android.os.Bundle
import androidx.annotation.Keep
import com.belrelix.welderen.dashboard.DashboardScene
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno
import com.xiaojinzi.component.anno.support.ModuleApplicationAnno
import com.xiaojinzi.component.impl.scene.SceneManager
import com.xiaojinzi.component.support.Function1

/** The dashboard module's route, registered like the other modules' generated tables. */
@Keep
@ComponentGeneratedAnno
@ModuleApplicationAnno
class DashboardModuleGenerated : ModuleImpl() {
	/**
	 * The name under which the dashboard route is registered.
	 */
	override val moduleName: String = "dashboard"
	override val priority: Int = 0

	override fun initScene() {
		// The route string must equal the one destroyScene unregisters.
		SceneManager.register("dashboard_scene", object : Function1<Bundle?, DashboardScene> {
			override fun apply(bundle: Bundle?): DashboardScene {
				val sceneObject = DashboardScene()
				// A missing bundle becomes an empty Bundle, so the scene's arguments are never
				// null.
				sceneObject.arguments = bundle ?: Bundle()
				return sceneObject
			}
		})
	}

	/**
	 * Removes the only route this module registered in initScene.
	 */
	override fun destroyScene() {
		SceneManager.unregister("dashboard_scene")
	}
}
