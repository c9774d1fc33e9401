package app.elm327.pids

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PidRegistryTest {

    @Test
    fun supportedPidsAreWrappedAndEightDefaultsSelected() {
        val supported = setOf("00", "01", "03", "04", "05", "0B", "0C", "0D", "0F", "10", "11", "1E", "2F", "33", "5E")
        for (pid in PidRegistry.pids) {
            pid.init = true
            pid.support = pid.pid in supported
        }
        PidRegistry.loadSupportedPids(RuntimeEnvironment.getApplication())
        val wrapped = PidRegistry.pidWrappers.map { it.pid() }
        assertTrue("0C" in wrapped && "FF" !in wrapped)
        val selected = PidRegistry.pidWrappers.filter { it.isSelected }.map { it.pid() }
        // the seven supported presets first, then the lowest other supported PID
        assertEquals(listOf("01", "03", "05", "0B", "0C", "0D", "1E", "5E"), selected)
        assertEquals("0C", PidRegistry.instance.findPid("0C")?.pid())
    }
}
