package com.evtavo.diagnosebase.utils.report

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.bytedance.scene.NavigationSceneUtility
import com.bytedance.scene.Scene
import com.bytedance.scene.State
import com.xiaojinzi.component.impl.Diag_uiModuleGenerated
import com.xiaojinzi.component.impl.scene.SceneManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A saved report opens in the PDF scene of route "t.pdf_file", pushed over the scene that saved it. */
@RunWith(RobolectricTestRunner::class)
class ReportSaveFinishedTest {

    /** The scene that saved the report (the root of the stack here). */
    class SavingScene : Scene() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
            FrameLayout(requireSceneContext())
    }

    /** Stands in for PdfFileScene, which Diag_uiModuleGenerated registers under "t.pdf_file". */
    class PdfScene : Scene() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
            FrameLayout(requireSceneContext())
    }

    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get()
    private val navigation = NavigationSceneUtility.setupWithActivity(activity, SavingScene::class.java).build()
        .navigationScene

    @Before
    fun registerRoute() {
        SceneManager.register("t.pdf_file") { PdfScene().apply { arguments = it } }
    }

    @After
    fun restoreRoute() {
        // the module's own route to PdfFileScene, as the app registers it, for the tests that follow
        Diag_uiModuleGenerated().initScene()
        controller.pause().stop().destroy()
    }

    @Test
    fun savedReportOpensItsPdfOverTheSavingScene() {
        val saving = navigation.currentScene!!

        onSaveFinished(saving, "r-42", true)
        shadowOf(Looper.getMainLooper()).idle()

        val pdf = navigation.currentScene!!
        assertEquals(PdfScene::class.java, pdf.javaClass)
        assertEquals("r-42", pdf.requireArguments().getString("reportId"))
        assertEquals(State.RESUMED, pdf.state)
        assertEquals(View.VISIBLE, pdf.requireView().visibility)
        assertEquals(State.ACTIVITY_CREATED, saving.state)
    }

    @Test
    fun failedSaveOpensNothing() {
        val saving = navigation.currentScene!!

        onSaveFinished(saving, "r-43", false)
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(saving, navigation.currentScene)
        assertEquals(State.RESUMED, saving.state)
    }
}
