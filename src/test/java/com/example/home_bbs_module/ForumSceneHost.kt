package com.example.home_bbs_module

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.bytedance.scene.Scene
import com.evtavo.baisc.base.core.scene.BaseSceneActivity
import org.robolectric.Robolectric

/** A scene activity for the forum's screen tests: opens [home] first, with the intent's extras as its arguments. */
class ForumSceneHost : BaseSceneActivity() {
    companion object {
        var home: Class<out Scene> = DynamicDetailsScene::class.java

        fun open(scene: Class<out Scene>, extras: Intent = Intent()): BaseSceneActivity {
            home = scene
            return Robolectric.buildActivity(ForumSceneHost::class.java, extras).setup().get()
        }
    }
    override fun getHomeSceneClass(): Class<out Scene> = home
    override fun supportRestore() = false
}

/** The views under [root], itself first. */
fun viewsUnder(root: View): Sequence<View> = sequence {
    yield(root)
    if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(viewsUnder(root.getChildAt(i)))
}

/** Lays the window out (the test's window is never drawn, so lists have no rows until it is) and lists its views. */
fun laidOut(activity: Activity): Sequence<View> {
    val decor = activity.window.decorView
    decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    decor.layout(0, 0, 1080, 1920)
    return viewsUnder(decor)
}
