/*
 * Checks that the vehicle-info step of a special function reports, with the tip_load_so_failed
 * toast, a library it cannot load. Each test places a FunctionAndBrandInfoBean in the intent of
 * SFVehicleInfoHost. It binds the app's SpecialFunctionService to an instance built by
 * Robolectric, so a bind to that service reaches it. It then polls the main looper until a toast
 * appears or 10 s pass. The two tests differ only in the bean's resource directory: one holds a
 * libDIAG.so containing plain text, the other is deleted.
 */
package com.belrelix.welderen.specialfunction.scene

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.belrelix.welderen.specialfunction.bean.FunctionAndBrandInfoBean
import com.belrelix.welderen.specialfunction.service.SpecialFunctionService
import com.bytedance.scene.Scene
import com.renvenix.diagnosemodule.utils.CopyFile
import com.evtavo.baisc.base.core.scene.BaseSceneActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Makes SFVehicleInfoScene the first scene, so the step starts as soon as the host is set up.
 */
class SFVehicleInfoHost : BaseSceneActivity() {
    override fun getHomeSceneClass(): Class<out Scene> = SFVehicleInfoScene::class.java
    override fun supportRestore() = false
}

@RunWith(RobolectricTestRunner::class)
class SFVehicleInfoSceneTest {

    /** The vehicle-info step starts the function in its service; a library that cannot load is reported and the step closes. */
    @Test
    fun aFunctionWhoseLibraryCannotLoadIsReported() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val bean = FunctionAndBrandInfoBean("OILRESET", "12", "12", "V1.0")
        // the downloaded resource holds a libDIAG.so that is no library
        File(bean.resourceDirectoryPath, "libDIAG.so").apply { parentFile!!.mkdirs(); writeText("not a library") }
        // Only create() is run, which is enough for onBind to hand out a binder.
        val service = Robolectric.buildService(SpecialFunctionService::class.java).create().get()
        // Robolectric answers any bindService for this intent with this binder, so the app talks
        // to the instance built here.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, SpecialFunctionService::class.java),
            ComponentName(app, SpecialFunctionService::class.java), service.onBind(Intent()))
        val intent = Intent(app, SFVehicleInfoHost::class.java)
            .putExtra("function_and_brand_bean", bean)
        // setup() resumes the host, which starts the step with the bean from the intent.
        val controller = Robolectric.buildActivity(SFVehicleInfoHost::class.java, intent).setup()

        val end = System.currentTimeMillis() + 10_000
        // Each pass runs queued main-looper work and sleeps briefly, so work finished on other
        // threads can post back. The first toast ends the wait.
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The expected text is read from the app's own resources, so the test does not depend on
        // the wording.
        assertEquals(app.getString(com.evtavo.baseres.R.string.tip_load_so_failed), ShadowToast.getTextOfLatestToast())
        // its scenes leave the EventBus with it (the service above is the test's, not destroyed)
        controller.pause().stop().destroy()
    }

    /** A function whose resource was never downloaded cannot copy its library and is reported, not started. */
    @Test
    fun aFunctionWhoseResourceIsMissingIsReported() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val bean = FunctionAndBrandInfoBean("OILRESET", "13", "13", "V1.0")
        // Removes the resource directory, so no library file exists at all.
        File(bean.resourceDirectoryPath).deleteRecursively()
        // as in a fresh process: no library found yet
        CopyFile.list = ArrayList()
        // Clears any earlier toast, so only one shown in this test ends the wait.
        ShadowToast.reset()
        val service = Robolectric.buildService(SpecialFunctionService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, SpecialFunctionService::class.java),
            ComponentName(app, SpecialFunctionService::class.java), service.onBind(Intent()))
        val intent = Intent(app, SFVehicleInfoHost::class.java)
            .putExtra("function_and_brand_bean", bean)
        val controller = Robolectric.buildActivity(SFVehicleInfoHost::class.java, intent).setup()

        val end = System.currentTimeMillis() + 10_000
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(app.getString(com.evtavo.baseres.R.string.tip_load_so_failed), ShadowToast.getTextOfLatestToast())
        // Destroys the host, so its scenes leave the EventBus as in the test above.
        controller.pause().stop().destroy()
    }
}
