package com.xiaojinzi.component.impl

import com.evtavo.baisc.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class RouteRegistryTest {

    /** L7: every route a module table registers (as the app's start does) builds its own scene, with arguments set. */
    @Test
    fun everyRegisteredRouteReachesItsScene() {
        val tables = File("src/main/java/com/xiaojinzi/component/impl").listFiles { f -> f.name.endsWith("ModuleGenerated.kt") }!!
        // registered again here: a test before this one in the same process may have taken a route out (unregister)
        for (file in tables) (Class.forName("com.xiaojinzi.component.impl." + file.name.removeSuffix(".kt")).getDeclaredConstructor()
            .newInstance() as ModuleImpl).initScene()
        // the route tables as written: each register("name" ...) is followed by the scene class it builds
        val routes = tables
            .flatMap { file ->
                val text = file.readText()
                Regex("""SceneManager\.register\("([^"]+)"""").findAll(text).map { m ->
                    m.groupValues[1] to Regex("""\b(?!Bundle\b)([A-Z]\w*)\(\)""").find(text, m.range.last)!!.groupValues[1]
                }.toList()
            }
        assertTrue(routes.toString(), routes.size >= 68)
        for ((name, sceneClass) in routes) {
            val scene = Router.withScene(name).navigate()
            assertNotNull(name, scene)
            assertEquals(name, sceneClass, scene!!.javaClass.simpleName)
            assertNotNull(name, scene.arguments)
        }
        assertEquals(null, Router.withScene("no.such.route").navigate())
    }
}
