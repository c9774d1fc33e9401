/*
 * Calls loadDraftPaths with the shared Ref holder and the scene on the IO dispatcher through
 * withIO, suspending until it returns.
 */
package com.example.home_bbs_module

import com.drake.net.utils.withIO
import java.io.File
import kotlin.jvm.internal.Ref

suspend fun draftPathTask(dynamicDrafts: Ref.ObjectRef<List<File>>, scene: DynamicScene) {
    withIO {
        loadDraftPaths(data = dynamicDrafts, scene = scene)
    }
}
