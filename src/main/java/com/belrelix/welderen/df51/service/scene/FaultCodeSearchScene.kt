/*
 * Shows a web page with a Google search for a fault code. The URL is stored in the arguments under
 * "bundle_key_url". newInstance fills it directly from a search key. When the URL is absent or
 * empty, onCreateContentView rebuilds it from "bundle_search_key" before the base class creates
 * its content view. Both paths share getSearchUrl, which adds the current app language.
 */
package com.belrelix.welderen.df51.service.scene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evtavo.baisc.utils.lang.LangManager
import com.evtavo.baisc.x5web.X5WebScene
import com.evtavo.baseres.R
import com.xiaojinzi.component.anno.SceneAnno

@SceneAnno("d.code")
class FaultCodeSearchScene : X5WebScene() {

    companion object {

        fun newInstance(dtcSearchKey: String): FaultCodeSearchScene {
            val scene = FaultCodeSearchScene()
            val arguments = Bundle()
            arguments.putString("bundle_key_url", getSearchUrl(dtcSearchKey))
            scene.setArguments(arguments)
            return scene
        }

        private fun getSearchUrl(dtcSearchKey: String): String {
            val language = LangManager.getLanguage()
            // The template has four %s slots, filled in order as language, key, language, key.
            // With "en" and "P0420" the result contains hl=en&…&q=P0420#hl=en&newwindow=1&q=P0420.
            return String.format(GOOGLE_SEARCH_URL, language, dtcSearchKey, language, dtcSearchKey)
        }

        private const val BAIDU_SEARCH_URL = "https://www.baidu.com/s?wd=%s"
        private const val GOOGLE_SEARCH_URL =
            "https://www.google.com/search?hl=%s&ie=UTF-8&source=android-browser&q=%s#hl=%s&newwindow=1&q=%s&safe=strict"
        private const val GOOGLE_SEARCH_HK_URL =
            "https://www.google.com.hk/search?hl=zh-HK&ie=UTF-8&source=android-browser&q=%s#hl=zh-HK&newwindow=1&q=%s&safe=strict"
    }

    override fun getSceneClassName(): String {
        return "FaultCodeSearchScene"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        toolbar.setTitle(com.evtavo.baseres.R.string.expand_search_dtc)
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View? {
        // Runs only when arguments exist but have no usable URL. A missing "bundle_search_key"
        // falls back to "", which gives a search with an empty q.
        if (arguments != null && arguments?.getString("bundle_key_url").isNullOrEmpty()) {
            val searchUrl =
                getSearchUrl(arguments!!.getString("bundle_search_key", "")!!)
            // A fresh Bundle replaces the old arguments, so the search key and any other entries
            // are dropped and only the URL remains.
            var arguments = Bundle()
            arguments.putString("bundle_key_url", searchUrl)
            setArguments(arguments)
        }
        return super.onCreateContentView(inflater, container, savedInstanceState)
    }


}
