/*
 * Hosts another scene chosen by page name. The "page" entry of this scene's arguments picks the
 * target, and the "arguments" entry supplies its Bundle. The router builds the target, which is
 * added into the R.id.constraint container of the inflated layout. A "title" entry sets the
 * toolbar title.
 */
package com.evtavo.baisc.base.mvvm.scene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.scene.ktx.getNavigationScene
import com.bytedance.scene.navigation.NavigationScene
import com.evtavo.baisc.R
import com.evtavo.baisc.base.core.scene.BaseScene
import com.xiaojinzi.component.impl.Router

class ContainerScene : BaseScene() {

    override fun getSceneClassName(): String {
        return "ContainerScene"
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(requireActivity())
            .inflate(R.layout.base_container_scene_layout, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A missing "page" gives an empty string, and a missing "arguments" bundle becomes an
        // empty Bundle, so the child always receives one.
        val pageName: String? = arguments?.getString("page", "")
        val bundle: Bundle = arguments?.getBundle("arguments") ?: Bundle()

        val navigationScene = Router.withScene(pageName!!).navigate()


        if (null != navigationScene) {
            navigationScene.arguments = bundle

            add(R.id.constraint, navigationScene, pageName)
        } else{
            // When the router gives no scene for the page, the enclosing NavigationScene, if any,
            // pops instead of leaving an empty container.
            val nav: NavigationScene? = getNavigationScene(this)
            nav?.also {
                it.pop()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = arguments?.getString("title", "") ?: ""
        toolbar.setTitle(title)

    }
}
