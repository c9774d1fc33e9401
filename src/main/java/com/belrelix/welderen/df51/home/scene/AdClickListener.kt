/*
 * Turns an ad dialog click into navigation, so that the clicked URL opens in a web scene.
 */
package com.belrelix.welderen.df51.home.scene

import androidx.core.os.bundleOf
import com.bytedance.scene.ktx.requireNavigationScene
import com.belrelix.welderen.basic.dialog.CenterAdDialog
import com.evtavo.baisc.x5web.X5WebScene

internal class AdClickListener(private val scene: TabHomeScene) : CenterAdDialog.OnAdClickListener {
    override fun onAdClick(url: String) {
        // Pushes onto the navigation scene that hosts the home scene and passes the URL under
        // bundle_key_url.
        scene.requireNavigationScene().push(X5WebScene::class.java, bundleOf("bundle_key_url" to url))
    }
}
