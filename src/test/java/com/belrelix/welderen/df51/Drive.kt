package com.belrelix.welderen.df51

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import standin.obd.ObdAdapterLink
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

/**
 * The start command: runs the app under Robolectric from its launcher activity, with the OBD adapter stand-in on its
 * Bluetooth, then reads commands on stdin (click <id name>, type <id name> <text>, back, text, png <file>, wait <ms>,
 * quit). See README.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Drive {

    @Test
    fun drive() {
        // the OBD adapter, paired and in reach on Robolectric's Bluetooth, answering from its vehicle state
        ObdAdapterLink.attach()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(BuildPackage)
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // what the manifest's start-up provider does on a device (the statistics upload)
        androidx.work.WorkManager.initialize(app, androidx.work.Configuration.Builder().build())
        val info = app.packageManager.queryIntentActivities(launch, 0).firstOrNull()
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        launch.setClassName(app, info.activityInfo.name)
        val controller = Robolectric.buildActivity(Class.forName(info.activityInfo.name) as Class<Activity>, launch)
        controller.setup()
        idle(500)
        println("started ${info.activityInfo.name}")
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            System.out.flush()
            val line = input.readLine() ?: break
            val parts = line.trim().split(" ", limit = 3)
            val activity = controller.get()
            try {
                when (parts[0]) {
                    "click" -> find(activity, parts[1]).performClick()
                    "type" -> (find(activity, parts[1]) as EditText).setText(parts.getOrElse(2) { "" })
                    "back" -> activity.onBackPressed()
                    "text" -> texts(activity.window.decorView).forEach { println(it) }
                    "png" -> png(activity.window.decorView, File(parts[1]))
                    "wait" -> idle(parts[1].toLong())
                    "quit" -> break
                    "" -> {}
                    else -> println("commands: click <id>, type <id> <text>, back, text, png <file>, wait <ms>, quit")
                }
                idle(100)
            } catch (e: Exception) {
                println("error: $e")
            }
        }
    }

    private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    private fun find(activity: Activity, name: String): View {
        val id = activity.resources.getIdentifier(name, "id", activity.packageName)
        require(id != 0) { "no id named $name" }
        return activity.findViewById<View>(id)?.takeIf { it.isShown } ?: error("no view $name on screen")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun png(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.absolutePath} (${bitmap.width}x${bitmap.height})")
    }

    companion object {
        const val BuildPackage = "com.belrelix.welderen.df51"

        @JvmStatic
        fun main(args: Array<String>) {
            // the app's back ends (forum, IM) answered on this machine, before any host is read
            standin.server.BackEndStandIn().start().useForApp()
            val result = JUnitCore.runClasses(Drive::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
