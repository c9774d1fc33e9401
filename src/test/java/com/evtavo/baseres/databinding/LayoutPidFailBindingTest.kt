/*
 * Inflates LayoutPidFailBinding through its generated binding and checks three things: the class
 * the mapper picks, the view fields, and the binding kept on the root.
 */
package com.evtavo.baseres.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import com.evtavo.baseres.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutPidFailBindingTest {

    /** The baseres "read failed" page inflates through its module mapper, its views found by id. */
    @Test
    fun inflateBindsTheLayoutViewsAndTagsTheRoot() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val binding = LayoutPidFailBinding.inflate(LayoutInflater.from(activity))

        // The static inflate goes through the module's binding mapper, which must hand back the
        // Impl class.
        assertEquals(LayoutPidFailBindingImpl::class.java, binding.javaClass)
        assertSame(binding.root.findViewById<View>(R.id.fail_title), binding.failTitle)
        assertSame(binding.root.findViewById<View>(R.id.fail_msg), binding.failMsg)
        assertSame(binding.root.findViewById<View>(R.id.icon_null), binding.iconNull)
        // Binding an already bound root returns the existing binding found on it, not a new one.
        assertSame(binding, DataBindingUtil.bind<LayoutPidFailBinding>(binding.root))
    }
}
