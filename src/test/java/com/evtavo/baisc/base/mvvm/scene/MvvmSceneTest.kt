package com.evtavo.baisc.base.mvvm.scene

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.scene.Scene
import com.evtavo.baisc.R
import com.evtavo.baisc.base.core.scene.BaseSceneActivity
import com.evtavo.baisc.x5web.PreviewPdfScene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A Scene host as the app's activities are: BaseSceneActivity with a home scene. */
class PreviewHost : BaseSceneActivity() {
    override fun getHomeSceneClass(): Class<out Scene> = PreviewPdfScene::class.java
    override fun supportRestore() = false
}

@RunWith(RobolectricTestRunner::class)
class MvvmSceneTest {
    private var controller: org.robolectric.android.controller.ActivityController<PreviewHost>? = null

    @After
    fun closeTheHost() {
        controller?.pause()?.stop()?.destroy()
    }

    /** D2: an MvvmScene of the tree (the PDF preview) is pushed on the NavigationScene and binds its layout into BaseScene's frame. */
    @Test
    fun pushedMvvmSceneBindsItsLayoutIntoTheBaseFrame() {
        val intent = Intent().putExtra("path", "/no/report.pdf")
        controller = Robolectric.buildActivity(PreviewHost::class.java, intent).setup()
        val host = controller!!.get()
        shadowOf(Looper.getMainLooper()).idle()

        val scene = host.navigationScene!!.currentScene as PreviewPdfScene
        val binding = scene.binding!!
        assertNotNull(binding.pdfView)
        // the bound layout sits in base_layout's content frame, in the layout ThinkToolbar puts around it and the toolbar
        val frame = scene.contentView.findViewById<FrameLayout>(R.id.fl)
        assertSame(frame, (binding.root.parent as ViewGroup).parent)
        assertTrue(scene.toolbar.getToolbarView() != null)
    }

    /** A design width in the manifest: the resources the host hands out are already adapted to it. */
    @Test
    fun resourcesComeBackAdaptedToTheDesignWidth() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData =
            android.os.Bundle().apply { putInt("design_width_in_dp", 360) }
        controller = Robolectric.buildActivity(PreviewHost::class.java, Intent().putExtra("path", "/no/report.pdf")).setup()
        val host = controller!!.get()
        shadowOf(Looper.getMainLooper()).idle()
        // as after a configuration change: the metrics back at the device's own dpi
        host.resources.displayMetrics.xdpi = 160f
        val metrics = host.resources.displayMetrics
        // the app adapts pt units (BaseApplication): the design width in pt spans the screen's width
        assertEquals(metrics.widthPixels / 360f * 72, metrics.xdpi, 0.001f)
    }
}
