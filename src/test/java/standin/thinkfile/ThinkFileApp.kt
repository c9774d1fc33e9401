// Stand-in for the ThinkFile app (com.evtavo.thinkfile), another program the app talks to: its RaMessage service
// (RaMessageThinkFileServer, which the app binds by THINK_FILE_SERVICE) keeps each report saved, finds one by its id
// for a URL update or a removal, and takes the session's other notices as done; its activities open the app's
// thinkfile://com.evtavo.thinkfile/<path> links. Installed on Robolectric's phone (and taken off it by remove()); with
// its storage full it refuses each report.
package standin.thinkfile

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import com.evtavo.diagnosebase.utils.THINK_FILE_SERVICE
import com.melbevan.ramessageclient.RaClientApi
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

object ThinkFileApp {
    /** The reports saved (saveReport's JSON), in order. */
    val reports = ArrayList<String>()
    /** The report ids whose URL update it was sent, in order. */
    val updates = ArrayList<String?>()
    /** Its storage is full: it refuses each report saved. */
    var full = false

    private val server = Messenger(Handler(Looper.getMainLooper()) { msg ->
        val args = msg.data.getParcelableArrayList<Bundle>(RaClientApi.ARGS_KEY).orEmpty().map { it.getString(RaClientApi.ARG_KEY) }
        fun saved(id: String?) = reports.filter { JSONObject(it).optString("report_id") == id }
        val done = when (msg.data.getString(RaClientApi.METHOD_KEY)) {
            "saveReport" -> !full && reports.add(args[0]!!)
            "updateReportUrlWhenUploadSuccess" -> updates.add(args[0]) && saved(args[0]).isNotEmpty()
            "removeReportById" -> reports.removeAll(saved(args[0]).toSet())
            else -> true // the session's notices (start, finish, share): taken as done
        }
        // a Boolean answer: ResponseHandler's type 5
        msg.replyTo.send(Message.obtain(null, 0, msg.arg1, 0).apply {
            data = Bundle().apply {
                putInt("message_bundle_rsp_type_key", 5)
                putBoolean("message_bundle_rsp_key", done)
            }
        })
        true
    })

    private val linked = ArrayList<Intent>()

    /** The app is on the phone: its service binds, and its activity opens [paths] of its links. */
    fun install(vararg paths: String) {
        reports.clear()
        updates.clear()
        full = false
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent().setComponent(THINK_FILE_SERVICE),
            THINK_FILE_SERVICE, server.binder)
        for (path in paths) {
            shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("thinkfile://com.evtavo.thinkfile/$path")).also { linked += it },
                ResolveInfo().apply {
                    isDefault = true
                    activityInfo = ActivityInfo().apply { packageName = "com.evtavo.thinkfile"; name = "com.evtavo.thinkfile.MainActivity" }
                })
        }
    }

    /** The app is taken off the phone: its service binds no more (the app's binding to it is gone), its links open nothing. */
    fun remove() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).declareComponentUnbindable(THINK_FILE_SERVICE)
        linked.forEach { shadowOf(app.packageManager).removeResolveInfosForIntent(it, "com.evtavo.thinkfile") }
        linked.clear()
        (RaClientApi.INSTANCE.javaClass.getDeclaredField("services").apply { isAccessible = true }.get(RaClientApi.INSTANCE) as MutableMap<*, *>).clear()
    }
}
