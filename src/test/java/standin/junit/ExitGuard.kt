package standin.junit

import org.junit.runner.Description
import org.junit.runner.Result
import org.junit.runner.notification.RunListener
import java.security.Permission

/**
 * Keeps the test JVM alive: an uncaught exception on any thread reaches the app's crash handler (BaseApplication.crash),
 * which relaunches the app with System.exit, and the whole run ended there with no word of the exception. The exit is
 * refused and said in the log, with the test that was running, so the run goes on and the crash is seen.
 * surefire's junit4 provider starts this listener (pom.xml).
 */
class ExitGuard : RunListener() {
    @Volatile private var running = ""

    override fun testRunStarted(description: Description?) {
        val guard = object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkPermission(perm: Permission, context: Any?) {}
            override fun checkExit(status: Int) {
                Exception("System.exit($status) refused during $running: an uncaught exception reached the app's crash handler")
                    .printStackTrace()
                throw SecurityException("exit refused in tests")
            }
        }
        // its checks run once before it is in place, so the classes they use are loaded (loading asks the guard)
        guard.checkPermission(RuntimePermission("setSecurityManager"))
        guard.checkPermission(RuntimePermission("setSecurityManager"), null)
        @Suppress("DEPRECATION", "removal")
        System.setSecurityManager(guard)
    }

    /** surefire ends its JVM with System.exit once the run is over. */
    override fun testRunFinished(result: Result?) {
        @Suppress("DEPRECATION", "removal")
        System.setSecurityManager(null)
    }

    override fun testStarted(description: Description) {
        running = description.displayName
    }
}
