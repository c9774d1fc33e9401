/*
 * A router-addressed scene that hosts one child scene in fl_container under a ThinkToolbar.
 * onCreate applies the theme and onCreateContentView inflates the layout. onViewCreated then
 * builds the toolbar and sets the title from arguments. onActivityCreated adds the child: either
 * one preset through setChildScene, or one resolved from the "page" argument via Router. Toolbar
 * back clicks go to the registered ContainerBackManager listeners before the scene pops itself off
 * the navigation stack.
 */
package com.evtavo.diagnosebase.ui.container

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.scene.Scene
import com.bytedance.scene.ktx.requireNavigationScene
import com.bytedance.scene.ui.template.AppCompatScene
import com.evtavo.toolbar.ThinkToolbar
import com.evtavo.toolbar.bar.CommonBtn
import com.evtavo.toolbar.bar.ITitleBarInterface
import com.evtavo.toolbar.bar.ITitleBarResultCallBack
import com.evtavo.toolbar.bar.IToolbarContainer
import com.evtavo.tt.diagnosebases.R
import com.xiaojinzi.component.anno.SceneAnno
import com.xiaojinzi.component.impl.Router

@SceneAnno("d.container")
class ContainerScene : AppCompatScene(), ITitleBarResultCallBack, IToolbarContainer {
    /**
     * Assigned in onViewCreated; getContainerToolbar before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var toolbar: ITitleBarInterface
    private var childScene: Scene? = null

    private fun isShowBottomBar(): Boolean {
        return true
    }

    private fun isShowToolbar(): Boolean {
        return true
    }

    private fun onToolBarSearch() {

    }

    /**
     * Listeners are asked in registration order. The first one that returns true stops the walk
     * and keeps this scene open. If none does, or none is registered, the scene pops.
     */
    private fun onToolbarBack() {
        val listener = ContainerBackManager.getAllBackListener()
        if (listener.isEmpty()) {
            requireNavigationScene().pop()
        } else {
            for (l in listener) {
                if (l.onKeyBack()) {
                    return
                }
            }
            requireNavigationScene().pop()
        }
    }

    override fun getContainerToolbar(): ITitleBarInterface {
        return toolbar
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A scene preset through setChildScene wins over the "page" argument and is tagged with
        // its class name.
        if (childScene != null) {
            add(R.id.fl_container, childScene!!, childScene!!.javaClass.name)
        } else {
            val bundle = arguments
            if (bundle != null) {
                try {
                    // A missing "page" key gives an empty string, which is still passed to Router.
                    val module = bundle.getString("page", "")
                    var scene: Scene? = null
                    try {
                        scene = Router.withScene(module).navigate()
                    } catch (e: NoClassDefFoundError) {
                        e.printStackTrace()
                    }
                    this.childScene = scene
                    if (scene != null) {
                        // Only the nested "arguments" bundle reaches the child, not the
                        // container's own "page" or "title".
                        val args = bundle.getBundle("arguments")
                        if (args != null) {
                            scene.arguments = args
                        }
                        add(R.id.fl_container, scene, module)
                    } else {
                        // With no child to show, the container closes instead of staying empty.
                        requireNavigationScene().pop()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCommonClick(res: Int, btn: CommonBtn) {
        // Back fires for the back drawable id or for any button whose tag is 1000.
        if (res == R.drawable.toolbar_right_back_normal || btn.tag == 1000) {
            onToolbarBack()
        } else if (res == R.drawable.toolbar_right_search_normal) {
            onToolBarSearch()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that views created afterwards use this theme.
        setTheme(R.style.diagnose_theme);
        super.onCreate(savedInstanceState)


    }

    @SuppressLint("InflateParams")
    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(requireActivity())
            .inflate(R.layout.diag_fragment_container, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSwipeEnabled(true)
        // Hides AppCompatScene's built-in toolbar, since ThinkToolbar is inserted into
        // scene_content instead.
        setToolbarVisible(false)
        if (!isShowToolbar() && !isShowBottomBar()) {
            return
        }
        toolbar =
            ThinkToolbar.withContext(requireActivity()).insertTo(view.findViewById<View>(R.id.scene_content) as FrameLayout)
                .isShowBottomBar(isShowBottomBar())
                .isShowToolBar(isShowToolbar())
                .listener(this)
                .build()
        toolbar.setTitle(arguments?.getString("title", "") ?: "")
    }

    override fun onItemClick(title: String, index: Int) {
    }

    override fun onTouch(title: String?, cmd: String?, event: Int) {
    }

    override fun onDiagItemClick(title: String?, cmd: String?) {
    }

    /**
     * Takes effect only if called before onActivityCreated runs.
     */
    fun setChildScene(scene: Scene) {
        childScene = scene
    }
}
