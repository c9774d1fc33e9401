// Test helper for the screens that talk to the back-end stand-in as a logged-in user: what the mine part's login leaves
// behind for a stand-in user (token, login flag, id, name, a user row), what the app's start gives on a device, and a
// wait that runs the main looper until a condition holds.
package standin.server

import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import com.blankj.utilcode.util.SPUtils
import com.drake.net.NetConfig
import com.evtavo.baisc.config.UserInfoConfig
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.UserInfoEntity
import com.kunminx.architecture.data.config.utils.KeyValueProvider
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

object LoggedIn {
    /** Logs [user] in as the login does; call [logOut] in @After. */
    fun logInAs(user: BbsStandIn.User) {
        val app = RuntimeEnvironment.getApplication()
        // the manifest names no versionName: the app's request interceptor sends it on every request
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0"
        // the merged manifest's start-up provider initialises WorkManager (the statistics uploads)
        try { WorkManager.initialize(app, Configuration.Builder().build()) } catch (e: IllegalStateException) { }
        // the app's request interceptor sends the user's token
        val config: UserInfoConfig = KeyValueProvider.get(UserInfoConfig::class.java)
        config.token().set(user.token)
        SPUtils.getInstance().put("IS_LOGIN", true)
        SPUtils.getInstance().put("user_id", user.id.toString())
        SPUtils.getInstance().put("account_user_name", user.name)
        SPUtils.getInstance().put("account_email", "${user.name.lowercase()}@example.com")
        EvtaVoDBManager.db.userInfoDao.insertSerialEntity(UserInfoEntity(email = "${user.name.lowercase()}@example.com"))
    }

    /** Ends what [logInAs] began: the app's Net client (its interceptor holds the token) and the stored login. */
    fun logOut() {
        NetConfig.initialize()
        SPUtils.getInstance().remove("IS_LOGIN")
        SPUtils.getInstance().remove("user_id")
        SPUtils.getInstance().remove("account_user_name")
        SPUtils.getInstance().remove("account_email")
    }

    /** Runs the main looper until [done] holds, at most 20 s (a slower CI machine); a look-up that finds nothing yet is not done. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!(try { done() } catch (e: NoSuchElementException) { false })) {
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }
}
