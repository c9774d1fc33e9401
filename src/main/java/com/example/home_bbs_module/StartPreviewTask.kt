/*
 * On the main thread, sets the progress label to 50% and shows the media's path as a rounded
 * background; does nothing when binding is null.
 */
package com.example.home_bbs_module

import com.drake.net.utils.withMain
import com.luck.picture.lib.entity.LocalMedia
import com.evtavo.baisc.utils.roundedCornersImage

suspend fun onStartTask(scene: DynamicScene, item: LocalMedia) {
    withMain {
        scene.binding?.tvProgress?.text = "50%"
        scene.binding?.ivProgressBg?.roundedCornersImage(
            scene.requireActivity(),
            item.availablePath,
        )
    }
}
