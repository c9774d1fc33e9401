/*
 * LcTextView, once LcResources holds a resource package, takes a drawable id in the app's own
 * numbering, resolves it by entry name, and shows the package's drawable of that name.
 */
package com.evtavo.baselib.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.test.core.app.ApplicationProvider
import com.evtavo.baseres.R
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LcTextViewTest {
    /**
     * Resets LcResources after the test, so the package set here does not reach later tests in the
     * process.
     */
    @After
    fun noPackage() = LcResources.reset()

    /** With a resource package loaded, a side drawable given by the app's id shows the package's drawable of that name. */
    @Test
    fun aDrawableByIdIsThePackagesOfTheSameName() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val res = context.resources
        val name = res.getResourceEntryName(R.drawable.baseres_red_circle_bg)
        val packageDrawable = ColorDrawable(Color.BLUE)
        // the package numbers its resources its own way: the drawable of that name is 0x7f020001 there
        val pack = @Suppress("DEPRECATION") object : Resources(res.assets, res.displayMetrics, res.configuration) {
            override fun getResourcePackageName(resid: Int) = "resource.package"
            // Only the drawable's own name resolves; any other name gives 0.
            override fun getIdentifier(n: String, type: String, pkg: String) = if (n == name && type == "drawable") 0x7f020001 else 0
            // Any id but the package's throws, so a lookup by the app's own id would fail the test
            // instead of quietly finding the app drawable.
            override fun getDrawable(id: Int): Drawable =
                if (id == 0x7f020001) packageDrawable else throw NotFoundException("0x" + Integer.toHexString(id))
        }
        LcResources::class.java.getDeclaredField("rs").apply { isAccessible = true }.set(null, pack)
        @Suppress("DEPRECATION")
        LcResources.setInstance(LcResources(res.assets, res.displayMetrics, res.configuration))

        val view = LcTextView(context)
        view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.baseres_red_circle_bg, 0, 0, 0)
        // assertSame checks identity: the view must hold the package's drawable object itself.
        assertSame(packageDrawable, view.compoundDrawables[0])
    }
}
