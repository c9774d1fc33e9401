/*
 * Resolves the routed "t.pdf_file" scene, gives it the report id in an argument bundle and pushes
 * it onto the outer scene's navigation stack; if routing yields no scene, nothing happens.
 */
package com.evtavo.diagnosebase.utils.report

import android.os.Bundle
import com.bytedance.scene.Scene
import com.bytedance.scene.ktx.requireNavigationScene
import com.xiaojinzi.component.impl.Router

//打开pdf文件
fun openPdfFileScene(outerScene: Scene, reportId: String) {
    val request = Router.withScene("t.pdf_file")
    val scene = request.navigate()
    scene?.also { s ->
        val bundle = Bundle()
        bundle.putString("reportId", reportId)
        s.arguments = bundle
        outerScene.requireNavigationScene().push(s)
    }
}
