package com.evtavo.diagnosebase.server

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.LogUtils
import com.bytedance.scene.Scene
import com.evtavo.tt.diagnosebases.R
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * 路由常量
 */
const val ROUTER_HOME: String = "app/home"

const val ROUTER_DIAG_MAIN_PAGE: String = "d.main"
const val ROUTER_DIAG_SCAN: String = "d.scan"
const val ROUTER_DIAG_DOWNLOADSOFT: String = "d.download"
const val ROUTER_DIAG_CONTAINER: String = "d.container"
const val ROUTER_DIAG_REPORT: String = "d.report"
const val ROUTER_DIAG_WEB: String = "d.web"
const val ROUTER_DIAG_DATA_STREAM_PLAYBACK: String = "d.data_stream_playback"
const val ROUTER_DIAG_DATA_STREAM_PLAYBACK_CHOOSE: String = "d.data_stream_playback_choose"
const val ROUTER_DIAG_HISTORY_RECORD: String = "d.history_record"
const val ROUTER_DIAG_HISTORY: String = "d.history"
/**
 * This value (d.diag_scan) differs from ROUTER_DIAG_SCAN (d.scan), so the two constants are not
 * interchangeable despite the similar names.
 */
const val ROUTE_DIAG_SCAN = "d.diag_scan"

//更新FOTA
const val ROUTER_DIAG_FIRMWARE_FIX: String = "d.fix"
const val ROUTER_DIAG_EDIT_FEEDBACK: String = "d.edit_feedback"
const val ROUTE_CAR_ADAS = "d.car_adas"

//我的编辑反馈
const val ROUTER_EDIT_FEED_BACK: String = "mine_module/editFeedBack"

//thinkFile模块打开pdf文件的界面
const val ROUTER_TFILE_PDF_FILE: String = "t.pdf_file"

//电子打印界面
const val ROUTER_PRINTER_PREVIEW: String = "e.print_preview"

//选取、剪裁头像图片
const val ROUTER_MINE_CHOOSE_PICTURE: String = "m.choose_picture"

//示例数据流详情
const val ROUTER_DIAG_SAMPLE_DATA_STREAM_DETAILS: String = "d.sample_data_stream_details"


/**
 * Returns true once some activity resolves the intent and false otherwise. The public wrappers
 * below discard this result, so callers of those get no signal of failure.
 */
private fun Activity.startActivity(
    uri: String,
    intentBuild: ((Intent) -> Unit)? = null,
    onActivityResult: ActivityResultCallback<ActivityResult>? = null
): Boolean {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
    // The builder runs before the availability check, so any extras, flags or component it sets
    // take part in resolving the intent.
    intentBuild?.invoke(intent)
    return if (IntentUtils.isIntentAvailable(intent)) {
        // Both conditions are required. A callback passed from an Activity that is not an
        // AppCompatActivity is silently ignored, and the intent is started without result
        // delivery.
        if (onActivityResult != null && this is AppCompatActivity) {
            try {
                ServiceManager.get(ActivityResultService::class)?.apply {
                    // The key is the simple class name, so every instance of the same activity
                    // class shares one slot, and a later call replaces the previous callback.
                    activityResultMap[this@startActivity::class.java.simpleName] = onActivityResult
                    // The intent only starts if a launcher is already stored under that same key.
                    // If none is stored, the callback is recorded but nothing opens.
                    activityResultLauncherMap[this@startActivity::class.java.simpleName]?.launch(
                        intent
                    )
                }
            } catch (e: Exception) {
                // Exceptions here are logged and swallowed, and the method still goes on to apply
                // the transition and return true.
                e.printStackTrace()
            }

        } else {
            startActivity(intent)
        }
        // The fade transition is applied after starting in both the callback branch and the plain
        // branch.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)

        true
    } else {
        LogUtils.eTag("Context", "can't found activity")
        false
    }
}

private fun Scene.startActivity(
    uri: String,
    intentBuild: ((Intent) -> Unit)? = null,
    onActivityResult: ActivityResultCallback<ActivityResult>? = null
): Boolean {
    // Delegating to the host activity gives Scenes the same availability check, callback handling
    // and transition as Activities.
    return requireActivity().startActivity(uri, intentBuild, onActivityResult)
}

/**
 * Every module below has four entry points: Scene and Activity versions, each with and without a
 * result callback. They differ only in the URI scheme and host.
 */
fun Scene.startDiagnoseAppActivity(path: String, body: ((Intent) -> Unit)? = null) {
    startActivity("diagnose://com.evtavo.diagnose/$path", body)
}

fun Activity.startDiagnoseAppActivity(path: String, body: ((Intent) -> Unit)? = null) {
    startActivity("diagnose://com.evtavo.diagnose/$path", body)
}

/**
 * The callback only takes effect if the Scene's host activity is an AppCompatActivity.
 */
fun Scene.startDiagnoseAppActivityForResult(
    path: String,
    intentBuild: ((Intent) -> Unit)? = null,
    onActivityResult: ActivityResultCallback<ActivityResult>? = null
) {
    startActivity("diagnose://com.evtavo.diagnose/$path", intentBuild, onActivityResult)
}

fun Activity.startDiagnoseAppActivityForResult(
    path: String,
    intentBuild: ((Intent) -> Unit)? = null,
    onActivityResult: ActivityResultCallback<ActivityResult>? = null
) {
    startActivity("diagnose://com.evtavo.diagnose/$path", intentBuild, onActivityResult)
}

fun Scene.startDownloadAppActivity(path: String, body: ((Intent) -> Unit)? = null) {
    startActivity("download://com.evtavo.download/$path", body)
}

fun Activity.startDownloadAppActivity(path: String, body: ((Intent) -> Unit)? = null) {
    startActivity("download://com.evtavo.download/$path", body)
}

