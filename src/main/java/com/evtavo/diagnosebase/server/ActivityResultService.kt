package com.evtavo.diagnosebase.server

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher

interface ActivityResultService {

    /** Launchers registered by activity (simple class name); Router launches through them. */
    val activityResultLauncherMap: Map<String, ActivityResultLauncher<Intent>>

    /** Result callbacks by activity (simple class name); Router stores one before it launches. */
    val activityResultMap: MutableMap<String, ActivityResultCallback<ActivityResult>>

}
