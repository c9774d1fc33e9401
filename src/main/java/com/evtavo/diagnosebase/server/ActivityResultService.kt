package com.evtavo.diagnosebase.server

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher

interface ActivityResultService {

    /**
     * Both maps are keyed by String and typed read-only, so this interface offers no way to add
     * entries.
     */
    fun getActivityResultLauncherMap(): Map<String, ActivityResultLauncher<Intent>>

    fun getActivityResultMap(): Map<String, ActivityResultCallback<ActivityResult>>

}