fun Scene.startDownloadAppActivityForResult(
    path: String,
    intentBuild: ((Intent) -> Unit)? = null,
    onActivityResult: ActivityResultCallback<ActivityResult>? = null
) {
    startActivity("download://com.evtavo.download/$path", intentBuild, onActivityResult)
}

fun Activity.startDownloadAppActivityForResult(
    path: String,
    intentBuild: ((Intent) -> Unit)? = null,
    onActivityResult: ActivityResultCallback<ActivityResult>? = null
) {
    startActivity("download://com.evtavo.download/$path", intentBuild, onActivityResult)
}

fun Scene.startExpandAppActivity(path: String, body: ((Intent) -> Unit)? = null) {
    startActivity("expand://com.evtavo.expand/$path", body)
}

fun Activity.startExpandAppActivity(path: String, body: ((Intent) -> Unit)? = null) {
    startActivity("expand://com.evtavo.expand/$path", body)
}

fun Scene.startExpandAppActivityForResult(
    path: String,
    intentBuild: ((Intent) -> Unit)? = null,
    onActivityResult: ActivityResultCallback<ActivityResult>? = null
) {
    startActivity("expand://com.evtavo.expand/$path", intentBuild, onActivityResult)
}

fun Activity.startExpandAppActivityForResult(
    path: String,
    intentBuild: ((Intent) -> Unit)? = null,
    onActivityResult: ActivityResultCallback<ActivityResult>? = null
) {
    startActivity("expand://com.evtavo.expand/$path", intentBuild, onActivityResult)
}

fun Scene.startLauncherAppActivity(path: String, body: ((Intent) -> Unit)? = null) {
    startActivity("launcher://com.evtavo.launcher/$path", body)
}

fun Activity.startLauncherAppActivity(path: String, body: ((Intent) -> Unit)? = null) {
    startActivity("launcher://com.evtavo.launcher/$path", body)
}

fun Scene.startLauncherAppActivityForResult(
    path: String,
    intentBuild: ((Intent) -> Unit)? = null,
    onActivityResult: ActivityResultCallback<ActivityResult>? = null
) {
    startActivity("launcher://com.evtavo.launcher/$path", intentBuild, onActivityResult)
}

fun Activity.startLauncherAppActivityForResult(
    path: String,
    intentBuild: ((Intent) -> Unit)? = null,
    onActivityResult: ActivityResultCallback<ActivityResult>? = null
) {
    startActivity("launcher://com.evtavo.launcher/$path", intentBuild, onActivityResult)
}

fun Scene.startMallAppActivity(path: String, body: ((Intent) -> Unit)? = null) {
    startActivity("mall://com.evtavo.mall/$path", body)
}

fun Activity.startMallAppActivity(path: String, body: ((Intent) -> Unit)? = null) {
    startActivity("mall://com.evtavo.mall/$path", body)
}

fun Scene.startMallAppActivityForResult(
    path: String,
    intentBuild: ((Intent) -> Unit)? = null,
    onActivityResult: ActivityResultCallback<ActivityResult>? = null
) {
    startActivity("mall://com.evtavo.mall/$path", intentBuild, onActivityResult)
}

fun Activity.startMallAppActivityForResult(
    path: String,
    intentBuild: ((Intent) -> Unit)? = null,
    onActivityResult: ActivityResultCallback<ActivityResult>? = null
) {
    startActivity("mall://com.evtavo.mall/$path", intentBuild, onActivityResult)
}

fun Scene.startMineAppActivity(path: String, body: ((Intent) -> Unit)? = null) {
    startActivity("mine://com.evtavo.mine/$path", body)
}

fun Activity.startMineAppActivity(path: String, body: ((Intent) -> Unit)? = null) {
    startActivity("mine://com.evtavo.mine/$path", body)
}

fun Scene.startMineAppActivityForResult(
    path: String,
    intentBuild: ((Intent) -> Unit)? = null,
    onActivityResult: ActivityResultCallback<ActivityResult>? = null
) {
    startActivity("mine://com.evtavo.mine/$path", intentBuild, onActivityResult)
}

fun Activity.startMineAppActivityForResult(
    path: String,
    intentBuild: ((Intent) -> Unit)? = null,
    onActivityResult: ActivityResultCallback<ActivityResult>? = null
) {
    startActivity("mine://com.evtavo.mine/$path", intentBuild, onActivityResult)
}

/**
 * The scheme here is lowercase thinkfile, even though the function names use ThinkFile.
 * Intent-filter scheme matching is case-sensitive, so the lowercase spelling must be kept.
 */
fun Scene.startThinkFileAppActivity(path: String, body: ((Intent) -> Unit)? = null) {
    startActivity("thinkfile://com.evtavo.thinkfile/$path", body)
}

fun Activity.startThinkFileAppActivity(path: String, body: ((Intent) -> Unit)? = null) {
    startActivity("thinkfile://com.evtavo.thinkfile/$path", body)
}

fun Scene.startThinkFileAppActivityForResult(
    path: String,
    intentBuild: ((Intent) -> Unit)? = null,
    onActivityResult: ActivityResultCallback<ActivityResult>? = null
) {
    startActivity("thinkfile://com.evtavo.thinkfile/$path", intentBuild, onActivityResult)
}

/**
 * With a callback and an AppCompatActivity caller, the result comes back through the launcher
 * stored for this activity class, not through onActivityResult.
 */
fun Activity.startThinkFileAppActivityForResult(
    path: String,
    intentBuild: ((Intent) -> Unit)? = null,
    onActivityResult: ActivityResultCallback<ActivityResult>? = null
) {
    startActivity("thinkfile://com.evtavo.thinkfile/$path", intentBuild, onActivityResult)
}
