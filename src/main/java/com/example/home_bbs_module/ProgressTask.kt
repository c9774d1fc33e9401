/*
 * Writes a progress label on the main thread; a percent of 40 becomes 60%, with the fraction
 * truncated.
 */
package com.example.home_bbs_module

import com.drake.net.utils.withMain

suspend fun onProgressTask(
    scene: DynamicScene,
    percent: Float
) {
    withMain {
        scene.binding?.tvProgress?.text = "${(percent * 0.25 + 50).toInt()}%"
    }
}
