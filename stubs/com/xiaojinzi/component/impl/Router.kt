// Stand-in for the KComponent router (com.xiaojinzi.component), which no registry serves: routes by name.
// withScene(name).navigate() builds the scene a module registered under that name (see SceneManager).
package com.xiaojinzi.component.impl

import android.os.Bundle
import com.bytedance.scene.Scene
import com.xiaojinzi.component.impl.scene.SceneManager

object Router {
    @JvmStatic
    fun withScene(name: String): SceneNavigator = SceneNavigator(name)
}

class SceneNavigator(private val name: String) {
    private val bundle = Bundle()

    /** The scene registered under the name, with this navigator's arguments; null when the name is not registered. */
    fun navigate(): Scene? = build()

    @JvmName("navigateAs")
    @Suppress("UNCHECKED_CAST")
    fun <T : Scene> navigate(): T? = build() as T?

    private fun build(): Scene? = SceneManager.get(name, bundle)
}
