/*
 * Lets non-UI code request UI actions (toasts, dialogs, activity launches, photos and file
 * sharing) by emitting event objects on shared flows that an activity-side collector handles. Each
 * request method except showToast returns a cold callbackFlow. When collected, it waits for a
 * subscriber, emits an event that carries callbacks, and suspends until a callback sends the
 * single result and closes the flow. share builds a send intent for a FileProvider URI. On Android
 * 11+ without all-files access, it first goes through the settings screen via
 * startActivityForResult.
 */
package com.zenmeno.tpms.repository

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider
import com.zenmeno.tpms.entity.DialogEvent
import com.zenmeno.tpms.entity.StartActivityForResultEvent
import com.zenmeno.tpms.entity.TakePictureEvent
import com.zenmeno.tpms.entity.ToastUiState
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ActivityRetainedScoped
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

@ActivityRetainedScoped
class ActivityRepository
@Inject
constructor(
    @ApplicationContext private val appContext: Context,
) {
    // These flows have no replay or buffer. An event emitted while nothing collects is dropped,
    // so the callbackFlows below wait for a collector before emitting.
    val toast = MutableSharedFlow<ToastUiState>()
    val dialogEvent = MutableSharedFlow<DialogEvent>()
    val startActivityForResultEvent = MutableSharedFlow<StartActivityForResultEvent>()
    val takePictureEvent = MutableSharedFlow<TakePictureEvent>()

    // emit suspends until every current collector has taken the value. With no collector, the
    // toast is lost.
    suspend fun showToast(
        text: CharSequence,
        duration: Int = Toast.LENGTH_LONG,
        gravity: Int? = null,
    ) {
        toast.emit(ToastUiState(text = text, duration = duration, gravity = gravity))
    }

    fun showDialog(
        title: String,
        content: String,
        buttonIds: Array<Int>,
        buttonTitles: Array<String>,
    ) = callbackFlow<Int> {
        // The first callback forwards the chosen button id. The trailing callback sends -1
        // instead, so a collector always receives exactly one value.
        val dialog = DialogEvent(title, content, buttonIds, buttonTitles, {
            trySendBlocking(it)
            close()
        }) {
            trySendBlocking(-1)
            close()
        }
        // This suspends until at least one collector is subscribed, so the emit below reaches it.
        dialogEvent.subscriptionCount.first { it > 0 }
        dialogEvent.emit(dialog)
        // The flow stays open until a callback calls close() or the collector cancels.
        awaitClose()
    }

    fun startActivityForResult(intent: Intent) = callbackFlow {
        val event = StartActivityForResultEvent(intent) {
            trySendBlocking(it)
            close()
        }
        startActivityForResultEvent.subscriptionCount.first { it > 0 }
        startActivityForResultEvent.emit(event)
        awaitClose()
    }

    fun takePicture(path: String? = null) = callbackFlow {
        // The first callback forwards the picture result. The trailing callback sends null.
        val event = TakePictureEvent(path, {
            trySendBlocking(it)
            close()
        }) {
            trySendBlocking(null)
            close()
        }
        takePictureEvent.subscriptionCount.first { it > 0 }
        takePictureEvent.emit(event)
        awaitClose()
    }

    fun share(path: String) = callbackFlow {
        // getUriForFile throws if the path is outside the provider's configured paths. The error
        // surfaces when the flow is collected.
        val uri = FileProvider.getUriForFile(
            appContext,
            "com.venu.tpms.fileProvider",
            File(path)
        )
        Intent(Intent.ACTION_SEND).apply {
            // These flags let the receiving app open the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            type = appContext.contentResolver.getType(uri)
            putExtra(Intent.EXTRA_STREAM, uri)
            startActivityForResultEvent.subscriptionCount.first { it > 0 }
            startActivityForResultEvent.emit(StartActivityForResultEvent(this@apply) {
                // The result becomes a Boolean: true only for RESULT_OK.
                trySendBlocking(it.resultCode == Activity.RESULT_OK)
                close()
            })
            awaitClose()
        }
    }.let { flow ->
        // On Android 11+ all-files access is requested before sharing
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()) {
            flow
        } else {
            // The settings activity's own result is ignored.
            startActivityForResult(
                Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
            ).flatMapLatest {
                // Permission is checked again after settings returns, so declining makes the whole
                // flow emit false without sharing.
                if (Environment.isExternalStorageManager())
                    flow
                else
                    flowOf(false)
            }
        }
    }
}
