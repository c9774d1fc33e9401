/*
 * Starts the app under Robolectric and checks, by identity, that the one App object is also
 * BaseApplication's instance and ThinkIM's instance, and checks one LinkManager value.
 */
package com.belrelix.welderen.hilt

import com.belrelix.welderen.basic.manager.LinkManager
import com.evtavo.baisc.BaseApplication
import com.evtavo.thinkim.ThinkIM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun theAppStartsTheBaseLayerTheLinkAndTheImClient() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        assertSame(app, BaseApplication.instance)
        assertEquals("--", LinkManager.na)
        // assertSame compares references, so ThinkIM must hand back this very application object.
        assertSame(app, ThinkIM.getInstance())
    }
}
