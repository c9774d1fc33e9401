/*
 * Shows one system notification's rich HTML content in a WebView. newInstance stores the HTML
 * under the "data" argument, and onViewCreated reads it back and loads it with JavaScript enabled.
 * The scene is also registered under a route name through SceneAnno.
 */
package com.belrelix.welderen.df51.mine.scene

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import com.belrelix.welderen.df51.mine.R
import com.belrelix.welderen.df51.mine.databinding.LayoutSystemMsgDetailBinding
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.xiaojinzi.component.anno.SceneAnno

@SceneAnno("message_detail_scene")
class MineSystemMsgDetailScene : MvvmScene<LayoutSystemMsgDetailBinding>() {
    companion object {
        /**
         * Used by the notification list, which passes each record's contentDetailRich HTML.
         */
        fun newInstance(data: String): MineSystemMsgDetailScene {
            val ms = MineSystemMsgDetailScene()
            val bundle = Bundle()
            bundle.putString("data", data)
            ms.arguments = bundle
            return ms
        }
    }

    private var data = ""

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_system_msg_detail)
    }

    override fun getSceneClassName(): String {
        return "MineSystemMsgDetailScene"
    }

    /**
     * This screen uses no view model.
     */
    override fun initViewModel() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle(resources.getString(com.evtavo.baseres.R.string.system_notification))
        // A missing "data" key falls back to an empty string; the !! applies to the nullable
        // arguments bundle.
        data = arguments?.getString("data", "")!!

        binding?.let {
            // Setting a WebViewClient keeps link navigation inside this WebView instead of handing
            // it to an external browser.
            it.wvWebview.webViewClient = WebViewClient()
            //设置支持js
            it.wvWebview.getSettings().setJavaScriptEnabled(true)
            // 设置支持视频播放
            it.wvWebview.getSettings().setMediaPlaybackRequiresUserGesture(false)
            it.wvWebview.webChromeClient = WebChromeClient()
            // With a null base URL the page loads as about:blank, so relative URLs in the HTML do
            // not resolve against any site.
            it.wvWebview.loadDataWithBaseURL(null,data,"text/html","UTF-8",null)
        }
    }
}
